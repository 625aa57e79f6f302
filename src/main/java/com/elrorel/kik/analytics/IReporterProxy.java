/*
 * Declares the callbacks through which video chat screens report user-facing events, generic over
 * the conversation type they pass in. Most callbacks take the conversation. The leave and
 * permission dialog callbacks take only a LeaveReason or a VideoPermissionType. The push callbacks
 * form a lifecycle: show, then tap, dismiss or removed, with ack reported separately.
 * onPushRemoved carries no conversation, so an implementation must recover it from what the
 * earlier show call recorded.
 */
package com.elrorel.kik.analytics;

import com.elrorel.kik.conference.LeaveReason;

/**
 * Reports video chat UI and notification events for a conversation type.
 */
public interface IReporterProxy<Conversation> {
    /**
     * Maps each permission to the short string sent in analytics, e.g. CAMERA to "cam".
     */
    public enum VideoPermissionType {
        MICROPHONE("mic"),
        CAMERA("cam");

        private String mStringForAnalytics;

        private VideoPermissionType(String reason) {
            mStringForAnalytics = reason;
        }

        public final String stringForAnalytics() {
            return mStringForAnalytics;
        }
    }
    
    public void onCallRateShow(Conversation group);
    
    /**
     * The rating is reported as given; no range is enforced here.
     */
    public void onCallRated(Conversation group, int rating);

    public void onCallRateCancel(Conversation group);
    
    public void onPushShow(Conversation group, String type, String id, boolean hasCustomSound);

    public void onPushTap(Conversation group, String type, String id, boolean hasCustomSound);
    
    public void onPushDismiss(Conversation group, String type, String id, boolean hasCustomSound);

    /**
     * Make sure this is called with the original type of the push. E.g. if a toast message 
     * was shown instead of the push in the background, call this with the baseNotificationId.
     */
    public void onPushRemoved(String baseNotificationId, boolean hasCustomSound);

    /**
     * The parameter order differs from the other push callbacks: notification id comes before type
     * here.
     */
    public void onPushAck(Conversation group, String notificationId, String type);

    public void tooltipToggleShown(Conversation group);

    public void tooltipTextInputShown(Conversation group);

    public void hintChatLiveToggleShown(Conversation group);

    public void hintHomeScreenLiveChatShown(Conversation group);

    public void onProfileTapDialogShow(Conversation group);

    public void onProfileTapDialogTap(Conversation group, String requestId);

    public void onProfileTapDialogCancel(Conversation group);

    public void onTapJoinConference(Conversation group, String state);

    public void onNetworkErrorDialogTap(Conversation group);

    public void onNetworkErrorDialogDismiss(Conversation group);

    public void onNetworkErrorDialogShow(Conversation group);

    /**
     * These dialogs are reported without any conversation or conference context.
     */
    public void onVideoChatLeaveDialogShow(LeaveReason reason);

    public void onVideoChatLeaveDialogTapStay(LeaveReason reason);

    public void onVideoChatLeaveDialogTapLeave(LeaveReason reason);

    public void onPermissionsDialogShow(VideoPermissionType permissionType);

    public void onPermissionsDialogSettingsTap(VideoPermissionType permissionType);

    public void onPermissionsDialogCancel(VideoPermissionType permissionType);

}
