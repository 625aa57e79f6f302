/*
 * Tracks which conversations currently have other people in a video chat and links the app's
 * account, roster, chat and dialog layers to the native video facade. One instance is registered
 * at a time in a static field guarded by a lock. setUp waits for a stored account jid;
 * initializeAccount then subscribes to state, availability and group streams and posts facade
 * setup to the main thread, which resolves setupPromise. Conversation states arrive from batched
 * getConvoStates requests or from push notifications, and both pass through applyVideoState, which
 * updates participantsByConvo and fires participantSource on change. startVideoChatWith and
 * deferred reporter calls wait on setupPromise.
 */
package lynx.stock.videochat;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.android.volley.VolleyError;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.protobuf.Timestamp;
import com.fenterex.cache.ContactImageRequest;
import com.fenterex.cache.KikImageRequest;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.events.EventListener;
import com.fenterex.events.EventSource;
import com.fenterex.events.EventStream;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseCallback;
import com.fenterex.events.SubscriptionBag;
import com.fenterex.storage.StorageProvider;
import com.fenterex.video.VideoCommon;
import com.fenterex.video.mobileremote.MobileVideoService;
import com.fenterex.ximodel.XiBareUserJid;
import com.fenterex.ximodel.XiGroupJid;
import com.elrorel.kik.Conversation;
import com.elrorel.kik.ConversationController;
import com.elrorel.kik.GroupConversation;
import com.elrorel.kik.OneOnOneConversation;
import com.elrorel.kik.VideoController;
import com.elrorel.kik.VideoFacade;
import com.elrorel.kik.abtests.IAbTestsProxy;
import com.elrorel.kik.analytics.IReporterProxy;
import com.elrorel.kik.conference.LeaveReason;
import com.elrorel.kik.participants.ProfilePicture;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kik.core.AccountInfo;
import kik.core.datatypes.Contact;
import kik.core.datatypes.Group;
import kik.core.datatypes.Jid;
import kik.core.datatypes.MessageList;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.GroupStore;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import kik.core.util.NullSafeCollections;
import kik.core.video.ConvoVideoApi;
import kik.core.xiphias.JidConverter;

import lynx.stock.R;
import lynx.stock.callback.ActivityProvider;
import lynx.stock.chat.KikApplication;
import lynx.stock.chat.activity.ChatActivity;
import lynx.stock.chat.activity.FragmentWrapperActivity;
import lynx.stock.chat.activity.KActivityLauncher;
import lynx.stock.chat.fragment.KikDialogFragment;
import lynx.stock.chat.presentation.DialogHost;
import lynx.stock.chat.settings.FullScreenSettings;
import lynx.stock.util.ErrorLogger;
import lynx.stock.util.StringUtils;

import rx.Observable;

public final class VideoChatManager
        implements ConversationController, VideoFacade.StateChangeListener,
        VideoChatSession
{
    /**
     * Guards every read and write of instance in the constructor, setUp and tearDown.
     */
    private static final Object lock = new Object();
    private static volatile VideoChatManager instance;
    /**
     * Resolved once by setupVideoFacade; the reporter flush and startVideoChatWith hang their work
     * on it so they act only after the facade is set up.
     */
    final Promise<Void> setupPromise = new Promise<>();
    /**
     * Fires a conversation contact when its participant list changes, or when a group becomes
     * public.
     */
    final EventSource<Contact> participantSource = new EventSource<>(this);
    private final LocalStorage localStorage;
    private final StorageProvider storageProvider;
    private final Context context;
    private final ConvoVideoApi convoVideoApi;
    final GroupStore groupStore;
    private final EventSource<LeaveReason> leaveSource = new EventSource<>(this);
    final VideoFacade videoFacade;
    /**
     * Wraps the facade reporter; calls made before setup are held and flushed when setupPromise
     * resolves.
     */
    final DeferredReporter reporter;
    private final SubscriptionBag subscriptions = new SubscriptionBag();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Last applied state timestamp per conversation, used by applyVideoState to drop states that
     * arrive out of order.
     */
    private final Map<Contact, Timestamp> lastTimestamps = Maps.newHashMap();
    final RosterStore roster;
    final ExperimentManager experiments;
    final IConversation conversation;
    /**
     * Groups seen as public by onGroupChanged; their participant entries are dropped and
     * getMembersOf does not load them.
     */
    final Set<Group> groups = com.google.common.collect.Sets.newHashSet();
    /**
     * Conversations where this user turned video on through setUserVideoEnabled; isInCall and
     * isConnected are answered from this set alone.
     */
    final Set<Contact> videoEnabledContacts = com.google.common.collect.Sets.newHashSet();
    /**
     * Contacts marked by markContactsRequested; they are kept out of getRemoteParticipants until
     * applyVideoState sees their conversation empty with no local video.
     */
    final Set<Contact> requestedContacts = com.google.common.collect.Sets.newConcurrentHashSet();
    /**
     * Contacts with a getConvoStates request in flight, so loadContacts does not ask for them
     * twice; entries leave on success or failure.
     */
    final Set<Contact> loadingContacts = com.google.common.collect.Sets.newConcurrentHashSet();
    /**
     * Other users connected or connecting per conversation; writes and the filtered copy in
     * getRemoteParticipants synchronize on this map.
     */
    final Map<Contact, List<Contact>> participantsByConvo = Maps.newHashMap();
    /**
     * Null until initializeAccount finds a stored account with a jid; its being set is also what
     * makes later initializeAccount calls do nothing.
     */
    Jid accountJid;
    /**
     * Retries initialization on each account event; once accountJid is set each call returns true
     * without repeating the setup.
     */
    private EventListener<AccountInfo> accountListener = (sender, accountInfo) -> initializeAccount();
    /**
     * Activity recorded when video was last enabled, used by getDialogHost when the provider has
     * no current activity; reset to null when video is disabled.
     */
    private Activity activity;
    /**
     * Controller from the last startVideoChatWith, null when the chat could not start;
     * confirmLeave uses it to switch the camera off and back on.
     */
    private VideoController videoController = null;
    private FullScreenSettings fullScreenSettings;
    /**
     * Starts false and receives each change from setUserVideoEnabled; as a BehaviorSubject it
     * hands the latest value to each new subscriber.
     */
    private final rx.subjects.BehaviorSubject<Boolean> videoEnabledSubject =
            rx.subjects.BehaviorSubject.create(false);
    private EventListener<Boolean> connectionListener = new EventListener<Boolean>()
    {
        @Override
        public final void onEvent(Object sender, Boolean availability) {
            // The availability value itself is ignored; conversation states are reloaded only when
            // the API reports it is connected.
            if (convoVideoApi.isConnected()) {
                refreshActiveConversations();
            }
        }
    };
    private EventListener<MobileVideoService.OnConvoVideoStateChangedNotification> videoStateListener =
            (sender, notification) -> onConvoVideoStateChanged(notification);
    private final ActivityProvider activityProvider;
    private EventListener<String> groupNameListener = (sender, groupJid) -> onGroupChanged(groupJid);
    /**
     * Set when the native libraries fail to load; it hides video through isHidden and makes
     * onConvoVideoStateChanged ignore notifications.
     */
    boolean emulatorMode = false;
    com.crashlytics.android.core.CrashlyticsCore crashlytics;

    /**
     * Uses the default Crashlytics core for logging instance problems.
     */
    public VideoChatManager(LocalStorage localStorage, StorageProvider storageProvider,
            RosterStore roster, ConvoVideoApi convoVideoApi, IConversation conversation,
            ExperimentManager experiments, FullScreenSettings fullScreenSettings,
            GroupStore groupStore, ActivityProvider activityProvider, Context context)
    {
        this(localStorage, storageProvider, roster, convoVideoApi, conversation, experiments,
                fullScreenSettings, groupStore, activityProvider, context,
                com.crashlytics.android.Crashlytics.getInstance().core);
    }

    private VideoChatManager(LocalStorage localStorage, StorageProvider storageProvider,
            RosterStore roster, ConvoVideoApi convoVideoApi, IConversation conversation,
            ExperimentManager experiments, FullScreenSettings fullScreenSettings,
            GroupStore groupStore, ActivityProvider activityProvider,
            Context context, com.crashlytics.android.core.CrashlyticsCore crashlytics)
    {
        // Assigned before the locked block because logState, called inside it, logs through
        // crashlytics.
        this.crashlytics = crashlytics;
        // A second constructor call replaces the registered instance: the old one is logged and
        // ended first. Because tearDown only clears the static field when it still points at
        // itself, the old instance's teardown cannot unregister this one.
        synchronized (VideoChatManager.lock) {
            logState("Ctor-start");
            if (instance != null) {
                crashlytics.logException(new InstanceError("C'tor was called but an instance already exists!"));
                instance.tearDown();
            }
            VideoChatManager.instance = this;
            logState("Ctor-end");
        }
        this.localStorage = localStorage;
        this.storageProvider = storageProvider;
        this.roster = roster;
        this.convoVideoApi = convoVideoApi;
        this.conversation = conversation;
        this.experiments = experiments;
        this.fullScreenSettings = fullScreenSettings;
        this.activityProvider = activityProvider;
        this.context = context;
        this.groupStore = groupStore;
        // The facade is created now, but its setup waits until an account jid is known.
        videoFacade = new VideoFacade(context);
        crashlytics.log("creating new instance for video facade");
        // Maps a contact to the facade's conversation type using the same ids as
        // startVideoChatWith, so deferred reports name the same conversation.
        reporter = new DeferredReporter(videoFacade.getReporter())
        {
            @Override
            protected final Conversation getConversation(Contact contact) {
                final String conversationId = VideoChatManager.this.getConversationId(contact);
                final Conversation c;
                if (contact.isGroup()) {
                    c = new GroupConversation(conversationId, ((Group) contact).getGroupKey());
                }
                else {
                    c = new OneOnOneConversation(conversationId);
                }
                return c;
            }
        };
        setupPromise.addListener(new PromiseCallback<Void>()
        {
            @Override
            public final void done() {
                reporter.flushPendingCalls();
            }
        });
    }


    /**
     * Records the method name together with the registered instance and this object, making
     * mismatched instances visible in crash logs.
     */
    private void logState(String methodName) {
        crashlytics.log("videoChatManager: " + methodName + " was called. instance was: " + instance + " ,this: " + this.toString());
    }

    @Override
    public final Observable<Boolean> observeVideoEnabled() {
        return this.videoEnabledSubject;
    }

    /**
     * Only the registered instance proceeds; if no account jid is stored yet, it subscribes to the
     * account stream and initializes on a later event.
     */
    @Override
    public final void setUp(EventStream<AccountInfo> accountStream) {
        synchronized (VideoChatManager.lock) {
            logState("setup");
            if (instance != this) {
                crashlytics.logException(new InstanceError("setup called with wrong instance!"));
                return;
            }
        }
        if (!this.initializeAccount()) {
            this.subscriptions.add(accountStream, this.accountListener);
        }
    }

    /**
     * Subscriptions are cleared first so no state or account events arrive during teardown; leave
     * then tells leave listeners with NAVIGATE_AWAY, and the launcher's session is cleared.
     */
    @Override
    public final void tearDown() {
        this.subscriptions.clear();
        this.leave(LeaveReason.NAVIGATE_AWAY);
        KActivityLauncher.setVideoChatSession(null);
        synchronized (VideoChatManager.lock) {
            logState("teardown");
            if (instance == this) {
                VideoChatManager.instance = null;
            }
        }
    }

    /**
     * Video is treated as hidden when the named experiment is on or native video could not be
     * loaded; hidden blocks new chats and state updates.
     */
    private boolean isHidden() {
        return this.experiments.isExperimentEnabled("hide_video_chat_android", "hide") || this.emulatorMode;
    }

    /**
     * Returns true when already initialized or initialized by this call, and false only when no
     * account jid is stored, which tells setUp to keep listening.
     */
    final boolean initializeAccount() {
        boolean initialized = true;
        if (this.accountJid == null) {
            final AccountInfo accountInfo = AccountInfo.from(this.localStorage);
            // AccountInfo.from gives an account without a jid while none is stored.
            if (accountInfo != null && accountInfo.getJid() != null) {
                this.accountJid = accountInfo.getJid();
                // Registers this manager with the launcher, then loads current states before
                // subscribing to live changes.
                KActivityLauncher.setVideoChatSession(this);
                this.refreshActiveConversations();
                this.subscriptions.add(this.convoVideoApi.observeConvoVideoStateChanges(), this.videoStateListener);
                this.subscriptions.add(this.convoVideoApi.observeAvailability(), this.connectionListener);
                this.subscriptions.add(this.groupStore.getGroupChangeEvents(), this.groupNameListener);
                // Facade setup is posted to the main looper; until it runs, setupPromise stays
                // unresolved.
                this.mainHandler.post(() -> setupVideoFacade());
            }
            else {
                initialized = false;
            }
        }
        return initialized;
    }

    /**
     * Native setup is tried first; if the native libraries fail to link, the emulator setup is
     * used and emulatorMode is switched on.
     */
    private void setupVideoFacade() {
        crashlytics.log("called _videoFacade's setup");
        try {
            videoFacade.setup(this, (IAbTestsProxy) experiments, accountJid.getNode(), KikApplication.getAppVersion(), false);
        }
        catch (UnsatisfiedLinkError e) {
            // native video libraries could not be loaded, fall back to the emulator setup
            videoFacade.emulatorSetup(this, (IAbTestsProxy) experiments, accountJid.getNode(), KikApplication.getAppVersion(), false);
            emulatorMode = true;
        }
        // The controller and the promise come after either setup path, so waiting callers always
        // see a set-up facade.
        videoFacade.setConversationController(this);
        setupPromise.resolve(null);
    }

    /**
     * Facade state changes are not acted on here.
     */
    @Override
    public final void onStateChanged(final VideoFacade.State state) {
    }

    /**
     * Returns the stored list, or a new empty list that is not stored; on a miss it also starts a
     * state load, except for public groups.
     */
    @Override
    public final List<Contact> getMembersOf(final Contact contact) {
        List<Contact> list = this.participantsByConvo.get(contact);
        if (list == null) {
            list = Lists.newArrayList();
            if (!contact.isGroup() || !((Group) contact).isPublic()) {
                loadContact(contact);
            }
        }
        return list;
    }

    /**
     * Each jid is looked up in the roster without creating a contact and marked as requested.
     */
    @Override
    public final void markContactsRequested(final String[] jids) {
        for (int length = jids.length, i = 0; i < length; ++i) {
            this.requestedContacts.add(this.roster.getContactOrNull(jids[i], false));
        }
    }

    /**
     * Filters under the map lock and copies the result, so callers get a snapshot list rather than
     * a live view.
     */
    @Override
    public final List<Contact> getRemoteParticipants() {
        synchronized (this.participantsByConvo) {
            return new ArrayList<Contact>(com.google.common.collect.Collections2.filter(this.participantsByConvo.keySet(), contact -> isRemoteParticipant(contact)));
        }
    }

    /**
     * A remote participant has someone in the call, no local video or request mark, is neither
     * blocked nor ignored nor muted, is in the roster, and has a message list of chat type 1 (one-to-one).
     */
    boolean isRemoteParticipant(final Contact contact) {
        // The message list lookup is needed for the chat type check at the end of the condition.
        final MessageList messageList = this.conversation.findConversation(contact.getIdentifier());
        return !NullSafeCollections.isEmpty(this.participantsByConvo.get(contact)) && !this.videoEnabledContacts.contains(contact)
                && !this.requestedContacts.contains(contact) && !contact.isBlocked() && !contact.isIgnored()
                && contact.isInRoster() && messageList != null && !contact.isMuted()
                && this.conversation.getChatType(messageList) == 1;
    }

    @Override
    public final EventStream<Contact> getParticipantsObservable() {
        return this.participantSource.getEventStream();
    }

    /**
     * Requests states in batches and chains the next batch from the success callback. Example: 45
     * new contacts give a batch of 20 with 25 remaining, then 20 with 5, then the last 5; contacts
     * already loading are filtered out first.
     */
    private void loadContacts(final List<Contact> contacts) {
        final List<Contact> notLoading = new ArrayList<Contact>(com.google.common.collect.Collections2.filter(contacts, contact -> !loadingContacts.contains(contact)));
        if (!notLoading.isEmpty()) {
            // states are requested in batches of at most 20 conversations
            final int batchSize = Math.min(notLoading.size(), 20);
            final List<Contact> batch = notLoading.subList(0, batchSize);
            final List<Contact> remaining = notLoading.subList(batchSize, notLoading.size());
            this.loadingContacts.addAll(batch);
            this.convoVideoApi.getConvoStates(batch).addListener(new PromiseCallback() {
                @Override
                public final void succeeded(Object o) {
                    // The state map is keyed by contact; each entry goes through applyVideoState
                    // marked as a request result.
                    Map<Contact, VideoCommon.ConvoVideoState> map = (Map) o;
                    loadingContacts.removeAll(batch);
                    for (Map.Entry<Contact, VideoCommon.ConvoVideoState> entry : map.entrySet()) {
                        applyVideoState(entry.getKey(), entry.getValue(), true);
                    }
                    // The next batch is requested only while the API is connected; otherwise the
                    // remaining contacts wait for the next refresh.
                    if (convoVideoApi.isConnected()) {
                        loadContacts(remaining);
                    }
                }

                @Override
                public final void failed(Throwable error) {
                    // The batch is released so a later refresh or loadContact can ask again; the
                    // remaining contacts are not requested on failure.
                    loadingContacts.removeAll(batch);
                }
            });
        }
    }

    final void loadContact(final Contact contact) {
        this.loadContacts(Lists.newArrayList(contact));
    }

    /**
     * Takes at most the first 200 active chats and 20 blocked chats, keeps one entry per owner id,
     * and loads states for those the roster can resolve.
     */
    private void refreshActiveConversations() {
        final List<MessageList> chats = Lists.newArrayList();
        final List<MessageList> activeChats = this.conversation.getActiveChats();
        final List<MessageList> blockedChats = this.conversation.getBlockedChats();
        chats.addAll(activeChats.subList(0, Math.min(200, activeChats.size())));
        chats.addAll(blockedChats.subList(0, Math.min(20, blockedChats.size())));
        final List<Contact> contacts = Lists.newArrayList();
        final Set<String> seenOwnerIds = com.google.common.collect.Sets.newHashSet();
        for (final MessageList list : chats) {
            final String ownerId = list.getOwnerId();
            if (!seenOwnerIds.contains(ownerId)) {
                seenOwnerIds.add(ownerId);
                final Contact contact = this.roster.getContactOrNull(ownerId, true);
                // a chat from someone the roster holds no contact for has no state to load
                if (contact != null) {
                    contacts.add(contact);
                }
            }
        }
        this.loadContacts(contacts);
    }

    /**
     * Builds the list of other users who are connected or connecting, drops stale states by
     * timestamp, stores the list and fires participantSource if it changed. Hidden video ignores
     * every state.
     */
    final void applyVideoState(final Contact contact, VideoCommon.ConvoVideoState convoVideoState, boolean fromRequest) {
        if (!this.isHidden()) {
            final List<Contact> participants = Lists.newArrayList();
            for (final VideoCommon.ConvoVideoState.UserState userState : convoVideoState.getUserStatesList()) {
                if (userState.getState() == VideoCommon.ConvoVideoState.UserState.State.CONNECTED || userState.getState() == VideoCommon.ConvoVideoState.UserState.State.CONNECTING) {
                    final Jid userJid = JidConverter.convert(userState.getUser());
                    // This account and users whose id cannot be converted are left out, so the
                    // list holds only other people.
                    if (userJid == null || userJid.isSameAccount(this.accountJid)) {
                        continue;
                    }
                    participants.add(this.roster.getContactOrNull(userJid.getBareJid(), false));
                }
            }
            final Timestamp timestamp = convoVideoState.getTimestamp();
            if (timestamp != null) {
                final Timestamp previousTimestamp = this.lastTimestamps.get(contact);
                // ignore states older than the last one applied
                if (previousTimestamp != null && (previousTimestamp.getSeconds() > timestamp.getSeconds() || (previousTimestamp.getSeconds() == timestamp.getSeconds() && previousTimestamp.getNanos() > timestamp.getNanos()))) {
                    return;
                }
                // A request result with nobody in the call does not record its timestamp, so a
                // push that is older than it can still be applied.
                if (!fromRequest || participants.size() > 0) {
                    this.lastTimestamps.put(contact, timestamp);
                }
            }
            // The previous list is read before the replacement so the change can be detected
            // below.
            final List<Contact> list = this.participantsByConvo.get(contact);
            synchronized (this.participantsByConvo) {
                this.participantsByConvo.put(contact, participants);
            }
            // Once nobody is in the conversation and this user has no video on, the requested mark
            // set by markContactsRequested is cleared, so the contact can again count as a remote
            // participant.
            if (participants.isEmpty() && !this.videoEnabledContacts.contains(contact)) {
                this.requestedContacts.remove(contact);
            }
            // Fires when a conversation seen for the first time has participants, or when a known
            // list differs; a first result with nobody in it does not fire.
            if ((list == null && participants.size() > 0) || (list != null && !participants.equals(list))) {
                this.participantSource.fire(contact);
            }
        }
    }

    /**
     * Push notifications are ignored in emulator mode. The conversation id is mapped to a roster
     * contact, the push is acknowledged, and the state is applied as a live update.
     */
    void onConvoVideoStateChanged(final MobileVideoService.OnConvoVideoStateChangedNotification notification) {
        Contact contact = null;
        if (!this.emulatorMode && notification.hasConvoVideoState()) {
            final VideoCommon.ConvoId convoId = notification.getConvoVideoState().getConvoId();
            String bareJid = null;
            if (convoId.getKindCase().equals(VideoCommon.ConvoId.KindCase.GROUP)) {
                final XiGroupJid groupJid = convoId.getGroup();
                // Group conversations are rebuilt as a jid under the groups domain from the
                // group's local part.
                bareJid = (groupJid == null ? null : new Jid(groupJid.getLocalPart(), "groups.fenterex.com", null)).getBareJid();
            }
            else if (convoId.getKindCase().equals(VideoCommon.ConvoId.KindCase.ONE_TO_ONE)) {
                // the conversation is identified by the participant that isn't this account
                for (final XiBareUserJid userJid : convoId.getOneToOne().getUsersList()) {
                    if (!this.accountJid.getNode().equals(userJid.getLocalPart())) {
                        bareJid = JidConverter.convert(userJid).getBareJid();
                        break;
                    }
                }
            }
            if (bareJid != null) {
                contact = this.roster.getContactOrNull(bareJid, true);
            }
            // The push is acknowledged whenever it carries an id, even when no contact was
            // resolved.
            if (!StringUtils.isNullOrEmpty(notification.getPushId())) {
                this.reporter.getProxy().onPushAck(contact, notification.getPushId(), "xmpp");
            }
            if (contact != null) {
                this.applyVideoState(contact, notification.getConvoVideoState(), false);
            }
        }
    }

    /**
     * A group that turns public is recorded, loses its participant entry and fires once; a
     * recorded group that turns private has its state reloaded and is forgotten. Unknown groups
     * are ignored.
     */
    void onGroupChanged(final String groupJid) {
        final Group group = this.groupStore.findGroup(groupJid, false);
        if (group != null) {
            if (group.isPublic()) {
                if (!this.groups.contains(group)) {
                    this.groups.add(group);
                    synchronized (this.participantsByConvo) {
                        this.participantsByConvo.remove(group);
                    }
                    this.participantSource.fire(group);
                }
            }
            else if (this.groups.contains(group)) {
                this.loadContact(group);
                this.groups.remove(group);
            }
        }
    }

    /**
     * Both logging callbacks from the facade go to the app's ErrorLogger.
     */
    @Override
    public final void logToCrashlytics(String s) {
        ErrorLogger.logMessage(s);
    }

    @Override
    public final void logExceptionToCrashlytics(Exception e) {
        ErrorLogger.logThrowable(e);
    }

    /**
     * The bitmap is decoded from resources on each call.
     */
    @Override
    public final ProfilePicture getDefaultProfilePicture() {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.profile_pic_dark);
        return new ProfilePicture(bitmap);
    }

    /**
     * The facade passes a user node, which is turned into a bare jid for the roster lookup.
     * Whatever the image loader has at once is returned; later results reach the listener through
     * notifyPictureListener.
     */
    @Override
    public final ProfilePicture getProfilePictureFor(String contactStr, final WeakReference<ConversationController.ProfilePictureListener> reference) {
        final Jid contactJid = JidConverter.convert(XiBareUserJid.newBuilder()
                .setLocalPart(contactStr).build());
        contactStr = contactJid.getBareJid();
        final ContactImageRequest request =
                ContactImageRequest.getContactImageRequest(this.roster.getContactOrNull(contactStr, false),
                        KikImageRequest.EMPTY_BITMAP_LISTENER, 0, 0, KikImageRequest.EMPTY_ERROR_LISTENER, false, false);
        Bitmap bitmap;
        if (request == null) {
            notifyPictureListener(reference, null);
            bitmap = null;
        }
        else {
            bitmap = storageProvider.getImageLoader().loadImage(
                    request,
                    new KikVolleyImageLoader.ImageListener()
                    {
                        @Override
                        public final void onResponse(KikVolleyImageLoader.ImageContainer container, boolean isImmediate) {
                            Bitmap loadedBitmap = null;
                            if (container != null) {
                                loadedBitmap = container.getBitmap();
                            }
                            // With isImmediate set and no bitmap the listener is left waiting for a
                            // later response.
                            if (isImmediate && loadedBitmap == null) {
                                return;
                            }
                            notifyPictureListener(reference, loadedBitmap);
                        }

                        @Override
                        public final void onErrorResponse(VolleyError e) {
                            notifyPictureListener(reference, null);
                        }
                    },
                    0, 0, true).getBitmap();
        }
        return new ProfilePicture(bitmap);
    }

    /**
     * The weak reference is cleared after the first delivery, so a listener is notified once and
     * later responses are dropped.
     */
    private static void notifyPictureListener(final WeakReference<ConversationController.ProfilePictureListener> weakReference, final Bitmap bitmap) {
        final ConversationController.ProfilePictureListener profilePictureListener = weakReference.get();
        if (profilePictureListener != null) {
            profilePictureListener.onProfilePictureUpdated(new ProfilePicture(bitmap));
            weakReference.clear();
        }
    }

    @Override
    public final void leave(final LeaveReason leaveReason) {
        this.leaveSource.fire(leaveReason);
    }

    @Override
    public final EventStream<LeaveReason> getLeaveEvents() {
        return this.leaveSource.getEventStream();
    }

    /**
     * The promise resolves true when the user leaves and false on stay or cancel. In a chat
     * activity with an active controller the camera is turned off while the dialog shows and back
     * on when its result promise succeeds. With no dialog host the call leaves at once and
     * resolves true.
     */
    @Override
    public final Promise<Boolean> confirmLeave(final LeaveReason leaveReason) {
        final Promise<Boolean> promise = new Promise<Boolean>();
        final ExitVideoChatDialogFragment.ExitDialogBuilder dialogBuilder = new ExitVideoChatDialogFragment.ExitDialogBuilder();
        dialogBuilder.setPositiveButtonResource(R.string.title_leave, (dialog, which) -> {
            leave(leaveReason);
            promise.resolve(true);
            videoFacade.getReporter().onVideoChatLeaveDialogTapLeave(leaveReason);
        });
        final DialogInterface.OnCancelListener stayListener = dialog -> {
            promise.resolve(false);
            videoFacade.getReporter().onVideoChatLeaveDialogTapStay(leaveReason);
        };
        // The stay button and dialog cancel share one listener, so both resolve false and report
        // stay.
        dialogBuilder.setNegativeButtonResource(R.string.title_stay, CancelDialogListener.create(stayListener));
        dialogBuilder.setCancelListener(stayListener);
        final KikDialogFragment leaveDialog = dialogBuilder.build();
        this.videoFacade.getReporter().onVideoChatLeaveDialogShow(leaveReason);
        if (this.getDialogHost() != null && this.activityProvider.getActivity() instanceof ChatActivity && this.videoController != null) {
            this.videoController.turnCameraOff();
            leaveDialog.getResultPromise().addListener(new PromiseCallback<Object>()
            {
                @Override
                public final void succeeded(Object o) {
                    if (videoController != null) {
                        videoController.turnCameraOn();
                    }
                }
            });
        }
        if (!this.showDialog(leaveDialog)) {
            this.leave(leaveReason);
            promise.resolve(true);
        }
        return promise;
    }

    /**
     * Returns false when there is no host, letting callers fall back. With a host but no current
     * activity, the app's launch intent is started.
     */
    @Override
    public final boolean showDialog(final KikDialogFragment dialogFragment) {
        final DialogHost dialogHost = this.getDialogHost();
        final boolean shown = dialogHost != null;
        if (shown) {
            dialogHost.replaceDialog(dialogFragment);
            if (this.activityProvider.getActivity() == null) {
                this.context.startActivity(this.context.getPackageManager().getLaunchIntentForPackage(this.context.getPackageName()));
            }
        }
        return shown;
    }

    /**
     * Uses the provider's current activity, or the one saved by setUserVideoEnabled, and finds a
     * host only when that activity wraps a fragment implementing DialogHost.
     */
    private DialogHost getDialogHost() {
        Object o = this.activityProvider.getActivity();
        if (o == null) {
            o = this.activity;
        }
        if (o instanceof FragmentWrapperActivity) {
            final Fragment fragment = ((FragmentWrapperActivity) o).getFragment();
            if (fragment instanceof DialogHost) {
                return (DialogHost) fragment;
            }
        }
        return null;
    }

    /**
     * Waits for setupPromise, then builds a controller only for a visible, unrestricted
     * conversation that is not with this account itself. The promise resolves with the controller
     * or is cancelled; the result, null included, becomes the current controller.
     */
    @Override
    public final Promise<Object> startVideoChatWith(final Activity activity, final Contact contact) {
        final Promise<Object> promise = new Promise<Object>();
        this.setupPromise.addListener(new PromiseCallback<Void>()
        {
            @Override
            public final void done() {
                VideoController videoController = null;
                final boolean canStart = !isHidden() && contact != null && !contact.isSelf() && (!contact.isGroup() || !((Group) contact).isRestricted()) && accountJid != null && !contact.getJid().getLocalPart().equals(accountJid.getNode());
                if (canStart) {
                    final String conversationId = getConversationId(contact);
                    if (contact.isGroup()) {
                        videoController = videoFacade.getController(activity, new GroupConversation(conversationId, ((Group) contact).getGroupKey()));
                    }
                    else {
                        videoController = videoFacade.getController(activity, new OneOnOneConversation(conversationId));
                    }
                }
                if (videoController != null) {
                    videoController.setAutomaticFullScreenEnabled(fullScreenSettings.isAutomaticFullScreenEnabled());
                    promise.resolve(videoController);
                }
                else {
                    promise.cancel();
                }
                VideoChatManager.this.videoController = videoController;
            }
        });
        return promise;
    }

    /**
     * Pushes the new state to observers and adds or removes the conversation; the current activity
     * is kept only while video is on.
     */
    @Override
    public final void setUserVideoEnabled(final Contact contact, final boolean enabled) {
        Activity activity = null;
        if (enabled) {
            this.videoEnabledSubject.onNext(true);
            activity = this.activityProvider.getActivity();
            this.videoEnabledContacts.add(contact);
        }
        else {
            this.videoEnabledSubject.onNext(false);
            this.videoEnabledContacts.remove(contact);
        }
        this.activity = activity;
    }

    @Override
    public final boolean isInCall(final Contact contact) {
        return this.videoEnabledContacts.contains(contact);
    }

    /**
     * True while any conversation has this user's video on.
     */
    @Override
    public final boolean isConnected() {
        return !this.videoEnabledContacts.isEmpty();
    }

    /**
     * Groups use their jid's local part. Example: account node bob and contact alice give
     * alice:bob; contact carl gives bob:carl.
     */
    private String getConversationId(Contact contact) {
        String s;
        if (contact.isGroup()) {
            s = contact.getJid().getLocalPart();
        }
        else {
            // one-on-one ids join both nodes, the lexically smaller one first
            final String node = contact.getJid().getLocalPart();
            if (node.compareTo(this.accountJid.getNode()) > 0) {
                s = this.accountJid.getNode() + ":" + node;
            }
            else {
                s = node + ":" + this.accountJid.getNode();
            }
        }
        return s;
    }

    /**
     * Only calls longer than 60000 ms with at least one participant count. The counter is stored,
     * and a prompt is due when count % 5 == 1, that is counts 1, 6, 11.
     */
    @Override
    public final void onCallEnded(final Contact contact, final long duration, final int participantCount, final RatingPromptListener ratingPrompt) {
        final boolean counted = duration > 60000L && participantCount > 0;
        if (counted) {
            final int chatCount = this.localStorage.getIntValue("vc_number_real_chats", 0) + 1;
            this.localStorage.putInteger("vc_number_real_chats", chatCount);
            // every fifth real chat asks for a rating
            if (chatCount % 5 == 1) {
                final Activity activity = this.activityProvider.getActivity();
                if (activity instanceof ChatActivity) {
                    ratingPrompt.showRatingPrompt(new CallRatingListener()
                    {
                        @Override
                        public final void onRatingShown() {
                            getReporter().onCallRateShow(contact);
                        }

                        @Override
                        public final void onRatingSubmitted(final int rating) {
                            getReporter().onCallRated(contact, rating);
                        }

                        @Override
                        public final void onRatingSkipped() {
                            getReporter().onCallRateCancel(contact);
                            // A skipped rating takes the count back down, so the next counted call
                            // prompts again; example: 6 becomes 5, and the next call reaches 6.
                            localStorage.putInteger("vc_number_real_chats", localStorage.getIntValue("vc_number_real_chats", 1) - 1);
                        }
                    });
                }
                else {
                    // With no chat activity the increment is undone, so the prompt stays due for
                    // the next counted call.
                    this.localStorage.putInteger("vc_number_real_chats", chatCount - 1);
                }
            }
        }
    }

    /**
     * Stores that the toggle tooltip was seen and reports it.
     */
    @Override
    public final void onTooltipShown(final Contact tooltipToggleShown) {
        this.localStorage.putBoolean("vc_has_seen_toggle_tooltip", true);
        this.reporter.getProxy().tooltipToggleShown(tooltipToggleShown);
    }

    @Override
    public final LocalStorage getLocalStorage() {
        return this.localStorage;
    }

    /**
     * True only when a participant list is stored and not empty.
     */
    @Override
    public final boolean hasParticipants(final Contact contact) {
        return !NullSafeCollections.isEmpty(this.participantsByConvo.get(contact));
    }

    @Override
    public final IReporterProxy<Contact> getReporter() {
        return this.reporter.getProxy();
    }

    @Override
    public final boolean isEmulatorMode() {
        return this.emulatorMode;
    }

    /**
     * Only passed to Crashlytics as a logged exception for instance mismatches; it is never
     * thrown.
     */
    private static class InstanceError extends Exception
    {
        public InstanceError(final String message) {
            super(message);
        }
    }
}
