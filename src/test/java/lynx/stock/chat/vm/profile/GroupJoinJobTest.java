package lynx.stock.chat.vm.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.view.View;


import java.util.Collections;


import kik.core.datatypes.Group;
import kik.core.net.outgoing.GetGroupKikCodeRequest;
import kik.core.net.outgoing.GroupCreationRequest;

import lynx.stock.R;
import lynx.stock.chat.activity.FragmentWrapperActivity;
import lynx.stock.chat.fragment.KikChatFragment;
import lynx.stock.chat.fragment.PublicGroupSearchFragment;
import lynx.stock.chat.vm.IListViewModel;
import lynx.stock.chat.vm.Launcher;
import lynx.stock.chat.vm.chats.publicgroups.SearchResultItemViewModel;
import lynx.stock.databinding.MessageBubbleGroupInviteBinding;
import lynx.stock.databinding.PublicGroupSearchBinding;
import lynx.stock.databinding.UnwrappedMessageBubbleBinding;
import lynx.stock.video.ChatScreen;
import lynx.stock.widget.MessageRecyclerView;
import lynx.stock.chat.vm.profile.profileactionvm.JoinGroupLinkVm;
import lynx.stock.chat.vm.profile.profileactionvm.JoinPublicGroupVm;
import lynx.stock.net.communicator.Communicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Job 30: an invite link tapped in a chat, or a hashtag found by the public group search (opened from the chat
 * list), opens the group's preview with its members, and joining makes the app's user a member of
 * the group and opens its chat.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GroupJoinJobTest {
    private ProfileJobs app;
    private Communicator owner;

    @Before
    public void start() throws Throwable {
        app = new ProfileJobs("guest");
        owner = app.account("owner");
    }

    @After
    public void stop() {
        app.stop();
    }

    private Group ownersGroup(String name) throws Exception {
        return ((GroupCreationRequest) ProfileJobs.await(owner.sendPacket(new GroupCreationRequest(null, name, name,
                ProfileJobs.jid("owner"), Collections.<String>emptyList())))).getGroup();
    }

    @Test
    public void anInviteLinkPreviewsTheGroupAndJoinsIt() throws Throwable {
        Group group = ownersGroup("#hikers");
        String code = ((GetGroupKikCodeRequest) ProfileJobs.await(owner.sendPacket(
                GetGroupKikCodeRequest.GetGroupKikCodeRequestWithShortTimeout(null, group.getIdentifier())))).getCode();
        // the owner sends the group's invite link; the app's user opens the chat and taps the invite
        ProfileJobs.say(owner, ProfileJobs.jid("guest"), "come along: http://chat.example/g/" + code + " see you there");
        MessageRecyclerView rows = (MessageRecyclerView) ProfileJobs.openChat(ProfileJobs.jid("owner")).getView().findViewById(R.id.chat_message_list);
        assertTrue(ProfileJobs.waitFor(() -> rows.getAdapter().getItemCount() == 1));
        UnwrappedMessageBubbleBinding bubble = ChatScreen.row(rows, 0);
        ((MessageBubbleGroupInviteBinding) bubble.messageContentStub.getBinding()).container.performClick();

        GroupInviteViewModel preview = ProfileJobs.viewModel(ProfileJobs.next());
        assertTrue("the owner is listed", ProfileJobs.waitFor(() -> preview.getListModel().getCount() == 1));
        ProfileJobs.find(preview.getMembersList(), JoinGroupLinkVm.class).unblock();

        KikChatFragment chat = ProfileJobs.next();
        assertEquals(group.getIdentifier(), chat.getConversation().getOwnerId());
        assertTrue("the server has the app's user as a member", ProfileJobs.isMember(owner, group.getIdentifier(), "guest"));
    }

    @Test
    public void aHashtagSearchResultPreviewsThePublicGroupAndJoinsIt() throws Throwable {
        Group group = ownersGroup("#cats");
        // the chat list's public groups button opens the search; the hashtag is typed in its field
        View list = ((FragmentWrapperActivity) Launcher.launch()).getFragment().getView();
        list.findViewById(R.id.public_groups_button).performClick();
        PublicGroupSearchFragment search = ProfileJobs.next();
        PublicGroupSearchBinding binding = DataBindingUtil.getBinding(search.getView());
        binding.searchBar.getSearchField().setText("cats");
        java.lang.reflect.Field bound = PublicGroupSearchBinding.class.getDeclaredField("mGroupSearchViewModel");
        bound.setAccessible(true);
        IListViewModel<?> results = (IListViewModel<?>) bound.get(binding);
        SearchResultItemViewModel[] match = {null};
        assertTrue(ProfileJobs.waitFor(() -> (match[0] = ProfileJobs.find(results, SearchResultItemViewModel.class)) != null));
        assertEquals("#cats", ProfileJobs.first(match[0].getNameStream()));

        // the exact match tapped: its preview, then Join
        match[0].onSelected();
        GroupPreviewViewModel preview = ProfileJobs.viewModel(ProfileJobs.next());
        assertTrue(ProfileJobs.waitFor(() -> ProfileJobs.find(preview.getMembersList(), JoinPublicGroupVm.class) != null));
        ProfileJobs.find(preview.getMembersList(), JoinPublicGroupVm.class).unblock();

        KikChatFragment chat = ProfileJobs.next();
        assertEquals(group.getIdentifier(), chat.getConversation().getOwnerId());
        assertTrue("the server has the app's user as a member", ProfileJobs.isMember(owner, group.getIdentifier(), "guest"));
    }
}
