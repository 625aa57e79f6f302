/*
 * Gives the rest of the SDK one static entry point to settings and state. Each getter and setter
 * forwards either to PersistentSettings or to the in-memory SdkState singleton, and a static
 * enabled flag is kept only in this class. init(Context) must run before any SdkState-backed
 * method, because it is what calls SdkState.init; before that, SdkState.getInstance returns null
 * and those methods throw NullPointerException. Calling init again gives SdkState fresh defaults,
 * dropping tags, attachments, handlers and user steps. A few methods add their own logic:
 * attachments built from bytes, joining tags, converting bug categories, checking feature flags
 * and tying comment-required to push.
 */
package com.instabug.library.state;

import android.content.Context;
import android.net.Uri;

import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.OnSdkDismissedCallback;
import com.instabug.library.OnSdkInvokedCallback;
import com.instabug.library.bugreporting.model.ExtraField;
import com.instabug.library.bugreporting.model.ReportCategory;
import com.instabug.library.internal.storage.AttachmentManager;
import com.instabug.library.model.BugCategory;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public final class SdkStateFacade {
    private static SdkStateFacade instance;
    /**
     * Lives only in this static field, not in PersistentSettings or SdkState, so it starts false
     * in each process and init does not change it.
     */
    private static boolean enabled = false;


    /**
     * Sets up both backing stores, PersistentSettings with the given context and then a fresh
     * SdkState. It is the only method here that calls SdkState.init, so getInstance alone does not
     * make the SdkState-backed methods usable.
     */
    public static void init(Context context) {
        instance = new SdkStateFacade();
        PersistentSettings.init(context);
        SdkState.init();
    }


    private SdkStateFacade() {

    }

    /**
     * Creates a bare facade lazily if init has not run, without initializing PersistentSettings or
     * SdkState. Every other method is static, so the instance itself carries no state.
     */
    public static SdkStateFacade getInstance() {
        if (instance == null)
            instance = new SdkStateFacade();
        return instance;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        SdkStateFacade.enabled = enabled;

    }

    /**
     * App token, user name, email and user data go to PersistentSettings. The handlers and
     * callbacks below go to SdkState, so only those are replaced with defaults when init runs
     * again.
     */
    public static String getAppToken() {
        return PersistentSettings.getAppToken();
    }

    public static void setAppToken(String appToken) {
        PersistentSettings.setAppToken(appToken);
    }

    /**
     * Each handler and callback is a single slot: setting one replaces the previous value, and
     * null is stored as given.
     */
    public static Runnable getPreInvocationHandler() {
        return SdkState.getInstance().getPreInvocationHandler();
    }

    public static void setPreInvocationHandler(Runnable preInvocationHandler) {
        SdkState.getInstance().setPreInvocationHandler(preInvocationHandler);
    }

    public static Runnable getPostInvocationHandler() {
        return SdkState.getInstance().getPostInvocationHandler();
    }

    public static void setPostInvocationHandler(Runnable postInvocationHandler) {
        SdkState.getInstance().setPostInvocationHandler(postInvocationHandler);
    }

    public static OnSdkInvokedCallback getInvokedCallback() {
        return SdkState.getInstance().getInvokedCallback();
    }

    public static void setInvokedCallback(OnSdkInvokedCallback invokedCallback) {
        SdkState.getInstance().setInvokedCallback(invokedCallback);
    }

    public static OnSdkDismissedCallback getDismissedCallback() {
        return SdkState.getInstance().getDismissedCallback();
    }

    public static void setDismissedCallback(OnSdkDismissedCallback dismissedCallback) {
        SdkState.getInstance().setDismissedCallback(dismissedCallback);
    }

    public static Runnable getDismissHandler() {
        return SdkState.getInstance().getDismissHandler();
    }

    public static void setDismissHandler(Runnable dismissHandler) {
        SdkState.getInstance().setDismissHandler(dismissHandler);
    }

    public static String getUserName() {
        return PersistentSettings.getUserName();
    }

    public static void setUserName(String userName) {
        PersistentSettings.setUserName(userName);
    }

    /**
     * Goes through SdkState's cache, so the first call fixes the device locale until setLocale
     * changes it.
     */
    public static Locale getLocale(Context context) {
        return SdkState.getInstance().getLocale(context);
    }

    public static void setLocale(Locale locale) {
        SdkState.getInstance().setLocale(locale);
    }

    /**
     * Reads PersistentSettings, not the replayEnabled flag in FeatureFlags; the two are separate
     * values, and neither setter here updates the other.
     */
    public static boolean isReplayEnabled() {
        return PersistentSettings.isReplayEnabled();
    }

    public static void setReplayEnabled(boolean enabled) {
        PersistentSettings.setReplayEnabled(enabled);
    }

    public static void addAttachment(Uri uri, String fileType) {
        SdkState.getInstance().addAttachment(uri, fileType);
    }

    /**
     * Turns the bytes into a URI through AttachmentManager using the application context, then
     * adds it with the same ten-entry eviction as addAttachment.
     */
    public static void addAttachmentBytes(byte[] data, String fileType) {
        Uri uri = AttachmentManager.getUriFromBytes(Instabug.getApplicationContext(), data, fileType);
        SdkState.getInstance().addAttachment(uri, fileType);
    }

    public static void clearAttachments() {
        SdkState.getInstance().clearAttachments();
    }

    /**
     * Returns SdkState's own map, not a copy, so callers that modify it change the pending
     * attachments.
     */
    public static LinkedHashMap<Uri, String> getAttachments() {
        return SdkState.getInstance().getAttachmentUris();
    }

    public static String getUserEmail() {
        return PersistentSettings.getUserEmail();
    }

    public static void setUserEmail(String userEmail) {
        PersistentSettings.setUserEmail(userEmail);
    }

    public static String getUserData() {
        return PersistentSettings.getUserData();
    }

    public static void setUserData(String userData) {
        PersistentSettings.setUserData(userData);
    }

    public static boolean isShakeEnabled() {
        return SdkState.getInstance().isShakeEnabled();
    }

    public static void setShakeEnabled(boolean enabled) {
        SdkState.getInstance().setShakeEnabled(enabled);
    }

    /**
     * Returns the shared FeatureFlags object, so setters called on it take effect at once without
     * setFeatureFlags.
     */
    public static FeatureFlags getFeatureFlags() {
        return SdkState.getInstance().getFeatureFlags();
    }

    public static void setFeatureFlags(FeatureFlags _featureFlags) {
        SdkState.getInstance().setFeatureFlags(_featureFlags);
    }

    /**
     * True when any of user data, replay, chat or attachments is on. Console logs is not checked,
     * so a set with only console logs on returns false. The || chain stops at the first true flag.
     */
    public static boolean hasAnyFeatureEnabled() {
        return SdkState.getInstance().getFeatureFlags().getUserDataEnabled() ||
                SdkState.getInstance().getFeatureFlags().getReplayEnabled() ||
                SdkState.getInstance().getFeatureFlags().getChatEnabled() ||
                SdkState.getInstance().getFeatureFlags().getAttachmentsEnabled();
    }

    public static boolean isTracking() {
        return PersistentSettings.isTracking();
    }

    public static void resetTracking() {
        PersistentSettings.resetTracking();
    }

    public static boolean isSessionActive() {
        return PersistentSettings.isSessionActive();
    }

    public static void endSession() {
        PersistentSettings.endSession();
    }

    /**
     * Date's constructor takes milliseconds since the epoch, so the stored last session time is
     * read in that unit.
     */
    public static Date getSessionDate() {
        return new Date(PersistentSettings.getLastSessionTime());
    }

    public static void setLastSessionTime(long lastSessionTime) {
        PersistentSettings.setLastSessionTime(lastSessionTime);
    }

    @Deprecated
    public static long getSessionCount() {
        return PersistentSettings.getSessionCount();
    }

    @Deprecated
    public static void setSessionCount(long sessionCount) {
        PersistentSettings.setSessionCount(sessionCount);
    }

    public static long getSessionDuration() {
        return PersistentSettings.getSessionDuration();
    }

    public static void setSessionDuration(long sessionDuration) {
        PersistentSettings.setSessionDuration(sessionDuration);
    }

    public static long getLastReportTime() {
        return PersistentSettings.getLastReportTime();
    }

    public static void clearLastReportTime() {
        PersistentSettings.clearLastReportTime();
    }

    public static long getNetworkTime() {
        return PersistentSettings.getNetworkTime();
    }

    public static void setNetworkTime(long lastLocalNetworkTime) {
        PersistentSettings.setNetworkTime(lastLocalNetworkTime);
    }

    public static boolean isBackgroundEnabled() {
        return PersistentSettings.isBackgroundEnabled();
    }

    public static void setBackgroundEnabled(boolean backgroundEnabled) {
        PersistentSettings.setBackgroundEnabled(backgroundEnabled);
    }

    public static int getInvocationCount() {
        return PersistentSettings.getInvocationCount();
    }

    public static void resetInvocationCount() {
        PersistentSettings.resetInvocationCount();
    }

    public static boolean isDebugMode() {
        return PersistentSettings.isDebugMode();
    }

    public static void clearDebugState() {
        PersistentSettings.clearDebugState();
    }

    public static boolean isPushEnabled() {
        return PersistentSettings.isPushEnabled();
    }

    public static void setPushEnabled(boolean enabled) {
        PersistentSettings.setPushEnabled(enabled);
    }

    public static boolean isEmailRequired() {
        return PersistentSettings.isEmailRequired();
    }

    /**
     * Turning comment-required off also turns push off, before storing the new value; turning it
     * on leaves push as it was. Example: with push on, setCommentRequired(false) stores push false
     * and then comment-required false.
     */
    public static void setCommentRequired(boolean enabled) {
        if (!enabled) {
            PersistentSettings.setPushEnabled(false);
        }
        PersistentSettings.setCommentRequired(enabled);
    }

    /**
     * Report type, timestamp, description, chat id, category and tags are per-report values held
     * in SdkState, so init returns them to their field defaults.
     */
    public static int getReportType() {
        return SdkState.getInstance().getReportType();
    }

    public static void setReportType(int reportType) {
        SdkState.getInstance().setReportType(reportType);
    }

    public static InstabugColorTheme getColorTheme() {
        return PersistentSettings.getColorTheme();
    }

    public static void setColorTheme(InstabugColorTheme colorTheme) {
        PersistentSettings.setColorTheme(colorTheme);
    }

    public static long getSessionTimeout() {
        return PersistentSettings.getSessionTimeout();
    }

    public static void setSessionTimeout(long sessionTimeout) {
        PersistentSettings.setSessionTimeout(sessionTimeout);
    }

    public static String getPrimaryColor() {
        return PersistentSettings.getPrimaryColor();
    }

    public static void setPrimaryColor(String primaryColor) {
        PersistentSettings.setPrimaryColor(primaryColor);
    }

    public static boolean isLocalizationEnabled() {
        return PersistentSettings.isLocalizationEnabled();
    }

    public static void setPromptEnabled(boolean promptEnabled) {
        PersistentSettings.setPromptEnabled(promptEnabled);
    }

    /**
     * Writes PersistentSettings only and does not touch the chatEnabled flag in FeatureFlags,
     * which hasAnyFeatureEnabled reads.
     */
    public static void setChatEnabled(boolean chatEnabled) {
        PersistentSettings.setChatEnabled(chatEnabled);
    }

    public static boolean isAutoCaptureEnabled() {
        return PersistentSettings.isAutoCaptureEnabled();
    }

    public static void setAutoCaptureEnabled(boolean autoCaptureEnabled) {
        PersistentSettings.setAutoCaptureEnabled(autoCaptureEnabled);
    }

    public static boolean isWelcomeMessageShown() {
        return PersistentSettings.isWelcomeMessageShown();
    }

    public static boolean isAppStoreRated() {
        return PersistentSettings.isAppStoreRated();
    }

    public static void setAppStoreRated(boolean rated) {
        PersistentSettings.setAppStoreRated(rated);
    }

    public static String getBuildVersion() {
        return PersistentSettings.getBuildVersion();
    }

    public static void setBuildVersion(String buildVersion) {
        PersistentSettings.setBuildVersion(buildVersion);
    }

    public static String getAppName() {
        return PersistentSettings.getAppName();
    }

    public static void setAppName(String appName) {
        PersistentSettings.setAppName(appName);
    }

    /**
     * Returns the live list; after clearTags, a previously returned list no longer reflects the
     * current tags.
     */
    public static ArrayList<String> getTags() {
        return SdkState.getInstance().getTags();
    }

    /**
     * Builds a new list with one ReportCategory per BugCategory, each taken from
     * ReportCategory.getInstance() with the label and icon copied over. It then replaces any
     * existing categories, so an empty input stores an empty list.
     */
    @Deprecated
    public static void setBugCategories(List<BugCategory> bugCategories) {
        List<ReportCategory> reportCategories = new ArrayList<>();
        for (BugCategory category : bugCategories) {
            ReportCategory reportCategory =
                    ReportCategory.getInstance()
                            .withLabel(category.getLabel())
                            .withIcon(category.getIcon());
            reportCategories.add(reportCategory);
        }
        SdkState.getInstance().setReportCategories(reportCategories);
    }

    public static List<ReportCategory> getReportCategories() {
        return SdkState.getInstance().getReportCategories();
    }

    /**
     * Stores the list reference as given, so later changes to the caller's list show through
     * getReportCategories.
     */
    public static void setReportCategories(List<ReportCategory> reportCategories) {
        SdkState.getInstance().setReportCategories(reportCategories);
    }

    public static ReportCategory getReportCategory() {
        return SdkState.getInstance().getReportCategory();
    }

    public static void setReportCategory(ReportCategory reportCategory) {
        SdkState.getInstance().setReportCategory(reportCategory);
    }

    public static void addTags(String... tags) {
        SdkState.getInstance().addTags(tags);
    }

    public static void clearTags() {
        SdkState.getInstance().clearTags();
    }

    /**
     * Joins the tags with ", " and no trailing separator: tags ["ui", "crash"] give "ui, crash",
     * and an empty list gives "".
     */
    public static String getTagsAsString() {

        StringBuilder tagsString = new StringBuilder();

        ArrayList<String> tags = SdkState.getInstance().getTags();

        if (tags != null && tags.size() > 0) {
            int tagSize = tags.size();

            for (int i = 0; i < tagSize; i++) {
                tagsString.append(tags.get(i));
                // The separator is added only between items and skipped after the last index,
                // tagSize - 1.
                if (i != tagSize - 1)
                    tagsString.append(", ");
            }
        }

        return tagsString.toString();
    }

    public static String getAttachmentChatId() {
        return SdkState.getInstance().getAttachmentChatId();
    }

    public static void setAttachmentChatId(String attachmentChatId) {
        SdkState.getInstance().setAttachmentChatId(attachmentChatId);
    }

    public static String getReportDescription() {
        return SdkState.getInstance().getReportDescription();
    }

    public static void setReportDescription(String reportDescription) {
        SdkState.getInstance().setReportDescription(reportDescription);
    }

    public static String getEnvironment() {
        return PersistentSettings.getEnvironment();
    }

    public static void setEnvironment(String environment) {
        PersistentSettings.setEnvironment(environment);
    }


    public static void setCrashReportingEnabled(boolean enabled) {
        PersistentSettings.setCrashReportingEnabled(enabled);
    }

    public static boolean isShowReportHint() {
        return PersistentSettings.isShowReportHint();
    }

    public static int getReportDelay() {
        return PersistentSettings.getReportDelay();
    }

    public static void setReportDelay(final int reportDelay) {
        PersistentSettings.setReportDelay(reportDelay);
    }

    /**
     * Held in SdkState, so the value is 0 after init until set.
     */
    public static long getReportTimestamp() {
        return SdkState.getInstance().getReportTimestamp();
    }

    public static void setReportTimestamp(long reportTimestamp) {
        SdkState.getInstance().setReportTimestamp(reportTimestamp);
    }

    public static boolean isAutoScreenshot() {
        return SdkState.getInstance().isAutoScreenshot();
    }

    public static void setAutoScreenshot(boolean autoScreenshot) {
        SdkState.getInstance().setAutoScreenshot(autoScreenshot);
    }

    public static void setCustomTextPlaceHolder(InstabugCustomTextPlaceHolder holder) {
        SdkState.getInstance().setCustomTextPlaceHolder(holder);
    }

    public static InstabugCustomTextPlaceHolder getCustomTextPlaceHolder() {
        return SdkState.getInstance().getCustomTextPlaceHolder();
    }

    public static boolean isPromptShown() {
        return PersistentSettings.isPromptShown();
    }

    public static void setPromptShown(boolean promptShown) {
        PersistentSettings.setPromptShown(promptShown);
    }

    public static boolean isRatingDialogShown() {
        return PersistentSettings.isRatingDialogShown();
    }

    public static void setRatingDialogShown(boolean value) {
        PersistentSettings.setRatingDialogShown(value);
    }

    public static boolean isMultiLanguageEnabled() {
        return PersistentSettings.isMultiLanguageEnabled();
    }

    public static void setMultiLanguageEnabled(boolean enable) {
        PersistentSettings.setMultiLanguageEnabled(enable);
    }

    public static void setSdkLanguage(String locale) {
        PersistentSettings.setSdkLanguage(locale);
    }

    public static String getSdkLanguage() {
        return PersistentSettings.getSdkLanguage();
    }

    public static boolean isTimestampEnabled() {
        return PersistentSettings.isTimestampEnabled();
    }

    /**
     * Held in memory only; it starts at 0 after init, the int default, until a value is set.
     */
    public static int getShakingThreshold() {
        return SdkState.getInstance().getShakingThreshold();
    }

    public static void setShakingThreshold(int shakingThreshold) {
        SdkState.getInstance().setShakingThreshold(shakingThreshold);
    }

    /**
     * Starts at -2 after init, and resetOverrideId returns it to -2.
     */
    public static void setOverrideId(int id) {
        SdkState.getInstance().setOverrideId(id);
    }

    public static int getOverrideId() {
        return SdkState.getInstance().getOverrideId();
    }

    public static void resetOverrideId() {
        SdkState.getInstance().resetOverrideId();
    }

    /**
     * Steps accumulate in SdkState in insertion order until clearUserSteps, and init also discards
     * them.
     */
    public static void addUserStep(CharSequence message, boolean mandatory) {
        SdkState.getInstance().addUserStep(message, mandatory);

    }

    public static List<ExtraField> getUserSteps() {
        return SdkState.getInstance().getUserSteps();
    }

    public static void clearUserSteps() {
        SdkState.getInstance().clearUserSteps();
    }

    /**
     * Held in memory only, so it must be set again after each init.
     */
    public static void setSdkWatermark(String sdkWatermark) {
        SdkState.getInstance().setSdkWatermark(sdkWatermark);
    }

    public static String getSdkWatermark() {
        return SdkState.getInstance().getSdkWatermark();
    }
}
