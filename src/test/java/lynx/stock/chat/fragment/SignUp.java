package lynx.stock.chat.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.view.View;

import lynx.stock.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** The sign-up form as a new user fills it in, from the intro's Sign Up. */
public final class SignUp {
    private SignUp() {
    }

    /** Starts the app, opens Sign Up from the intro and fills in the form; answers the form. */
    public static View fill(String firstName, String username, String password) throws Exception {
        Activity intro = Screens.launch();
        Screens.tap(intro.getWindow().getDecorView(), R.id.welcome_sign_up_button);
        View form = ((Fragment) Screens.shown(Screens.next())).getView();
        Screens.type(form, R.id.register_first_name, firstName);
        Screens.type(form, R.id.register_last_name, "Lee");
        Screens.type(form, R.id.register_username, username);
        View birthday = form.findViewById(R.id.register_birthday);
        birthday.getOnFocusChangeListener().onFocusChange(birthday, true);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2001, 1, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.type(form, R.id.register_password, password);
        Screens.type(form, R.id.register_email, username + "@example.com");
        return form;
    }

    /** Taps Sign Up, then Skip on the phone verification screen it opens. */
    public static void submit(View form) throws Exception {
        Screens.tap(form, R.id.register_button);
        Screens.tap(((Fragment) Screens.shown(Screens.next())).getView(), R.id.reg_pv_enter_phone_skip_button);
    }

    /** Taps the photo and answers the picker it opens with a camera picture of the given side. */
    public static void pickPhoto(View form, int side) {
        Screens.tap(form, R.id.set_profile_photo_view);
        Activity screen = (Activity) form.getContext();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Bitmap photo = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new android.content.Intent().putExtra("data", photo));
        ShadowLooper.idleMainLooper();
    }
}
