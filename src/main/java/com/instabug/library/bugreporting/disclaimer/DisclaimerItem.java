package com.instabug.library.bugreporting.disclaimer;

import java.io.Serializable;

/**
 * One row of the report data list: a key and its value; an underlined row opens its value in
 * DisclaimerDetailsFragment.
 */
public final class DisclaimerItem implements Serializable {

    private String key;
    private String value;
    private boolean underlined;

    public final String getKey() {
        return key;
    }

    public final DisclaimerItem setKey(String key) {
        this.key = key;
        return this;
    }

    public final String getValue() {
        return value;
    }

    public final DisclaimerItem setValue(String value) {
        this.value = value;
        return this;
    }

    public final DisclaimerItem underline() {
        this.underlined = true;
        return this;
    }

    public final boolean isUnderlined() {
        return underlined;
    }
}
