/*
 * Holds the SDK's global state and starts its UI. Builder.build stores the application context and
 * sets up the state facade, disclaimer, activity tracking and the chosen triggers; only then does
 * it mark the state ENABLED. invoke checks the state, captures the activity in front into an image
 * file, marks the state INVOKED and starts InstabugFeedbackActivity with the image. That activity
 * puts the state back to ENABLED when it finishes.
 */
package com.instabug.library;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.instabug.library.instabugdisclaimer.DisclaimerManager;
import com.instabug.library.internal.storage.AttachmentManager;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.invocation.InvocationManager;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.state.PersistentSettings;
import com.instabug.library.state.SdkStateFacade;
import com.instabug.library.tracking.InstabugInternalTrackingDelegate;
import com.instabug.library.util.InstabugSDKLogger;

/**
 * The SDK's entry point. The app builds it once (Builder); then each chosen trigger, or
 * invoke(), takes a screenshot of the screen in front and opens the SDK's screens over it.
 */
public final class Instabug {

    private static Context applicationContext;
    /**
     * Starts as NOT_BUILT, which makes invoke return without doing anything until build has run.
     */
    private static InstabugState state = InstabugState.NOT_BUILT;

    public static class Builder {

        private final Application application;
        private final String appToken;
        /**
         * Shake is the trigger unless setInvocationEvents replaces it.
         */
        private InstabugInvocationEvent[] events = {InstabugInvocationEvent.SHAKE};

        public Builder(Application application, String appToken) {
            this.application = application;
            this.appToken = appToken;
        }

        public Builder setInvocationEvents(InstabugInvocationEvent... events) {
            this.events = events;
            return this;
        }

        public void build() {
            applicationContext = application.getApplicationContext();
            SdkStateFacade.init(applicationContext);
            SdkStateFacade.setAppToken(appToken);
            SdkStateFacade.setEnabled(true);
            DisclaimerManager.init();
            InstabugInternalTrackingDelegate.getInstance().register(application);
            InvocationManager.getInstance().setInvocationEvents(applicationContext, events);
            // Set last, so invoke can't open the SDK's screens before everything above is set up.
            state = InstabugState.ENABLED;
        }
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static InstabugState getState() {
        return state;
    }

    public static void setState(InstabugState newState) {
        state = newState;
    }

    public static int getPrimaryColor() {
        return SettingsManager.getInstance().getPrimaryColor();
    }

    public static void setPrimaryColor(int color) {
        // Only the low 24 bits are kept, so alpha is dropped: 0xFF3366CC becomes "#3366CC".
        SdkStateFacade.setPrimaryColor(String.format("#%06X", 0xFFFFFF & color));
    }

    /**
     * Adds a field the user fills in before a report is sent; a required one can't be left empty.
     */
    public static void addExtraReportField(CharSequence label, boolean required) {
        SdkStateFacade.addUserStep(label, required);
    }

    public static void setUserEmail(String email) {
        SdkStateFacade.setUserEmail(email);
    }

    /**
     * Where reports and chat messages are sent.
     */
    public static void setApiUrl(String url) {
        PersistentSettings.setApiUrl(url);
    }

    /**
     * Opens the SDK over the activity in front, with a screenshot of it. Does nothing while the
     * SDK is not enabled, is already open, or no activity of the app is in front.
     */
    public static void invoke() {
        Activity activity = InstabugInternalTrackingDelegate.getInstance().getCurrentActivity();
        if (activity == null || activity instanceof InstabugFeedbackActivity || !SdkStateFacade.isEnabled()) {
            return;
        }
        // A chat capture in progress is the other state that may open the screens, and it returns
        // the user to the chat given by the attachment chat id.
        boolean forChat = state == InstabugState.TAKING_SCREENSHOT_FOR_CHAT || state == InstabugState.RECORDING_VIDEO_FOR_CHAT;
        if (state != InstabugState.ENABLED && !forChat) {
            return;
        }
        Runnable preInvocation = SdkStateFacade.getPreInvocationHandler();
        if (preInvocation != null) {
            preInvocation.run();
        }
        // Video capture for a chat carries no screenshot, so the activity opens the chat without
        // the annotation screen.
        Uri screenshot = state == InstabugState.RECORDING_VIDEO_FOR_CHAT ? null : captureScreenshot(activity);
        SdkStateFacade.setAutoScreenshot(false);
        Intent intent = new Intent(activity, InstabugFeedbackActivity.class)
                .putExtra(InstabugFeedbackActivity.EXTRA_SCREENSHOT, screenshot);
        if (forChat) {
            intent.putExtra(InstabugFeedbackActivity.EXTRA_CHAT_ID, SdkStateFacade.getAttachmentChatId());
        }
        // Set before startActivity, so a second trigger arriving meanwhile fails the state check
        // above.
        state = InstabugState.INVOKED;
        PersistentSettings.incrementInvocationCount();
        if (SdkStateFacade.getInvokedCallback() != null) {
            SdkStateFacade.getInvokedCallback().onSdkInvoked();
        }
        activity.startActivity(intent);
    }

    private static Uri captureScreenshot(Activity activity) {
        try {
            View root = activity.getWindow().getDecorView().getRootView();
            // Bitmap.createBitmap throws on a zero width or height, which a view not yet laid out
            // reports, so each side is at least 1.
            int width = Math.max(root.getWidth(), 1);
            int height = Math.max(root.getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // White fill under the drawn views, so transparent parts of the window don't come out
            // empty in the saved image.
            canvas.drawColor(Color.WHITE);
            root.draw(canvas);
            return AttachmentManager.saveBitmap(activity, bitmap, "screenshot_");
        } catch (RuntimeException e) {
            // A failed capture yields null, and invoke goes on without a screenshot, so the report
            // skips annotation.
            InstabugSDKLogger.e(Instabug.class, "Screenshot failed", e);
            return null;
        }
    }
}
