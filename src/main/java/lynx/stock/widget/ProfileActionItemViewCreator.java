/*
 * Maps each profile-screen action view model class to the layout that displays it by registering
 * the pairs with ViewModelItemCreator in the constructor. The base class decides which
 * registration a given item uses, so each layout named here must bind the view model types paired
 * with it. Most actions have a layout of their own, while the start-chatting, unblock, add-friend
 * and both group-join actions share one.
 */
package lynx.stock.widget;

import lynx.stock.R;
import lynx.stock.chat.vm.profile.UnblockViewModel;
import lynx.stock.chat.vm.profile.gridvm.AddGroupMembersViewModel;
import lynx.stock.chat.vm.profile.profileactionvm.AddFriendVm;
import lynx.stock.chat.vm.profile.profileactionvm.ChangeGroupNameActionItemViewModel;
import lynx.stock.chat.vm.profile.profileactionvm.ChangePhotoVm;
import lynx.stock.chat.vm.profile.profileactionvm.DeleteConvoVm;
import lynx.stock.chat.vm.profile.profileactionvm.DiscoverBotsVm;
import lynx.stock.chat.vm.profile.profileactionvm.JoinGroupLinkVm;
import lynx.stock.chat.vm.profile.profileactionvm.JoinPublicGroupVm;
import lynx.stock.chat.vm.profile.profileactionvm.LeaveGroupVm;
import lynx.stock.chat.vm.profile.profileactionvm.MuteToggleItemViewModels;
import lynx.stock.chat.vm.profile.profileactionvm.OpenChatActionItemViewModel;
import lynx.stock.chat.vm.profile.profileactionvm.ShowCodeVm;
import lynx.stock.chat.vm.profile.profileactionvm.StartChattingActionItemViewModel;
import lynx.stock.chat.vm.profile.profileactionvm.StartGroupActionItemViewModel;

/**
 * Display or action items (buttons)
 */

public class ProfileActionItemViewCreator extends ViewModelItemCreator
{
    /**
     * Each view model class is paired with one layout. A contact's mute switch and the other mute
     * switches (registered after it, so the contact's matches first) each have their own layout.
     */
    public ProfileActionItemViewCreator()
    {
        registerViewType(OpenChatActionItemViewModel.class, R.layout.profile_open_chat);
        registerViewType(MuteToggleItemViewModels.ContactMuteToggleViewModel.class, R.layout.profile_notifications);
        // Starting a group, deleting the conversation, showing the code, renaming the group,
        // changing its photo and leaving it each have a dedicated layout.
        registerViewType(StartGroupActionItemViewModel.class, R.layout.profile_start_group);
        registerViewType(StartChattingActionItemViewModel.class, R.layout.profile_start_chatting);
        // StartChattingActionItemViewModel, UnblockViewModel, AddFriendVm, JoinPublicGroupVm and JoinGroupLinkVm share
        // profile_start_chatting, so that layout has to bind any of them.
        registerViewType(UnblockViewModel.class, R.layout.profile_start_chatting);
        registerViewType(AddFriendVm.class, R.layout.profile_start_chatting);
        registerViewType(DeleteConvoVm.class, R.layout.profile_delete_chat);
        registerViewType(ShowCodeVm.class, R.layout.profile_show_kik_code);
        registerViewType(ChangeGroupNameActionItemViewModel.class, R.layout.profile_change_group_name);
        registerViewType(ChangePhotoVm.class, R.layout.profile_change_group_photo);
        registerViewType(LeaveGroupVm.class, R.layout.profile_leave_group);
        // Registered after the contact-specific toggle, which is a separate class with its own
        // notifications layout.
        registerViewType(MuteToggleItemViewModels.BaseMuteToggleItemViewModel.class, R.layout.profile_mute_notifications);
        registerViewType(JoinPublicGroupVm.class, R.layout.profile_start_chatting);
        registerViewType(JoinGroupLinkVm.class, R.layout.profile_start_chatting);
        // Adding group members comes from the grid view model package but is registered in the
        // same way as the action items.
        registerViewType(AddGroupMembersViewModel.class, R.layout.profile_add_to_group);
        registerViewType(DiscoverBotsVm.class, R.layout.profile_discover_bots);
    }
}
