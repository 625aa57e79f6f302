package com.instabug.library.model;

/**
 * A category the user can file a report under (older form of ReportCategory).
 */
public class BugCategory {

    private String label;
    private int icon;

    public BugCategory(String label, int icon) {
        this.label = label;
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public int getIcon() {
        return icon;
    }
}
