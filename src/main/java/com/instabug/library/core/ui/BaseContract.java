package com.instabug.library.core.ui;

/**
 * Contract between a screen of the SDK and its presenter.
 */
public interface BaseContract {

    interface View<V> {

        V getViewContext();

        void finishActivity();
    }

    interface Presenter {
    }
}
