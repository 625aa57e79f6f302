package com.instabug.library.instabugdisclaimer;

/**
 * Holds the disclaimer text shown on the report screen as the link to the report data.
 */
public final class DisclaimerManager {

    private static String text;

    public static void init() {
        text = null;
    }

    public static void setText(String disclaimerText) {
        text = disclaimerText;
    }

    public static String getText() {
        return text;
    }
}
