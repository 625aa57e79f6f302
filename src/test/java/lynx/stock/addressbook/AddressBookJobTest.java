package lynx.stock.addressbook;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import kik.core.net.outgoing.PhoneVerificationInitiationRequest;
import kik.core.net.outgoing.PhoneVerificationVerifyCodeRequest;

import lynx.server.MessagingServer;
import lynx.stock.R;
import lynx.stock.chat.fragment.MvvmFragment;
import lynx.stock.chat.fragment.Screens;
import lynx.stock.chat.fragment.ServerTest;
import lynx.stock.databinding.ChatProfileViewBinding;
import lynx.stock.net.communicator.Communicator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * From the chat list's address-book cell: the user opts in on the find-people screen, the
 * server matches the phone's contacts (Bea by her verified number, Cal by his email address) and
 * both become friends with a chat; tapping a contact invites her by SMS and him by email, each with
 * the link that opens the inviter's profile.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressBookJobTest extends ServerTest {
    @BeforeClass
    public static void prepareServer() throws Exception {
        Screens.account(server, "mara", "secret1");
        friendsOnServer(server);
    }

    /** The phone's contacts: Bea with a phone number, Cal with an email address. */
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

    /**
     * The people of the phone's contacts on the server: bea, who verified her number on her own
     * device, and cal (cal@example.com); the address-book cell is the chat list's helper.
     */
    public static void friendsOnServer(MessagingServer server) throws Exception {
        server.setExperiment("pg_show_in_plus", "hide");
        Screens.account(server, "bea", "secret2");
        Screens.account(server, "cal", "secret3");
        Communicator bea = Screens.signedIn(server, "bea", "secret2");
        PhoneVerificationInitiationRequest start = (PhoneVerificationInitiationRequest) Screens.await(
                bea.sendPacket(new PhoneVerificationInitiationRequest("5551234567", "1", null)));
        Screens.await(bea.sendPacket(new PhoneVerificationVerifyCodeRequest(start.getReference(), server.verificationCode(start.getReference()), null)));
        bea.disconnect();
    }

    /**
     * From the chat list, the user opens the address-book cell, gives her number and syncs, and lets
     * the app read the phone's contacts when it asks; answers the find-people screen once the matches show.
     */
    public static Activity matchFriends(Activity chats) throws Exception {
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        ((android.view.ViewGroup) chats.findViewById(R.id.call_to_action_cell)).getChildAt(0).performClick();
        Activity people = Screens.next();
        Screens.type(people.getWindow().getDecorView(), R.id.abm_phone_number, "5550001111");
        Screens.tap(people.getWindow().getDecorView(), R.id.sync_contacts_button);
        // the app asks to read the contacts (the system's dialog starts), and the user allows it
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(people).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.READ_CONTACTS}, asked.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        people.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        String found = people.getString(R.string.abm_find_people_matches_bar_multiple_matches);
        // the screen shows the matches a second after the upload went through
        assertTrue("the matches show", Screens.waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return found.equals(Screens.text(people.getWindow().getDecorView(), R.id.abm_matches_text_matches_found));
        }));
        return people;
    }

    /** Taps the contact's row in the invite list; answers what the app started. */
    private static Intent invite(Activity people, int position) {
        RecyclerView list = people.findViewById(R.id.abm_invite_friends_recycler_view);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.address_book_contact_container).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return shadowOf(people).getNextStartedActivity();
    }

    @Test
    public void matchingMakesTwoFriendsAndInvitesCarryTheInvitersLink() throws Exception {
        Activity chats = Screens.logIn("mara", "secret1");
        Activity people = matchFriends(chats);
        ListView rows = chats.findViewById(R.id.conversation_list);
        assertTrue("bea and cal are friends, each with a chat", Screens.waitFor(() -> rows.getCount() == 2));

        // row 0 is the opt-in header, then Bea and Cal
        Intent sms = invite(people, 1);
        assertEquals("smsto:5551234567", sms.getDataString());
        String link = sms.getStringExtra("sms_body").replaceAll(".* ", "");
        assertEquals("lynx://u/mara?i2=p", link);
        Intent email = invite(people, 2).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("cal@example.com", email.getData().getSchemeSpecificPart());
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).endsWith("lynx://u/mara?i2=e"));

        Screens.open(link);
        assertTrue(Screens.waitFor(() -> MvvmFragment.class.getName().equals(Screens.fragmentOf(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()))));
        ChatProfileViewBinding shown = android.databinding.DataBindingUtil.getBinding(((MvvmFragment) Screens.shown(Screens.next())).getView());
        assertTrue("the link opens mara's profile", Screens.waitFor(() -> String.valueOf(shown.username.getText()).startsWith("mara")));
    }
}
