/*
 * Keeps a ProtoStorage and builds a new StickerStoreVisitRecorder over it on every
 * provideStickerStoreVisitStore call, so separate calls share the storage but not the recorder
 * objects.
 */
package com.fenterex.di;

import kik.core.storage.ProtoStorage;
import kik.core.storage.StickerStoreVisitRecorder;
import kik.core.storage.StickerStoreVisitStore;

public class StickerStoreVisitModule
{
    private ProtoStorage protoStorage;

    public StickerStoreVisitModule(final ProtoStorage protoStorage)
    {
        this.protoStorage = protoStorage;
    }

    final StickerStoreVisitStore provideStickerStoreVisitStore()
    {
        return new StickerStoreVisitRecorder(protoStorage);
    }
}
