/*
 * Drives the phone verification code screen during registration. onCreate injects dependencies,
 * and onCreateView binds the code input view, then starts the presenter with the reference and
 * phone number read from the arguments, passing this fragment as its listener. Results come back
 * through onVerified, onVerificationFailed, onResendStarted and onCodeResent. Every exit writes a
 * result bundle under "result-pv-enter-code" with "result-success", "result-captcha-required" or
 * "result-cancelled" before calling finish. Analytics events go out through the injected mixpanel
 * tracker along the way.
 */
package lynx.stock.chat.fragment.registration;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenterex.ui.fragment.FragmentBase;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import kik.core.interfaces.IAddressBookIntegration;
import kik.core.util.StringUtils;

import lynx.stock.R;
import lynx.stock.challenge.PhoneNumberModel;
import lynx.stock.challenge.PhoneVerificationNetworkProvider;
import lynx.stock.chat.fragment.KikBasicDialog;
import lynx.stock.chat.fragment.KikIqFragmentBase;
import lynx.stock.chat.presentation.PhoneVerificationPresenter;
import lynx.stock.chat.view.VerificationCodeInput;

public class RegistrationPhoneVerificationEnterCodeFragment extends KikIqFragmentBase implements PhoneVerificationPresenter.PhoneVerificationListener {
    /**
     * Set only by onCodeResent, so it stays null until a resend happens and then holds the newest
     * reference; only onHardBackPressed reads it.
     */
    private String verificationReference;

    @OnClick(R.id.reg_pv_enter_code_skip_button)
    public void onSkipPhoneVerificationClick() {
        // Asks for confirmation before skipping, with Continue keeping the user on this screen and
        // Skip ending it.
        KikBasicDialog.DialogBuilder builder = new KikBasicDialog.DialogBuilder(getContext());
        builder.setCancelable(true)
               .setPositiveButton(R.string.title_continue, new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       // Continue closes the dialog and logs the skip as cancelled, leaving the
                       // fragment open.
                       replaceDialog(null);
                       RegistrationPhoneVerificationEnterCodeFragment
                                   .this.mixpanel.track("Phone Verification Skip Cancelled")
                                        .put("Source", "Verify Code")
                                        .includeDefaults()
                                        .send();
                   }
               })
               .setNegativeButton(R.string.title_skip, new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       mixpanel.track("Phone Verification Skip Confirmed")
                               .put("Source", "Verify Code")
                               .includeDefaults()
                               .send();
                       // Skipping finishes with "result-captcha-required" and no verification
                       // reference, the same result as the Skip button in the server-down dialog.
                       replaceDialog(null);
                       Bundle bundle = new Bundle();
                       bundle.putString("result-pv-enter-code", "result-captcha-required");
                       setResultData(bundle);
                       finish();
                   }
               })
               .setOnCancelListener(new DialogInterface.OnCancelListener() {
                   @Override
                   public void onCancel(DialogInterface dialog) {
                       // Dismissing the dialog by other means logs the same cancel event as the
                       // Continue button.
                       mixpanel.track("Phone Verification Skip Cancelled")
                               .put("Source", "Verify Code")
                               .includeDefaults()
                               .send();
                   }
               })
               .setTitle(R.string.title_are_you_sure)
               .setMessage(R.string.description_skip_phone_verification);
        replaceDialog(builder.build());

        // The shown event is sent after the dialog has already been handed to replaceDialog.
        mixpanel.track("Phone Verification Skip Shown").put("Source", "Verify Code").includeDefaults().send();
    }

    @Override
    public final void onVerified(String verificationReference, PhoneNumberModel phoneNumberModel) {
        mixpanel.track("Phone Verification Complete").includeDefaults().send();

        // Save the verified number unless it is already stored.
        String phoneNumber = phoneNumberModel.getPhoneNumber();
        String numberList = addressBookIntegration.getVerifiedPhoneNumbers();
        // The check is a plain substring search of the stored list string; an empty or absent list
        // always leads to adding the number.
        if(StringUtils.isEmpty(numberList) || !numberList.contains(phoneNumber)) {
            addressBookIntegration.addVerifiedPhoneNumber(phoneNumber);
        }

        Bundle bundle = new Bundle();
        bundle.putString("result-pv-enter-code", "result-success");
        // The reference passed in by the presenter, not the verificationReference field, is what
        // the caller receives.
        bundle.putString("extra-verification-reference", verificationReference);
        setResultData(bundle);
        finish();
    }

    @Override
    public final void onVerificationFailed(int code) {
        KikBasicDialog.DialogBuilder builder;
        // Built once here, given a Reason by whichever branch runs, and sent once after the
        // switch, so each failure logs exactly one error event.
        Mixpanel.EventBuilder event = mixpanel.track("Phone Verification Code Error");
        switch (code) {
            case 1:
                // In this and the other OK-style branches, the OK button only closes the dialog
                // through replaceDialog(null) and the fragment stays open.
                event.put("Reason", "Invalid Code");

                builder = new KikBasicDialog.DialogBuilder(getActivity());
                builder.setTitle(R.string.title_verification_error);
                builder.setMessage(R.string.description_invalid_code);
                builder.setPositiveButton(R.string.ok, new View.OnClickListener() {

                    public void onClick(View v) {
                        replaceDialog(null);
                    }
                });
                replaceDialog(builder.build());
                break;
            // 400 and the default branch both report Reason Unknown but show different messages:
            // 400 describes a bad reference, any unlisted code a network error.
            case 400:
                event.put("Reason", "Unknown");

                builder = new KikBasicDialog.DialogBuilder(getActivity());
                builder.setTitle(R.string.title_oops);
                builder.setMessage(R.string.description_verification_error_dialog_bad_reference);
                builder.setPositiveButton(R.string.ok, new View.OnClickListener() {

                    public void onClick(View v) {
                        replaceDialog(null);
                    }
                });
                replaceDialog(builder.build());
                break;
            case 401:
                event.put("Reason", "Wrong Code");

                builder = new KikBasicDialog.DialogBuilder(getActivity());
                builder.setTitle(R.string.title_verification_error_dialog);
                builder.setMessage(R.string.description_verification_error_dialog);
                builder.setPositiveButton(R.string.ok, new View.OnClickListener() {

                    public void onClick(View v) {
                        replaceDialog(null);
                    }
                });
                replaceDialog(builder.build());
                break;
            // Server Down is the only failure that offers a skip; for code 500 the skip-shown
            // event is sent before the error event, which goes out after the switch.
            case 500:
                event.put("Reason", "Server Down");

                mixpanel.track("Phone Verification Skip Shown").put("Source", "Verify Code").includeDefaults().send();
                builder = new KikBasicDialog.DialogBuilder(getActivity());
                builder.setTitle(R.string.title_phone_verification_unavailable);
                builder.setMessage(R.string.description_phone_verification_down);
                // The single button is Skip, which ends the screen with "result-captcha-required";
                // cancelling the dialog only logs and keeps the fragment open.
                builder.setPositiveButton(R.string.title_skip, new View.OnClickListener() {

                    public void onClick(View v) {
                        mixpanel.track("Phone Verification Skip Confirmed")
                                .put("Source", "Verify Code")
                                .includeDefaults()
                                .send();
                        replaceDialog(null);
                        Bundle bundle = new Bundle();
                        bundle.putString("result-pv-enter-code", "result-captcha-required");
                        setResultData(bundle);
                        finish();
                    }
                });
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        mixpanel.track("Phone Verification Skip Cancelled")
                                .put("Source", "Verify Code")
                                .includeDefaults()
                                .send();
                    }
                });
                replaceDialog(builder.build());
                break;
            default:
                event.put("Reason", "Unknown");

                builder = new KikBasicDialog.DialogBuilder(getActivity());
                builder.setTitle(R.string.title_oops);
                builder.setMessage(R.string.network_error_dialog_message);
                builder.setPositiveButton(R.string.ok, new View.OnClickListener() {

                    public void onClick(View v) {
                        replaceDialog(null);
                    }
                });
                replaceDialog(builder.build());
                break;
        }
        event.includeDefaults().send();
    }

    @Inject
    Mixpanel mixpanel;

    @Inject
    IAddressBookIntegration  addressBookIntegration;
    @BindView(R.id.reg_pv_enter_code_view)
    VerificationCodeInput           _enterCodeView;
    @Inject
    PhoneVerificationNetworkProvider networkProvider;
    @Inject
    PhoneVerificationPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onCreateView, which uses presenter, networkProvider
        // and mixpanel.
        getCoreComponent().injectRegistrationPhoneVerificationEnterCodeFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reg_pv_enter_code, container, false);
        // Binding fills _enterCodeView and wires the skip button, so it must come before
        // presenter.attach receives that view.
        ButterKnife.bind(this, view);
        presenter.attach(_enterCodeView);
        PhoneVerificationPresenter phoneVerificationPresenter = presenter;
        PhoneVerificationEnterCodeArgs enterCodeArgs = new PhoneVerificationEnterCodeArgs();
        enterCodeArgs.setBundle(getArguments());
        String reference = enterCodeArgs.getVerificationReference();

        // A second args wrapper over the same arguments bundle reads the phone number model.
        enterCodeArgs = new PhoneVerificationEnterCodeArgs();
        enterCodeArgs.setBundle(getArguments());
        // This fragment is passed in three argument positions along with the activity; its
        // PhoneVerificationListener methods are where the presenter's results arrive.
        phoneVerificationPresenter.start(reference, enterCodeArgs.getPhoneNumberModel(), this, networkProvider, this, this, getActivity());
        mixpanel.track("Phone Verification Code Screen Shown").put("Source", "Registration").includeDefaults().send();
        return view;
    }

    @Override
    public boolean onHardBackPressed() {
        // A hard back press always finishes with "result-cancelled", adds the reference only if a
        // resend has stored one, and returns true to report the press as handled.
        Bundle bundle = new Bundle();
        bundle.putString("result-pv-enter-code", "result-cancelled");
        if (verificationReference != null) {
            bundle.putString("extra-verification-reference", verificationReference);
        }
        setResultData(bundle);
        finish();
        return true;
    }

    @Override
    public final void onResendStarted() {
        mixpanel.track("Phone Verification Code Re-requested").includeDefaults().send();
    }

    @Override
    public final void onCodeResent(String reference) {
        verificationReference = reference;
    }

    /**
     * Argument bundle for this screen, filled by callers through the chainable public setters and
     * read back by the fragment through the private getters.
     */
    public static final class PhoneVerificationEnterCodeArgs extends FragmentBase.FragmentBundle {
        private static String           VERIFICATION_REFERENCE_KEY = "phone-verification-reference";
        private static String           PHONE_NUMBER_MODEL_KEY     = "phone-number-model";

        private PhoneNumberModel getPhoneNumberModel() {
            // The cast throws ClassCastException if something other than a PhoneNumberModel is
            // stored under this key.
            return (PhoneNumberModel) getSerializable(PHONE_NUMBER_MODEL_KEY);
        }

        private String getVerificationReference() {
            return getString(VERIFICATION_REFERENCE_KEY);
        }

        public final PhoneVerificationEnterCodeArgs setPhoneNumberModel(PhoneNumberModel phoneNumberModel) {
            putSerializable(PHONE_NUMBER_MODEL_KEY, phoneNumberModel);
            return this;
        }

        public final PhoneVerificationEnterCodeArgs setVerificationReference(String verificationReference) {
            putString(VERIFICATION_REFERENCE_KEY, verificationReference);
            return this;
        }
    }
}
