package com.fenterex.events;

/**
 * Hears how a {@link Promise} settles. Exactly one of succeeded, failed or cancelled is called,
 * then done. Override only the ones needed; these four are the only names a Promise calls.
 */
public abstract class PromiseCallback<T> {
    public void succeeded(T result) {
    }

    public void failed(Throwable error) {
    }

    public void cancelled() {
    }

    public void done() {
    }
}
