package com.instabug.library.core.ui;

import java.lang.ref.WeakReference;

/**
 * Holds its view weakly, so a presenter never keeps a destroyed screen alive.
 */
public abstract class BasePresenter<V extends BaseContract.View> {

    protected WeakReference<V> view;

    public BasePresenter(V view) {
        this.view = new WeakReference<>(view);
    }
}
