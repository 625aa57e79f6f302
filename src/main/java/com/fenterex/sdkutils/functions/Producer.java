package com.fenterex.sdkutils.functions;

/** Makes a value when asked (a thumbnail strip's maker of pictures). */
public interface Producer<T> {
    T produce();
}
