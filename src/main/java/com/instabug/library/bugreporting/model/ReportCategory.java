/*
 * Builds a category by chaining withLabel and withIcon on the fresh object from getInstance.
 */
package com.instabug.library.bugreporting.model;

/**
 * A category the user can file a report under.
 */
public class ReportCategory {

    private String label;
    /**
     * Stays 0 when withIcon is never called.
     */
    private int icon;

    public static ReportCategory getInstance() {
        return new ReportCategory();
    }

    public ReportCategory withLabel(String label) {
        this.label = label;
        return this;
    }

    public ReportCategory withIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public int getIcon() {
        return icon;
    }
}
