/*
 * Runs a report flow for a user, a group or a group member. A ReportDialogBuilder fills one
 * instance with the target JIDs or contacts, the context and a completion Runnable. attach then
 * injects dependencies, fills in whichever chat contacts are missing, records the start and finds
 * the conversation. Selecting a reason or toggling history updates fields and pushes the change to
 * BehaviorSubjects that views observe. submitReport sends the report, records it and binds a
 * confirmation dialog. The closing paths finish through completeReport and trackClosed. Every
 * tracked event reads context and chat, so both must be set before attach.
 */
package lynx.stock.chat.vm;

import android.content.res.Resources;

import com.fenterex.components.CoreComponent;
import com.zenlafen.stock.Mixpanel;

import java.util.Vector;

import javax.inject.Inject;

import kik.core.datatypes.Contact;
import kik.core.datatypes.Group;
import kik.core.datatypes.Jid;
import kik.core.datatypes.MessageList;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.RosterStore;
import kik.core.util.Callback;

import lynx.stock.R;
import lynx.stock.chat.KikApplication;
import lynx.stock.util.DisplayFormatUtil;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Report dialog built on ReportViewModel's methods. The getters return report texts, and the
 * click and toggle callbacks pick a reason or switch history. Which texts appear depends on
 * context.
 */
public final class ReportDialogViewModel extends DialogViewModel implements ReportViewModel, IDialogViewModel {

    /**
     * toString gives the lowercase wording and toTitleString the capitalized one, which every
     * tracked event sends as Target; because toTitleString is abstract, each constant must supply
     * it.
     */
    public enum ReportContext {
        GROUP() {
            @Override
            public String toString() {
                return "group";
            }
            @Override
            public String toTitleString() {
                return "Group";
            }
        },
        USER() {
            @Override
            public String toString() {
                return "user";
            }
            @Override
            public String toTitleString() {
                return "User";
            }
        },
        USERINGROUP() {
            @Override
            public String toString() {
                return "group member";
            }
            @Override
            public String toTitleString() {
                return "Group Member";
            }
        };
        public abstract String toTitleString();
    }

    /**
     * Maps a context to the dialog title string id: USER and USERINGROUP share the user title, and
     * GROUP gets its own. A null context throws NullPointerException at the switch, as any enum
     * switch does.
     */
    public static int titleResourceFor(ReportContext context) {
        int title;
        switch (context) {
            case USERINGROUP:
            case USER:
                title = R.string.title_report_user;
                break;
            case GROUP:
                title = R.string.title_report_group;
                break;
            default:
                title = R.string.activity_conversations_report_chat;
                break;
        }
        return title;
    }

    /**
     * USER falls to the default spam texts here, as it does in getUnwantedText and
     * getSpamOrOffensiveText.
     */
    @Override
    public String getAbuseText() {
        String title;
        switch (context) {
            case USERINGROUP:
                title = resources.getString(R.string.report_group_user_abuse);
                break;
            case GROUP:
                title = resources.getString(R.string.report_group_abuse);
                break;
            default:
                title = resources.getString(R.string.report_spam_abuse);
                break;
        }
        return title;
    }

    @Override
    public String getUnwantedText() {
        String subtitle;
        switch (context) {
            case USERINGROUP:
                subtitle = resources.getString(R.string.report_group_user_unwanted);
                break;
            case GROUP:
                subtitle = resources.getString(R.string.report_group_unwanted);
                break;
            default:
                subtitle = resources.getString(R.string.report_spam_unwanted);
                break;
        }
        return subtitle;
    }

    @Override
    public String getSpamOrOffensiveText() {
        String status;
        switch (context) {
            case USERINGROUP:
                status = resources.getString(R.string.report_group_user_spam);
                break;
            case GROUP:
                status = resources.getString(R.string.report_group_offensive);
                break;
            default:
                status = resources.getString(R.string.report_spam_spambot);
                break;
        }
        return status;
    }

    /**
     * Returns the include-history label. GROUP and USERINGROUP share the group wording.
     */
    @Override
    public String getIncludeHistoryText() {
        String title;
        switch (context) {
            case USERINGROUP:
            case GROUP:
                title = resources.getString(R.string.report_group_include_chat_history);
                break;
            default:
                title = resources.getString(R.string.report_spam_include_chat_history);
                break;
        }
        return title;
    }

    /**
     * Returns the submit button label. Only GROUP gets the report-chat wording.
     */
    @Override
    public String getSubmitButtonText() {
        String action;
        switch (context) {
            case GROUP:
                action =  resources.getString(R.string.activity_conversations_report_chat);
                break;
            default:
                action = resources.getString(R.string.report_spam_report_button);
                break;
        }
        return action;
    }

    /**
     * toString is the reason value passed to sendReport and recorded as Type.
     */
    public enum ReportReason {
        SPAM() {
            @Override
            public String toString() {
                return "spam";
            }
        },
        UNWANTED() {
            @Override
            public String toString() {
                return "unwanted";
            }
        },
        ABUSE() {
            @Override
            public String toString() {
                return "abuse";
            }
        },
        OFFENSIVE() {
            @Override
            public String toString() {
                return "offensive";
            }
        };

        // Description string for each report reason.
        public String getStringDescription() {
            String desc = "";
            switch (this) {
                case SPAM:
                    desc = KikApplication.getResourceString(R.string.report_granular_reported_unwanted_spam);
                    break;
                case UNWANTED:
                    desc = KikApplication.getResourceString(R.string.report_granular_reported_unwanted_spam);
                    break;
                case ABUSE:
                    desc = KikApplication.getResourceString(R.string.report_granular_reported_abuse);
                    break;
                case OFFENSIVE:
                    desc = KikApplication.getResourceString(R.string.report_granular_reported_abuse);
                    break;
            }
            return desc;
        }

    }

    /**
     * Every setter changes the one instance made in the constructor, so build and
     * buildReportDialog both return that same object.
     */
    public static final class ReportDialogBuilder extends Builder<ReportDialogBuilder> {

        /**
         * The dialog starts cancelable; a later setCancelable call on this builder overrides that.
         */
        public ReportDialogBuilder() {
            dialog = new ReportDialogViewModel();
            setCancelable(true);
        }

        public ReportDialogBuilder setScreenName(final String screenName) {
            ((ReportDialogViewModel)dialog).screenName = screenName;
            return this;
        }

        public ReportDialogBuilder setContext(final ReportContext reportContext) {
            ((ReportDialogViewModel)dialog).context = reportContext;
            return this;
        }

        public ReportDialogBuilder setHistoryEnabled(final boolean enabled) {
            ((ReportDialogViewModel)dialog).historyEnabled = enabled;
            return this;
        }

        public ReportDialogBuilder setInitialChatId(final Jid jid) {
            ((ReportDialogViewModel)dialog).initialChatId = jid;
            return this;
        }

        public ReportDialogBuilder setChatId(final Jid jid) {
            ((ReportDialogViewModel)dialog).chat = jid;
            return this;
        }

        /**
         * Also derives initialChatId by parsing the contact's JID string, so whichever of this and
         * setInitialChatId runs last wins; the contact must not be null.
         */
        public ReportDialogBuilder setInitialChat(final Contact contact) {
            ((ReportDialogViewModel)dialog).initialChat = contact;
            ((ReportDialogViewModel)dialog).initialChatId = Jid.parse(String.valueOf(contact.getJid()));
            return this;
        }

        /**
         * Likewise sets chat from the contact's JID, overwriting an earlier setChatId; a
         * chatObject set here makes attach skip its lookup.
         */
        public ReportDialogBuilder setChat(final Contact contact) {
            ((ReportDialogViewModel)dialog).chatObject = contact;
            ((ReportDialogViewModel)dialog).chat = Jid.parse(String.valueOf(contact.getJid()));
            return this;
        }

        public ReportDialogBuilder setOnCompleted(final Runnable onCompleted) {
            ((ReportDialogViewModel)dialog).onCompleted = onCompleted;
            return this;
        }

        /**
         * For group chats submitReport overwrites this value from the Group.
         */
        public ReportDialogBuilder setOtherUserJid(final String userJid) {
            ((ReportDialogViewModel)dialog).otherUserJid = userJid;
            return this;
        }

        public ReportDialogViewModel buildReportDialog() {
            return (ReportDialogViewModel)dialog;
        }

        @Override
        public DialogViewModel build() {
            return dialog;
        }

    }

    /**
     * initialChat is the contact that completeReport blocks, and chatObject is the chat whose
     * isGroup decides the group path in submitReport. attach fills in either one when the builder
     * left it null.
     */
    private Contact initialChat;
    private Contact chatObject;

    /**
     * The injected fields stay null until member injection runs, which attach requests first; the
     * text getters and every tracking call read them.
     */
    @Inject
    protected Mixpanel mixpanel;

    @Inject
    protected Resources resources;

    @Inject
    protected IConversation conversation;

    @Inject
    protected RosterStore chatService;

    String screenName;

    /**
     * Must be set through the builder, because attach and every tracking call use
     * context.toTitleString().
     */
    ReportContext context;
    /**
     * Only exposed through isHistoryEnabled; toggleIncludeHistory and submitReport work on
     * includeHistory instead.
     */
    private boolean historyEnabled;
    /**
     * Its bare form goes to sendReport as the user JID; attach also uses it to look up initialChat
     * and as the fallback for chat.
     */
    private Jid initialChatId;
    /**
     * Its bare JID is sent as Chat in each event, keys the conversation lookup in attach and
     * becomes the group JID for group reports.
     */
    Jid chat;

    private Runnable onCompleted;

    /**
     * Defaults to UNWANTED, matching the initial true in unwantedSelected, so submitting without
     * choosing sends "unwanted".
     */
    ReportReason reason = ReportReason.UNWANTED;
    /**
     * Defaults to true, so history goes with the report unless the user toggles it off.
     */
    boolean includeHistory = true;

    /**
     * Each replays its last value, so views that subscribe later show the default reason and
     * history state first.
     */
    private BehaviorSubject<Boolean> unwantedSelected = BehaviorSubject.create(true);
    private BehaviorSubject<Boolean> spamOrOffensiveSelected = BehaviorSubject.create(false);
    private BehaviorSubject<Boolean> abuseSelected = BehaviorSubject.create(false);
    /**
     * Field initializers run in declaration order, so includeHistory is already true here; moving
     * this line above that field would seed the subject with false.
     */
    private BehaviorSubject<Boolean> historyToggled = BehaviorSubject.create(includeHistory);

    /**
     * When set, submitReport calls it with includeHistory right after sending.
     */
    private Callback<Boolean> resultCallback;

    /**
     * Passed to sendReport as the other user's id; a group report replaces it with the group's
     * hashtag.
     */
    private String otherUserJid;
    /**
     * Found in attach; it supplies the history messages and is handed to blockReportedContact.
     */
    private MessageList chatTarget;

    @Override
    public Observable<Boolean> observeUnwantedSelected() {
        return unwantedSelected;
    }

    @Override
    public Observable<Boolean> observeSpamOrOffensiveSelected() {
        return spamOrOffensiveSelected;
    }

    @Override
    public Observable<Boolean> observeAbuseSelected() {
        return abuseSelected;
    }

    @Override
    public Observable<Boolean> observeIncludeHistory() {
        return historyToggled;
    }

    @Override
    public boolean isHistoryEnabled() {
        return historyEnabled;
    }

    @Override
    public void selectUnwanted() {
        reason = ReportReason.UNWANTED;
        trackReasonSelected(reason);
        unwantedSelected.onNext(true);
        spamOrOffensiveSelected.onNext(false);
        abuseSelected.onNext(false);
    }

    @Override
    public void selectSpamOrOffensive() {
        // For GROUP the shared option means OFFENSIVE ("offensive"); for USER and USERINGROUP it
        // means SPAM ("spam").
        reason = ReportContext.GROUP == context ? ReportReason.OFFENSIVE : ReportReason.SPAM;
        trackReasonSelected(reason);
        unwantedSelected.onNext(false);
        spamOrOffensiveSelected.onNext(true);
        abuseSelected.onNext(false);
    }

    @Override
    public void selectAbuse() {
        reason = ReportReason.ABUSE;
        trackReasonSelected(reason);
        unwantedSelected.onNext(false);
        spamOrOffensiveSelected.onNext(false);
        abuseSelected.onNext(true);
    }

    /**
     * Dereferences chat and context, so selecting a reason before attach, or while chat is still
     * null, throws.
     */
    private void trackReasonSelected(final ReportReason type) {
        mixpanel.track("Report Type Selected")
                .put("Screen", screenName)
                .put("Type", type.toString())
                .put("Target", context.toTitleString())
                .put("Chat", chat.getBareJid())
                .includeDefaults()
                .send();

    }

    /**
     * Static and handed the model explicitly; it records the current reason and history flag
     * together with the given error text.
     */
    static void trackReportError(final ReportDialogViewModel model, final String errorReason) {
        model.mixpanel.track("Report Error")
                .put("Screen", model.screenName)
                .put("Type", model.reason.toString())
                .put("With History", model.includeHistory ? "true" : "false")
                .put("Error Reason", errorReason)
                .put("Target", model.context.toTitleString())
                .put("Chat", model.chat.getBareJid())
                .includeDefaults()
                .send();
    }

    @Override
    public void submitReport() {
        final Vector messages = (chatTarget != null ? chatTarget.getMessages() : null);

        final Callback callback = ReportResultCallback.create(this);

        // Null when the builder called neither setInitialChat nor setInitialChatId.
        final String contextUserJid = initialChatId != null ? initialChatId.getBareJid() : null;

        String contextGroupJid = null;
        // The group JID is set only when chatObject is a group. In that case otherUserJid is
        // replaced by the group's hashtag or null, and the cast expects every isGroup contact to be
        // a Group.
        if ((DisplayFormatUtil.isNullOrEmpty(otherUserJid) && chatObject != null && chatObject.isGroup()) || (chatObject != null && chatObject.isGroup())) {
            // The group JID comes from chat, while the hashtag comes from the Group object.
            contextGroupJid = chat.getBareJid();
            otherUserJid = ((Group)chatObject).getHashtag();
        }

        // History goes only when includeHistory is true: with history toggled off, null is sent
        // even when messages exist.
        conversation.sendReport(
                includeHistory ? messages : null,
                contextUserJid,
                contextGroupJid,
                otherUserJid,
                reason.toString(),
                callback);

        // Recorded as soon as sendReport is called, whatever the send's outcome.
        mixpanel.track("Report Submitted")
                .put("Screen", screenName)
                .put("Type", reason.toString())
                .put("With History", includeHistory ? "true" : "false")
                .put("Target", context.toTitleString())
                .put("Chat", chat.getBareJid())
                .includeDefaults()
                .send();

        if (resultCallback != null) {
            resultCallback.call(includeHistory);
        }

        // A group member report completes at once with keepChat false, blocking the member and
        // running onCompleted before the confirmation appears.
        if (ReportContext.USERINGROUP == context) {
            completeReport(false);
        }

        final ReportConfirmationViewModel.Builder dialogBuilder = new ReportConfirmationViewModel.Builder().setReason(reason);

        // Only USER gets the remove-or-keep choice; GROUP and USERINGROUP get a single OK button.
        if (ReportContext.USER == context) {
            dialogBuilder.setPositiveButton(resources.getString(R.string.title_remove_chat), RemoveChatAction.create(this));
            dialogBuilder.setNegativeButton(resources.getString(R.string.title_keep_chat), KeepChatAction.create(this));
        } else {
            dialogBuilder.setPositiveButton(resources.getString(R.string.ok), DismissReportAction.create(this));
        }

        // The cast makes the call resolve to ViewModelHost's bindViewModel(ReportReasonProvider)
        // overload.
        getNavigator().bindViewModel((ReportReasonProvider) dialogBuilder.buildConfirmation());
    }

    /**
     * Blocks without keeping the chat, then records Keep Chat as false.
     */
    static void removeChat(final ReportDialogViewModel model) {
        model.completeReport(false);
        model.trackClosed(false);
    }

    static void keepChat(final ReportDialogViewModel model) {
        model.completeReport(true);
        model.trackClosed(true);
    }

    /**
     * Passes null to trackClosed, so the event carries no Keep Chat property.
     */
    static void acknowledgeReport(final ReportDialogViewModel model) {
        model.completeReport(false);
        model.trackClosed(null);
    }

    /**
     * GROUP reports block nobody; other contexts parse initialChat's JID into a UserJid, so
     * initialChat must be non-null there. onCompleted runs in every context.
     */
    private void completeReport(final boolean keepChat) {
        if (context != ReportContext.GROUP) {
            chatService.blockReportedContact(kik.core.datatypes.UserJid.parse(String.valueOf(initialChat.getJid())), chatTarget, keepChat);
        }
        if (onCompleted != null) {
            onCompleted.run();
        }
    }

    private void trackClosed(final Boolean keepChat) {
        final Mixpanel.EventBuilder event =  mixpanel.track("Report Closed")
                .put("Screen", screenName)
                .put("Type", reason.toString())
                .put("With History", includeHistory ? "true" : "false")
                .put("Chat", chat.getBareJid())
                .put("Target", context.toTitleString());

        // Example: keepChat on a USER report adds Keep Chat true, while the same call on a GROUP
        // report adds nothing.
        if (ReportContext.USER == context && keepChat != null) {
            event.put("Keep Chat", keepChat ? "true" : "false");
        }

        event.includeDefaults().send();
    }

    /**
     * Injection comes first because the lookups below use chatService and the start event uses
     * mixpanel.
     */
    @Override
    public void attach(final CoreComponent component, final ViewModelHost navigator) {
        component.injectReportDialogViewModel(this);

        super.attach(component, navigator);

        // The lookup may return null, and submitReport allows a null chatObject.
        if (initialChat == null && initialChatId != null) {
            initialChat = chatService.getContactOrNull(initialChatId.getBareJid(), false);
        }

        // If chat is known, its contact is looked up; if neither chat nor chatObject was set, both
        // fall back to the initial chat. Example: a builder given only setInitialChat reports on
        // that same contact.
        if (chatObject == null && chat != null) {
            chatObject = chatService.getContactOrNull(chat.getBareJid(), false);
        } else if (chatObject == null) {
            chat = initialChatId;
            chatObject = initialChat;
        }

        // Needs chat to be non-null after the fallback above.
        mixpanel.track("Report Started")
                .put("Screen", screenName)
                .put("Target", context.toTitleString())
                .put("Chat", chat.getBareJid())
                .includeDefaults()
                .send();

        // This is null when no conversation exists, and submitReport then sends no history.
        chatTarget = conversation.findConversation(chat.getBareJid());

    }

    @Override
    public void toggleIncludeHistory() {
        includeHistory = !includeHistory;
        historyToggled.onNext(includeHistory);
        mixpanel.track("Report With History Selected")
                .put("Screen", screenName)
                .put("Selected", includeHistory ? "true" : "false")
                .put("Target", context.toTitleString())
                .put("Chat", chat.getBareJid())
                .includeDefaults()
                .send();
    }

}
