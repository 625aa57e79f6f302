package lynx.stock.widget.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import kik.core.AccountInfo;
import kik.core.datatypes.Account;

import lynx.stock.R;
import lynx.stock.chat.activity.FragmentWrapperActivity;
import lynx.stock.chat.activity.IntroActivity;
import lynx.stock.chat.fragment.settings.EditEmailFragment;
import lynx.stock.chat.fragment.settings.EditNameFragment;
import lynx.stock.chat.fragment.KikDialogFragment;
import lynx.stock.chat.fragment.settings.KikPreferenceFragment;
import lynx.stock.widget.KikCodeImageView;

import com.fenterex.scan.UsernameKikCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Jobs 27 and 42: the settings screen's account rows and its code row, reached from the chat list of
 * a signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsRowsTest {

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<android.content.pm.ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        String name = found.get(0).activityInfo.name;
        return (T) Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), main.setClassName(context, name)).setup().get();
    }

    /** The activity the app asked for last, started as Android would. */
    @SuppressWarnings("unchecked")
    private static FragmentWrapperActivity next() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return (FragmentWrapperActivity) Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String current(View row) {
        return ((TextView) row.findViewById(R.id.preference_current)).getText().toString();
    }

    /** The settings screen, opened from the chat list of Alice, signed in. */
    private static FragmentWrapperActivity settings() throws Exception {
        IntroActivity first = launch();
        new AccountInfo("alice@talk.example", "alice").save(first.storage);
        first.storage.saveAccount(new Account("alice@talk.example", "alice", "alice@example.com", true, "Alice", "Smith"));
        IntroActivity chats = launch();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        chats.findViewById(R.id.settings_button).performClick();
        return next();
    }

    @Test
    public void accountRowsShowTheNameAndEmailAndOpenTheirEditors() throws Exception {
        FragmentWrapperActivity settings = settings();
        assertTrue(settings.getFragment() instanceof KikPreferenceFragment);
        ViewGroup rows = (ViewGroup) settings.findViewById(R.id.settings_rows);
        View nameRow = rows.getChildAt(1);
        View emailRow = rows.getChildAt(2);
        assertEquals("Alice Smith", current(nameRow));
        assertEquals("alice@example.com", current(emailRow));

        emailRow.performClick();
        assertTrue(next().getFragment() instanceof EditEmailFragment);
        nameRow.performClick();
        assertTrue(next().getFragment() instanceof EditNameFragment);
    }

    @Test
    public void theCodeRowShowsOnesOwnScanCode() throws Exception {
        FragmentWrapperActivity settings = settings();
        KikPreferenceFragment screen = (KikPreferenceFragment) settings.getFragment();
        ViewGroup rows = (ViewGroup) settings.findViewById(R.id.settings_rows);

        rows.getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        KikDialogFragment dialog = screen.getCurrentDialog();
        KikCodeImageView code = lynx.stock.video.ChatScreen.find(dialog.getDialog().getWindow().getDecorView(), KikCodeImageView.class);
        assertEquals("alice", ((UsernameKikCode) code.getCode()).getUsername());
    }
}
