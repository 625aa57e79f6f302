package com.fenterex.sdkutils.functions;

/** Takes a value once it is there (a thumbnail strip's keeper of loaded pictures). */
public interface Receiver<T> {
    void receive(T value);
}
