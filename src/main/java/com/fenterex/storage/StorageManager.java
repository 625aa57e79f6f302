package com.fenterex.storage;

/**
 * The app's storage as the classes injected with it name it; Storage implements it.
 */
public interface StorageManager extends ClientStorage, MediaStorage, VoiceMessageStorage, StorageProvider, ImageLoaderStorage
{
}
