package com.fenterex.di;

import android.content.Context;

import java.io.File;

import javax.inject.Singleton;

import kik.core.storage.FileCache;
import kik.core.storage.ProtoStorage;
import kik.core.storage.ProtoStore;
import kik.core.storage.SecureXDataManager;

/**
 * The encrypted record store, one for ProtoStore and ProtoStorage, kept in files under the app's
 * data folder. It reads and writes once it is initialised with the signed-in account.
 */
public final class SecureStorageModule
{
    @Singleton
    final ProtoStore provideProtoStore(final Context context)
    {
        final SecureXDataManager store = new SecureXDataManager();
        store.setDataStore(new FileCache(new File(context.getFilesDir(), "xdata")));
        return store;
    }

    final ProtoStorage provideProtoStorage(final ProtoStore store)
    {
        return store;
    }
}
