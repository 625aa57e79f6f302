package com.instabug.library;

/**
 * What the SDK is doing now, see Instabug.setState.
 */
public enum InstabugState {
    NOT_BUILT,
    ENABLED,
    DISABLED,
    INVOKED,
    TAKING_SCREENSHOT_FOR_CHAT,
    IMPORTING_IMAGE_FROM_GALLERY_FOR_CHAT,
    RECORDING_VIDEO_FOR_CHAT
}
