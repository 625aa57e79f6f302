package com.instabug.library.invocation.trigger;

/**
 * A trigger of the SDK; T is the kind of input it reads.
 */
public interface InputDetector<T> {

    void start();

    void stop();
}
