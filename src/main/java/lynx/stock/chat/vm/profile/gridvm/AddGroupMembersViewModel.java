/*
 * Drives the add-people flow for a group chat. A tap takes the first GroupMembership from the chat
 * source and looks up user info for every member and pending member. It then opens an id-list
 * picker pre-filled with their usernames and limited to the free slots. The usernames the picker
 * returns are resolved back to jids and sent to GroupOperations.addMembers, with a progress
 * indicator shown until the call succeeds or fails; a failure becomes a dialog chosen by stanza
 * error code. The small Action and Func classes in this package carry each asynchronous step back
 * into the static methods here.
 */
package lynx.stock.chat.vm.profile.gridvm;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.GroupOperations;
import com.fenterex.core.domain.groups.model.GroupMembership;
import com.fenterex.core.domain.users.UserDirectory;
import com.fenterex.core.domain.users.info.UserInfo;
import com.fenterex.core.network.xmpp.jid.Jid;
import com.zenlafen.stock.Mixpanel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import kik.core.net.StanzaException;
import kik.core.util.NullSafeCollections;

import lynx.stock.R;
import lynx.stock.chat.vm.DialogViewModel;
import lynx.stock.chat.vm.IdListViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.chat.vm.profile.BaseProfileViewModel;
import lynx.stock.chat.vm.profile.CutesyTextProvider;
import lynx.stock.util.ErrorMessages;

import rx.Observable;

public class AddGroupMembersViewModel extends BaseProfileViewModel {
    /**
     * Only the first item is read per tap, so each tap works on a snapshot of the membership.
     */
    private final Observable<GroupMembership> chatSource;
    @Inject
    GroupOperations chatRepo;
    @Inject
    CutesyTextProvider inviteHelper;
    @Inject
    Mixpanel mixpanel;
    @Inject
    UserDirectory userRepo;

    public AddGroupMembersViewModel(Observable<GroupMembership> chatSource) {
        this.chatSource = chatSource;
    }

    @Override
    public final void attach(CoreComponent core, ViewModelHost host) {
        // Fills chatRepo, inviteHelper, mixpanel and userRepo, which stay null until this runs, so
        // it comes before the base attach.
        core.injectAddGroupMembersViewModel(this);
        super.attach(core, host);
    }

    @Override
    public final Observable<String> getTitle() {
        return Observable.just(getString(R.string.title_add_people));
    }

    @Override
    public final void onTapped() {
        // first() reacts to the current membership only, so later updates on the chat source do
        // not reopen the picker; the subscription is kept with the view model's others.
        getSubscriptions().add(this.chatSource.first().subscribe(AddMemberTappedAction.create(this)));
    }

    static void onAddMemberTapped(AddGroupMembersViewModel viewModel, GroupMembership chat) {
        viewModel.mixpanel.track("Chat Info Add Group Member Tapped").put("Chat Id", chat.getJid().toString()).prepare().send();
        // Holds one single-item lookup per member and then per pending member, in that order, to
        // feed combineLatest below.
        List list = new ArrayList<>();
        for (Jid jid : chat.getMembers()) {
            list.add(viewModel.userRepo.getUserInfo(jid).first());
        }
        for (Jid jid : chat.getPendingMembers()) {
            list.add(viewModel.userRepo.getUserInfo(jid).first());
        }
        // With nobody to look up, combineLatest over an empty list would emit nothing and the
        // picker would never open, so it is opened directly with no usernames.
        if (NullSafeCollections.isEmpty(list)) {
            viewModel.showUserPicker(chat, null);
        } else {
            // combineLatest waits until every lookup has emitted once, then passes all results as
            // one array to UsernameCollector; the resulting list opens the picker.
            viewModel.getSubscriptions().add(Observable.combineLatest((Iterable) list, UsernameCollector.instance()).subscribe(OpenPickerAction.create(viewModel, chat)));
        }
    }

    /**
     * Builds the picker's preselected usernames from the combined lookup results. Elements that
     * are not UserInfo, such as null, are skipped, so three results with one null give two
     * usernames; order follows the lookups and duplicates are kept.
     */
    static ArrayList collectUsernames(Object[] users) {
        ArrayList list = new ArrayList<>();
        for (int index = 0; index < users.length; index++) {
            if (users[index] instanceof UserInfo) {
                list.add(((UserInfo) users[index]).getUsername());
            }
        }
        return list;
    }

    static void openUserPicker(AddGroupMembersViewModel viewModel, GroupMembership chat, ArrayList usernames) {
        viewModel.showUserPicker(chat, usernames);
    }

    @Override
    public final boolean isHighlighted() {
        return true;
    }

    /**
     * usernames is null when the chat had no members or pending members to look up; the picker's
     * result, a set of usernames, goes to UsersPickedAction.
     */
    private void showUserPicker(GroupMembership chat, ArrayList<String> usernames) {
        // Existing members plus the current user
        int memberCount = chat.getMembers().size() + 1;
        // Free slots are the max members minus memberCount. For example, a max size of 50 with 9
        // members leaves 50 - 10 = 40 free slots.
        getSubscriptions().add(getNavigator().navigateTo(new IdListViewModel(chat.getMaxMembers() - memberCount, usernames)).subscribe(UsersPickedAction.create(this, chat)));
    }

    /**
     * Resolves each picked username to user info and combines the lookups, then adds the jid set
     * built by JidCollector. An empty selection gives an empty list, for which combineLatest never
     * emits, so no request is sent.
     */
    static void onUsersPicked(AddGroupMembersViewModel viewModel, GroupMembership chat, Set usernames) {
        List list = new ArrayList<>();
        for (String username : (Set<String>) usernames) {
            list.add(viewModel.userRepo.getUserInfoByName(username).first());
        }
        viewModel.getSubscriptions().add(Observable.combineLatest((Iterable) list, JidCollector.instance()).subscribe(AddMembersAction.create(viewModel, chat)));
    }

    /**
     * Unlike collectUsernames this returns a HashSet, so two results with the same jid add it
     * once; non-UserInfo elements are skipped.
     */
    static Set collectJids(Object[] users) {
        Set set = new HashSet<>();
        for (int index = 0; index < users.length; index++) {
            if (users[index] instanceof UserInfo) {
                set.add(((UserInfo) users[index]).getJid());
            }
        }
        return set;
    }

    static void addMembers(AddGroupMembersViewModel viewModel, GroupMembership chat, Set jids) {
        // Progress is shown before the request and hidden in both onMembersAdded and
        // onAddMembersFailed, so either outcome clears it.
        viewModel.getNavigator().showProgress();
        viewModel.getSubscriptions().add(viewModel.chatRepo.addMembers(chat.getJid(), jids).subscribe(MembersAddedAction.create(viewModel, chat), AddMembersErrorAction.create(viewModel)));
    }

    static void onMembersAdded(AddGroupMembersViewModel viewModel, GroupMembership chat) {
        viewModel.mixpanel.track("Group Member Added").put("Chat Id", chat.getJid().toString()).prepare().send();
        viewModel.getNavigator().hideProgress();
    }

    static void onAddMembersFailed(AddGroupMembersViewModel viewModel, Throwable error) {
        viewModel.getNavigator().hideProgress();
        int errorCode;
        Object errorData;
        // Only a StanzaException carries a code and data. Any other throwable gets code 100, which
        // matches no case below and so falls to the default network-unavailable dialog built from
        // ErrorMessages.fromThrowable.
        if (error instanceof StanzaException) {
            StanzaException stanzaError = (StanzaException) error;
            errorCode = stanzaError.getErrorCode();
            errorData = stanzaError.getErrorData();
        } else {
            errorCode = 100;
            errorData = null;
        }
        String title;
        String message;
        switch (errorCode) {
            case 104:
                // For this code the error data itself is the message text, under a title taken
                // from inviteHelper.
                title = viewModel.inviteHelper.nextExclamation();
                message = (String) errorData;
                break;
            case 201:
                {
                    String participant = (String) errorData;
                    // A missing participant name is replaced by the retrieving_ string, so the
                    // formatted message is never built with null.
                    String participantName = participant == null ? viewModel.getString(R.string.retrieving_) : participant;
                    title = viewModel.getString(R.string.title_error);
                    message = viewModel.getString(R.string.participant_needs_upgrade_message, participantName);
                    break;
                }
            case 202:
                title = viewModel.getString(R.string.title_error);
                message = viewModel.getString(R.string.adding_to_convo_fail_message);
                break;
            case 203:
                title = viewModel.getString(R.string.title_error);
                message = viewModel.getString(R.string.group_error_not_a_member);
                break;
            case 4002:
                // Only with error data present does this code get its own message; with null data
                // it ends with the same title and message as the default branch.
                if (errorData != null) {
                    title = viewModel.getString(R.string.title_error);
                    message = viewModel.getString(R.string.group_error_bad_roster_status_no_hashtag);
                    break;
                }
                title = viewModel.getString(R.string.title_network_unavailable);
                message = ErrorMessages.fromThrowable(error);
                break;
            default:
                title = viewModel.getString(R.string.title_network_unavailable);
                message = ErrorMessages.fromThrowable(error);
                break;
        }
        // A cancelable dialog whose OK button is given no listener.
        DialogViewModel dialog = new DialogViewModel.Builder<>().title(title).message(message).cancelable(true).positiveButton(viewModel.getString(R.string.ok), null).build();
        viewModel.getNavigator().showDialog(dialog);
    }
}
