package com.instabug.library.actionslist;

import rx.Observable;

public final class ActionItem {

    private String title;
    private Integer iconRes;
    private Observable<ActionItem> callback;

    public final Observable<ActionItem> getCallback() {
        return callback;
    }

    public final void setCallback(Observable<ActionItem> callback) {
        this.callback = callback;
    }

    public final String getTitle() {
        return title;
    }

    public final Integer getIconRes() {
        return iconRes;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

}
