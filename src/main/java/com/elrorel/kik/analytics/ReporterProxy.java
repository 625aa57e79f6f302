/*
 * Translates video chat UI callbacks into analytics events for Conversation objects. Each callback
 * takes a predefined event constant, fills its generated builder and hands it to Reporter.report
 * with the module context. Conference-level events go through reportEvent, which adds group id,
 * multi flag and current conference id and tolerates a null conversation. The push callbacks also
 * keep a NotificationHandler up to date, so a later onPushRemoved can report a timeout only for a
 * notification that was shown and neither tapped nor dismissed.
 */
package com.elrorel.kik.analytics;

import android.text.TextUtils;

import com.elrorel.kik.Conversation;
import com.elrorel.kik.NotificationHandler;
import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.analytics.group.GroupMemberEvents;
import com.elrorel.kik.analytics.group.conference.ConferenceEvents;
import com.elrorel.kik.analytics.group.conference.GroupRequestMembersEvent;
import com.elrorel.kik.analytics.group.conference.GroupRequestMembersWithStateEvent;
import com.elrorel.kik.analytics.group.conference.GroupWithPermissionTypeEvents;
import com.elrorel.kik.analytics.group.conference.LeaveChatWithReasonEvents;
import com.elrorel.kik.analytics.group.conference.MediaServerEvents;
import com.elrorel.kik.analytics.group.conference.NotificationEvents;
import com.elrorel.kik.analytics.group.conference.RateConferenceEvents;
import com.elrorel.kik.conference.Conference;
import com.elrorel.kik.conference.ConferenceManager;
import com.elrorel.kik.conference.LeaveReason;

public class ReporterProxy implements IReporterProxy<Conversation> {

    /**
     * Push state recorded by onPushShow and cleared by the tap and dismiss callbacks is read back
     * here by onPushRemoved.
     */
    private NotificationHandler mNotificationHandler = new NotificationHandler();
    
    @Override
    public void onCallRateShow(Conversation group) {
        reportEvent(ConferenceEvents.CALLENDED_RATECALL_SHOW.builder(), group);
    }

    @Override
    public void onCallRated(Conversation group, int rating) {
        // The rating is passed unchanged into the rateCall property.
        reportEvent(RateConferenceEvents.CALLENDED_RATECALL_BTNRATE_TAP.builder().rateCall(rating), group);
    }

    @Override
    public void onCallRateCancel(Conversation group) {
        reportEvent(ConferenceEvents.CALLENDED_RATECALL_BTNCLOSE_TAP.builder(), group);
    }

    @Override
    public void onPushShow(Conversation group, String type, String id, boolean hasCustomSound) {
        // Recorded before reporting so that a later onPushRemoved with the same type can look up
        // this id and conversation.
        mNotificationHandler.onNotificationShown(type, id, group);
        NotificationEvents.Builder builder = NotificationEvents.PUSHNOTIF_SHOW.builder().notificationType(type).notificationId(id);
        // When no custom sound is used, the sound file name property is left unset rather than set
        // to a default.
        if (hasCustomSound) {
            // report custom sound file name
            builder.notificationSoundFileName(NotificationEvents.VIDEO_NOTIFICATION_CUSTOM_SOUND_FILE_NAME);
        }

        reportEvent(builder, group);
    }

    @Override
    public void onPushTap(Conversation group, String type, String id, boolean hasCustomSound) {
        // Marks this type as handled, which makes the emptiness check in onPushRemoved skip the
        // timeout report.
        mNotificationHandler.onNotificationDismissed(type);
        NotificationEvents.Builder builder = NotificationEvents.PUSHNOTIF_TAP.builder().notificationType(type).notificationId(id);
        if (hasCustomSound) {
            // report custom sound file name
            builder.notificationSoundFileName(NotificationEvents.VIDEO_NOTIFICATION_CUSTOM_SOUND_FILE_NAME);
        }
        reportEvent(builder, group);
    }

    @Override
    public void onPushDismiss(Conversation group, String type, String id, boolean hasCustomSound) {
        mNotificationHandler.onNotificationDismissed(type);
        NotificationEvents.Builder builder = NotificationEvents.PUSHNOTIF_DISSMISS.builder().notificationType(type).notificationId(id);
        if (hasCustomSound) {
            // report custom sound file name
            builder.notificationSoundFileName(NotificationEvents.VIDEO_NOTIFICATION_CUSTOM_SOUND_FILE_NAME);
        }
        reportEvent(builder, group);
    }

    /**
     * Make sure this is called with the original type of the push. E.g. if a toast message 
     * was shown instead of the push in the background, call this with the baseNotificationId.
     */
    @Override
    public void onPushRemoved(String baseNotificationId, boolean hasCustomSound) {
        // Both lookups use the base type passed in. TextUtils.isEmpty treats null and "" alike, so
        // nothing is reported unless a shown notification is still recorded.
        String lastNotificationIdShown = mNotificationHandler.getLastNotificationIdShown(baseNotificationId);
        Conversation lastNotificationConversationShown = mNotificationHandler.getLastConversationShown(baseNotificationId);
        if ( ! TextUtils.isEmpty(lastNotificationIdShown)) {
            // we do this only if the last notification was not dismissed/tapped
            mNotificationHandler.onNotificationDismissed(baseNotificationId);
            NotificationEvents.Builder builder = NotificationEvents.PUSHNOTIF_TIMEOUT.builder().notificationType(baseNotificationId).notificationId(lastNotificationIdShown);
            if (hasCustomSound) {
                // report custom sound file name
                builder.notificationSoundFileName(NotificationEvents.VIDEO_NOTIFICATION_CUSTOM_SOUND_FILE_NAME);
            }
            // Reported against the conversation stored at show time, which may be null.
            // reportEvent then sends a null group id and isMulti false.
            reportEvent(builder, lastNotificationConversationShown);
        }
    }

    @Override
    public void onPushAck(Conversation group, String notificationId, String type) {
        // A null group is allowed: the group id stays null and isMulti is false. This event
        // bypasses reportEvent, so no conference id is attached.
        String groupId = null;
        if (group != null) {
            groupId = group.id;
        }
        // Fully qualified because the simple name NotificationEvents is already imported from the
        // conference package.
        Reporter.report(VideoAppModule.context(), com.elrorel.kik.analytics.group.NotificationEvents.PUSHNOTIF_VIDEOCHAT_ACK.builder().notificationId(notificationId).channel(type)
                .isMulti(group != null && group.isMulti()).groupId(groupId));
    }

    @Override
    public void tooltipToggleShown(Conversation group) {
        // Unlike reportEvent, these group member events read the group directly, so group must be
        // non-null. Its size is reported as groupMembers.
        Reporter.report(VideoAppModule.context(), GroupMemberEvents.TOOLTIP_VIDEO_TOGGLE_SHOW.builder().groupMembers(group.size).isMulti(group.isMulti()).groupId(group.id));
    }

    @Override
    public void tooltipTextInputShown(Conversation group) {
        Reporter.report(VideoAppModule.context(), GroupMemberEvents.TOOLTIP_TEXT_INPUT_SHOW.builder().groupMembers(group.size).isMulti(group.isMulti()).groupId(group.id));
    }

    @Override
    public void hintChatLiveToggleShown(Conversation group) {
        Reporter.report(VideoAppModule.context(), GroupMemberEvents.HINT_CHAT_LIVE_TOGGLE_SHOW.builder().groupMembers(group.size).isMulti(group.isMulti()).groupId(group.id));
    }

    @Override
    public void hintHomeScreenLiveChatShown(Conversation group) {
        Reporter.report(VideoAppModule.context(), GroupMemberEvents.HINT_HOMESCREEN_LIVECHAT_SHOW.builder().groupMembers(group.size).isMulti(group.isMulti()).groupId(group.id));
    }

    @Override
    public void onProfileTapDialogShow(Conversation group) {
        Reporter.report(VideoAppModule.context(), GroupMemberEvents.VIDEOCHAT_PROFILETAP_SHOW.builder().groupMembers(group.size).isMulti(group.isMulti()).groupId(group.id));
    }

    @Override
    public void onProfileTapDialogTap(Conversation group, String requestId) {
        // requestId is passed through as given, alongside the same group fields as the other
        // profile dialog events.
        Reporter.report(VideoAppModule.context(), GroupRequestMembersEvent.VIDEOCHAT_PROFILETAP_TAP.builder().requestId(requestId).groupMembers(group.size).isMulti(group.isMulti())
                .groupId(group.id));
    }

    @Override
    public void onProfileTapDialogCancel(Conversation group) {
        Reporter.report(VideoAppModule.context(), GroupMemberEvents.VIDEOCHAT_PROFILETAP_CANCEL.builder().groupMembers(group.size).isMulti(group.isMulti()).groupId(group.id));
    }

    @Override
    public void onTapJoinConference(Conversation group, String state) {
        // The caller's state string is reported unchanged, with no validation here.
        Reporter.report(VideoAppModule.context(), GroupRequestMembersWithStateEvent.VIDEOCHAT_BTNTON_TAP.builder().state(state).groupMembers(group.size).isMulti(group.isMulti()).groupId(group.id));
    }

    @Override
    public void onNetworkErrorDialogTap(Conversation group) {
        // MediaServerEvents builders are passed to reportEvent, which requires a
        // ConferenceEvents.Builder, so they receive the group and conference fields.
        reportEvent(MediaServerEvents.VIDEOCHAT_NETWORKERROR_TAP.builder(), group);        
    }

    @Override
    public void onNetworkErrorDialogDismiss(Conversation group) {
        reportEvent(MediaServerEvents.VIDEOCHAT_NETWORKERROR_DISMISS.builder(), group);        
    }

    @Override
    public void onNetworkErrorDialogShow(Conversation group) {
        reportEvent(MediaServerEvents.VIDEOCHAT_NETWORKERROR_SHOW.builder(), group);
    }

    @Override
    public void onVideoChatLeaveDialogShow(LeaveReason leaveReason) {
        // The three leave-dialog callbacks differ only in the event constant they pass.
        onVideoChatLeaveDialog(LeaveChatWithReasonEvents.VIDEOCHAT_LEAVECHAT_SHOW, leaveReason);
    }

    @Override
    public void onVideoChatLeaveDialogTapStay(LeaveReason leaveReason) {
        onVideoChatLeaveDialog(LeaveChatWithReasonEvents.VIDEOCHAT_LEAVECHAT_STAY, leaveReason);
    }

    @Override
    public void onVideoChatLeaveDialogTapLeave(LeaveReason leaveReason) {
        onVideoChatLeaveDialog(LeaveChatWithReasonEvents.VIDEOCHAT_LEAVECHAT_LEAVE, leaveReason);
    }

    @Override
    public void onPermissionsDialogShow(VideoPermissionType permissionType) {
        // The three permission-dialog callbacks differ only in the event constant they pass.
        onPermissionsDialogEvent(GroupWithPermissionTypeEvents.VIDEOCHAT_PERMISSIONS_SHOW, permissionType);
    }

    @Override
    public void onPermissionsDialogSettingsTap(VideoPermissionType permissionType) {
        onPermissionsDialogEvent(GroupWithPermissionTypeEvents.VIDEOCHAT_PERMISSIONS_SETTINGS, permissionType);
    }

    @Override
    public void onPermissionsDialogCancel(VideoPermissionType permissionType) {
        onPermissionsDialogEvent(GroupWithPermissionTypeEvents.VIDEOCHAT_PERMISSIONS_CANCEL, permissionType);
    }

    private void onPermissionsDialogEvent(GroupWithPermissionTypeEvents eventType, VideoPermissionType permissionType) {
        // Only the permission string is reported, e.g. "mic" for MICROPHONE, with no group or
        // conference fields.
        Reporter.report(VideoAppModule.context(), eventType.builder().permissionType(permissionType.stringForAnalytics()));
    }

    private void onVideoChatLeaveDialog(LeaveChatWithReasonEvents event, LeaveReason leaveReason) {
        // The reason is sent as the enum constant's name(), so renaming a LeaveReason constant
        // changes the reported value.
        Reporter.report(VideoAppModule.context(), event.builder().reason(leaveReason.name()));
    }

    private static <T extends ConferenceEvents.Builder> void reportEvent(ConferenceEvents.Builder<T> eventBuilder, Conversation group) {
        // The conference id is read when the event is reported, not when the UI action happened;
        // with no current conference it is null.
        Conference.Info currentConference = ConferenceManager.currentInfo();
        String conferenceId = null;
        if (currentConference != null) {
            conferenceId = currentConference.id();
        }

        String groupId = null;
        boolean isMulti = false;
        if (group != null) {
            groupId = group.id;
            isMulti = group.isMulti();
        }

        // The chain works because each generated setter returns the same builder proxy. Any
        // property left null here is still sent to Reporter, which then validates it in create().
        Reporter.report(VideoAppModule.context(), eventBuilder.groupId(groupId).conferenceId(conferenceId).isMulti(isMulti));
    }

}
