package com.instabug.library.actionslist;

import rx.d_2;

public final class ActionItem {

    private String title;
    private Integer iconRes;
    private d_2<ActionItem> callback;

    public final d_2<ActionItem> getCallback() {
        return callback;
    }

    public final void setCallback(d_2<ActionItem> callback) {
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
