/*
 * Drives the inline bot menu from the message draft. onTextChanged sorts the draft into cases: a
 * lone "@" starts a fresh listing, "@name " picks a bot, "@prefix" searches, and any other draft
 * with a space closes the menu. search either lists locally saved bots ordered by recency or, when
 * the repository asks for it, runs a remote search whose results are handled by the static
 * onRemoteResults and onRemoteSearchFailed. Writes the presenter makes to the draft itself are
 * bracketed by suppressTextChanges. The three subscriptions and the view are dropped together in
 * detach. Mixpanel events record menu shows, empty results and bot choices.
 */
package lynx.stock.chat.presentation;

import com.fenterex.util.SchedulerUtils;
import com.zenlafen.stock.Mixpanel;

import java.util.List;
import java.util.ListIterator;

import kik.core.datatypes.Contact;
import kik.core.datatypes.Group;
import kik.core.datatypes.Message;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.RosterStore;
import kik.core.manager.InlineBotRepository;
import kik.core.util.BotUsernameUtils;
import kik.core.util.CollectionUtils;
import kik.core.util.NullSafeCollections;
import lynx.stock.chat.view.InlineBotListContract;
import lynx.stock.chat.view.MessageComposeView;
import lynx.stock.util.DisplayFormatUtil;
import lynx.stock.util.TrackingUtils;

public final class InlineBotPresenterImpl implements InlineBotPresenter {

    final RosterStore contacts;
    /**
     * Growth of the remote result count between the last two deliveries. For example, 3 results
     * and then 5 gives 2. search only shows the loading state for an extended query while this is
     * positive.
     */
    int pendingItemCount = 0;
    /**
     * Result count of the last remote delivery, the baseline for pendingItemCount.
     */
    int previousItemCount = 0;
    /**
     * True only while the presenter sets the draft itself. onTextChanged calls that arrive
     * meanwhile return early instead of treating the mention as typed text.
     */
    private boolean suppressTextChanges = false;
    private final InlineBotRepository botManager;
    private final InlineBotListContract menuView;
    private final ExperimentManager inlineBotSettings;
    private final Mixpanel mixpanel;
    /**
     * Last query sent to the remote search. It is null after resetQueryState, which makes the next
     * remote search show the loading state.
     */
    private String lastInlineQuery;
    /**
     * Stays -1 until the first search. The "Duration" of the menu-shown event is measured from
     * here.
     */
    private long lastQueryTime = -1;
    private rx.Subscription fetchSubscription = rx.subscriptions.Subscriptions.unsubscribed();
    private rx.Subscription chosenSubscription = rx.subscriptions.Subscriptions.unsubscribed();
    private rx.Subscription menuSubscription = rx.subscriptions.Subscriptions.unsubscribed();
    private MessageComposeView view;
    /**
     * Conversation id, used only to look up the participant count for tracking.
     */
    private String jid;

    public InlineBotPresenterImpl(final InlineBotRepository botManager,
                                  final InlineBotListContract menuView,
                                  final ExperimentManager inlineBotSettings,
                                  final Mixpanel mixpanel,
                                  final RosterStore contacts,
                                  final String jid) {
        this.botManager = botManager;
        this.menuView = menuView;
        this.inlineBotSettings = inlineBotSettings;
        this.mixpanel = mixpanel;
        this.contacts = contacts;
        this.jid = jid;
    }

    @Override
    public void attach(MessageComposeView view) {
        this.view = (MessageComposeView) view;
    }

    @Override
    public void detach() {
        // All three streams are cancelled before the view is dropped, so late results or profiles
        // are not delivered to a detached presenter.
        fetchSubscription.unsubscribe();
        chosenSubscription.unsubscribe();
        menuSubscription.unsubscribe();
        view = null;
    }

    @Override
    public void onTextChanged(CharSequence charDraftText) {
        if (view == null) {
            return;
        }

        final String draftText = charDraftText.toString();

        // The keyboard is shown for every change, including an empty or suppressed one.
        view.showKeyboard();

        // An empty or presenter-written draft is not classified further.
        if (draftText.isEmpty() || suppressTextChanges) {
            return;
        }

        // A draft that is exactly "@" starts over. It clears the remote paging state, tracks the
        // event and calls search with "", which lists saved bots when there are any.
        if (draftText.length() == 1 && draftText.charAt(0) == '@') {
            if (view != null) {
                resetQueryState();

                mixpanel.track("At Sign Typed")
                        .put("Participants Count", participantCount())
                        .put("Content Attached", view.getContentName())
                        .addDefaults()
                        .send();
            }
            search("");
        } else if (isInlineQuery()) {
            final String username = BotUsernameUtils.extractUsername(draftText);

            // Hides the menu before the chosen bot's profile is loaded.
            clearInlineState();

            chosenSubscription = botManager.observeBotProfile(username).subscribe(
                    BotProfileAction.create(view),
                    BotProfileErrorAction.create());

            mixpanel.track("Inline Bot Chosen")
                    .put("Participants Count", participantCount())
                    .put("Source", "Typed")
                    .put("Bot Username", username)
                    .put("Byline Variant", bylineVariant())
                    .addDefaults()
                    .send();

        } else if (draftText.startsWith("@") && !draftText.contains(" ")) {
            search(BotUsernameUtils.extractQuery(draftText));
        } else if (draftText.contains(" ")) {
            clearInlineState();
        }
    }

    @Override
    public void onTextBeforeChanged(CharSequence s, int start, int count) {
        // When the draft starts with "@" and text is about to be inserted at position 0 without
        // replacing anything, the "@" will no longer lead the draft, so the menu is hidden.
        if (s.length() > 0 && s.charAt(0) == '@' && start == 0 && count == 0) {
            if (view != null) {
                menuView.animateHide();
            }
        }
    }

    @Override
    public void onInlineResultClicked(Contact contact, int row) {
        if (view == null) {
            return;
        }

        // The mention is written with text handling suppressed and reset before the flag clears,
        // so the write cannot reopen the menu.
        suppressTextChanges = true;
        String mention = toMention(contact);
        view.setDraftText(mention);
        clearInlineState();
        suppressTextChanges = false;

        // Loads the tapped bot's profile; menuSubscription is cancelled in detach.
        menuSubscription = botManager.observeBotProfile(contact.getUsername()).subscribe(
                InlineResultAction.create(view),
                InlineResultErrorAction.create());

        mixpanel.track("Inline Bot Chosen")
                .put("Participants Count", participantCount())
                .put("Source", "Inline Bot Menu")
                .put("Bot Username", contact.getUsername())
                .put("Row", row)
                .put("Byline Variant", bylineVariant())
                .addDefaults()
                .send();
    }

    @Override
    public void onRetry() {
        // No view check is needed here: search returns at once when detached, and currentQuery
        // gives "".
        search(currentQuery());
    }

    @Override
    public void onShopClicked() {
        if (view == null) {
            return;
        }

        TrackingUtils.trackSearch(mixpanel, "Inline Menu", currentQuery());

        view.hideKeyboard();
    }

    @Override
    public boolean isBylineEnabled() {
        // True when experiment "inline-bot-byline" has variant "byline".
        return inlineBotSettings.isExperimentEnabled(
                "inline-bot-byline",
                "byline");
    }

    @Override
    public void onReplyClicked(final Message message) {
        if (view == null) {
            return;
        }

        final Contact bot = botManager.getSender(message);

        // Same bracketing as onInlineResultClicked: the sender's mention replaces the draft
        // without triggering a search.
        suppressTextChanges = true;

        view.setDraftText(toMention(bot));

        clearInlineState();

        suppressTextChanges = false;

        // Focus moves to the reply only after the draft holds the mention.
        view.focusForReply(message);

        mixpanel.track("Inline Bot Chosen")
                .put("Participants Count", participantCount())
                .put("Source", "Reply Button")
                .put("Bot Username", bot.getUsername())
                .put("Byline Variant", bylineVariant())
                .addDefaults()
                .send();

    }

    @Override
    public boolean isInlineQuery() {
        if (view == null) {
            return false;
        }

        final String draftText = view.getDraftText();

        // Example: for the draft "@bot ", the trailing space is cut off and "@bot", with its "@",
        // is passed to isValidUsername.
        return draftText.startsWith("@")
                && draftText.endsWith(" ")
                && BotUsernameUtils.isValidUsername(
                draftText.substring(0, draftText.length() - 1));
    }

    @Override
    public String bylineVariant() {
        String bylineVariant = inlineBotSettings.getExperimentValue("inline-bot-byline");

        if (bylineVariant == null) {
            // Without an experiment value the byline variant is reported as "control".
            bylineVariant = "control";
        }

        return bylineVariant;
    }

    private static String toMention(Contact bot) {
        // Example: username "bot" gives "@bot ". The trailing space makes such a draft pass
        // isInlineQuery.
        return '@' + bot.getUsername() + ' ';
    }

    /**
     * Search through locally saved bots and/or call the search bot.
     */
    private void search(final String query) {
        if (view == null) {
            return;
        }

        // Old menu content is cleared before any result, error or no-results state is shown.
        view.clearContent();

        lastQueryTime = System.currentTimeMillis();

        // A bare "@" with saved bots lists them ordered by recency and makes no remote call.
        if (DisplayFormatUtil.isNullOrEmpty(query) && !botManager.getSavedBots().isEmpty()) {
            showResults(sortByRecency(findBots("")), false);
        } else if (query.isEmpty() || query.matches("[\\w\\.]+")) {
            if (botManager.shouldSearchRemotely()) {
                // && binds tighter than ||. Loading shows on the first remote query, or when the
                // query extends the last one and the last delivery grew. For example, "we" then
                // "wea" shows loading when pendingItemCount is 2.
                if (view != null && (lastInlineQuery == null
                        || lastInlineQuery.length() < query.length()
                        && query.startsWith(lastInlineQuery) && pendingItemCount > 0)) {
                    menuView.showLoading();
                }

                // The request is sent only while the query still matches the draft, and results
                // are checked again on delivery.
                if (isCurrentQuery(query)) {
                    lastInlineQuery = query;

                    // observeOn comes before the filter, so isCurrentQuery reads the draft on the
                    // main thread. Results are filtered against the roster before delivery.
                    fetchSubscription = botManager.searchBots(query)
                            .observeOn(SchedulerUtils.mainThread())
                            .filter(results -> isCurrentQuery(query))
                            .map(results -> CollectionUtils.filterContacts((List) results, contacts))
                            .subscribe(ListUpdateAction.create(this), SearchFailedAction.create(this, query));
                }

            } else {
                // Without a remote search the saved bots are filtered by the query locally.
                final List<Contact> bots = findBots(query);

                if (bots.isEmpty()) {
                    showNoResults();
                } else {
                    showResults(sortByRecency(bots), false);
                }
            }
        } else {
            showNoResults();
        }
    }

    private void showResults(final List<Contact> filteredList,
                             final boolean didFetchFail) {
        if (view == null) {
            return;
        }

        // The menu-shown event is sent only when the list is not already visible, so updates to an
        // open menu are not counted again.
        if (!menuView.isListVisible()) {
            mixpanel.track("Inline Bot Menu Shown")
                    .put("Byline Variant", bylineVariant())
                    .put("Participants Count", participantCount())
                    .put("Fetch Failed", didFetchFail)
                    .put("Duration",
                            (double)(System.currentTimeMillis() - lastQueryTime) / 1000)
                    .addDefaults().send();
        }

        // A failed fetch shows the error state instead of the list.
        if (didFetchFail) {
            menuView.showError();
        } else {
            menuView.setResults(filteredList);
        }
    }

    /**
     * Reports and shows that no bots matched the query.
     */
    void showNoResults() {

        if (view == null) {
            return;
        }

        // Search Query is the whole draft, "@" included.
        mixpanel.track("No Inline Results")
                .put("Search Query", view.getDraftText())
                .put("Byline Variant", bylineVariant())
                .addDefaults().send();

        menuView.showNoResults();
    }

    final boolean isCurrentQuery(final String query) {
        return query.equals(currentQuery());
    }

    private String currentQuery() {
        if (view == null) {
            return "";
        }

        final String draftText = view.getDraftText();
        // Example: "@wea" gives "wea". A draft that is "@" alone or doesn't start with "@" gives
        // "".
        if (!draftText.startsWith("@") || draftText.length() == 1) {
            return "";
        }

        return draftText.substring(1);
    }

    private void resetQueryState() {
        lastInlineQuery = null;
        previousItemCount = 0;
        pendingItemCount = 0;
    }

    /**
     * Resets the remote paging state and hides the menu; it does nothing while detached.
     */
    private void clearInlineState() {
        if (view == null) {
            return;
        }

        resetQueryState();

        menuView.animateHide();

        if (isInlineQuery()) {
            // E.g. a draft of "@bot " puts the cursor at 5.
            view.setCursorPosition(view.getDraftText().length());
        }
    }

    /**
     * Search user's list of locally saved bots.
     */
    private List<Contact> findBots(final String query) {
        // The saved bots are filtered by the query, then against the roster, then ordered by
        // recency.
        return sortByRecency(CollectionUtils.filterContacts(CollectionUtils.filterByQuery(
                botManager.getSavedBots(), query), contacts));
    }

    /**
     * Walks the recent list from last to first and moves each match to the front. Example: recent
     * [A,B] and bots [C,B,A] give [B,C,A] and then [A,B,C]. The passed list is changed in place
     * and returned, so it must be mutable; null or empty lists come back unchanged.
     */
    private List<Contact> sortByRecency(final List<Contact> bots) {
        if (NullSafeCollections.isNullOrEmpty(bots)) {
            return bots;
        }

        final List<Contact> recentBots = botManager.getRecentBots();
        final ListIterator<Contact> it = recentBots.listIterator(
                recentBots.size());

        while (it.hasPrevious()) {
            final Contact recentBot = it.previous();
            if (bots.contains(recentBot)) {
                bots.remove(recentBot);
                bots.add(0, recentBot);
            }
        }
        return bots;
    }

    private int participantCount() {
        // A Group conversation reports its member count. Anything else, including an unknown jid,
        // counts as 1.
        final Contact conversation = contacts.getContactOrNull(jid, false);
        return conversation != null && conversation instanceof Group ?
                ((Group) conversation).getMemberCount() : 1;
    }

    @Override
    public void onBack() {
        menuView.animateHide();
    }

    @Override
    public void setMenuVisible(boolean isVisible) {
        menuView.setVisible(isVisible);
    }

    /** The remote search gave results for the current query. */
    static void onRemoteResults(InlineBotPresenterImpl presenter, List<Contact> bots) {
        // Empty results show the no-results state; otherwise results are shown ordered by recency.
        if (NullSafeCollections.isNullOrEmpty(bots)) {
            presenter.showNoResults();
        } else {
            presenter.showResults(presenter.sortByRecency(bots), false);
        }

        // Example: with previousItemCount 3 and 5 bots, pendingItemCount becomes 2 and
        // previousItemCount becomes 5.
        presenter.pendingItemCount = bots.size() - presenter.previousItemCount;
        presenter.previousItemCount = bots.size();
    }

    /** The remote search failed: fall back to the locally saved bots. */
    static void onRemoteSearchFailed(InlineBotPresenterImpl presenter, String query) {
        // The fallback searches the saved bots for the same query.
        final List<Contact> bots = presenter.findBots(query);
        // The error state shows only when the local fallback also finds nothing; otherwise the
        // local matches are listed.
        presenter.showResults(presenter.sortByRecency(bots), bots.isEmpty());
    }
}
