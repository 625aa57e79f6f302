/*
 * Turns a long press on a chat row into a dialog of options and carries out the chosen one.
 * onItemLongClick passes a MessageList to showConversationOptions, which builds the option codes
 * with optionsFor and a label array in the same order, so a dialog index points to the same slot
 * in both. ConversationOptionClickListener hands that index back to onConversationOptionChosen,
 * which deletes the chat, asks before leaving a group, or posts the report flow that
 * handleGranReport opens. Deleting, leaving, closing a report and choosing a null chat all end in
 * updateConvoList(false), so the list redraws without scrolling.
 */
package lynx.stock.chat.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenterex.core.domain.users.UserDirectory;
import com.fenterex.performance.metrics.PerformanceTracker;
import com.fenterex.storage.ClientStorage;
import com.zenlafen.stock.Mixpanel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kik.core.datatypes.Contact;
import kik.core.datatypes.MessageList;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.GroupStore;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.KeyValueStore;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.UserStore;
import kik.core.net.outgoing.GroupLeaveRequest;
import lynx.stock.R;
import lynx.stock.chat.vm.ReportDialogViewModel;
import lynx.stock.videochat.VideoChatSession;

/**
 * A list of chats. A long press offers the chat's options: delete it, leave it when it is a
 * group, or report it.
 */
public abstract class ConversationsBaseFragment extends KikIqFragmentBase implements AdapterView.OnItemLongClickListener {
    /**
     * These are option codes, not dialog positions: a dialog index is turned into a code through
     * the list from optionsFor. For a one-to-one chat that list is [0, 2], so tapping the second
     * row (index 1) gives OPTION_REPORT, not OPTION_LEAVE.
     */
    static final int OPTION_DELETE = 0;
    static final int OPTION_LEAVE = 1;
    static final int OPTION_REPORT = 2;

    @Inject protected IConversation _convoManager;
    /**
     * Read by isGroup; while it is null, every chat counts as a one-to-one chat.
     */
    @Inject protected RosterStore _profile;
    @Inject protected UserStore _userProfile;
    @Inject protected GroupStore _groupManager;
    @Inject protected KeyValueStore _imageManager;
    @Inject protected Mixpanel _mixpanel;
    @Inject protected ClientStorage _clientStorage;
    @Inject protected ExperimentManager _abManager;
    @Inject protected VideoChatSession _videoChatManager;
    @Inject protected PerformanceTracker _overlord;
    @Inject protected UserDirectory _userRepository;

    protected ViewGroup _root;
    protected ListView _conversationList;
    protected boolean _returnToMissedConvos;

    /** Shows the chats again, at the top when asked. */
    public abstract void updateConvoList(boolean scrollToTop);

    public abstract void scrollToConvo(MessageList convo);

    /** The kind of chats this list shows. */
    public abstract int getRelevantConvoType();

    public abstract String getMixpanelScreenName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectConversationsBaseFragment(this);
    }

    /**
     * Calls made before the list view exists do nothing, and a negative position leaves the
     * selection where it is.
     */
    protected void scrollToPosition(int position) {
        if (_conversationList != null && position >= 0) {
            _conversationList.setSelection(position);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning false for a row that is not a chat leaves the long press unconsumed; true
        // marks it handled.
        Object item = parent.getItemAtPosition(position);
        if (!(item instanceof MessageList)) {
            return false;
        }
        showConversationOptions((MessageList) item);
        return true;
    }

    /** The options a chat offers, in the order shown. */
    List<Integer> optionsFor(MessageList conversation) {
        // Delete always comes first and Report last, with Leave between them only for groups: [0,
        // 1, 2] for a group and [0, 2] otherwise.
        List<Integer> options = new ArrayList<>();
        options.add(OPTION_DELETE);
        if (isGroup(conversation)) {
            options.add(OPTION_LEAVE);
        }
        options.add(OPTION_REPORT);
        return options;
    }

    boolean isGroup(MessageList conversation) {
        // A missing contact and a null store both count as not a group.
        Contact contact = _profile == null ? null : _profile.getContactOrNull(conversation.getOwnerId(), true);
        return contact != null && contact.isGroup();
    }

    protected void showConversationOptions(MessageList conversation) {
        // A null chat builds no options and shows no dialog; ConversationsNullTask is posted
        // instead.
        if (conversation == null) {
            runOnUiIfAttached(ConversationsNullTask.create(this));
            return;
        }
        List<Integer> options = optionsFor(conversation);
        // labels[i] is the text for options.get(i), so the two stay index-aligned; the same
        // options list goes to the click listener to decode the tapped index.
        CharSequence[] labels = new CharSequence[options.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = getString(labelOf(options.get(i)));
        }
        replaceDialog(new KikDialogFragment.Builder()
                .setItems(labels, ConversationOptionClickListener.create(this, options, conversation))
                .setCancelable(true)
                .build());
    }

    static int labelOf(int option) {
        // Any code other than Leave or Report, including OPTION_DELETE, gets the delete label.
        switch (option) {
            case OPTION_LEAVE:
                return R.string.title_leave_group;
            case OPTION_REPORT:
                return R.string.title_report;
            default:
                return R.string.title_delete_chat;
        }
    }

    static void onConversationOptionChosen(ConversationsBaseFragment fragment, List items, MessageList conversation, DialogInterface dialog, int which) {
        // Rejects an index outside the captured list, such as a negative which that a dialog
        // passes for a button rather than an item.
        if (which < 0 || which >= items.size()) {
            return;
        }
        // The raw list is unboxed as Integer; optionsFor puts only the three option codes into it.
        switch ((Integer) items.get(which)) {
            case OPTION_DELETE:
                fragment._convoManager.removeChat(conversation);
                fragment.updateConvoList(false);
                break;
            case OPTION_LEAVE:
                // Leaving does not happen here: it waits for the confirm button, whose listener
                // holds the chat, while Cancel gets NoOpClickListener.
                fragment.replaceDialog(new KikDialogFragment.Builder()
                        .setTitle(fragment.getString(R.string.title_leave_group))
                        .setMessage(fragment.getString(R.string.leave_group_confirm))
                        .setPositiveButton(fragment.getString(R.string.title_leave_group), ConversationsLeaveGroupListener.create(fragment, conversation))
                        .setNegativeButton(fragment.getString(android.R.string.cancel), NoOpClickListener.getInstance())
                        .build());
                break;
            case OPTION_REPORT:
                // The report context is decided from isGroup when the option is chosen: GROUP for
                // a group chat, USER otherwise.
                fragment.runOnUiIfAttached(ConversationsGranReportTask.create(fragment, fragment.getMixpanelScreenName(),
                        fragment.isGroup(conversation) ? ReportDialogViewModel.ReportContext.GROUP : ReportDialogViewModel.ReportContext.USER,
                        conversation));
                break;
            default:
                break;
        }
    }

    /** Leaves the group on the server and takes its chat off the list. */
    static void handleLeaveGroup(ConversationsBaseFragment fragment, MessageList conversation, DialogInterface dialog, int which) {
        // The leave request is sent to the server before the chat is removed locally and the list
        // redrawn.
        fragment._comm.sendPacket(new GroupLeaveRequest(null, conversation.getOwnerId()));
        fragment._convoManager.removeChat(conversation);
        fragment.updateConvoList(false);
    }

    /** Opens the report dialog for the chat; the list is shown again once the report is done. */
    static void handleGranReport(ConversationsBaseFragment fragment, String screenName, ReportDialogViewModel.ReportContext context, MessageList conversation) {
        // The owner id is parsed once and used both as the chat being reported and as the initial
        // chat.
        kik.core.datatypes.Jid chat = kik.core.datatypes.Jid.parse(conversation.getOwnerId());
        ReportDialogViewModel report = new ReportDialogViewModel.ReportDialogBuilder()
                .setScreenName(screenName)
                .setContext(context)
                .setChatId(chat)
                .setInitialChatId(chat)
                .setOnCompleted(() -> fragment.runOnUiIfAttached(ConversationsGranReportDismissTask.create(fragment)))
                .buildReportDialog();
        // Completion does not touch the list itself; it posts ConversationsGranReportDismissTask
        // through runOnUiIfAttached.
        fragment.replaceDialog(new KikGranReportDialogFragment.Builder().setViewModel(report).setNavigator(fragment.getNavigator()).build());
    }

    static void handleGranReportDismiss(ConversationsBaseFragment fragment) {
        fragment.updateConvoList(false);
    }

    /** A chat that no longer exists was chosen: the list is shown again. */
    static void handleNullConversation(ConversationsBaseFragment fragment) {
        fragment.updateConvoList(false);
    }

    /** A contact changed while the list is showing. */
    static void handleForegroundEvent(ConversationsBaseFragment fragment, Object source, Contact contact) {
        // Any contact change redraws the whole list without scrolling, posted through
        // runOnUiIfAttached instead of run on the caller's thread.
        fragment.runOnUiIfAttached(() -> fragment.updateConvoList(false));
    }
}
