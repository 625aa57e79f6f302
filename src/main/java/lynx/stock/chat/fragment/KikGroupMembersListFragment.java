/*
 * Shows one group's members as a list of names. onCreate reads the group id from the arguments,
 * and onCreateView binds the views and an ArrayAdapter over rows, then calls runGroupMembers. That
 * method loads the group from the store, wraps each member id in a sectioned contact marked admin
 * or member, sorts them, and rebuilds rows as their display names. members and rows stay in the
 * same order, because rows is rebuilt from the sorted members each time. A member's menu either
 * opens a report dialog or that member's chat, and the add button opens the user picker.
 */
package lynx.stock.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.stock.Mixpanel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kik.core.datatypes.Contact;
import kik.core.datatypes.Group;
import kik.core.datatypes.KikSectionedContact;
import kik.core.interfaces.GroupStore;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import lynx.stock.R;
import lynx.stock.chat.vm.ReportDialogViewModel;

/**
 * A group's members, admins first; the add button picks users to add to the group.
 */
public class KikGroupMembersListFragment extends KikIqFragmentBase {

    /** Opens the member list of one group. */
    public static final class Args extends com.fenterex.ui.fragment.FragmentBase.FragmentBundle {
        static final String KEY_GROUP = "KikGroupMembersListFragment.group";

        public Args setGroupJid(String jid) {
            putString(KEY_GROUP, jid);
            return this;
        }

        public String getGroupJid() {
            return getString(KEY_GROUP);
        }
    }

    @Inject protected RosterStore _rosterStore;
    @Inject protected LocalStorage _localStorage;
    @Inject protected GroupStore _groupStore;
    @Inject protected KikVolleyImageLoader _imageLoader;
    @Inject protected IConversation _conversation;
    @Inject protected Mixpanel _mixpanel;

    ListView _groupMembersList;
    /**
     * Filled from getArguments() in onCreate. getGroupJid returns null when the screen was opened
     * without setGroupJid.
     */
    private final Args args = new Args();
    private final List<KikSectionedContact> members = new ArrayList<>();
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private KikGroupMembersListFragment_ViewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectKikGroupMembersListFragment(this);
        args.setBundle(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_members, container, false);
        binding = new KikGroupMembersListFragment_ViewBinding(this, view);
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, rows);
        _groupMembersList.setAdapter(adapter);
        runGroupMembers();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
        super.onDestroyView();
    }

    /** Admins sort before members, then by name. */
    static int compareSectionedContacts(KikSectionedContact a, KikSectionedContact b) {
        // Sections compare by their own ordering first. Within a section, names compare ignoring
        // case, so "bob" and "Bob" tie and "alice" sorts before "Bob".
        int bySection = a.getSection().compareTo(b.getSection());
        if (bySection != 0) {
            return bySection;
        }
        return nameOf(a.getContact()).compareToIgnoreCase(nameOf(b.getContact()));
    }

    static String nameOf(Contact contact) {
        if (contact == null) {
            return "";
        }
        // Without a display name, the identifier is shown through String.valueOf, so a null id
        // reads "null". A missing contact gives an empty name.
        return contact.getDisplayName() != null ? contact.getDisplayName() : String.valueOf(contact.getIdentifier());
    }

    /** Loads the group's members from the store and shows them. */
    void runGroupMembers() {
        members.clear();
        // With no store, no group id, or an unknown group, the list ends up empty and the adapter
        // is still notified.
        Group group = _groupStore == null || args.getGroupJid() == null ? null : _groupStore.findGroup(args.getGroupJid(), false);
        if (group != null) {
            for (String id : group.getMemberIds()) {
                // A member missing from the roster is still listed, using a contact built from the
                // id alone.
                Contact contact = _rosterStore == null ? null : _rosterStore.getContactOrNull(id, true);
                // Each member id is checked against the group's admin ids.
                KikSectionedContact.Section section = group.getAdminIds().contains(id)
                        ? KikSectionedContact.Section.REGULAR_ADMIN : KikSectionedContact.Section.MEMBER;
                members.add(new KikSectionedContact(contact != null ? contact : Contact.fromJid(id), section));
            }
        }
        Collections.sort(members, SectionedContactComparator.getInstance());
        rows.clear();
        for (KikSectionedContact member : members) {
            rows.add(nameOf(member.getContact()));
        }
        // The adapter is null when this runs before onCreateView; rows is rebuilt anyway.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    void onAddButtonPressed() {
        startFragmentForResult(new KikPickUsersFragment.Args());
    }

    /** The user confirmed the member dialog: their chat opens. */
    void onConfirmMember(Contact member) {
        // The member dialog is closed first, then the chat opens by the member's identifier.
        replaceDialog(null);
        startFragmentForResult(new KikChatFragment.KikChatFragmentBundle().setJid(member.getIdentifier()).build());
    }

    void onDismissMembers() {
        replaceDialog(null);
    }

    void reportMember(String userId, ReportDialogViewModel.ReportContext context) {
        // The report dialog gets the user id parsed as a Jid and is tagged with this screen's
        // name.
        getNavigator().showDialog(new ReportDialogViewModel.ReportDialogBuilder()
                .setScreenName("Group Members")
                .setContext(context)
                .setChatId(kik.core.datatypes.Jid.parse(userId))
                .build());
    }

    /** A member's menu: "chat" opens their chat, "report" reports them. */
    static boolean onMenuItemSelected(KikGroupMembersListFragment fragment, List items, List selectedItems, KikSectionedContact contact, MenuItem item) {
        // The item's id is used as an index into items, and an id outside the list is refused with
        // false. The chosen entry is added to selectedItems when that list is given. If its text
        // equals the report title, the member is reported; any other entry opens their chat. For
        // example, with items [chat, report], id 1 reports the member.
        int index = item.getItemId();
        if (index < 0 || index >= items.size()) {
            return false;
        }
        Object chosen = items.get(index);
        if (selectedItems != null) {
            selectedItems.add(chosen);
        }
        if (fragment.getString(R.string.title_report).equals(String.valueOf(chosen))) {
            fragment.runOnUiIfAttached(GroupMembersReportRunnable.create(fragment, contact.getContact().getIdentifier(), ReportDialogViewModel.ReportContext.USER));
        } else {
            fragment.onConfirmMember(contact.getContact());
        }
        return true;
    }
}
