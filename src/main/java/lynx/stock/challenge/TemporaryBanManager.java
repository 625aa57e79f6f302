/*
 * Stores temporary ban details received through sendOutgoing in local storage and shows them in a
 * TemporaryBanDialog. The dialog appears only when a FragmentWrapperActivity is attached and no
 * other modal dialog is showing. If it cannot appear right away, the exists flag lets the
 * app-start and modal-hidden listeners show it later from the stored values. Dismissing the dialog
 * clears that flag, resolves dismissed and starts a five-minute snooze, while the dialog's expiry
 * resumes the connection. Once both a conversation completion event and a roster reset event have
 * been seen, the stored ban end is set to 0 and the dialog's promise is cleared.
 */
package lynx.stock.challenge;

import com.fenterex.events.EventListener;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseCallback;
import com.fenterex.events.SubscriptionBag;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.LifecycleManager;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RequestSender;
import kik.core.interfaces.RosterStore;
import kik.core.net.outgoing.BanInfo;
import kik.core.util.TimeUtils;

import lynx.stock.callback.ActivityProvider;
import lynx.stock.chat.activity.FragmentWrapperActivity;
import lynx.stock.chat.fragment.SimpleFragmentWrapperActivity;
import lynx.stock.chat.fragment.TemporaryBanDialog;
import lynx.stock.util.ErrorLogger;
import lynx.stock.widget.ModalDialogTracker;

/**
 * Stores temporary ban challenges in local storage and shows the ban dialog
 * when the app is able to display it.
 */
public final class TemporaryBanManager implements RequestSender {

    private SubscriptionBag subscriptions;
    /**
     * Set by ShowBanDialogTask each time it adds a dialog; null until the first dialog is shown.
     */
    TemporaryBanDialog banDialog = null;
    /**
     * Time of the last dismissal, or null when no snooze is running; ShowBanDialogTask resets it
     * whenever it adds a dialog.
     */
    Long snoozeStart = null;
    /**
     * Five minutes, or 300,000 ms.
     */
    private static final long snoozeMillis = 1000 * 60 * 5;

    /**
     * Resolved on the first dismissal; getDismissed returns this same promise every time.
     */
    private Promise<Void> dismissed;

    final PromiseCallback<Void> dismissListener = new PromiseCallback<Void>() {
        @Override
        public void succeeded(Void value) {
            dismissed.resolve(null);
            snoozeStart = TimeUtils.now();
            settings.isStale("temporary.ban.manager.title");
            settings.isStale("temporary.ban.manager.body");
            settings.isStale("temporary.ban.manager.timer.text");
            settings.isStale("temporary.ban.manager.ban.end");
            settings.isStale("temporary.ban.manager.btn.text.ban");
            settings.isStale("temporary.ban.manager.btn.text.expire");
            // With this flag false, the start and modal-hidden listeners stop showing the dialog
            // again until sendOutgoing sets it.
            settings.putBoolean("temporary.ban.manager.exists", false);
        }
    };

    final PromiseCallback<Void> primaryActionListener = new PromiseCallback<Void>() {
        @Override
        public void succeeded(Void value) {
            // Wired to the dialog's expiry promise, so the connection resumes when the ban timer
            // runs out.
            communication.resume();
        }
    };

    final PromiseCallback<Void> resumeListener = new PromiseCallback<Void>() {
        @Override
        public void succeeded(Void value) {
            // Runs when a tracked modal dialog is hidden, so a ban stored while that dialog was up
            // is shown now.
            if (settings.getBooleanObject("temporary.ban.manager.exists") && canShowDialog()) {
                refreshBanDialog();
            }
        }
    };

    /**
     * Static, so this flag and conversationBanSeen are shared by every instance of the manager.
     */
    private static boolean accountBanSeen = false;
    EventListener<Void> accountListener = new EventListener<Void>() {
        @Override
        public void onEvent(Object emitter, Void args) {
            accountBanSeen = true;
            // Either event may arrive first; the reset below happens only when the second of the
            // pair arrives, and then both flags start over.
            if (conversationBanSeen) {
                settings.putLong("temporary.ban.manager.ban.end", 0L);
                if (banDialog != null) {
                    banDialog.clearPromise();
                }
                conversationBanSeen = false;
                accountBanSeen = false;
            }
        }
    };

    private static boolean conversationBanSeen = false;
    EventListener<Void> conversationListener = new EventListener<Void>() {
        @Override
        public void onEvent(Object emitter, Void args) {
            conversationBanSeen = true;
            if (accountBanSeen) {
                settings.putLong("temporary.ban.manager.ban.end", 0L);
                if (banDialog != null) {
                    banDialog.clearPromise();
                }
                conversationBanSeen = false;
                accountBanSeen = false;
            }
        }
    };

    EventListener<Void> visibilityListener = new EventListener<Void>() {
        @Override
        public void onEvent(Object emitter, Void args) {
            // Reapplies the stored ban on each app start: an attached dialog gets fresh info, and
            // ShowBanDialogTask adds a new one only if none is tagged.
            if (settings.getBooleanObject("temporary.ban.manager.exists") && canShowDialog()) {
                refreshBanDialog();
            }
        }
    };
    private ActivityProvider appContext;
    private LocalStorage settings;
    private ICommunication communication;

    public TemporaryBanManager(ICommunication communication,
                                    ActivityProvider appContext,
                                    LocalStorage settings,
                                    LifecycleManager lifecycle,
                                    IConversation conversation,
                                    RosterStore roster) {

        subscriptions = new SubscriptionBag();
        dismissed = new Promise<>();

        this.communication = communication;
        this.appContext = appContext;
        this.settings = settings;
        subscriptions.add(lifecycle.getStartEvents(), visibilityListener);
        subscriptions.add(conversation.getCompletionEvents(), conversationListener);
        subscriptions.add(roster.getResetEvents(), accountListener);
        ModalDialogTracker.getHiddenPromise().add(resumeListener);
    }

    private void refreshBanDialog() {
        // Updates a dialog from an earlier show in place; the posted task decides whether a new
        // one is needed.
        if (banDialog != null) {
            banDialog.setBanInfo(buildDialogModel());
        }

        // The cast relies on callers having checked canShowDialog first; a null activity simply
        // skips the show.
        FragmentWrapperActivity wrapper = (FragmentWrapperActivity)appContext.getActivity();
        if (wrapper != null) {
            wrapper.runOnUiThread(
                ShowBanDialogTask.create(this, wrapper)
            );
        }
    }

    /**
     * Reads back the values sendOutgoing stored, so a dialog shown later uses the last ban
     * received.
     */
    final BanInfo buildDialogModel() {
        BanInfo bi = new BanInfo();
        bi.setTitle(settings.getHash("temporary.ban.manager.title"));
        bi.setBody(settings.getHash("temporary.ban.manager.body"));
        bi.setTimerText(settings.getHash("temporary.ban.manager.timer.text"));
        bi.setBanEnd(settings.getLongValue("temporary.ban.manager.ban.end").longValue());
        bi.setBanButtonText(settings.getHash("temporary.ban.manager.btn.text.ban"));
        bi.setExpireButtonText(settings.getHash("temporary.ban.manager.btn.text.expire"));

        return bi;
    }

    @Override
    public final void sendOutgoing(BanInfo info) {
        long banEnd = info.getBanEnd();
        boolean inSnooze = false;
        // A snooze suppresses the update only while it is under five minutes old and the incoming
        // ban has already ended. Example: after a dismissal at 1,000,000 ms, info arriving at
        // 1,100,000 with ban end 1,050,000 is ignored; with ban end 1,200,000 it is stored and
        // shown.
        if (snoozeStart != null) {
            long now = TimeUtils.now();
            inSnooze = now < snoozeStart + snoozeMillis;
            if (inSnooze && banEnd < now) {
                inSnooze = true;
            }
            else {
                inSnooze = false;
            }
        }
        if (inSnooze) {
            return;
        }

        // Stored before any attempt to show it, so the later listeners can display it if the
        // dialog cannot appear now.
        settings.putBoolean("temporary.ban.manager.exists", true);
        settings.setString("temporary.ban.manager.title", info.getTitle());
        settings.setString("temporary.ban.manager.body", info.getBody());
        settings.setString("temporary.ban.manager.timer.text", info.getTimerText());
        settings.putLong("temporary.ban.manager.ban.end", info.getBanEnd());
        settings.setString("temporary.ban.manager.btn.text.ban", info.getBanButtonText());
        settings.setString("temporary.ban.manager.btn.text.expire", info.getExpireButtonText());

        // A missing end time is only logged; the ban is still stored and may be shown.
        if (info.getBanEnd() == 0) {
            Exception impossibility =
                            new Exception("Temporary Ban Challenge has no ban end time");
            ErrorLogger.logThrowable(impossibility);
        }

        //Do not spawn a dialog if there is no fragment wrapper activity
        if (appContext.isAttached() &&
                !(appContext.getActivity() instanceof SimpleFragmentWrapperActivity) &&
                canShowDialog()) {
            refreshBanDialog();
        }
    }

    /**
     * Requires an attached FragmentWrapperActivity and no modal dialog tracked as showing.
     */
    private boolean canShowDialog() {
        return appContext.isAttached() && appContext.getActivity()
                        instanceof FragmentWrapperActivity && !ModalDialogTracker.isShowing();
    }

    public Promise<Void> getDismissed() {
        return dismissed;
    }
}
