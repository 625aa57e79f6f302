/*
 * Keeps the SDK's in-memory runtime state in one process-wide object: handlers and callbacks, the
 * locale, the pending report's timestamp, type, description, category and tags, up to ten
 * attachment URIs, recorded user steps and a FeatureFlags set. init replaces the shared object
 * with a new one holding defaults, and getInstance returns null until init has run, so every
 * caller depends on init being called first. Nothing here is persisted, and a second init discards
 * all of it. Collections are handed out directly, so changes made through a returned list or map
 * change the shared state.
 */
package com.instabug.library.state;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.OnSdkDismissedCallback;
import com.instabug.library.OnSdkInvokedCallback;
import com.instabug.library.bugreporting.model.ExtraField;
import com.instabug.library.bugreporting.model.ReportCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public final class SdkState {

    /**
     * Set only by init; getInstance never creates it.
     */
    private static SdkState instance;
    private Runnable preInvocationHandler;
    private Runnable postInvocationHandler;
    private Runnable dismissHandler;
    private OnSdkInvokedCallback invokedCallback;
    private OnSdkDismissedCallback dismissedCallback;
    private Locale locale = null;
    private long reportTimestamp;
    private int reportType;
    private String attachmentChatId;
    private String reportDescription;
    /**
     * Insertion order decides which entry addAttachment evicts when the map is full.
     */
    private LinkedHashMap<Uri, String> attachmentUris;
    private boolean autoScreenshot = false;
    private boolean welcomeEnabled = true;
    /**
     * -2 is the starting value and the value resetOverrideId puts back.
     */
    private int overrideId = -2;
    private ReportCategory reportCategory;
    private List<ReportCategory> reportCategories;
    private ArrayList<String> tags = new ArrayList<>();
    private boolean shakeEnabled = false;
    private int shakingThreshold;
    private FeatureFlags featureFlags;
    private InstabugCustomTextPlaceHolder customTextPlaceHolder;

    private List<ExtraField> userSteps;

    private String sdkWatermark;


    /**
     * The constructor is private, so init is the only way to get an object. The lists, map and
     * flags are created here, so their getters never return null, unlike reportCategories, which
     * stays null until set.
     */
    private SdkState() {
        userSteps = new ArrayList<>();
        // The 10 is only an initial capacity hint; the ten-entry limit itself is kept by
        // addAttachment.
        this.attachmentUris = new LinkedHashMap<>(10);
        featureFlags = new FeatureFlags();
    }

    public static void init() {
        instance = new SdkState();
    }

    public static SdkState getInstance() {
        return instance;
    }

    public Runnable getPreInvocationHandler() {
        return preInvocationHandler;
    }

    public void setPreInvocationHandler(Runnable preInvocationHandler) {
        this.preInvocationHandler = preInvocationHandler;
    }

    public Runnable getPostInvocationHandler() {
        return postInvocationHandler;
    }

    public void setPostInvocationHandler(Runnable postInvocationHandler) {
        this.postInvocationHandler = postInvocationHandler;
    }

    public OnSdkInvokedCallback getInvokedCallback() {
        return invokedCallback;
    }

    public void setInvokedCallback(OnSdkInvokedCallback invokedCallback) {
        this.invokedCallback = invokedCallback;
    }

    public OnSdkDismissedCallback getDismissedCallback() {
        return dismissedCallback;
    }

    public void setDismissedCallback(OnSdkDismissedCallback dismissedCallback) {
        this.dismissedCallback = dismissedCallback;
    }

    public Runnable getDismissHandler() {
        return dismissHandler;
    }

    public void setDismissHandler(Runnable dismissHandler) {
        this.dismissHandler = dismissHandler;
    }

    /**
     * Returns the cached locale if one is set; otherwise reads the device's locale once and caches
     * it. Later device changes are not seen until setLocale replaces the value, and
     * setLocale(null) makes the next call read the device again.
     */
    public Locale getLocale(Context context) {
        if (locale != null)
            return locale;

        // From API level 24 the configuration holds a locale list whose first entry is the
        // preferred one; older versions only offer the single deprecated locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            //noinspection deprecation
            locale = context.getResources().getConfiguration().locale;
        }

        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public LinkedHashMap<Uri, String> getAttachmentUris() {
        return this.attachmentUris;
    }

    /**
     * Keeps at most ten attachments by evicting the oldest-inserted one before a new URI goes in.
     * Example: with ten entries u1..u10, adding u11 removes u1 and appends u11. Adding u5 again
     * skips eviction and only replaces its file type, because put on an existing key keeps its
     * place in the order.
     */
    public void addAttachment(Uri uri, String fileType) {
        if (attachmentUris.size() == 10 && !attachmentUris.containsKey(uri)) {
            Uri firstUri = attachmentUris.keySet().iterator().next();
            attachmentUris.remove(firstUri);
        }

        attachmentUris.put(uri, fileType);

    }

    public void clearAttachments() {
        this.attachmentUris.clear();
    }


    public ArrayList<String> getTags() {
        return tags;
    }

    public List<ReportCategory> getReportCategories() {
        return reportCategories;
    }

    public void setReportCategories(List<ReportCategory> reportCategories) {
        this.reportCategories = reportCategories;
    }

    public ReportCategory getReportCategory() {
        return reportCategory;
    }

    public void setReportCategory(ReportCategory reportCategory) {
        this.reportCategory = reportCategory;
    }

    /**
     * Appends in argument order; duplicates are kept.
     */
    public void addTags(String... tags) {
        Collections.addAll(this.tags, tags);
    }

    /**
     * Replaces the list instead of clearing it, so a list obtained from getTags before this call
     * keeps the old tags. clearAttachments and clearUserSteps instead empty the shared collection
     * in place.
     */
    public void clearTags() {
        this.tags = new ArrayList<>();
    }

    public long getReportTimestamp() {
        return reportTimestamp;
    }

    public void setReportTimestamp(long reportTimestamp) {
        this.reportTimestamp = reportTimestamp;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public String getAttachmentChatId() {
        return attachmentChatId;
    }

    public void setAttachmentChatId(String attachmentChatId) {
        this.attachmentChatId = attachmentChatId;
    }

    public String getReportDescription() {
        return reportDescription;
    }

    public void setReportDescription(String reportDescription) {
        this.reportDescription = reportDescription;
    }

    public boolean isAutoScreenshot() {
        return autoScreenshot;
    }

    public void setAutoScreenshot(boolean autoScreenshot) {
        this.autoScreenshot = autoScreenshot;
    }

    public boolean isShakeEnabled() {
        return shakeEnabled;
    }

    public void setShakeEnabled(boolean shakeEnabled) {
        this.shakeEnabled = shakeEnabled;
    }

    public final FeatureFlags getFeatureFlags() {
        return featureFlags;
    }

    public final SdkState setFeatureFlags(FeatureFlags _featureFlags) {
        featureFlags = _featureFlags;
        return this;
    }

    public InstabugCustomTextPlaceHolder getCustomTextPlaceHolder() {
        return customTextPlaceHolder;
    }

    public void setCustomTextPlaceHolder(InstabugCustomTextPlaceHolder customTextPlaceHolder) {
        this.customTextPlaceHolder = customTextPlaceHolder;
    }

    public int getShakingThreshold() {
        return shakingThreshold;
    }

    public void setShakingThreshold(int shakingThreshold) {
        this.shakingThreshold = shakingThreshold;
    }

    public void setOverrideId(int overrideId) {
        this.overrideId = overrideId;
    }

    public int getOverrideId() {
        return overrideId;
    }

    public void resetOverrideId() {
        this.overrideId = -2;
    }

    /**
     * Each call appends one ExtraField, so steps stay in the order they were added until
     * clearUserSteps or a new init.
     */
    public void addUserStep(CharSequence message, boolean mandatory) {
        userSteps.add(new ExtraField(message, mandatory));
    }

    public List<ExtraField> getUserSteps() {
        return userSteps;
    }

    public void clearUserSteps() {
        userSteps.clear();
    }

    public void setSdkWatermark(String sdkWatermark) {
        this.sdkWatermark = sdkWatermark;
    }

    public String getSdkWatermark() {
        return sdkWatermark;
    }
}
