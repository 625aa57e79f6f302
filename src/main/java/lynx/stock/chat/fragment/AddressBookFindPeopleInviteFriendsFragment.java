/*
 * Drives a contacts screen that shows either an opt-in prompt for address book matching or, once
 * the user has opted in, a searchable list of phone contacts to invite by email or SMS.
 * onCreateView wires the list, its three item decorations and the three presenters, then asks the
 * integration whether the user has already opted in and chooses invite mode or the prompt. Trimmed
 * search text goes to the address book loader, whose cursor comes back through onAddressBookLoaded
 * and is swapped into the adapter, closing the previous one. After opt-in is confirmed,
 * upload-state events and incoming friend-attribute messages are listened for; recentFriends keeps
 * the last three contacts found, which are shown in the matches bar one second after a successful
 * upload.
 */
package lynx.stock.chat.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.google.common.collect.EvictingQueue;
import com.fenterex.events.EventListener;
import com.fenterex.events.PromiseCallback;
import com.fenterex.view.adapters.AbmContactListRecyclerAdapter;
import com.fenterex.view.adapters.InviteFriendsRecyclerAdapter;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import dagger.Lazy;
import kik.core.datatypes.Contact;
import kik.core.datatypes.Message;
import kik.core.datatypes.MessageList;
import kik.core.datatypes.messageExtensions.FriendAttributeMessageAttachment;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.Resettable;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.UserStore;

import lynx.stock.R;
import lynx.stock.addressbook.AndroidAddressBookCursorWrapper;
import lynx.stock.addressbook.AndroidAddressBookLoader;
import lynx.stock.addressbook.PrivacyOptionsDialog;
import lynx.stock.chat.KikApplication;
import lynx.stock.chat.presentation.AddressBookMatchingOptInPresenter;
import lynx.stock.chat.presentation.MatchesBarPresenter;
import lynx.stock.chat.presentation.SearchBarPresenter;
import lynx.stock.chat.view.AddressBookMatchingMatchesBarView;
import lynx.stock.chat.view.AddressBookMatchingOptInView;
import lynx.stock.chat.view.SearchBarViewImpl;
import lynx.stock.util.DisplayFormatUtil;
import lynx.stock.util.InviteSender;
import lynx.stock.util.KeyboardManipulator;
import lynx.stock.util.PermissionListener;
import lynx.stock.util.StringUtils;
import lynx.stock.util.ViewUtils;

/**
 * Implements the callback interfaces so the scroll view, invite adapter, loader, and the three
 * presenters can all report back to this one fragment.
 */
public class AddressBookFindPeopleInviteFriendsFragment extends AddressbookFragmentBase
    implements ObservableScrollViewCallbacks,
        InviteFriendsRecyclerAdapter.ContactSelectionListener,
        AndroidAddressBookLoader.Listener,
        MatchesBarPresenter.MatchesBarListener,
        SearchBarPresenter.SearchBarPresenterListener,
        AddressBookMatchingOptInPresenter.PhoneNumberSyncListener,
        KeyboardManipulator,
        Resettable {

    /**
     * Supplies the opt-in and upload-enabled flags, the detected phone number, the upload-state
     * event source, and the optIn and optOut calls.
     */
    @Inject
    protected IAddressBookIntegration addressBookIntegration;

    @Inject
    protected Mixpanel mixpanel;

    @Inject
    protected MatchesBarPresenter addressBookMatchesPresenter;

    @Inject
    protected AddressBookMatchingOptInPresenter optInPresenter;

    @BindView(R.id.abm_invite_friends_recycler_view)
    protected ObservableRecyclerView _friendsList;

    @BindView(R.id.popup_anchor)
    protected View _anchor;

    @BindView(R.id.button_settings)
    protected ImageView _overflowButton;

    @Inject
    protected SearchBarPresenter searchPresenter;

    /**
     * Resolved on first get(), which happens only when a friend-attribute message arrives.
     */
    @Inject
    protected Lazy<RosterStore> storage;

    @Inject
    protected Lazy<UserStore> userStore;

    @Inject
    protected Lazy<IConversation> conversationProvider;

    @BindView(R.id.abm_search_impl)
    protected SearchBarViewImpl _searchBarView;

    /**
     * Built in onCreateView with optInListener, and shown from the overflow menu when the user is
     * not opted in.
     */
    protected PrivacyOptionsDialog privacyOptionsDialog;

    /**
     * Adds screen-height padding below the last item of the list while enabled
     */
    private BottomSpacingDecoration loadingDecoration;

    /**
     * Used to draw dividers below items in the list, except at a configurable set of positions
     */
    private DividerDecoration dividerDecoration;

    private InviteFriendsRecyclerAdapter inviteFriendsAdapter;

    private AbmContactListRecyclerAdapter contactListAdapter;

    /**
     * Used to query the address book
     */
    private AndroidAddressBookLoader contactsLoader;

    /**
     * Holds the trimmed search text, or null before the first text change. It is reused when the
     * loader is rerun in setInviteMode and when cursors are swapped.
     */
    private String searchFilter;

    /**
     * Read by onDownMotionEvent to decide whether a touch on the list should end the search.
     */
    private boolean searchFocused;

    /**
     * Set only by onSyncPhoneNumber, before opt-in is confirmed, so getPhoneNumber can return it
     * while the opt-in runs.
     */
    private String phoneNumber;

    private LinearLayoutManager layoutManager;

    /**
     * Created anew with capacity 3 in each onOptInConfirmed, and null before then. When a fourth
     * contact is added the oldest is dropped: adding A, B, C, D leaves B, C, D.
     */
    EvictingQueue<Contact> recentFriends;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate, so every @Inject field is set before
        // onCreateView uses it.
        getCoreComponent().injectAddressBookFindPeopleInviteFriendsFragment(this);
        // The loader reports results to this fragment through onAddressBookLoaded and
        // onAddressBookReset.
        contactsLoader = new AndroidAddressBookLoader(getLoaderManager(), getActivity(), this);
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        final ViewGroup container,
        Bundle savedInstanceState) {
        // Locks the screen to portrait, which matches the portrait screen height used below for
        // the bottom spacing.
        setScreenOrientation(Configuration.ORIENTATION_PORTRAIT);

        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        layoutManager = new LinearLayoutManager(getActivity());
        _friendsList.setLayoutManager(layoutManager);

        // With no item animator, the last-row rebinds done by onSearchFocusChanged and hideSpinner
        // take effect at once, with no change animation.
        _friendsList.setItemAnimator(null);

        // No positions are excluded at first. Position 0 is in the included list, so its divider
        // spans the full width, while every other divider starts at the left-margin dimension.
        dividerDecoration = new DividerDecoration(getActivity(), new int[0], new int[] { 0 },  getResources().getDimensionPixelSize(R.dimen.list_entry_addressbookcontacts_left_margin));
        _friendsList.addItemDecoration(dividerDecoration);

        // The spacing equals the full portrait screen height in pixels, so while it is enabled the
        // last row can scroll all the way up under the search bar.
        int bottomPadding = KikApplication.dipToPixels(getPortraitScreenHeightInDip());
        loadingDecoration = new BottomSpacingDecoration(bottomPadding);
        _friendsList.addItemDecoration(loadingDecoration);

        privacyOptionsDialog = new PrivacyOptionsDialog(view.getContext(), addressBookIntegration, mixpanel, source.getSource(), optInListener);

        optInPresenter.setKeyboardManipulator(this);
        optInPresenter.setSyncListener(this);
        optInPresenter.setResetListener(this);

        // Passing the list as parent with attach set to false gives the view list layout params
        // without adding it. It is then handed to contactListAdapter as a header row.
        AddressBookMatchingOptInView optInView = (AddressBookMatchingOptInView) inflater.inflate(R.layout.abm_opt_in, _friendsList, false);

        optInPresenter.attach(optInView);
        // The matches bar is a child of the opt-in view, so it scrolls with that header.
        AddressBookMatchingMatchesBarView matchesContainer = (AddressBookMatchingMatchesBarView) ((View) optInView).findViewById(R.id.abm_matches_container);
        addressBookMatchesPresenter.attach(matchesContainer);
        addressBookMatchesPresenter.setListener(this);

        searchPresenter.setListener(this);
        searchPresenter.attach(_searchBarView);

        // Takes the search bar and the opt-in view. It moves the bar along with the header and
        // reserves the bar's height above adapter position 1.
        final StickyHeaderDecoration stickyHeaderDecoration = new StickyHeaderDecoration(_searchBarView, (View) optInView);
        _friendsList.addItemDecoration(stickyHeaderDecoration);

        inviteFriendsAdapter = new InviteFriendsRecyclerAdapter(this);

        contactListAdapter = new AbmContactListRecyclerAdapter((View) optInView, inviteFriendsAdapter);
        contactListAdapter.setHasStableIds(false);

        _friendsList.setAdapter(contactListAdapter);
        _friendsList.setScrollViewCallbacks(this);

        // The asynchronous opt-in check picks the starting mode. A null or false result is treated
        // as not opted in.
        addressBookIntegration.checkOptedIn().addListener(new PromiseCallback<Boolean>() {
            @Override
            public void succeeded(final Boolean contactsAllowed) {
                if (contactsAllowed != null && contactsAllowed){
                  mixpanel.track("ABM Already Opted In Shown").prepare().send();
                  setInviteMode(false);
                  return;
                }

                mixpanel.track("ABM Opt In Shown")
                  .put("Source", "Talk To")
                  .put("Already Has Phone Number", hasPhoneNumber())
                  .put("OS Detected Phone Number", hasPhoneNumber() && !addressBookIntegration.isPhoneNumberManuallySet())
                  .prepare().send();

                showOptInPrompt();
            }

            @Override
            public void failed(final Throwable throwable) {
                // On failure the prompt is shown, but only if the fragment is still attached when
                // the UI thread runs it.
                runOnUiIfAttached(() -> showOptInPrompt());
            }
        });

        return view;
    }

    @Override
    public void onScrollChanged(int scrollY, boolean isFirstScroll, boolean isDragging) {
        // do nothing
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }

    /**
     * Registered as the opt-in presenter's reset listener, so a reset there closes this screen.
     */
    @Override
    public void reset() {
        finish();
    }

    @OnClick(R.id.button_settings)
    public void overflowMenu() {
        // Read once when the menu opens. The lambda below captures the same value, so the click
        // acts on the state shown in the label, not on any state that changed later.
        boolean isOptedIn = addressBookIntegration.isOptedIn();

        PopupMenu popup = new PopupMenu(_anchor.getContext(), _anchor);
        popup.getMenu().add(1, 1, 1, getStringFromResource(isOptedIn ? R.string.title_disable : R.string.abm_privacy_options_title));
        popup.setOnMenuItemClickListener(item -> onOverflowItemClicked(isOptedIn, item));
        popup.show();
    }

    /**
     * Item id 1 is the only item added. When opted in it logs the opt-out event and shows the
     * opt-out dialog; otherwise it shows the privacy options. It returns true to consume the
     * click, and false for any other id.
     */
    boolean onOverflowItemClicked(boolean isOptedIn, MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                if (isOptedIn) {
                    optOutShownEvent().prepare().send();
                    replaceDialog(createOptOutDialog(getActivity()).build());
                } else {
                    replaceDialog(privacyOptionsDialog.build());
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onSyncPhoneNumber(String phoneNumber) {
        // The number is stored before either branch, so getPhoneNumber already returns it during
        // onOptInConfirmed or the permission flow.
        this.phoneNumber = phoneNumber;
        // When upload is already enabled, the permission request is skipped and opt-in is
        // confirmed at once.
        boolean contactsAllowed = addressBookIntegration.isUploadEnabled();
        if (contactsAllowed) {
            onOptInConfirmed();
        }
        else {
            requestAddressBookPermission(getActivity());
        }
    }

    public final void confirmOptOut() {
        hideKeyboard();

        // Both listeners are detached before optOut, so upload-state events and friend messages
        // that follow the opt-out no longer reach this fragment.
        getLifecycleEventHub().detach(addressBookIntegration.uploadStateChanged(), uploadStateListener);
        unregisterFriendAddedListener();

        addressBookIntegration.optOut("talk-to");
        // The upload flag is read after optOut has run, so the event records the state after
        // opting out.
        mixpanel.track("ABM Opt Out Confirmed")
            .put("Source", "Talk To")
            .put("Contact Info Upload", addressBookIntegration.isUploadEnabled())
            .prepare().send();

        showOptInPrompt();
    }

    /**
     * Only gaining focus acts here; spacing is removed by hideSpinner. Rebinding the last row makes the
     * list ask the decoration for offsets again.
     */
    @Override
    public void onSearchFocusChanged(boolean focused) {
        searchFocused = focused;
        if (focused) {
            loadingDecoration.setEnabled(true);
            contactListAdapter.notifyItemChanged(contactListAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void onSearchTextChanged(String searchFilter) {
        // Only non-empty text is trimmed, and null stays null. For example, "  ann " becomes
        // "ann".
        if (!StringUtils.isNullOrEmpty(searchFilter)) {
            searchFilter = searchFilter.trim();
        }

        this.searchFilter = searchFilter;

        // Jumps so adapter position 1, the row that StickyHeaderDecoration offsets by the search
        // bar height, is at the top. New results then start just below the bar.
        if (layoutManager.findFirstVisibleItemPosition() != 1) {
            layoutManager.scrollToPositionWithOffset(1, 0);
        }
        // Each text change reloads the address book, and the result arrives later in
        // onAddressBookLoaded.
        filterContacts(searchFilter);
    }

    @Override
    public void onSearchReset() {
        // Turns off the bottom spacing that gaining focus turned on, then hides the keyboard and
        // clears focus in the presenter.
        hideSpinner();
        hideKeyboard();
        searchPresenter.clearSearchFocus();
    }

    @Override
    public void onAddressBookLoaded(final AndroidAddressBookCursorWrapper addressBook) {
        // Stops any fling before the cursor is swapped, so scrolling does not continue over
        // changed rows.
        _friendsList.stopScroll();

        // The adapter returns the cursor it held before, or null on the first load.
        AndroidAddressBookCursorWrapper oldAddressBook = contactListAdapter.swapAddressBook(addressBook, searchFilter);

        // close the address book content that was shown before
        if (oldAddressBook != null) {
            oldAddressBook.close();
        }

        // When the user is opted in, no contacts match and there is no filter, the divider at
        // position 0 is dropped and the search bar is hidden. These excluded positions are not
        // changed back anywhere in this class.
        if (addressBookIntegration.isOptedIn() && addressBook.getCount() == 0 && StringUtils.isNullOrEmpty(searchFilter)) {
            dividerDecoration.setExcludedPositions(new int[] { 0 });
            hideSearchBar();
        }
    }

    @Override
    public void onAddressBookReset() {
        _friendsList.stopScroll();

        // Swapping in null empties the list while keeping the current filter.
        AndroidAddressBookCursorWrapper oldAddressBook = contactListAdapter.swapAddressBook(null, searchFilter);

        // close the address book content that was shown before
        if (oldAddressBook != null) {
            oldAddressBook.close();
        }
    }

    /**
     * Acts only while the search bar has focus, then does the same as onSearchReset.
     */
    @Override
    public void onDownMotionEvent() {
        if (searchFocused) {
            onSearchReset();
        }
    }

    @Override
    public void onContactSelected(AndroidAddressBookCursorWrapper.AndroidAddressBookEntry contact) {
        if (contact == null) {
          return;
        }

        // The current account's username serves as both the email sender and the SMS referrer.
        String fromAddress = userStore.get().getCurrentAccount().username;
        String referringUser = fromAddress;

        // Only Email and Phone entries send an invite. Each tracks the tap first and tracks a
        // failure when the sender returns false. Any other type does nothing.
        switch (contact.type) {
            case Email:
                trackInviteTapped("Email");
                if (!InviteSender.sendEmailInvite(getActivity(), fromAddress, contact.address, "i2=e")) {
                    trackInviteFailed("Email");
                }
                break;
            case Phone:
                trackInviteTapped("Phone");
                if (!InviteSender.sendSmsInvite(getActivity(), referringUser, contact.address, "i2=p")) {
                    trackInviteFailed("Phone");
                }
                break;
            default: break;
        }
      }

    @Override
    public void onMoreMatchesClicked() {
        // Opened by the matches bar's more link, it starts the conversations screen for a result.
        startFragmentForResult(new KikConversationsFragment.Builder());
    }

    @Override
    protected int getTitleResource() {
        return R.string.find_people_use_phone_contacts;
    }

    @Override
    protected final int getContactListLayout() {
        return R.layout.fragment_address_book_setting_contact_list;
    }

    @Override
    protected final PermissionListener getOptOutListener() {
        return optOutListener;
    }

    @Override
    protected final String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    protected final void onOptInConfirmed() {
        // Binds the upload-state listener first, so state changes caused by the opt-in below are
        // seen.
        getLifecycleEventHub().bind(addressBookIntegration.uploadStateChanged(), uploadStateListener);
        // The queue is created before the friend listener is attached, so the listener never calls
        // add on a null queue.
        recentFriends = EvictingQueue.create(3);
        getLifecycleEventHub().attach(conversationProvider.get().getIncomingMessages(), friendAddedListener);
        super.onOptInConfirmed();

        // Passes true to invite mode, so the opt-in presenter is reset as a fresh opt-in, and
        // replaceDialog(null) closes any open dialog.
        setInviteMode(true);
        replaceDialog(null);

        Mixpanel.Event logger = mixpanel.track("ABM Opt In Confirmed");
        logger.put("Source", "Talk To");
        // True whenever a non-empty number came through onSyncPhoneNumber.
        logger.put("Number Manually Set", !StringUtils.isNullOrEmpty(phoneNumber));
        logger.prepare().send();
    }

    /**
     * Shows the search bar and contacts, resets the opt-in presenter with the given flag, clears
     * old matches, and reloads contacts with the current filter.
     */
    private void setInviteMode(boolean alreadyOptedIn) {
        ViewUtils.show(new View[] { _searchBarView });
        contactListAdapter.setContactsVisible(true);
        optInPresenter.reset(alreadyOptedIn);
        addressBookMatchesPresenter.clearMatches();
        filterContacts(searchFilter);
        ViewUtils.show(new View[] { _overflowButton });
    }

    /**
     * Does the reverse of setInviteMode: it hides the search bar and contacts, clears the search
     * text and matches, and passes the detected number to the prompt. The overflow button stays
     * visible in both modes.
     */
    final void showOptInPrompt() {
        hideSearchBar();
        optInPresenter.showOptInPrompt(addressBookIntegration.getDetectedPhoneNumber(), addressBookIntegration.isPhoneNumberManuallySet());
        searchPresenter.clearSearch();
        addressBookMatchesPresenter.clearMatches();
        contactListAdapter.setContactsVisible(false);
        ViewUtils.show(new View[] { _overflowButton });
    }

    private void hideSearchBar() {
        ViewUtils.hide(_searchBarView);
    }

    private void filterContacts(String filter) {
        contactsLoader.load(filter);
    }

    private void trackInviteTapped(String medium) {
        Mixpanel.Event logger = mixpanel.track("Invite Friend Tapped");
        logger.put("Type", medium);
        if (!StringUtils.isNullOrEmpty(searchFilter)) {
            logger.put("Filter", StringUtils.nullToEmpty(searchFilter));
        }
        logger.prepare().send();
    }

    private void trackInviteFailed(String medium) {
        Mixpanel.Event logger = mixpanel.track("Invite Friend Failed");
        logger.put("Type", medium);
        logger.prepare().send();
    }

    /**
     * FAILED stops collecting friends, refreshes the opt-in view and hides the matches bar.
     * SUCCEEDED waits one second before showing matches. Every other state is ignored.
     */
    void onUploadStateChanged(IAddressBookIntegration.AddressBookUploadState state) {
        switch (state) {
            case FAILED:
                unregisterFriendAddedListener();
                optInPresenter.refresh();
                addressBookMatchesPresenter.hide();
                break;
            case SUCCEEDED:
                // The Handler uses the current thread's looper. This call comes through
                // runOnUiIfAttached in uploadStateListener. Friend messages that arrive during the
                // 1000 ms delay still join recentFriends.
                new Handler().postDelayed(() -> onUploadSucceeded(), 1000L);
                break;
            default:
                break;
        }
    }

    /**
     * Detaches the friend listener before showing the matches, so the queue no longer changes once
     * up to three contacts are handed to the matches bar.
     */
    private void onUploadSucceeded() {
        unregisterFriendAddedListener();
        optInPresenter.refresh();
        addressBookMatchesPresenter.showMatches(recentFriends);
    }

    /**
     * Used to get notifications about address book upload state changes, for modifying the UI state appropriately
     */
    private EventListener<IAddressBookIntegration.AddressBookUploadState> uploadStateListener = new EventListener<IAddressBookIntegration.AddressBookUploadState>() {
        @Override
        public void onEvent(Object sender, final IAddressBookIntegration.AddressBookUploadState newState) {
            runOnUiIfAttached(() -> onUploadStateChanged(newState));
        }
    };

    /**
     * Only messages with a friend attribute attachment count. The owner of the conversation found
     * by the message's sender is queued as a recent friend. Nothing is added when no conversation is
     * found.
     */
    private EventListener<Message> friendAddedListener = new EventListener<Message>() {
        @Override
        public void onEvent(final Object sender, final Message message) {
            // Looks the conversation up by the message sender, then stores its owner's contact
            // only when both lookups return non-null.
            if (MessageAttachment.getAttachment(message, FriendAttributeMessageAttachment.class) != null){
                MessageList messageList = conversationProvider.get().findConversation(message.getSender());

                if (messageList != null) {
                    Contact contact = storage.get().getContactOrNull(messageList.getOwnerId(), true);
                    if (contact != null) {
                        recentFriends.add(contact);
                    }
                }
            }
        }
    };

    /**
     * On confirm, a change of settings is logged and a timed dialog is shown for 1000 ms.
     * confirmOptOut runs whether or not the settings changed. Cancel only logs.
     */
    private PermissionListener optOutListener = new PermissionListener() {
        @Override
        public void onConfirmed(boolean settingsChanged) {
            if (settingsChanged) {
                mixpanel.track("ABM Opt Out Options Changed")
                    .put("Source", DisplayFormatUtil.formatSource(source.getSource()))
                    .put("Enabled", addressBookIntegration.isUploadEnabled()).prepare()
                    .send();
                showTimedProgressDialog(getActivity(), R.layout.updated_dialog, 1000);
            }
            confirmOptOut();
        }

        @Override
        public void onCancelled() {
            mixpanel.track("ABM Opt Out Cancelled").put("Source", "Talk To").prepare().send();
        }
    };

    /**
     * Calls optIn only when the dialog reports changed settings, then shows the same 1000 ms
     * dialog. Cancel logs the prompt event again with the phone-number flags.
     */
    private PermissionListener optInListener = new PermissionListener() {
        @Override
        public void onConfirmed(boolean settingsChanged) {
            if (settingsChanged) {
                mixpanel.track("ABM Opt Out Options Changed")
                        .put("Source", DisplayFormatUtil.formatSource(source.getSource()))
                        .put("Enabled", addressBookIntegration.isUploadEnabled()).prepare()
                        .send();
                addressBookIntegration.optIn("talk-to");
                showTimedProgressDialog(getActivity(), R.layout.updated_dialog, 1000);
            }
        }

        @Override
        public void onCancelled() {
            mixpanel.track("ABM Opt In Shown")
                    .put("Source", "Talk To")
                    .put("Already Has Phone Number", hasPhoneNumber())
                    .put("OS Detected Phone Number", hasPhoneNumber() && !addressBookIntegration.isPhoneNumberManuallySet())
                    .prepare().send();
        }
    };

    /**
     * Called on opt-out, on upload failure and after upload success. Each call ends the collection
     * of recentFriends.
     */
    final void unregisterFriendAddedListener() {
        getLifecycleEventHub().detach(conversationProvider.get().getIncomingMessages(), friendAddedListener);
    }

    /**
     * Rebinding the last row makes the list ask BottomSpacingDecoration for offsets again, and it
     * now returns 0.
     */
    private void hideSpinner() {
        loadingDecoration.setEnabled(false);
        contactListAdapter.notifyItemChanged(contactListAdapter.getItemCount() - 1);
    }

    /**
     * An empty subclass that gives this fragment a builder type of its own, with the behaviour of
     * the base builder.
     */
    public static final class Builder extends AddressbookFragmentBase.Builder {

    }

    /**
     * Draws a divider under each row and reserves space for it, except on the last row and on rows
     * listed in excludedPositions. Rows in includedPositions get a full-width divider instead of
     * an inset one.
     */
    private static final class DividerDecoration extends RecyclerView.ItemDecoration
    {
        private int[] excludedPositions;
        private int[] includedPositions;
        private Drawable divider;
        private int leftInset;
        /**
         * Always false here, so the last item never gets a divider.
         */
        private boolean includeLast;

        public DividerDecoration(Context context, int[] excludedPositions, int[] includedPositions, int leftInset)
        {
            this.excludedPositions = excludedPositions;
            this.includedPositions = includedPositions;

            // the last item gets no divider
            this.includeLast = false;

            divider = context.getResources().getDrawable(R.drawable.topbar_divider);
            this.leftInset = leftInset;
        }

        public void setExcludedPositions(int[] excludedPositions)
        {
            this.excludedPositions = excludedPositions;
        }

        /**
         * With 5 items and excluded {0}, positions 0 and 4 return false and positions 1 to 3
         * return true.
         */
        private boolean shouldDrawDivider(int position, RecyclerView.State state)
        {
            if (!includeLast && position == state.getItemCount() - 1)
            {
                return false;
            }

            for (int excludedPosition : excludedPositions)
            {
                if (excludedPosition == position)
                {
                    return false;
                }
            }

            return true;
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            // The divider spans the list's inner width. Only its left edge changes, by leftInset.
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i ++) {
                final View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);

                if (shouldDrawDivider(position, state))
                {
                    // dividers at the listed positions span the full width, all others are inset
                    boolean withLeftInset = true;
                    for (int includedPosition : includedPositions)
                    {
                        if (position == includedPosition)
                        {
                            withLeftInset = false;
                            break;
                        }
                    }
                    // With left padding P, position 0 starts at P, while every other position
                    // starts at P plus leftInset.
                    int dividerLeft = left + (withLeftInset ? leftInset : 0);

                    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // Adds the child's Y translation, so the divider follows a row that is moving.
                    final int top = child.getBottom() + params.bottomMargin +  Math.round(ViewCompat.getTranslationY(child));
                    final int bottom = top + divider.getIntrinsicHeight();
                    divider.setBounds(dividerLeft, top, right, bottom);
                    // Child alpha from 0 to 1 maps to 0 to 255; for example, 0.5 gives 127 after
                    // the int cast.
                    divider.setAlpha((int) (255 * child.getAlpha()));
                    divider.draw(c);
                }
            }
        }

        @Override
        public void getItemOffsets(final Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            // Uses the same test as onDraw, so space is reserved below exactly the rows that get a
            // divider.
            if (shouldDrawDivider(position, state)) {
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    /**
     * Adds bottomPadding under the last row while it is enabled. It starts disabled.
     */
    private static final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
        private final int bottomPadding;
        private boolean enabled;

        public BottomSpacingDecoration(int bottomPadding) {
            this.bottomPadding = bottomPadding;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            final int itemCount = state.getItemCount();
            final int childAdapterPosition = parent.getChildAdapterPosition(view);
            // With 10 items, position 9 gets the padding when enabled. With one item or none, no
            // row gets any.
            outRect.set(0, 0, 0,
                    enabled && itemCount > 1 && childAdapterPosition == itemCount - 1 ? bottomPadding : 0);
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * Moves the search bar with the header view while the header is on screen. Once the header has
     * scrolled off, the bar stays at the list top, and its elevation depends on how far the list
     * has scrolled past headerPosition.
     */
    private static final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

        private final SearchBarViewImpl searchBar;
        private final View headerView;
        private final int headerPosition;

        public StickyHeaderDecoration(SearchBarViewImpl searchBar, View headerView) {
            this.searchBar = searchBar;
            this.headerView = headerView;
            this.headerPosition = 1;
        }

        @Override
        public void onDrawOver(final Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
            // The bar starts at the list's top edge and moves down with the header's decorated top
            // while the header is attached and its bottom is below the list's top.
            int searchTranslationY = parent.getTop();
            if (headerView.getParent() != null && headerView.getBottom() > 0) {
                searchTranslationY += parent.getLayoutManager().getDecoratedTop(headerView);
                searchBar.setElevationProgress(0);
            } else if (parent.getChildCount() > 0){
                final View firstChild = parent.getChildAt(0);
                final int firstChildPosition = parent.getChildAdapterPosition(firstChild);
                if (firstChildPosition > headerPosition) {
                    searchBar.setElevationProgress(1);
                } else if (firstChildPosition == headerPosition) {
                    searchBar.updateElevationForView(firstChild);
                } else {
                    searchBar.setElevationProgress(0);
                }
            }
            searchBar.setTranslationY(searchTranslationY);
        }

        @Override
        public void getItemOffsets(final Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            if (position == headerPosition) {
                // Reserves the search bar's measured height above position 1, so the bar drawn
                // over the list does not cover that row. Before the bar is measured this height is
                // 0.
                outRect.set(0, searchBar.getMeasuredHeight(), 0, 0);
            }
        }
    }
}
