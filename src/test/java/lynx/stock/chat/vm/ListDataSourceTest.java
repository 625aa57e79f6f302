package lynx.stock.chat.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host view models show their dialogs, progress and screen closing through: the prompts of
 * the chat list (hide a suggested chat, chat options) and the own-profile editors.
 */
@RunWith(RobolectricTestRunner.class)
public class ListDataSourceTest {
    private Activity activity;
    private ListDataSource host;
    private final List<String> ran = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        host = new ListDataSource(activity);
    }

    private AlertDialog latest() {
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void confirmPromptRunsThePositiveActionOnceAndCloses() {
        DialogViewModel prompt = new DialogViewModel.Builder<>().setTitle("Hide Alice?").setMessage("Alice will no longer be suggested.")
                .setCancelable(true).setPositiveAction("Hide", () -> ran.add("hide")).setNegativeAction("Cancel", () -> ran.add("cancel")).build();
        host.showDialog(prompt);

        AlertDialog dialog = latest();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("hide"), ran);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancellingRunsTheNegativeAction() {
        host.showDialog(DialogViewModel.create("Leave?", "Sure?", "Leave", () -> ran.add("leave"), "Cancel", () -> ran.add("cancel")));
        AlertDialog dialog = latest();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("cancel"), ran);
    }

    @Test
    public void optionListRunsOnlyTheChosenEnabledOption() {
        DialogBuilder options = new DialogBuilder("Alice")
                .addOption("Delete Chat", () -> ran.add("delete"))
                .addOption("Report", () -> ran.add("report"));
        options.getOptions().add(new DialogBuilder.DialogOption("Disabled", false, () -> ran.add("disabled")));
        host.bindViewModel(options);

        AlertDialog dialog = latest();
        assertEquals(2, dialog.getListView().getAdapter().getCount());
        dialog.getListView().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("report"), ran);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void progressShowsTheUpdatingTextUntilPaused() {
        host.setText("Updating…");
        Dialog progress = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        assertTrue(progress.isShowing());

        host.onPause();
        ShadowLooper.idleMainLooper();
        assertFalse(progress.isShowing());
    }

    @Test
    public void savingHidesProgressThenClosesTheScreen() {
        host.setText("Updating…");
        host.onPause();
        host.getCompletionPromise().addListener(new com.fenterex.events.PromiseCallback<Void>() {
            @Override
            public void done() {
                host.onDestroy();
            }
        });
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.isFinishing());
    }
}
