package lynx.stock.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenterex.di.CoreGraph;

import kik.core.interfaces.IAddressBookIntegration;

import lynx.stock.R;
import lynx.stock.chat.KikApplication;
import lynx.stock.chat.fragment.registration.RegistrationPhoneVerificationEnterCodeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Signing up asks for the phone number before the account is made. Back leaves the form as
 * it was; then two countries are searched in the picker, a short number is refused, the code
 * screen holds back a resend, a wrong code is refused and the code the server sent verifies the
 * number, which the app keeps, and the account is made.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneVerificationJobTest extends ServerTest {
    /** What the test reads of the app's graph. */
    public interface Graph {
        IAddressBookIntegration addressBook();
    }

    /** Searches the country picker and picks the first country found; answers the country shown. */
    private static String pickCountry(View number, String search) throws Exception {
        Screens.tap(number, R.id.reg_pv_enter_phone_area_code);
        View picker = ((Fragment) Screens.shown(Screens.next())).getView();
        Screens.type(picker, R.id.pv_country_code_search_field, search);
        ((RecyclerView) picker.findViewById(R.id.pv_country_code_results_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        return Screens.text(number, R.id.reg_pv_enter_phone_area_code);
    }

    @Test
    public void signUpVerifiesTheNumber() throws Exception {
        View form = SignUp.fill("Pat", "pat", "secret1");
        Screens.tap(form, R.id.register_button);
        Screens.next().onBackPressed();
        assertTrue(Screens.waitFor(() -> form.findViewById(R.id.register_button).isEnabled()));

        Screens.tap(form, R.id.register_button);
        View number = ((Fragment) Screens.shown(Screens.next())).getView();
        assertEquals("Germany (+49)", pickCountry(number, "Germ"));
        assertEquals("Canada (+1)", pickCountry(number, "Canad"));
        Screens.type(number, R.id.reg_pv_enter_phone_edit_text, "12");
        Screens.tap(number, R.id.reg_pv_enter_phone_verify_button);
        assertTrue(Screens.dialogText().contains(form.getContext().getString(R.string.inline_alert_invalid_phone)));

        Screens.type(number, R.id.reg_pv_enter_phone_edit_text, "5195550101");
        Screens.tap(number, R.id.reg_pv_enter_phone_verify_button);
        RegistrationPhoneVerificationEnterCodeFragment enter = Screens.shown(Screens.awaitNext());
        View code = enter.getView();
        String reference = enter.getArguments().getString("phone-verification-reference");
        assertEquals("(519) 555-0101", Screens.text(code, R.id.reg_pv_enter_code_entered_number));
        assertTrue(Screens.waitFor(() -> Screens.text(code, R.id.reg_pv_enter_code_resend_code).matches(".*in [0-9]+ s")));
        Screens.tap(code, R.id.reg_pv_enter_code_resend_code);
        assertTrue("the resend is held back", Screens.text(code, R.id.reg_pv_enter_code_resend_code).matches(".*in [0-9]+ s"));

        String right = server.verificationCode(reference);
        Screens.type(code, R.id.reg_pv_enter_code_verification_field, "111111".equals(right) ? "222222" : "111111");
        Screens.tap(code, R.id.reg_pv_enter_code_verify_button);
        String failed = enter.getString(R.string.description_verification_error_dialog);
        assertTrue(Screens.waitFor(() -> Screens.dialogText().contains(failed)));
        ShadowDialog.getLatestDialog().dismiss();

        Screens.type(code, R.id.reg_pv_enter_code_verification_field, right);
        Screens.tap(code, R.id.reg_pv_enter_code_verify_button);
        assertTrue(Screens.shown(Screens.awaitNext()) instanceof KikConversationsFragment);
        Graph graph = CoreGraph.over(((KikApplication) RuntimeEnvironment.getApplication()).getCoreComponent(), Graph.class);
        assertTrue(graph.addressBook().getVerifiedPhoneNumbers().contains("5195550101"));
    }
}
