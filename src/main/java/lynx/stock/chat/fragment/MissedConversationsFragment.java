/*
 * The fragment shows blocked chats followed by archived chats in one list, built from two
 * conversation adapters joined by a combined adapter. updateConvoList creates those adapters on
 * its first call for a view and refreshes them on later calls. The clear button asks for
 * confirmation and hands removal to ClearConversationsTask, which finishes the fragment. The mute
 * button asks before calling setMuted, while unmute calls it directly. setMuted writes the
 * account's new-people notification flag, shows a progress dialog while that runs, and swaps which
 * mute button is visible; onResume picks the button from the same flag. Injection runs before
 * super.onCreate, and the ButterKnife binding made in onCreateView is released in onDestroyView.
 */
package lynx.stock.chat.fragment;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseCallback;
import com.fenterex.events.Promises;
import com.fenterex.sdkutils.FragmentCallbacks;
import com.fenterex.sdkutils.SdkVersion;
import com.fenterex.ui.fragment.FragmentBase;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import kik.core.datatypes.Account;
import kik.core.datatypes.MessageList;
import kik.core.interfaces.ExperimentManager;
import kik.core.storage.OneTimeUseFlagStore;
import lynx.stock.R;
import lynx.stock.chat.KikApplication;
import lynx.stock.util.GifWidgetResourceProvider;
import lynx.stock.util.ViewUtils;

/**
 * Displays a list of missed conversations
 */
public class MissedConversationsFragment extends ConversationsBaseFragment {

    @Inject
    @Named("ContactImageLoader")
    KikVolleyImageLoader contactImageLoader;
    @Inject
    protected GifWidgetResourceProvider preferenceManager;
    @Inject
    protected OneTimeUseFlagStore tooltipController;
    @Inject
    protected ExperimentManager abTestManager;

    /**
     * Preference key read as a boolean; when it is true and the tooltip flag is still unset, the
     * flag is set so the tooltip header never appears.
     */
    static String tooltipKey = "kik.read.receipts.tooltip";

    @BindView(R.id.button_clear) View _clearButton;
    @BindView(R.id.button_mute) View _muteButton;
    @BindView(R.id.button_unmute) View _unmuteButton;

    Unbinder unbinder;

    /**
     * Written only when the list jumps to the top. It starts at 0, so the first update never
     * counts as a quick repeat.
     */
    private long lastUpdateTime;
    View tooltipView;

    /**
     * Adapter for the blocked chats; it is the primary half of concatAdapter.
     */
    private com.fenterex.view.adapters.ConversationListAdapter convoAdapter;
    /**
     * Adapter for the archived chats; it is the secondary half of concatAdapter.
     */
    private com.fenterex.view.adapters.ConversationListAdapter extraConvoAdapter;

    private com.fenterex.view.adapters.CombinedListAdapter concatAdapter;

    /**
     * Missed Conversation Fragment Bundle
     * */
    public static final class MissedConversationsFragmentBundle extends FragmentBase.FragmentBundle { }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Members are injected before super.onCreate, so the injected fields are already set while
        // the base class's onCreate executes.
        getCoreComponent().injectMissedConversationsFragment(this);
        super.onCreate(savedInstanceState);
    }

    @TargetApi(android.os.Build.VERSION_CODES.GINGERBREAD)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _root = (ViewGroup) inflater.inflate(R.layout.fragment_missed_messages, container, false);
        // Binding sets the three button fields and their click handlers, and the list's item-click
        // handler; the unbinder it returns is released in onDestroyView.
        unbinder = ButterKnife.bind(this,_root);

        _conversationList = (ListView) _root.findViewById(R.id.conversation_list); //Find list view by id and init it into Conversation List.
        _conversationList.setDivider(null);
        // The tooltip is inflated with the list as its parent for layout params but is not
        // attached; it joins the list only as a header further down.
        tooltipView = inflater.inflate(R.layout.new_chats_tooltip, _conversationList, false);
        _returnToMissedConvos = true;

        // setOverscrollFooter exists from API level 9, which is why the version check and the
        // TargetApi annotation are there.
        if (!SdkVersion.isOlderThan(9)) {
            _conversationList.setOverscrollFooter(null);
        }

        _conversationList.setEmptyView(_root.findViewById(R.id.empty_view));
        _conversationList.setOnItemLongClickListener(this); //This fragment is conv_item_longclick Listener

        // The tooltip counts as seen once the read receipts tooltip has been shown
        Promises.map(tooltipController.getFlagThree(), shown -> {
                    // Example: the flag reads false but the preference is true, so the flag is set
                    // and true is returned, and no header is added.
                    if (preferenceManager.getPreferences().getBoolean(tooltipKey, false) && !shown) {
                        tooltipController.setFlagThree();
                        shown = true;
                    }
                    return shown;
                })
                .addListener(new PromiseCallback() {
                    @Override
                    public final void succeeded(Object o) {
                        // The header is added only when the mapped result is false; its close
                        // button removes the header and sets the flag so it stays gone.
                        if (!((Boolean) o).booleanValue()) {
                            tooltipView.findViewById(R.id.imageview_close).setOnClickListener(v -> {
                                com.fenterex.util.ListViewUtils.removeHeader(_conversationList, tooltipView);
                                tooltipController.setFlagThree();
                            });
                            _conversationList.addHeaderView(tooltipView);
                        }
                    }
                });

        // The first fill passes false, and lastUpdateTime is still 0, so the time check fails and
        // the list keeps its position.
        updateConvoList(false);

        return _root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The unbinder is null when onCreateView never ran for this instance.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnItemClick(R.id.conversation_list)
    void onConversationListClicked(int position) {
        // The item comes from the list's own adapter, which accounts for the tooltip header. A
        // null item, which the header row can give, skips both the metric and the navigation.
        MessageList item = (MessageList) _conversationList.getAdapter().getItem(position);
        if (item != null) {
            // A load-time metric tagged "new_chats" starts its timer before the chat fragment is
            // opened.
            com.fenterex.performance.metrics.ChatLoadMetric metric = new com.fenterex.performance.metrics.ChatLoadMetric(_profile.getContactOrNull(item.getOwnerId(), false), item, _comm.isSignedIn(), "new_chats", _overlord.getTimestamp());
            metric.startTimer("load_duration");
            _overlord.track(metric);
        }

        if (item != null) {
            startFragmentForResult(new KikChatFragment.KikChatFragmentBundle().setConversation(item, _groupManager).build());
        }
    }

    @OnClick(R.id.button_clear)
    void onClearButtonClicked() {
        _mixpanel.track("Clear New People Tapped").includeDefaults().send();

        KikDialogFragment.Builder builder = new KikDialogFragment.Builder();
        builder.setMessage(getString(R.string.are_you_sure_you_want_to_clear_your_ignored_messages))
                .setTitle(getString(R.string.clear_conversations))
                .setPositiveButtonResource(R.string.ok, (dialog, which) -> {
                    // The wait dialog stays up while ClearConversationsTask runs; that task
                    // finishes the fragment when it is done.
                    showWaitDialog("Clearing...", false);
                    new ClearConversationsTask(this).executeCompat(new Void[0]);
                    _mixpanel.track("Clear New People Confirmed").includeDefaults().send();
                })
                .setNegativeButtonResource(R.string.title_cancel, (dialog, which) -> {
                    // Passing null to replaceDialog removes the confirmation dialog without doing
                    // anything else.
                    replaceDialog(null);
                    _mixpanel.track("Clear New People Cancelled").includeDefaults().send();
                });

        replaceDialog(builder.build());
    }

    @Override
    protected int getTitleResource() {
        return R.string.new_chats;
    }

    @OnClick(R.id.button_mute)
    void onMuteButtonClicked() {
        _mixpanel.track("Mute New Chats Tapped").put("Source", "New Chats").put("Mute New Chats", "Disabled").includeDefaults().send();

        KikDialogFragment.Builder muteDialog = new KikDialogFragment.Builder();
        muteDialog.setTitle(getStringFromResource(R.string.title_mute_new_chats))
                .setMessage(getStringFromResource(R.string.alert_mute_notify_for_new_people))
                .setPositiveButton(getStringFromResource(R.string.title_yes), (dialog, which) -> {
                    // setMuted replaces this dialog with its own progress dialog.
                    setMuted(true);
                    _mixpanel.track("Mute New Chats Confirmed").put("Source", "New Chats").includeDefaults().send();
                })
                .setNegativeButton(getStringFromResource(R.string.title_cancel), (dialog, which) -> {
                    replaceDialog(null);
                    _mixpanel.track("Mute New Chats Cancelled").put("Source", "New Chats").includeDefaults().send();
                });
        replaceDialog(muteDialog.build());
    }

    @OnClick(R.id.button_unmute)
    void onUnMuteButtonClicked() {
        _mixpanel.track("Mute New Chats Tapped").put("Source", "New Chats").put("Mute New Chats", "Enabled").includeDefaults().send();
        // Unmuting needs no confirmation; it goes straight to the account update.
        setMuted(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The new chats with unread messages are marked read every time the screen pauses.
        _convoManager.markChatsRead(_convoManager.getUnreadBlockedChats());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen counts as muted when the account's notifyNewPeople is false.
        final boolean isMuted = !_userProfile.getCurrentAccount().notifyNewPeople;
        if (isMuted) {
            showUnmuteButton();
        } else {
            showMuteButton();
        }
    }

    @Override
    public void scrollToConvo(MessageList convo) {
        // The position is the index within the blocked chats only; a conversation missing from
        // that list gives -1.
        scrollToPosition(_convoManager.getBlockedChats().indexOf(convo));
    }

    @Override
    public void updateConvoList(boolean scrollToTop) {
        List<MessageList> missedChats = _convoManager.getBlockedChats();
        List<MessageList> extraChats = _convoManager.getArchivedChats();

        boolean enableRemoveButton;

        // && binds tighter than ||, so the button is off when the blocked list is null, or when
        // both lists are empty. Example: 0 blocked and 2 archived leaves the button on. When the
        // blocked list is null, the archived list is not read.
        if (missedChats == null || ((missedChats != null) && missedChats.size() <= 0) && extraChats.size() <= 0) {
            enableRemoveButton = false;
        } else {
            enableRemoveButton = true;
        }

        // The button field is null once the view has been unbound.
        if (_clearButton != null) {
            _clearButton.setEnabled(enableRemoveButton);
        }

        // A list with no adapter means this is the first update for the current view, so both
        // adapters and the combined adapter are built and attached.
        if (_conversationList.getAdapter() == null) {

            concatAdapter = new com.fenterex.view.adapters.CombinedListAdapter(getActivity());
            convoAdapter  = new com.fenterex.view.adapters.ConversationListAdapter(getActivity(),missedChats,contactImageLoader,_profile,_groupManager,_imageManager,_mixpanel,abTestManager,null, null, null);
            extraConvoAdapter  = new com.fenterex.view.adapters.ConversationListAdapter(getActivity(),extraChats,contactImageLoader,_profile,_groupManager,_imageManager,_mixpanel,abTestManager,null, null, null);

            concatAdapter.setPrimaryAdapter(convoAdapter);
            concatAdapter.setSecondaryAdapter(extraConvoAdapter);

            _conversationList.setFooterDividersEnabled(false);
            _conversationList.setAdapter(concatAdapter);
            com.fenterex.util.ListViewUtils.configure(_conversationList);
        } else {
            // Later updates swap in the fresh lists and notify each part adapter before the
            // combined one.
            convoAdapter.setConversations(missedChats);
            extraConvoAdapter.setConversations(extraChats);

            convoAdapter.notifyDataSetChanged();
            extraConvoAdapter.notifyDataSetChanged();
            concatAdapter.notifyDataSetChanged();

        }

        // The list jumps to the top when asked to, or when updates come within 200 TimeUtils.now()
        // units of the last jump. Example: last jump at 1000 and now at 1150 gives 150, which is
        // under 200, so the list jumps again and the time is moved to 1150.
        if (scrollToTop || (kik.core.util.TimeUtils.now() - lastUpdateTime) < 200) {
            lastUpdateTime = kik.core.util.TimeUtils.now();
            _conversationList.setSelection(0);
        }
    }

    @Override
    public int getRelevantConvoType() {
        return 10;
    }

    @Override
    public String getMixpanelScreenName() {
        return "New People";
    }

    /**
     * Updates the new chats mute setting and switches the mute buttons when done.
     * @param muted
     */
    final void setMuted(final boolean muted) {

        // The stored flag is the inverse of muted: muting writes notifyNewPeople false.
        Promise<Account> promise = _userProfile.setNotifyNewPeople(!muted);

        // The progress dialog can't be cancelled and replaces any dialog still showing, such as
        // the mute confirmation.
        final KikDialogFragment progress = (new KikIndeterminateProgressDialog.Builder(getContext())).setCancelable(false).setMessage(this.getStringFromResource(R.string.updating_)).dialogBuilder.build();
        replaceDialog(progress);
        promise.addListener(FragmentCallbacks.wrap(this, new PromiseCallback() {
            @Override
            public final void succeeded(Object o)
            {
                // On success the button matching the new state is shown, and only unmuting shows a
                // toast.
                if (muted)
                {
                    showUnmuteButton();
                } else
                {
                    showMuteButton();
                    Toast.makeText(getContext(), getStringFromResource(R.string.mute_new_chats_you_will_be_notified), Toast.LENGTH_SHORT).show();
                }

                // The application is told about the change only after the update succeeds.
                KikApplication.onNotificationSettingsChanged();
            }

            @Override
            public final void failed(Throwable throwable)
            {
                // On failure the buttons stay as they were, and the user gets a retry toast.
                Toast.makeText(getContext(), getStringFromResource(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show();
                _mixpanel.track("Mute New Chats Timed Out").put("Source", "New Chats").includeDefaults().send();

            }

            @Override
            public final void done()
            {
                // The progress dialog is dismissed in the done callback.
                progress.dismiss();
            }
        }));
    }

    private void showUnmuteButton()
    {
        // Exactly one of the two mute buttons is visible after either helper runs.
        ViewUtils.hide(new View[] {
                _muteButton
        });
        ViewUtils.show(_unmuteButton);
    }

    private void showMuteButton()
    {
        ViewUtils.hide(new View[] {
                _unmuteButton
        });
        ViewUtils.show(_muteButton);
    }
}
