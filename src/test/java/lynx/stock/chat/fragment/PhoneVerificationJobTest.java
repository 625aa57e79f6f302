package lynx.stock.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenterex.events.Promise;

import lynx.server.MessagingServer;
import lynx.stock.R;
import lynx.stock.chat.activity.KActivityLauncher;
import lynx.stock.chat.fragment.registration.RegistrationPhoneVerificationEnterCodeFragment;
import lynx.stock.chat.fragment.registration.RegistrationPhoneVerificationFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 4: phone verification as registration opens it (nothing in the app opens it yet, so the
 * test launches its screen the way the app launches screens): pick the country, enter the number,
 * the server sends a code, the code screen waits before a resend, a wrong code shows the failure
 * and the server's code verifies the number.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneVerificationJobTest {
    private static MessagingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void verifiesTheNumberWithTheCodeTheServerSent() throws Exception {
        Activity intro = Screens.launch();
        Promise<Bundle> result = KActivityLauncher.launch(new RegistrationPhoneVerificationFragment.PhoneVerificationArgs(), intro).promise();
        View number = ((RegistrationPhoneVerificationFragment) Screens.shown(Screens.next())).getView();

        Screens.tap(number, R.id.reg_pv_enter_phone_area_code);
        View picker = ((PhoneVerificationCountryCodePickerFragment) Screens.shown(Screens.next())).getView();
        Screens.type(picker, R.id.pv_country_code_search_field, "Canad");
        ((RecyclerView) picker.findViewById(R.id.pv_country_code_results_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(Screens.text(number, R.id.reg_pv_enter_phone_area_code).contains("(+1)"));

        Screens.type(number, R.id.reg_pv_enter_phone_edit_text, "5195550101");
        Screens.tap(number, R.id.reg_pv_enter_phone_verify_button);
        RegistrationPhoneVerificationEnterCodeFragment enter = Screens.shown(Screens.awaitNext());
        View code = enter.getView();
        String reference = enter.getArguments().getString("phone-verification-reference");
        assertEquals("(519) 555-0101", Screens.text(code, R.id.reg_pv_enter_code_entered_number));
        assertTrue(Screens.waitFor(() -> Screens.text(code, R.id.reg_pv_enter_code_resend_code).matches(".*in [0-9]+ s")));

        String right = server.verificationCode(reference);
        Screens.type(code, R.id.reg_pv_enter_code_verification_field, "111111".equals(right) ? "222222" : "111111");
        Screens.tap(code, R.id.reg_pv_enter_code_verify_button);
        String failed = enter.getString(R.string.description_verification_error_dialog);
        assertTrue(Screens.waitFor(() -> Screens.dialogText().contains(failed)));
        ShadowDialog.getLatestDialog().dismiss();

        Screens.type(code, R.id.reg_pv_enter_code_verification_field, right);
        Screens.tap(code, R.id.reg_pv_enter_code_verify_button);
        assertTrue(Screens.waitFor(result::isDone));
        assertEquals("result-success", result.getResult().getString("phone-verification-result"));
        assertEquals(reference, result.getResult().getString("extra-verification-reference"));
    }
}
