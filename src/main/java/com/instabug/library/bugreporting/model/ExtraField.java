package com.instabug.library.bugreporting.model;

/**
 * The Extra field.
 */
public final class ExtraField {

    /**
     * Shown as the EditText hint, and written before the value in the bug message.
     */
    private CharSequence label;

    /**
     * A required field that is left empty blocks submission.
     */
    private boolean required;

    /**
     * Instantiates a new Extra field.
     *
     * @param label    the label
     * @param required the required
     */
    public ExtraField(CharSequence label, boolean required) {
        this.label = label;
        this.required = required;
    }

    /**
     * Gets label.
     *
     * @return the label
     */
    public final CharSequence getLabel() {
        return label;
    }

    /**
     * Is required boolean.
     *
     * @return the boolean
     */
    public final boolean isRequired() {
        return required;
    }
}
