/*
 * Forwards setup and the disclaimer text to DisclaimerManager through private static entry points.
 */
package com.instabug.library.instabugdisclaimer;

public class Internal {

    private static void setup() {
        DisclaimerManager.init();
    }

    private static void setDisclaimerText(String disclaimerText) {
        DisclaimerManager.setText(disclaimerText);
    }
}
