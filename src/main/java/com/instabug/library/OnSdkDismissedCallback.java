package com.instabug.library;

import com.instabug.library.bugreporting.model.Bug;

/**
 * Told when the SDK's screens close, and whether a report was sent.
 */
public interface OnSdkDismissedCallback {

    void onSdkDismissed(boolean reportSent, Bug.Type type);
}
