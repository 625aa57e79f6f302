package lynx.stock.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenterex.components.CoreComponent;
import com.fenterex.di.CoreGraph;

import java.time.Duration;

import kik.core.AccountInfo;
import kik.core.interfaces.IAddressBookIntegration;
import kik.core.AppComponent;
import kik.core.interfaces.IConversation;
import kik.core.net.outgoing.PhoneVerificationInitiationRequest;
import kik.core.net.outgoing.PhoneVerificationVerifyCodeRequest;
import lynx.stock.chat.vm.profile.ProfileJobs;
import lynx.stock.net.communicator.Communicator;
import lynx.stock.R;
import lynx.stock.chat.activity.FragmentWrapperActivity;
import lynx.stock.chat.fragment.AddressBookFindPeopleInviteFriendsFragment;
import lynx.stock.chat.view.ValidateableInputView;
import lynx.stock.chat.vm.Launcher;
import lynx.stock.databinding.HelperCellBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 22: the chat list's address-book helper, from the app's start, opens the find-people screen, where the user gives
 * a phone number and opts in to matching the address book; the server matches the uploaded numbers
 * and addresses against its users, and the screen shows the people found, who also get a chat; the
 * phone's contacts are listed, and tapping one invites them by SMS or by email, whichever the
 * contact has.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AddressBookJobTest {

    /** What the test takes from the app's graph. */
    public interface Graph {
        IAddressBookIntegration addressBook();

        AppComponent session();

        IConversation conversations();
    }

    /** The phone's contacts: one with a phone number, one with an email address. */
    public static final class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(new String[] {ContactsContract.Data._ID, ContactsContract.Data.DISPLAY_NAME,
                    ContactsContract.Data.MIMETYPE, ContactsContract.Data.DATA1});
            rows.addRow(new Object[] {1, "Bea", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "5551234567"});
            rows.addRow(new Object[] {2, "Cal", ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, "cal@example.com"});
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Taps the contact in the list's row at position; returns what the app started. */
    private static Intent tapRow(FragmentWrapperActivity screen, RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        row.itemView.findViewById(R.id.address_book_contact_container).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Gives the account, signed in on its own connection, the phone number the server verified. */
    private static void verifyPhone(ProfileJobs jobs, Communicator device, String number) throws Exception {
        PhoneVerificationInitiationRequest start = (PhoneVerificationInitiationRequest) ProfileJobs.await(
                device.sendPacket(new PhoneVerificationInitiationRequest(number, "1", null)));
        String code = jobs.server.verificationCode(start.getReference());
        ProfileJobs.await(device.sendPacket(new PhoneVerificationVerifyCodeRequest(start.getReference(), code, null)));
    }

    @Test
    public void optInMatchesTheContactsAndInvitesBySmsOrEmail() throws Throwable {
        ProfileJobs jobs = new ProfileJobs("alice");
        try {
            optInMatchesTheContactsAndInvites(jobs);
        } finally {
            jobs.stop();
        }
    }

    private void optInMatchesTheContactsAndInvites(ProfileJobs jobs) throws Exception {
        CoreComponent core = jobs.core;
        Graph graph = CoreGraph.over(core, Graph.class);
        graph.session().setAccount(AccountInfo.from(jobs.storage));
        // Bea is found by her verified number, Cal by his email address; Dan is in no address book.
        verifyPhone(jobs, jobs.account("bea"), "5551234567");
        jobs.account("cal");
        verifyPhone(jobs, jobs.account("dan"), "5559876543");
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        // The chat list (public groups' cell already dismissed) offers the address-book helper; a tap opens the find-people screen.
        jobs.storage.putBoolean("kik.publicgroup.helper", true);
        ViewGroup cell = (ViewGroup) ((FragmentWrapperActivity) Launcher.launch()).getFragment().getView().findViewById(R.id.call_to_action_cell);
        HelperCellBinding helper = DataBindingUtil.getBinding(cell.getChildAt(0));
        helper.getRoot().performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FragmentWrapperActivity screen = Robolectric.buildActivity(FragmentWrapperActivity.class, opened).setup().get();
        assertTrue(screen.getFragment() instanceof AddressBookFindPeopleInviteFriendsFragment);
        View view = screen.getFragment().getView();
        assertFalse(graph.addressBook().isOptedIn());

        ValidateableInputView phone = (ValidateableInputView) view.findViewById(R.id.abm_phone_number);
        ((TextView) phone.findViewById(R.id.validateable_text_view)).setText("5550001111");
        view.findViewById(R.id.sync_contacts_button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(graph.addressBook().isOptedIn());
        assertTrue(graph.addressBook().isEnabled());

        // The contacts are read in the background once matching is on.
        RecyclerView list = (RecyclerView) view.findViewById(R.id.abm_invite_friends_recycler_view);
        long deadline = System.currentTimeMillis() + 10000;
        while (list.getAdapter().getItemCount() < 3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Row 0 is the opt-in header; the contacts follow it in name order.
        assertEquals(3, list.getAdapter().getItemCount());

        // Once the upload has gone through, the header's matches bar shows the people matching found.
        View header = list.findViewHolderForAdapterPosition(0).itemView;
        View found = header.findViewById(R.id.abm_matches_text_matches_found);
        deadline = System.currentTimeMillis() + 20000;
        while (found.getVisibility() != View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.abm_find_people_matches_bar_multiple_matches),
                ((TextView) found).getText().toString());
        assertEquals(View.VISIBLE, header.findViewById(R.id.abm_matches_image_2_container).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.abm_matches_image_3_container).getVisibility());
        // The people found are friends now, each with a chat; no one else is.
        assertTrue(graph.conversations().findConversation(ProfileJobs.jid("bea")) != null);
        assertTrue(graph.conversations().findConversation(ProfileJobs.jid("cal")) != null);
        assertTrue(graph.conversations().findConversation(ProfileJobs.jid("dan")) == null);
        assertTrue(jobs.roster.getContactById(ProfileJobs.jid("bea")).isInRoster());

        Intent sms = tapRow(screen, list, 1);
        assertEquals("smsto", sms.getData().getScheme());
        assertTrue(sms.getData().getSchemeSpecificPart().endsWith("5551234567"));
        assertTrue(sms.getStringExtra("sms_body").contains("alice"));

        Intent chooser = tapRow(screen, list, 2);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("cal@example.com", email.getData().getSchemeSpecificPart());
        assertEquals("mailto", email.getData().getScheme());

        // Dismissed, the helper leaves the chat list for good.
        helper.iconView.performClick();
        assertEquals(0, cell.getChildCount());
        assertTrue(jobs.storage.getBooleanObject("kik.friend.helper"));
    }
}
