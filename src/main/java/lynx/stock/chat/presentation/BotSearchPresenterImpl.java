/*
 * Runs a bot search each time the search text changes and shows the outcome in an attached
 * BotSearchView. onQueryChanged screens the query. searchBots swaps in a new BotSearchManager
 * subscription, turns the raw results into roster-checked contacts and pushes them to the view.
 * Mixpanel events are sent along the way. The view's current text is the reference for dropping
 * stale results, so a search whose query no longer matches the text never reaches the screen. The
 * shared state is the attached view, the single live search subscription and lastQueryTime.
 */
package lynx.stock.chat.presentation;

import com.zenlafen.stock.Mixpanel;

import java.util.regex.Pattern;

import kik.core.datatypes.Contact;
import kik.core.interfaces.RosterStore;
import kik.core.manager.BotSearchManager;
import kik.core.util.CollectionUtils;
import kik.core.util.NullSafeCollections;
import kik.core.util.StringUtils;
import lynx.stock.chat.view.BotSearchView;
import lynx.stock.util.ContactUtils;
import lynx.stock.util.TrackingUtils;

public final class BotSearchPresenterImpl implements BotSearchPresenter {

    /**
     * Time of the latest onQueryChanged that had a view attached. "Duration" is measured from here
     * in seconds: 2300 ms elapsed reports 2.3.
     */
    long lastQueryTime = 0;
    Mixpanel mixpanel;
    RosterStore contacts;
    BotSearchView view;
    private BotSearchManager botSearchManager;
    /**
     * Starts as an already-unsubscribed subscription, so detach and searchBots can call
     * unsubscribe before any search has run.
     */
    private rx.Subscription searchSubscription = rx.subscriptions.Subscriptions.unsubscribed();

    @Override
    public void attach(BotSearchView view) {
        this.view = view;
    }

    public BotSearchPresenterImpl(final BotSearchManager botSearchManager,
                                  final RosterStore contacts,
                                  final Mixpanel mixpanel) {
        this.botSearchManager = botSearchManager;
        this.contacts = contacts;
        this.mixpanel = mixpanel;
    }

    @Override
    public void detach() {
        view = null;
        // Ends any search still in flight, so its result callbacks no longer run after the view is
        // gone.
        searchSubscription.unsubscribe();
    }

    @Override
    public void onQueryChanged(final String query) {
        if (view == null) {
            return;
        }

        lastQueryTime = System.currentTimeMillis();

        // An empty query only shows the loading state and starts no search.
        if (StringUtils.isNullOrEmpty(query)) {
            view.showLoading();
        } else if (Pattern.compile("[^\\p{L}0-9.\\s]")
                .matcher(query)
                .find()) {
            // Queries with characters other than letters, digits, dots and whitespace match no bot
            showNoResults();
        } else if (isQueryChanged(query)) {
            view.hideLoading();
            // searchBots cancels the previous search first, so only this query's results can
            // arrive.
            searchBots(query);
        }
    }

    private void searchBots(final String query) {
        if (view == null) {
            return;
        }

        // At most one search is live: a new query drops the callbacks of the older one.
        searchSubscription.unsubscribe();
        // The filter drops results once the view's text no longer equals this query. Both maps
        // first resolve the results against the roster, then filter them against it.
        searchSubscription = botSearchManager.searchBots(query)
                .filter(ignore -> !isQueryChanged(query))
                .map(contactList -> ContactUtils.toContacts(contactList, contacts))
                .map(queryResults -> CollectionUtils.filterContacts(queryResults, contacts))
                .subscribe(queryResults -> {
                    // The view can be detached between the request and the delivery.
                    if (view == null) {
                        return;
                    }

                    if (NullSafeCollections.isNullOrEmpty(queryResults)) {
                        showNoResults();
                    } else {
                        view.showResults(queryResults);

                        // Reads the view's text at delivery time, which equals query because of
                        // the filter above.
                        final String currentQuery = currentQuery();

                        mixpanel.track("Bot Search Shown")
                                .put("Duration",
                                        (double) (System.currentTimeMillis() - lastQueryTime) / 1000)
                                .put("Count", queryResults.size())
                                .put("Search Query", currentQuery)
                                .addDefaults()
                                .send();
                    }
                }, throwable -> {
                    // Shows the error state; the user can search again through onRetry, which
                    // re-runs searchBots.
                    view.showError();
                    mixpanel.track("Bot Search Error")
                            .addDefaults()
                            .send();
                });
    }

    /**
     * The view is used without a null check, so callers must ensure a view is attached. Both
     * current callers check first. The event is sent only when the view's text is non-empty.
     */
    void showNoResults() {
        view.showNoResults();

        final String currentQuery = currentQuery();

        if (!currentQuery.isEmpty()) {
            mixpanel.track("Bot Search No Results")
                    .put("Search Query", currentQuery)
                    .addDefaults()
                    .send();
        }
    }

    /**
     * Returns "" when detached, so isQueryChanged and the tracking never see a null query.
     */
    String currentQuery() {
        if (view == null) {
            return "";
        }

        return view.getQuery();
    }

    /**
     * True when the given query differs from the view's current text. With no view attached, any
     * non-empty query counts as changed.
     */
    boolean isQueryChanged(final String query) {
        return !query.equals(currentQuery());
    }

    @Override
    public void onRetry() {
        if (view == null) {
            return;
        }

        // Re-runs the search for the view's current text directly, without onQueryChanged's empty
        // and character checks.
        searchBots(view.getQuery());
    }

    @Override
    public void onShopClicked() {
        if (view == null) {
            return;
        }

        // The shop tap is tracked with the current search text before the keyboard is hidden.
        TrackingUtils.trackSearch(mixpanel, "Talk To Bot Search", currentQuery());

        view.hideKeyboard();
    }

    @Override
    public void onBotClicked(Contact contact, int row) {
        if (view == null) {
            return;
        }

        // Row is the tapped position supplied by the caller.
        mixpanel.track("Bot Search Clicked")
                .put("Row", row)
                .put("Bot Username", contact.getUsername())
                .addDefaults()
                .send();

        // Bots already in the roster open plainly; others are added with the "fuzzy-matching" tag.
        if (contact.isInRoster()) {
            view.openChat(contact.getJidString());
        } else {
            view.addBotAndOpenChat(contact.getJidString(), "fuzzy-matching");
        }
    }
}
