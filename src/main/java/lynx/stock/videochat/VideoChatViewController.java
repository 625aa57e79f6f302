/*
 * Runs the video-conference bar inside one chat screen: a switch joins or leaves a conference, and
 * a VideoController, obtained asynchronously from VideoChatSession, shows the video and talks to
 * the media server. A join runs in steps: joinConference asks ConvoVideoApi for a session under a
 * fresh session id, onJoinResponse hands host, port and token to the VideoController, and its
 * onConnected and onDisconnected callbacks settle the state. The fields activeSessionId,
 * connecting, connected and joinPending record where that handshake stands. leaveConference defers
 * a leave while a join is outstanding, and onConnected replays it. UI changes are posted to a
 * main-looper Handler, and the hosting screen drives onStart, onResume, onPause and destroy.
 */
package lynx.stock.videochat;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.collect.Lists;
import com.fenterex.events.EventStream;
import com.fenterex.events.PromiseCallback;
import com.fenterex.events.SubscriptionBag;
import com.fenterex.video.VideoCommon;
import com.fenterex.video.mobile.KikVideoService;
import com.fenterex.view.ActiveIconAnimation;
import com.nhaarman.supertooltips.ToolTip;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.nhaarman.supertooltips.ToolTipView;
import com.elrorel.kik.VideoController;
import com.elrorel.kik.analytics.IReporterProxy;
import com.elrorel.kik.analytics.Reporter;
import com.elrorel.kik.analytics.group.conference.ConferenceEvents;
import com.elrorel.kik.conference.DisconnectReason;
import com.elrorel.kik.conference.EndOfCallStatus;
import com.elrorel.kik.conference.LeaveReason;
import com.elrorel.kik.masks.IMaskModel;
import com.elrorel.kik.participants.ActiveParticipantInfo;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import kik.core.datatypes.Contact;
import kik.core.datatypes.Group;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.IConversation;
import kik.core.video.ConvoVideoApi;

import lynx.stock.R;
import lynx.stock.chat.AppForegroundSource;
import lynx.stock.chat.KikApplication;
import lynx.stock.chat.activity.FragmentWrapperActivity;
import lynx.stock.chat.fragment.KikDialogFragment;
import lynx.stock.masks.MaskListSource;
import lynx.stock.util.ComponentProvider;
import lynx.stock.util.DeviceUtils;
import lynx.stock.util.ErrorLogger;
import lynx.stock.util.KeyboardManipulator;
import lynx.stock.util.ScrollDispatcher;
import lynx.stock.util.ViewUtils;

/**
 * Acts as the switch's change listener, the VideoController's callback target, the chat scroll
 * target and the receiver of VideoHintWatcher's hint, so all of these paths meet in the same state
 * fields.
 */
public class VideoChatViewController implements CompoundButton.OnCheckedChangeListener,
        VideoController.Listener, ScrollDispatcher.VideoScrollListener,
        VideoHintWatcher.PresenceListener {
    /**
     * No-op callbacks installed on the VideoController once this object is destroyed, so later
     * connection events no longer touch views or state here.
     */
    private static final VideoController.Listener EMPTY_LISTENER = new VideoController.Listener() {
        @Override
        public final void onProfileImageTap() {}

        @Override
        public final void onVideoScroll() {}

        @Override
        public final void onConnected() {}

        @Override
        public final void onDisconnected(DisconnectReason reason, EndOfCallStatus status) {}

        @Override
        public final void onReadyToReconnect() {}
    };
    private final IConversation conversationModel;
    final View rootView;
    final FragmentWrapperActivity activity;
    final VideoChatSession chatFacade;
    final ConvoVideoApi conferenceService;
    final Contact conversation;
    @BindView(R.id.video_active_indicator)
    protected View _activeIconAnimationContainer;
    @BindView(R.id.tooltip_view)
    protected ToolTipRelativeLayout _chatScreenToolTipRelativeLayout;
    @BindView(R.id.video_switch_holder)
    protected ViewGroup _videoSwitchHolder;
    @BindView(R.id.video_chat_bar)
    protected ViewGroup _videoChatBar;
    @BindView(R.id.video_switch)
    protected SwitchCompat _videoSwitch;
    @BindView(R.id.bottom_tray)
    protected ViewGroup _mediaBarView;
    /**
     * Every event subscription is added here so destroy can cancel them all with one clear.
     */
    private final SubscriptionBag subscriptions = new SubscriptionBag();
    /**
     * Posts work to the main thread; connection callbacks and promise results reach this class
     * outside the UI sequence, so view and window changes go through this handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    @Inject
    MaskListSource maskProvider;
    @Inject
    ExperimentManager conversationManager;
    @Inject
    AppForegroundSource chatController;
    /**
     * Null until startVideoChatWith succeeds, and stays null if it fails; the methods that guard
     * on null do so for that reason.
     */
    VideoController videoController;
    VideoHintWatcher presenceController;
    /**
     * Mask list cached after the first successful load, so later switch-ons pass it straight to
     * the controller.
     */
    List<IMaskModel> masks;
    /**
     * Background-leave timer for the current connected session; it is created in onConnected and
     * marked timed out and dropped on disconnect, reconnect or destroy.
     */
    private BackgroundLeaveTimer conferenceSession;
    /**
     * Holds a session id created ahead of a join (by the profile-tap dialog) so the join uses the
     * same id that analytics already reported.
     */
    SessionIdHolder sessionIdHolder;
    /**
     * Non-null from joinConference until endSession; join results and timer callbacks compare
     * their id against it to ignore stale sessions.
     */
    String activeSessionId = null;
    /**
     * Media token from the last OK join response; it is sent with the server-side leave and
     * cleared in joinConference and endSession.
     */
    private VideoCommon.MediaServerConnectionToken mediaServerToken = null;
    private KeyboardManipulator keyboardManipulator;
    private boolean connecting = false;
    private boolean connected = false;
    /**
     * When true, refreshVideoView hides the video view even if video chat is available.
     */
    boolean videoDisabled;
    /**
     * Replaced wholesale by refreshParticipants rather than edited; it is cleared in place only
     * when the remote peer ends the call.
     */
    List<Contact> liveParticipants = Lists.newArrayList();
    /**
     * True from the moment connection info goes to the VideoController until onConnected or
     * onDisconnected. After leaving an established call it is also left true until the disconnect
     * arrives.
     */
    private boolean joinPending = false;
    private boolean destroyed = false;
    /**
     * Leave requested while a join was still in flight; onConnected replays it once no session id
     * is active.
     */
    private LeaveReason pendingLeaveReason = null;
    /**
     * An OK join response that arrived while the previous call was still being left;
     * onDisconnected replays it after a clean hang-up.
     */
    private KikVideoService.JoinConvoConferenceResponse pendingJoinResponse = null;
    ToolTipView tooltipView = null;
    ActiveIconAnimation activeIconAnimation = null;

    public VideoChatViewController(View vRoot, FragmentWrapperActivity activity,
                                   VideoChatSession newChatFacade, ConvoVideoApi newConferenceService,
                                   Contact newConversation, IConversation newConversationModel, boolean isFirstParticipant,
                                   EventStream<Boolean> foregroundEvents, KeyboardManipulator keyboardManipulator) {
        ComponentProvider.from(activity).injectVideoChatViewController(this);
        rootView = vRoot;
        this.activity = activity;
        chatFacade = newChatFacade;
        conferenceService = newConferenceService;
        conversation = newConversation;
        this.keyboardManipulator = keyboardManipulator;
        conversationModel = newConversationModel;
        sessionIdHolder = new SessionIdHolder();
        // Binding fills the @BindView fields that every following line uses.
        ButterKnife.bind(this, rootView);
        subscriptions.add(this.chatController.getForegroundEvents(), (sender, value) -> refreshVideoView());
        // The switch and video bar stay hidden until a VideoController exists; if setup is skipped
        // or fails they are never shown here.
        ViewUtils.hideViews(_videoSwitchHolder, _videoChatBar);
        // Video is set up only when this is not the first participant and the conversation is a
        // one-to-one chat (chat type 1).
        if (!isFirstParticipant
                && conversationModel.getChatType(conversationModel.findConversation(conversation.getIdentifier())) == 1) {
            // The promise can finish after the screen is gone, so its success path checks the
            // destroyed flag before touching views.
            chatFacade.startVideoChatWith(activity, conversation).addListener(new PromiseCallback<Object>() {
                @Override
                public void succeeded(Object param) {
                    if (!destroyed) {
                        videoController = (VideoController) param;
                        videoController.setListener(VideoChatViewController.this);
                        // Changes come on the connection's thread; the list is read and handed
                        // to the controller on the main thread, in order with the other refreshes.
                        subscriptions.add(chatFacade.getParticipantsObservable(),
                                (sender, value) -> mainHandler.post(() -> refreshParticipants()));
                        subscriptions.add(chatFacade.getLeaveEvents(), (sender, reason) -> leaveConference(reason));
                        // The controller's own view is placed inside the bar, and destroy removes
                        // it with removeAllViews.
                        _videoChatBar.addView(videoController.getView());
                        // The controller is still wired up when video chat is unavailable; only
                        // its view is hidden, and refreshVideoView can show it later.
                        if (!KikApplication.isVideoChatAvailable()) {
                            videoController.hideView();
                        }
                        // Loads the current participant list once, since the subscription above
                        // only reports later changes.
                        refreshParticipants();
                        ViewUtils.showViews(_videoSwitchHolder, _videoChatBar);
                        // The swipe listener returns false, so the switch still handles the touch
                        // itself; the listener only forces the final checked state on release.
                        _videoSwitch.setOnTouchListener(new SwitchSwipeListener());
                        _videoSwitch.setOnCheckedChangeListener(VideoChatViewController.this);
                        // The watcher calls back onShowVideoHint when it decides to show the hint.
                        presenceController = new VideoHintWatcher(
                                chatFacade, conversation, conversationModel, VideoChatViewController.this);
                        presenceController.start();
                        // Foreground changes are forwarded so the controller can pause and resume
                        // its media.
                        subscriptions.add(foregroundEvents, (sender, isForeground) -> {
                            if (videoController != null) {
                                if (isForeground) {
                                    videoController.onAppReturnFromBackground();
                                } else {
                                    videoController.onAppGoToBackground();
                                }
                            }
                        });
                    }
                }

                @Override
                public void failed(Throwable error) {
                    // A failure is only logged; the bar remains hidden and videoController stays
                    // null.
                    ErrorLogger.logThrowable(new IllegalVideoStateException("video failed to initialize!", error));
                }
            });
        }
    }

    /**
     * False whenever no controller exists yet.
     */
    public boolean isFullVideoMode() {
        return videoController != null && videoController.isInFullVideoMode();
    }

    /**
     * Shows the video only when video chat is available app-wide and not disabled here, refreshing
     * participants first so the shown view is current.
     */
    void refreshVideoView() {
        if (videoController != null) {
            if (KikApplication.isVideoChatAvailable() && !videoDisabled) {
                refreshParticipants();
                videoController.showView();
            } else {
                videoController.hideView();
            }
        }
    }

    /**
     * Assumes a controller exists; it is called with no null check.
     */
    public void onBackPressed() {
        videoController.onBackPressed();
    }

    /**
     * Hides the active icon and the switch and video bar.
     */
    public void onStart() {
        hideActiveIcon();
        ViewUtils.hideViews(_videoSwitchHolder, _videoChatBar);
    }

    /**
     * Tells the timer the screen is visible again and drops any tooltip left showing.
     */
    public void onResume() {
        if (conferenceSession != null) {
            conferenceSession.onEnterForeground();
        }

        hideTooltip();
    }

    /**
     * Lets the timer start counting the time spent in the background.
     */
    public void onPause() {
        if (conferenceSession != null) {
            conferenceSession.onEnterBackground();
        }
    }

    /**
     * Shuts down in a fixed order: mark destroyed so in-flight callbacks stop, cancel
     * subscriptions, then leave or defer the leave, then tear down the controller and clear the
     * views.
     */
    public void destroy() {
        destroyed = true;
        subscriptions.clear();
        // Detached first so that endSession's posted setChecked(false) does not call
        // onCheckedChanged and start a second leave.
        _videoSwitch.setOnCheckedChangeListener(null);
        if (videoController != null) {
            // While a join is in flight, the listener is kept so onConnected still arrives.
            // onConnected then swaps in EMPTY_LISTENER and replays the stored NAVIGATE_AWAY leave,
            // which leaveConference stores when a session is active.
            if (activeSessionId != null && connected || !joinPending) {
                videoController.setListener(EMPTY_LISTENER);
            }
            // With a session id the leave goes out now. Without one but with a join in flight, the
            // reason is stored so onConnected can send it, unless another reason is already
            // waiting.
            if (activeSessionId != null) {
                leaveConference(LeaveReason.NAVIGATE_AWAY);
            } else if (joinPending && pendingLeaveReason == null) {
                pendingLeaveReason = LeaveReason.NAVIGATE_AWAY;
            }
            videoController.teardown();
        }

        // Stops the timer so its callback cannot call leaveConference after teardown.
        if (conferenceSession != null) {
            conferenceSession.markTimedOut();
            conferenceSession = null;
        }

        _videoChatBar.removeAllViews();
        ViewUtils.hideViews(_videoSwitchHolder, _videoChatBar);
    }

    /**
     * Same test as isJoined: true from joinConference until endSession.
     */
    public boolean isSessionActive() {
        return activeSessionId != null;
    }

    public boolean isJoined() {
        return activeSessionId != null;
    }

    /**
     * Checking the switch joins unless the user was removed from the group; unchecking leaves with
     * SWITCH_LIVE_OFF and refreshes the active icon.
     */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            boolean isRemovedFromGroup = conversation.isGroup()
                    && ((Group) conversation).isRemovedFromGroup();
            if (isRemovedFromGroup) {
                showDialog(new KikDialogFragment.Builder()
                        .setTitleResource(R.string.title_video_chat_error)
                        .setMessageResource(R.string.video_chat_removed_from_group_error_message)
                        .setPositiveButtonResource(R.string.ok, null)
                        .build());
                // Unchecking calls this method again with false, and leaveConference then only
                // runs endSession, because connected, connecting and joinPending are all false at
                // that point.
                _videoSwitch.setChecked(false);
            } else {
                // The switch stays disabled until onConnected, onDisconnected or endSession
                // enables it again, which blocks a second toggle during the handshake.
                _videoSwitch.setEnabled(false);
                if (masks != null) {
                    videoController.setMasks(masks);
                } else {
                    maskProvider.getMasks().addListener(new PromiseCallback<List<IMaskModel>>() {
                        @Override
                        public void succeeded(List<IMaskModel> models) {
                            // A null result leaves the cache empty, so the next switch-on loads
                            // the masks again.
                            if (models != null) {
                                masks = models;
                                videoController.setMasks(models);
                            }
                        }

                        @Override
                        public void failed(Throwable error) {
                            ErrorLogger.logThrowable(error);
                        }
                    });
                }
                // Joining does not wait for the masks; they reach the controller whenever the load
                // completes.
                joinConference(false);
                hideTooltip();
            }
        } else {
            _videoSwitch.setEnabled(false);
            leaveConference(LeaveReason.SWITCH_LIVE_OFF);
            updateActiveIcon();
        }
    }

    /**
     * Tapping the video area while the switch is off turns it on after 500 ms, which runs
     * onCheckedChanged; nothing happens when there is no network.
     */
    public void onVideoAreaTouch() {
        if (videoController != null && !_videoSwitch.isChecked()) {
            if (DeviceUtils.isNetworkAvailable()) {
                mainHandler.postDelayed(() -> _videoSwitch.setChecked(true), 500);
            }
        }
    }

    /**
     * Marks the connection established, then keeps the screen on and re-enables the switch on the
     * main thread.
     */
    @Override
    public void onConnected() {
        connecting = true;
        connected = true;
        joinPending = false;
        scheduleRefresh();
        mainHandler.post(() -> {
            // 128 = FLAG_KEEP_SCREEN_ON
            activity.getWindow().addFlags(128);
            _videoSwitch.setEnabled(true);
        });

        // Each timer is tied to the session id it was created for; the callback compares ids, so a
        // timer from an older session cannot end a newer one.
        if (activeSessionId != null) {
            conferenceSession = new BackgroundLeaveTimer(activeSessionId, activity.isPaused(),
                    liveParticipants, (leaveReason, sessionId) -> {
                        if (sessionId != null && sessionId.equals(activeSessionId)) {
                            leaveConference(leaveReason);
                        }
                    });
        }

        // Covers a destroy that happened during the join, when destroy kept this listener so this
        // callback could still arrive.
        if (destroyed) {
            videoController.setListener(EMPTY_LISTENER);
        }

        // Sends the leave that destroy, or a leave made during the join, had stored. Clearing the
        // field first stops leaveConference from storing it again.
        if (activeSessionId == null && pendingLeaveReason != null) {
            LeaveReason reason = pendingLeaveReason;
            pendingLeaveReason = null;
            leaveConference(reason);
        }
    }

    /**
     * Settles the state after a call ends or fails, then chooses among a deferred rejoin, the
     * end-of-call rating, a camera dialog, an error dialog or no dialog.
     */
    @Override
    public void onDisconnected(DisconnectReason reason, EndOfCallStatus endOfCallStatus) {
        // True when an established call with a live session drops, as opposed to one that ends
        // during a join.
        boolean isInitialConnection = activeSessionId != null && !joinPending;
        // Every reason other than HANG_UP counts as a failure.
        boolean isFailedConference = reason != DisconnectReason.HANG_UP;
        connected = connecting = joinPending = false;
        scheduleRefresh();
        mainHandler.post(() -> {
            // 128 = FLAG_KEEP_SCREEN_ON
            activity.getWindow().clearFlags(128);
            _videoSwitch.setEnabled(true);
        });

        if (conferenceSession != null) {
            conferenceSession.markTimedOut();
            conferenceSession = null;
        }

        // Clean path: for example HANG_UP with a session id and joinPending true gives false for
        // both flags, so a deferred join response is replayed. With no session id and an end
        // status, the rating flow starts.
        if (!isInitialConnection && !isFailedConference && !destroyed) {
            if (activeSessionId != null && pendingJoinResponse != null) {
                KikVideoService.JoinConvoConferenceResponse response = pendingJoinResponse;
                pendingJoinResponse = null;
                onJoinResponse(response);
            } else if (activeSessionId == null && endOfCallStatus != null) {
                chatFacade.onCallEnded(conversation, endOfCallStatus.duration,
                        endOfCallStatus.participantCount,
                        ratingListener -> showDialog(
                                new RatingDialogFragment.Builder(rootView.getContext(), ratingListener).build()));
            }
        } else {
            // Failure path: drops any deferred join, tells the server it left with the stored
            // token, and ends the session.
            pendingJoinResponse = null;
            conferenceService.leaveConvoConference(conversation, mediaServerToken);
            // When the remote peer ended the call, the controller leaves as USER_BLOCKED and its
            // participant list and the local one are emptied.
            if (reason == DisconnectReason.REMOTE_PEER_ENDED) {
                videoController.leaveConference(LeaveReason.USER_BLOCKED);
                videoController.setLiveParticipants(Lists.newArrayListWithCapacity(0));
                liveParticipants.clear();
            }
            endSession();

            // Camera failure gets a dialog whose positive button opens this app's details page in
            // the system settings, with reporting on show, tap and cancel.
            if (reason == DisconnectReason.FAILED_TO_JOIN_CAMERA_NOT_AVAILABLE) {
                showDialog(new KikDialogFragment.Builder()
                        .setTitleResource(R.string.video_permission_no_camera)
                        .setMessageResource(R.string.video_maybe_permission_detail)
                        .setPositiveButtonResource(
                                R.string.video_permission_open_settings, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent();
                                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                        Uri uri = Uri.fromParts("package", "lynx.stock", null);
                                        intent.setData(uri);
                                        activity.startActivity(intent);

                                        chatFacade.getReporter().onPermissionsDialogSettingsTap(
                                                IReporterProxy.VideoPermissionType.CAMERA);
                                    }
                                })
                        .setNegativeButtonResource(
                                R.string.video_permission_cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        chatFacade.getReporter().onPermissionsDialogCancel(
                                                IReporterProxy.VideoPermissionType.CAMERA);
                                    }
                                })
                        .build());
                chatFacade.getReporter().onPermissionsDialogShow(IReporterProxy.VideoPermissionType.CAMERA);
            } else if (isInitialConnection || isFailedConference) {
                // REMOTE_PEER_ENDED is treated as removal; the group-specific message is used only
                // for group conversations, while the removal analytics fire for any conversation.
                boolean removedFromGroup = reason == DisconnectReason.REMOTE_PEER_ENDED;
                boolean shouldShowGroupException = removedFromGroup && conversation.isGroup();
                int message = R.string.video_chat_error_message;
                if (shouldShowGroupException) {
                    message = R.string.video_chat_removed_from_group_error_message;
                }

                if (removedFromGroup) {
                    Reporter.report(rootView.getContext(), ConferenceEvents.VIDEOCHAT_REMOVEDFROMGROUP_SHOW.builder());
                }

                showDialog(new KikDialogFragment.Builder()
                        .setTitleResource(R.string.title_video_chat_error)
                        .setMessageResource(message)
                        .setPositiveButtonResource(R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (removedFromGroup) {
                                            Reporter.report(rootView.getContext(), ConferenceEvents.VIDEOCHAT_REMOVEDFROMGROUP_TAP.builder());
                                        }
                                        chatFacade.getReporter().onNetworkErrorDialogTap(conversation);
                                    }
                                })
                        .setDismissCallback(new KikDialogFragment.DismissCallback() {
                            @Override
                            public void onDismissed() {
                                chatFacade.getReporter().onNetworkErrorDialogDismiss(conversation);
                            }
                        })
                        .build());

                chatFacade.getReporter().onNetworkErrorDialogShow(conversation);
            }
        }
    }

    /**
     * The controller asks for a fresh join: state and timer are reset, then joinConference(true)
     * skips the user-visible steps (enabling user video, the notification service and the toggle
     * call).
     */
    @Override
    public void onReadyToReconnect() {
        activeSessionId = null;
        connected = joinPending = false;
        if (conferenceSession != null) {
            conferenceSession.markTimedOut();
            conferenceSession = null;
        }

        if (!destroyed) {
            joinConference(true);
        }
    }

    /**
     * When the switch is off, a tap asks the user to join. OK creates the session id now so the
     * analytics event and the later join share it, then checks the switch.
     */
    @Override
    public void onProfileImageTap() {
        if (!_videoSwitch.isChecked()) {
            chatFacade.getReporter().onProfileTapDialogShow(conversation);
            showDialog(new KikDialogFragment.Builder()
                    .setTitleResource(R.string.video_join_dialog_title)
                    .setPositiveButtonResource(R.string.ok, (dialog, which) -> {
                        chatFacade.getReporter().onProfileTapDialogTap(conversation, sessionIdHolder.generateId());
                        _videoSwitch.setChecked(true);
                    })
                    .setNegativeButtonResource(R.string.title_cancel,
                            (dialog, which) -> chatFacade.getReporter().onProfileTapDialogCancel(conversation))
                    .build());
        }
    }

    /**
     * Scrolling the video hides the soft keyboard when a keyboard helper was supplied.
     */
    @Override
    public void onVideoScroll() {
        if (keyboardManipulator != null) {
            keyboardManipulator.hideKeyBoard(rootView);
        }
    }

    /**
     * Removes a visible tooltip from its parent and refreshes the video view now and again 500 ms
     * later; without a visible tooltip it only refreshes.
     */
    public void hideVideoAndTooltip() {
        if (ViewUtils.isVisible(tooltipView)) {
            if (tooltipView.getParent() != null) {
                ((ViewGroup) tooltipView.getParent()).removeView(tooltipView);
            }

            tooltipView.postDelayed(() -> refreshVideoView(), 500);

            tooltipView = null;
        }

        refreshVideoView();
    }

    /**
     * Shows the tooltip and plays the icon animation once, creating the animation only if none
     * exists.
     */
    @Override
    public final void onShowVideoHint() {
        showTooltip();
        _activeIconAnimationContainer.post(() -> {
            if (activeIconAnimation == null) {
                activeIconAnimation = new ActiveIconAnimation(_activeIconAnimationContainer);
            }
            ViewUtils.showViews(_activeIconAnimationContainer);
            activeIconAnimation.startOnce();
        });
    }

    private void showDialog(KikDialogFragment dialog) {
        chatFacade.showDialog(dialog);
    }

    /**
     * Reloads the member list and pushes it everywhere it is used. A growing count such as 1 to 2
     * hides the tooltip, while a shrinking or equal count leaves it.
     */
    void refreshParticipants() {
        int currentCount = liveParticipants.size();
        liveParticipants = chatFacade.getMembersOf(conversation);
        scheduleRefresh();

        List<ActiveParticipantInfo> activeInfos = Lists.newArrayListWithCapacity(liveParticipants.size());
        for (Contact person : liveParticipants) {
            // The controller identifies participants only by the local part of each contact's JID.
            activeInfos.add(new ActiveParticipantInfo(person.getJid().getLocalPart()));
        }

        mainHandler.post(() -> videoController.setLiveParticipants(activeInfos));

        if (conferenceSession != null) {
            // The timer gets the same list instance that this object now holds.
            conferenceSession.setParticipants(liveParticipants);
        }

        updateActiveIcon();
        if (currentCount < liveParticipants.size()) {
            hideTooltip();
        }
    }

    /**
     * On the container's thread, a looping icon shows while others are live and this user has no
     * session; it is created only once, so the shown report fires once per showing.
     */
    private void updateActiveIcon() {
        _activeIconAnimationContainer.post(() -> {
            if (!liveParticipants.isEmpty() && activeSessionId == null) {
                if (activeIconAnimation == null) {
                    ViewUtils.showViews(_activeIconAnimationContainer);
                    activeIconAnimation = new ActiveIconAnimation(_activeIconAnimationContainer);
                    activeIconAnimation.start(ActiveIconAnimation.LOOP);
                    chatFacade.getReporter().hintChatLiveToggleShown(conversation);
                }
            } else {
                hideActiveIcon();
            }
        });
    }

    /**
     * Does nothing when no animation exists, so it can be called repeatedly.
     */
    final void hideActiveIcon() {
        if (activeIconAnimation != null) {
            activeIconAnimation.stop();
            activeIconAnimation = null;
            ViewUtils.hideViews(_activeIconAnimationContainer);
        }
    }

    /**
     * Starts a join only when no session is active, so repeated calls during a join do nothing.
     */
    private void joinConference(boolean reconnecting) {
        if (activeSessionId == null) {
            // Uses the id prepared by the profile-tap dialog if one is waiting, otherwise a new
            // one, and clears the holder either way.
            String sessionId = sessionIdHolder.consumeId();

            activeSessionId = sessionId;
            mediaServerToken = null;
            scheduleRefresh();

            if (!reconnecting) {
                chatFacade.setUserVideoEnabled(conversation, true);
                activity.startService(new Intent(activity, VideoChatNotificationService.class));
            }

            // Drops any leftover leave so it cannot cancel this new join.
            pendingLeaveReason = null;

            updateActiveIcon();

            // Without network the error dialog runs leaveConference, which ends the session just
            // started.
            if (!DeviceUtils.isNetworkAvailable()) {
                showNetworkError();
                chatFacade.getReporter().onTapJoinConference(conversation, "no_network");
            } else {
                // The controller's toggle is called only for a user-started join with no
                // connection or join in progress.
                if (!reconnecting && !connected && !joinPending) {
                    mainHandler.post(() -> videoController.onVideoButtonToggleOn(sessionId));
                    connecting = true;
                }

                conferenceService.joinConvoConference(conversation, sessionId)
                        .addListener(new PromiseCallback() {
                            @Override
                            public void succeeded(Object param) {
                                KikVideoService.JoinConvoConferenceResponse response =
                                        (KikVideoService.JoinConvoConferenceResponse) param;
                                // Results for a session that was left or replaced are ignored by
                                // comparing the captured id with the current one.
                                if (sessionId.equals(activeSessionId)) {
                                    switch (response.getResult()) {
                                        case OK:
                                            onJoinResponse(response);
                                            break;
                                        case FULL:
                                            showDialog(new KikDialogFragment.Builder()
                                                    .setTitleResource(R.string.video_chat_full_title)
                                                    .setMessageResource(R.string.video_chat_full_subtitle)
                                                    .setPositiveButtonResource(R.string.ok, null)
                                                    .build());
                                            leaveConference(LeaveReason.CONFERENCE_INITIATION_FAILED_ROOM_FULL);
                                            break;
                                        default:
                                            showDialog(new KikDialogFragment.Builder()
                                                    .setTitleResource(R.string.title_cannot_join_vid_chat)
                                                    .setMessageResource(R.string.something_went_wrong_try_again_later)
                                                    .setPositiveButtonResource(R.string.ok, null)
                                                    .build());
                                            leaveConference(LeaveReason.CONFERENCE_INITIATION_FAILED);
                                            break;
                                    }
                                }
                            }

                            @Override
                            public void failed(Throwable error) {
                                if (sessionId.equals(activeSessionId)) {
                                    showNetworkError();
                                }
                            }
                        });
            }
        }
    }

    /**
     * Acts only in two states: connected with a join pending stores the response for
     * onDisconnected, and idle starts the connection. Any other combination drops the response.
     */
    private void onJoinResponse(KikVideoService.JoinConvoConferenceResponse response) {
        if (connected && joinPending) {
            pendingJoinResponse = response;
        } else if (!connected && !joinPending) {
            int port;
            String host;
            String conferenceId;
            VideoCommon.ConferenceConnectionInfo info = response.getConnectionInfo();
            // Missing connection info is passed on as port 0 and empty host and conference id.
            if (info != null) {
                port = info.getPort();
                host = info.getHost();
                conferenceId = info.getConferenceId();
            } else {
                port = 0;
                host = "";
                conferenceId = "";
            }
            mediaServerToken = response.hasMediaToken() ? response.getMediaToken() : null;
            // The token payload is sent as a UTF-8 string, or as an empty string when the response
            // had none.
            String token = mediaServerToken != null ? mediaServerToken.getPayload().toStringUtf8() : "";
            mainHandler.post(() -> videoController.joinConference(host, port, conferenceId, token));
            joinPending = true;
            connecting = true;
        }
    }

    /**
     * Shows the network error and abandons the join as CONFERENCE_INITIATION_FAILED.
     */
    private void showNetworkError() {
        showDialog(new KikDialogFragment.Builder()
                .setTitleResource(R.string.video_network_error_title)
                .setMessageResource(R.string.network_error_message)
                .setPositiveButtonResource(R.string.ok, null)
                .build());

        leaveConference(LeaveReason.CONFERENCE_INITIATION_FAILED);
    }

    /**
     * During a join only the reason is stored; for a live or connecting call the leave is posted
     * to the main thread. Either way the session ends locally right away.
     */
    void leaveConference(LeaveReason reason) {
        pendingJoinResponse = null;
        boolean stillConnecting = !connected && joinPending;
        boolean hasConnected = connected && !joinPending;

        // Don't leave a conference that is currently joining (we still need to receive a response
        // from the join request)
        if (stillConnecting) {
            pendingLeaveReason = reason;
        } else if (hasConnected || connecting) {
            // A leave before connecting is reported as CONFERENCE_INITIATION_FAILED unless it was
            // ROOM_FULL, so SWITCH_LIVE_OFF while connecting becomes CONFERENCE_INITIATION_FAILED.
            final LeaveReason leaveReason = !hasConnected && reason != LeaveReason.CONFERENCE_INITIATION_FAILED_ROOM_FULL
                    ? LeaveReason.CONFERENCE_INITIATION_FAILED : reason;
            // After leaving a live call joinPending stays true until onDisconnected, so a new
            // join's response is held in pendingJoinResponse instead of connecting early.
            joinPending = hasConnected;
            connecting = false;

            // Make a local immutable copy for the posted task.
            final VideoCommon.MediaServerConnectionToken currentMediaToken = mediaServerToken;
            mainHandler.post(LeaveCallRunnable.create(this, leaveReason, currentMediaToken));
        }
        endSession();
    }

    /** The posted leave: the media client leaves, then the server hears of it with the call's token. */
    static void leaveCall(VideoChatViewController controller, LeaveReason reason, VideoCommon.MediaServerConnectionToken token) {
        controller.videoController.leaveConference(reason);
        controller.conferenceService.leaveConvoConference(controller.conversation, token);
    }

    /**
     * Clears the session locally, turns off user video and the notification service, and updates
     * the icon.
     */
    private void endSession() {
        activeSessionId = null;
        mediaServerToken = null;
        scheduleRefresh();
        chatFacade.setUserVideoEnabled(conversation, false);
        activity.stopService(new Intent(activity, VideoChatNotificationService.class));
        updateActiveIcon();
        // The check runs later on the main thread and looks at activeSessionId again, so a join
        // started before then keeps its checked switch.
        mainHandler.post(() -> {
            if (activeSessionId == null && _videoSwitch.isChecked()) {
                _videoSwitch.setChecked(false);
                _videoSwitch.setEnabled(true);
            }
        });
    }

    /**
     * The orientation is chosen when the posted task runs, so it reflects isJoined at that moment
     * rather than at the call.
     */
    private void scheduleRefresh() {
        mainHandler.post(() -> {
            // lock to portrait (1) while joined, otherwise unspecified (-1)
            if (isJoined()) {
                activity.setRequestedOrientation(1);
            } else {
                activity.setRequestedOrientation(-1);
            }
        });
    }

    /**
     * Builds the tooltip with sizes converted from dip and anchors it to the active-icon
     * container; the posted check keeps at most one tooltip showing.
     */
    final void showTooltip() {
        ToolTip toolTip = new ToolTip().a(ToolTip.AnimationType.FROM_MASTER_VIEW, 200L)
                .a(KikApplication.getStringFromResource(R.string.video_toggle_tooltip_text))
                .a(KikApplication.getColorFromResource(R.color.gray_6))
                .e(KikApplication.dipToPixels(13.0f))
                .f(KikApplication.dipToPixels(9.0f))
                .d(KikApplication.dipToPixels(24.0f))
                .h(-KikApplication.dipToPixels(32.0f))
                .g(KikApplication.dipToPixels(2.0f)).e()
                .c(KikApplication.getColorFromResource(R.color.video_tooltip_shadow))
                .b(KikApplication.dipToPixels(22.0f)).d();

        _chatScreenToolTipRelativeLayout.post(() -> {
            if (tooltipView == null) {
                tooltipView = _chatScreenToolTipRelativeLayout.showToolTipForView(toolTip,
                        _activeIconAnimationContainer);
                tooltipView.setOnToolTipViewClickedListener(clickedView -> hideTooltip());
                chatFacade.onTooltipShown(conversation);
            }
        });
    }

    /**
     * The null test is repeated inside the posted task because another task may have removed the
     * tooltip in between.
     */
    final void hideTooltip() {
        if (tooltipView != null) {
            _chatScreenToolTipRelativeLayout.post(() -> {
                if (tooltipView != null) {
                    tooltipView.remove();
                    tooltipView = null;
                }
            });
        }
    }

    /**
     * Scrolling reaches the controller only when a controller exists and the session reports it is
     * connected.
     */
    @Override
    public final boolean onVideoScrollBy(float distance) {
        //return if videoscroll was handled
        return canScroll() && videoController.scrollVideoOpenBy(Math.round(distance));
    }

    private boolean canScroll() {
        return videoController != null && chatFacade != null && chatFacade.isConnected();
    }

    @Override
    public final boolean onVideoScrollReleased() {
        //return if release event was handled
        return canScroll() && videoController.scrollVideoOpenReleased();
    }

    /**
     * Keeps one pending id: generateId replaces it with a new lowercase UUID, and consumeId hands
     * it out once. toString returns the pending id, or null when none is waiting.
     */
    private static final class SessionIdHolder {
        private String sessionId;

        // Returns the pending id (or a fresh one) and clears it
        private String consumeId() {
            String id = sessionId != null ? sessionId : generateId();
            sessionId = null;
            return id;
        }

        private String generateId() {
            sessionId = UUID.randomUUID().toString().toLowerCase();
            return sessionId;
        }

        @Override
        public final String toString() {
            return sessionId;
        }
    }

    /**
     * Decides the final switch state from the last two X positions seen during a drag, for example
     * previousX 40 and currentX 30 turns it off, while equal or rising values turn it on.
     */
    private final class SwitchSwipeListener implements View.OnTouchListener {
        private float currentX, previousX;

        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            // Any touch on the switch hides the looping active icon.
            hideActiveIcon();
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP: {
                    if (currentX < previousX) {
                        _videoSwitch.setChecked(false);
                    } else if (currentX >= previousX) {
                        _videoSwitch.setChecked(true);
                    }
                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    if (previousX != currentX) {
                        previousX = currentX;
                    }
                    currentX = event.getX();
                    break;
                }
            }

            return false;
        }
    }

    /**
     * Wraps the cause of a failed video setup so the error log shows where it came from.
     */
    private static class IllegalVideoStateException extends IllegalStateException {
        public IllegalVideoStateException(String name, Throwable throwable) {
            super(name, throwable);
        }
    }
}
