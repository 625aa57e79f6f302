package com.instabug.library;

/**
 * The SDK's features that can be switched on and off, see InstabugFeaturesManager.
 */
public enum Feature {
    WHITE_LABELING,
    CONSOLE_LOGS,
    TRACK_USER_STEPS,
    IN_APP_MESSAGING;

    public enum State {
        ENABLED,
        DISABLED
    }
}
