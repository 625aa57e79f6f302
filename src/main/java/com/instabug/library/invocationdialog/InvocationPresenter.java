package com.instabug.library.invocationdialog;

import android.os.Handler;

import com.instabug.library.Feature;
import com.instabug.library.InstabugFeaturesManager;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.internal.storage.cache.InMemoryCache;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.invocation.InvocationManager;
import com.instabug.library.messaging.cache.ChatsCacheManager;
import com.instabug.library.messaging.model.Chat;
import com.instabug.library.util.InstabugSDKLogger;

public final class InvocationPresenter extends BasePresenter<InvocationContract.View> implements InvocationContract.Presenter {
    private Handler handler;

    InvocationPresenter(InvocationContract.View view) {
        super(view);
    }

    public final void refreshOptions() {
        if (InvocationManager.getInstance().getInvocationSettings().isChatsEnabled()
                && InstabugFeaturesManager.getInstance().getFeatureState(Feature.IN_APP_MESSAGING) == Feature.State.ENABLED) {
            view.get().setTalkToUsVisible(true);
            updateUnreadIndicator();
        } else {
            view.get().setTalkToUsVisible(false);
        }

        if (InvocationManager.getInstance().getInvocationSettings().isBugReportingEnabled()) {
            view.get().setReportBugVisible(true);
        } else {
            view.get().setReportBugVisible(false);
        }

        if (InvocationManager.getInstance().getInvocationSettings().isFeedbackEnabled()) {
            view.get().setSendFeedbackVisible(true);
        } else {
            view.get().setSendFeedbackVisible(false);
        }

        // When invoked by shaking, close the dialog automatically after 10 seconds
        if (InvocationManager.getInstance().getCurrentInvocationEvent() == InstabugInvocationEvent.SHAKE) {
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.get().finishActivity();
                }
            }, 10000);
        }
    }

    public final void stopTimers() {
        cancelPendingCallbacks();
    }

    private void cancelPendingCallbacks() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public final void onOptionSelected() {
        cancelPendingCallbacks();
    }

    final void updateUnreadIndicator() {
        InMemoryCache<String, Chat> cache = ChatsCacheManager.getCache();
        if (cache == null || cache.getValues().size() == 0 || InstabugFeaturesManager.getInstance().getFeatureState(Feature.IN_APP_MESSAGING) == Feature.State.DISABLED) {
            view.get().hideBadge();
            return;
        }

        int unreadCount = ChatsCacheManager.getUnreadCount();
        InstabugSDKLogger.v(this, "Unread messages count is " + unreadCount);
        if (unreadCount != 0) {
            view.get().setBadgeText(String.valueOf(unreadCount));
            view.get().applyBadgeBackground();
            view.get().showBadge();
        } else {
            view.get().hideBadge();
        }
    }
}
