package lynx.stock.chat.vm.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.fenterex.scan.GroupKikCode;

import javax.inject.Inject;

import kik.core.datatypes.Group;
import kik.core.interfaces.IConversation;
import kik.core.net.outgoing.GetGroupKikCodeRequest;

import lynx.stock.chat.vm.ListViewModel;
import lynx.stock.chat.vm.profile.gridvm.GroupMemberViewModel;
import lynx.stock.chat.vm.profile.profileactionvm.MuteToggleItemViewModels;
import lynx.stock.chat.vm.profile.profileactionvm.ShowCodeVm;
import lynx.stock.net.communicator.Communicator;
import lynx.stock.widget.KikCodeImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Job 31: group info, opened from the chat list and the chat's header, lists you and the other
 * members, shows the group's code from the server and mutes the group's notifications.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GroupInfoJobTest {
    private ProfileJobs app;
    private Communicator guest;
    @Inject IConversation conversations;

    @Before
    public void start() throws Throwable {
        app = new ProfileJobs("owner");
        guest = app.account("guest");
        app.inject(this);
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void groupInfoListsTheMembersAndShowsTheGroupCode() throws Throwable {
        Group group = app.group("Hikers", "guest");
        ProfileJobs.say(guest, group.getIdentifier(), "hi all");
        GroupInfoViewModel info = ProfileJobs.viewModel(ProfileJobs.openInfo(group.getIdentifier()));

        // you first, then the members
        ListViewModel<?> members = (ListViewModel<?>) info.getListModel();
        assertTrue(ProfileJobs.waitFor(() -> members.getCount() >= 2));
        assertTrue(members.getItem(0) instanceof GroupMemberViewModel);
        ShowCodeVm code = ProfileJobs.find(info.getMembersList(), ShowCodeVm.class);
        assertNotNull(code);
        code.unblock();

        KikCodeImageView[] shown = {null};
        assertTrue("the code is shown", ProfileJobs.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && (shown[0] = codeIn(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView())) != null));
        assertEquals("Hikers", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        String servers = ((GetGroupKikCodeRequest) ProfileJobs.await(guest.sendPacket(
                GetGroupKikCodeRequest.GetGroupKikCodeRequestWithShortTimeout(null, group.getIdentifier())))).getCode();
        assertEquals(servers, ((GroupKikCode) shown[0].getCode()).getInviteCode());

        // notifications: the switch mutes the group's chat
        ProfileJobs.find(info.getMembersList(), MuteToggleItemViewModels.BaseMuteToggleItemViewModel.class).unblock();
        assertTrue("the chat is muted", ProfileJobs.waitFor(() -> conversations.getMutedChats().stream()
                .anyMatch(chat -> group.getIdentifier().equals(chat.getOwnerId()))));
    }

    private static KikCodeImageView codeIn(View view) {
        if (view instanceof KikCodeImageView) {
            return (KikCodeImageView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                KikCodeImageView found = codeIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
