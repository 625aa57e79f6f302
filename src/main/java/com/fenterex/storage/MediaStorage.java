package com.fenterex.storage;

/**
 * Where a recorded or received media file of the given id lives.
 */
public interface MediaStorage
{
    String getFilePath(String id);
}
