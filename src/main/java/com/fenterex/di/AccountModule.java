package com.fenterex.di;

import android.content.Context;

import com.fenterex.account.AccountInfoImpl;

import javax.inject.Singleton;

import kik.core.interfaces.AccountInfo;
import kik.core.interfaces.LocalStorage;

public class AccountModule
{
    private final Context context;
    private final LocalStorage storage;

    public AccountModule(final Context c, final LocalStorage local_storage)
    {
        context = c;
        storage = local_storage;
    }

    @Singleton
    final AccountInfo provideAccountInfo()
    {
        return new AccountInfoImpl(context, storage);
    }
}
