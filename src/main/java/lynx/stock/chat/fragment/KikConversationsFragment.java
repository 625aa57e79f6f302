/*
 * Builds the chat list screen and keeps it current. onCreateView inflates the layout and binds an
 * ArrayAdapter over the shared chats list. It wires taps to the chat, new-chats, find-people,
 * public-groups and settings screens, attaches the helper, tooltip and search view models, then
 * fills the list once. updateConvoList refills that list from the conversation manager's recent
 * chats and sizes the new-chats row from its blocked chats; refresh, reset and
 * runConversationsTask all go through it. The address book reminder presenter is built and
 * attached with the view, asked to show on each resume, and detached before the view is destroyed.
 */
package lynx.stock.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenterex.events.SubscriptionBag;

import java.util.ArrayList;
import java.util.List;

import kik.core.datatypes.Contact;
import kik.core.datatypes.Message;
import kik.core.datatypes.MessageList;
import lynx.stock.R;

/**
 * The chat list, the logged-in user's home screen: the search over chats and friends with the
 * suggested chats, the active chats, newest first, a row for new chats from people not yet talked
 * to, and ways to find people and public groups.
 */
public class KikConversationsFragment extends ConversationsBaseFragment {

    /** Opens the chat list. */
    public static final class Args extends com.fenterex.ui.fragment.FragmentBase.FragmentBundle {
    }

    /** Opens the chat list (the name the address book screen uses). */
    public static final class Builder extends com.fenterex.ui.fragment.FragmentBase.FragmentBundle {
    }

    /**
     * The adapter reads this list directly. updateConvoList clears and refills it in place, so the
     * object must never be replaced and the adapter must be notified after every change.
     */
    private final List<MessageList> chats = new ArrayList<>();
    /**
     * Null until onCreateView. updateConvoList returns early while it is null, so list updates
     * that arrive before the view exists do nothing.
     */
    private ArrayAdapter<MessageList> adapter;
    private TextView newChatsRow;
    private boolean menuOpen;
    @javax.inject.Inject
    protected kik.core.interfaces.IAddressBookIntegration _addressBook;
    /**
     * Created in onCreateView and detached in onDestroyView. It is null before the first view
     * exists, hence the null checks in onResume and onDestroyView.
     */
    private lynx.stock.chat.presentation.AddressBookReminderPresenter addressBookReminder;
    @javax.inject.Inject
    protected lynx.stock.chat.ConversationCallToActionHelper _callToAction;
    /**
     * The hashtag badges (HashTagTooltipVisibilityMapper decides: both hashtag experiments on, the
     * public groups intro not yet accepted, past a new install's first hours): the inbox's, on the new
     * chats, until they are opened; then the requests', on the chats.
     */
    private lynx.stock.chat.vm.conversations.HashTagTooltipContract inboxTooltip;
    private lynx.stock.chat.vm.conversations.HashTagTooltipContract requestsTooltip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection follows super.onCreate, so _addressBook and _callToAction are set before
        // onCreateView reads them.
        getCoreComponent().injectKikConversationsFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _root = (ViewGroup) inflater.inflate(R.layout.fragment_conversations, container, false);
        _conversationList = (ListView) _root.findViewById(R.id.conversation_list);
        // The ListView shows empty_view in place of the rows whenever the adapter holds no chats.
        _conversationList.setEmptyView(_root.findViewById(R.id.empty_view));
        // Uses the platform two-line row. The stock binding would put each MessageList's
        // toString() into text1, so getView overwrites both lines with the chat's title and the
        // last message text.
        adapter = new ArrayAdapter<MessageList>(inflater.getContext(), android.R.layout.simple_list_item_2, android.R.id.text1, chats) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                MessageList chat = getItem(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(titleOf(chat));
                ((TextView) row.findViewById(android.R.id.text2)).setText(previewOf(chat));
                return row;
            }
        };
        _conversationList.setAdapter(adapter);
        _conversationList.setOnItemClickListener(ConversationsItemClickListener.create(this));
        _conversationList.setOnItemLongClickListener(this);
        newChatsRow = (TextView) _root.findViewById(R.id.new_chats_row);
        newChatsRow.setOnClickListener(v -> openNewChats());
        _root.findViewById(R.id.find_people_button).setOnClickListener(FindPeopleClickListener.create(this));
        _root.findViewById(R.id.public_groups_button).setOnClickListener(v -> startFragmentForResult(new PublicGroupSearchFragment.SearchBundle()));
        _root.findViewById(R.id.settings_button).setOnClickListener(v -> startFragmentForResult(new lynx.stock.chat.fragment.settings.KikPreferenceFragment.Args()));
        bindHelpers(inflater);
        // Badge visibility is bound to each view model's observeVisible() before show() is called
        // on both. openNewChats later calls hide() on both.
        inboxTooltip = attachVm(new lynx.stock.chat.vm.conversations.HashTagTooltipShownViewModel());
        requestsTooltip = attachVm(new lynx.stock.chat.vm.conversations.HashTagTooltipHiddenViewModel());
        com.fenterex.util.BindingAdapters.bindGoneVisibility(_root.findViewById(R.id.requests_badge), inboxTooltip.observeVisible());
        com.fenterex.util.BindingAdapters.bindGoneVisibility(_root.findViewById(R.id.chats_badge), requestsTooltip.observeVisible());
        inboxTooltip.show();
        requestsTooltip.show();
        // The search header is bound through data binding on the existing chat_search view, not
        // inflated anew.
        bindSearch(lynx.stock.databinding.ChatSearchViewBinding.bind(_root.findViewById(R.id.chat_search), android.databinding.DataBindingUtil.getDefaultComponent()));
        // This must come after the adapter and newChatsRow are assigned, because updateConvoList
        // uses both. Passing true scrolls to the top.
        updateConvoList(true);
        // The presenter takes the injected _addressBook, so it can only be built after onCreate's
        // injection. Attaching the view here pairs with detach() in onDestroyView.
        addressBookReminder = new lynx.stock.chat.presentation.AddressBookReminderPresenterImpl(_abManager, _profile, _addressBook, _userProfile, _storage);
        addressBookReminder.attach(new lynx.stock.chat.view.AddressBookReminderView(this, _storage));
        return _root;
    }

    /**
     * The helper the call-to-action rules pick, for public groups or the address book: a cell above
     * the chats until dismissed, and the empty list's action.
     */
    private void bindHelpers(LayoutInflater inflater) {
        ViewGroup cell = (ViewGroup) _root.findViewById(R.id.call_to_action_cell);
        ViewGroup empty = (ViewGroup) _root.findViewById(R.id.empty_view_helper);
        // There are two independent choices. The fallback type fills the empty-list helper, and
        // the main type fills the cell above the chats. Each is skipped on NONE, and any value
        // other than PUBLIC_GROUP gets the address book layout and view model.
        lynx.stock.chat.ConversationCallToActionHelper.ActionType fallback = _callToAction.getFallbackActionType();
        if (fallback != lynx.stock.chat.ConversationCallToActionHelper.ActionType.NONE) {
            boolean publicGroups = fallback == lynx.stock.chat.ConversationCallToActionHelper.ActionType.PUBLIC_GROUP;
            android.databinding.ViewDataBinding helper = android.databinding.DataBindingUtil.inflate(inflater, publicGroups
                    ? R.layout.conversations_empty_public_groups_view : R.layout.conversations_empty_sync_contacts_view, empty, true);
            helper.setVariable(14, attachVm(publicGroups ? new lynx.stock.chat.vm.conversations.emptyview.PublicGroupsEmptyViewViewModel()
                    : new lynx.stock.chat.vm.conversations.emptyview.AddressBookEmptyViewViewModel()));
        }
        lynx.stock.chat.ConversationCallToActionHelper.ActionType action = _callToAction.getActionType();
        if (action != lynx.stock.chat.ConversationCallToActionHelper.ActionType.NONE) {
            boolean publicGroups = action == lynx.stock.chat.ConversationCallToActionHelper.ActionType.PUBLIC_GROUP;
            android.databinding.ViewDataBinding row = android.databinding.DataBindingUtil.inflate(inflater, publicGroups
                    ? R.layout.public_group_call_to_action_cell : R.layout.abm_helper_cell, cell, true);
            // These view models receive cell::removeAllViews as their dismiss action, so
            // dismissing empties the cell. The empty-list helpers get no such callback.
            row.setVariable(14, attachVm(publicGroups ? new lynx.stock.chat.vm.conversations.calltoaction.PublicGroupsCallToActionViewModel(cell::removeAllViews)
                    : new lynx.stock.chat.vm.conversations.calltoaction.AddressBookCallToActionViewModel(cell::removeAllViews)));
        }
    }

    /** The search above the chats: the suggested chats until a search is typed, then its results. */
    private void bindSearch(lynx.stock.databinding.ChatSearchViewBinding search) {
        // One results view model serves both typing and clearing. Its screen name matches
        // getMixpanelScreenName.
        lynx.stock.chat.vm.chats.search.ChatsSearchResultsViewModel results = attachVm(new lynx.stock.chat.vm.chats.search.ChatsSearchResultsViewModel("Chat List"));
        search.setSearchViewModel(results);
        search.setChatsViewModel(attachVm(new lynx.stock.chat.vm.chats.SuggestedChatsListViewModel()));
        search.chatSearchBar.setListener(new lynx.stock.chat.view.SearchBarView.SearchBarListener() {
            @Override
            public void onTextChanged(String text) {
                // Each change searches with the whole current text, not just the added characters.
                results.search(text);
            }

            // Focus changes and resets leave the current results as they are.
            @Override
            public void onFocusChanged(boolean focused) {
            }

            @Override
            public void onClearClicked() {
                // Clearing runs a search with the empty string, the same as deleting the text by
                // hand.
                results.search("");
            }

            @Override
            public void onReset() {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null when onResume runs before any view has been created.
        if (addressBookReminder != null) {
            addressBookReminder.showReminderIfNeeded();
        }
    }

    @Override
    public void onDestroyView() {
        if (addressBookReminder != null) {
            // The presenter is detached before the base class tears down the view.
            addressBookReminder.detach();
        }
        super.onDestroyView();
    }

    @Override
    protected void registerForegroundEvents(SubscriptionBag bag) {
        super.registerForegroundEvents(bag);
        // Subscriptions are added only when the conversation manager is injected. A chat update
        // and an incoming message both hand KikConversationsRefreshRunnable to runOnUiIfAttached.
        if (_convoManager != null) {
            bag.add(_convoManager.getUpdateEvents(), (sender, chat) -> runOnUiIfAttached(KikConversationsRefreshRunnable.create(this)));
            bag.add(_convoManager.getIncomingMessages(), (sender, message) -> runOnUiIfAttached(KikConversationsRefreshRunnable.create(this)));
        }
        // Each time foreground events are registered, the list is refilled without scrolling, so
        // changes made meanwhile show up.
        refresh();
    }

    String titleOf(MessageList chat) {
        // The owner is looked up as a contact only when a profile is present. With no profile, no
        // contact, or a contact without a display name, the raw owner id is shown instead.
        Contact contact = _profile == null ? null : _profile.getContactOrNull(chat.getOwnerId(), true);
        return contact != null && contact.getDisplayName() != null ? contact.getDisplayName() : chat.getOwnerId();
    }

    static String previewOf(MessageList chat) {
        Message last = chat.getLastMessage();
        // A chat with no last message, or with a last message whose text is null, previews as an
        // empty string.
        return last == null || last.getText() == null ? "" : last.getText();
    }

    @Override
    public void updateConvoList(boolean scrollToTop) {
        if (adapter == null || _convoManager == null) {
            return;
        }
        chats.clear();
        // Chats appear in the order the manager returns them. A null result leaves the list empty,
        // so the empty view shows.
        List<MessageList> active = _convoManager.getRecentChats();
        if (active != null) {
            chats.addAll(active);
        }
        adapter.notifyDataSetChanged();
        List<MessageList> unknown = _convoManager.getBlockedChats();
        // The row counts the manager's blocked-chat list. With 0 it is hidden, but its text is
        // still set. With 3 chats, the plural form for 3 is used with 3 as its argument.
        int count = unknown == null ? 0 : unknown.size();
        newChatsRow.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        newChatsRow.setText(getResources().getQuantityString(R.plurals.new_chats_row, count, count));
        // refresh passes false to keep the scroll position, while reset and the first fill pass
        // true.
        if (scrollToTop) {
            scrollToPosition(0);
        }
    }

    @Override
    public void scrollToConvo(MessageList convo) {
        // indexOf relies on MessageList equality. A chat not in the list gives -1, which is passed
        // to scrollToPosition unchanged.
        scrollToPosition(chats.indexOf(convo));
    }

    @Override
    public int getRelevantConvoType() {
        return 0;
    }

    @Override
    public String getMixpanelScreenName() {
        // This is the same name the search results view model is built with.
        return "Chat List";
    }

    @Override
    protected int getTitleResource() {
        return R.string.title_chats;
    }

    /** Opens the chat at the row. */
    void onItemClicked(int position) {
        // Ignores positions outside the current list, for example a tap on a row that a refresh
        // has since removed.
        if (position < 0 || position >= chats.size()) {
            return;
        }
        // The tapped MessageList and the group manager configure the chat screen's bundle.
        startFragmentForResult(new KikChatFragment.KikChatFragmentBundle().setConversation(chats.get(position), _groupManager).build());
    }

    void openNewChats() {
        // Both badges are hidden before the new-chats screen opens.
        inboxTooltip.hide();
        requestsTooltip.hide();
        startFragmentForResult(new MissedConversationsFragment.MissedConversationsFragmentBundle());
    }

    /** Find people by username. */
    void onFindPeopleClicked() {
        startFragmentForResult(new KikFindByUsernameFragment.Builder());
    }

    boolean onConversationsTouch() {
        // Any touch on the list closes the menu. Returning false leaves the touch for the list to
        // handle.
        closeMenu();
        return false;
    }

    static boolean onStaticTouch(MotionEvent event) {
        return false;
    }

    void onMenuToggled(boolean open) {
        menuOpen = open;
    }

    /** Closes the open menu, if any. */
    public void closeMenu() {
        menuOpen = false;
    }

    public void refresh() {
        // Keeps the scroll position; reset below scrolls to the top instead.
        updateConvoList(false);
    }

    public void reset() {
        updateConvoList(true);
    }

    void runConversationsTask() {
        refresh();
    }

    Object handleBooleanResult(Boolean changed) {
        // Null and false leave the list alone, and true posts a refresh. The argument is returned
        // unchanged, null included.
        if (changed != null && changed) {
            runOnUiIfAttached(KikConversationsRefreshRunnable.create(this));
        }
        return changed;
    }
}
