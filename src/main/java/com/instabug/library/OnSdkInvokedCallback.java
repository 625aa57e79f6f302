package com.instabug.library;

/**
 * Told when the SDK's screens are shown.
 */
public interface OnSdkInvokedCallback {

    void onSdkInvoked();
}
