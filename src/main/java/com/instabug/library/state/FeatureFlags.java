/*
 * Holds five on/off switches, all starting as true, read through getters and changed through
 * setters that return the same object, so several changes can be chained in one expression. Being
 * Serializable, a configured set can be stored or passed around as one value.
 */
package com.instabug.library.state;

import java.io.Serializable;

public class FeatureFlags implements Serializable {

    /**
     * Each flag starts true, so a freshly built object reports everything on until a setter turns
     * it off.
     */
    private boolean consoleLogsEnabled = true;
    private boolean userDataEnabled = true;
    private boolean replayEnabled = true;
    private boolean chatEnabled = true;
    private boolean attachmentsEnabled = true;

    public final boolean getConsoleLogsEnabled() {
        return consoleLogsEnabled;
    }

    public final FeatureFlags setConsoleLogsEnabled(boolean _consoleLogsEnabled) {
        consoleLogsEnabled = _consoleLogsEnabled;
        return this;
    }

    public final boolean getUserDataEnabled() {
        return userDataEnabled;
    }

    public final FeatureFlags setUserDataEnabled(boolean _userDataEnabled) {
        userDataEnabled = _userDataEnabled;
        return this;
    }

    public final boolean getReplayEnabled() {
        return replayEnabled;
    }

    public final FeatureFlags setReplayEnabled(boolean _replayEnabled) {
        replayEnabled = _replayEnabled;
        return this;
    }

    public final boolean getChatEnabled() {
        return chatEnabled;
    }

    public final FeatureFlags setChatEnabled(boolean _chatEnabled) {
        chatEnabled = _chatEnabled;
        return this;
    }

    public final boolean getAttachmentsEnabled() {
        return attachmentsEnabled;
    }

    public final FeatureFlags setAttachmentsEnabled(boolean _attachmentsEnabled) {
        attachmentsEnabled = _attachmentsEnabled;
        return this;
    }

    /**
     * Values are joined with ", " in declaration order, so turning off only replayEnabled gives
     * "true, true, false, true, true".
     */
    @Override
    public String toString() {
        return consoleLogsEnabled + ", " +
                userDataEnabled + ", " +
                replayEnabled + ", " +
                chatEnabled + ", " +
                attachmentsEnabled;
    }
}
