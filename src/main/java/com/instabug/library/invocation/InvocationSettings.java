/*
 * Holds three on/off switches for chats, bug reports and feedback, each true until set otherwise.
 * Setters return the same object, so calls chain. For example,
 * setChatsEnabled(false).setFeedbackEnabled(false) leaves only bug reporting on. Nothing here
 * stops all three from being turned off.
 */
package com.instabug.library.invocation;

/**
 * Which options the invocation dialog offers.
 */
public final class InvocationSettings {

    private boolean chatsEnabled = true;
    private boolean bugReportingEnabled = true;
    private boolean feedbackEnabled = true;

    public final boolean isChatsEnabled() {
        return chatsEnabled;
    }

    public final InvocationSettings setChatsEnabled(boolean chatsEnabled) {
        this.chatsEnabled = chatsEnabled;
        return this;
    }

    public final boolean isBugReportingEnabled() {
        return bugReportingEnabled;
    }

    public final InvocationSettings setBugReportingEnabled(boolean bugReportingEnabled) {
        this.bugReportingEnabled = bugReportingEnabled;
        return this;
    }

    public final boolean isFeedbackEnabled() {
        return feedbackEnabled;
    }

    public final InvocationSettings setFeedbackEnabled(boolean feedbackEnabled) {
        this.feedbackEnabled = feedbackEnabled;
        return this;
    }
}
