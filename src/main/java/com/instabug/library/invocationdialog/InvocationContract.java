package com.instabug.library.invocationdialog;

import android.support.v4.app.Fragment;

import com.instabug.library.core.ui.BaseContract;

public interface InvocationContract {

    interface View extends BaseContract.View<Fragment> {

        void setBadgeText(String text);

        void applyBadgeBackground();

        void showBadge();

        void hideBadge();

        void setTalkToUsVisible(boolean visible);

        void setReportBugVisible(boolean visible);

        void setSendFeedbackVisible(boolean visible);
    }

    interface Presenter extends BaseContract.Presenter {

    }
}
