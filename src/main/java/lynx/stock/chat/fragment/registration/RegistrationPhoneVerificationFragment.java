/*
 * Runs the registration step where the user enters a phone number, leaving input handling and code
 * sending to an injected presenter and reacting to its callbacks. On view creation it reads the
 * saved number from the fragment arguments, starts the presenter with it and logs an analytics
 * event. A sent code opens a code-entry screen, and that screen's result decides whether this one
 * finishes with success, finishes asking for a captcha, or stays open. Send failures show a dialog
 * chosen by error code. Every exit stores a bundle whose "phone-verification-result" is success,
 * captcha-required or cancelled before calling finish().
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

import com.fenterex.events.PromiseCallback;
import com.fenterex.ui.fragment.FragmentBase;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import kik.core.util.StringUtils;

import lynx.stock.R;
import lynx.stock.challenge.CountryCode;
import lynx.stock.challenge.PhoneNumberModel;
import lynx.stock.challenge.PhoneVerificationNetworkProvider;
import lynx.stock.chat.activity.KActivityLauncher;
import lynx.stock.chat.fragment.KikBasicDialog;
import lynx.stock.chat.fragment.KikIqFragmentBase;
import lynx.stock.chat.fragment.PhoneVerificationCountryCodePickerFragment;
import lynx.stock.chat.presentation.PhoneNumberEntryPresenter;
import lynx.stock.chat.view.PhoneNumberInput;

/**
 * Implements the presenter's listener interface, so the presenter's callbacks for country picking,
 * the explanation dialog, sent codes, failures and invalid numbers all land in the methods below.
 */
public class RegistrationPhoneVerificationFragment extends KikIqFragmentBase implements PhoneNumberEntryPresenter.PhoneNumberEntryListener {

    /**
     * These three fields are filled by the member injector called from onCreate, and onCreateView
     * needs all of them.
     */
    @Inject PhoneNumberEntryPresenter presenter;
    @Inject Mixpanel mixpanel;
    @Inject PhoneVerificationNetworkProvider networkProvider;
    /**
     * Set by ButterKnife.bind in onCreateView and cleared to null when the binding is unbound.
     */
    @BindView(R.id.reg_pv_enter_phone_number_view) PhoneNumberInput _enterNumberView;
    /**
     * The reference from the last sent code, or one handed back by a cancelled code-entry screen.
     * It is null until either happens and is read when a send fails with error code 2.
     */
    private String verificationReference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here so the presenter, analytics and network provider already exist
        // when onCreateView runs.
        getCoreComponent().injectRegistrationPhoneVerificationFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_reg_pv_enter_phone, container, false);
        // Binding has to come before attach, which hands the bound _enterNumberView to the
        // presenter.
        ButterKnife.bind ( this, rootView );

        presenter.attach(_enterNumberView);
        final String savedPhoneNumber = readArguments().getPhoneNumber();
        // The fragment is passed in several roles, including as the listener whose callbacks
        // follow. A null or empty saved number goes into the model unchanged.
        presenter.start(new PhoneNumberModel(savedPhoneNumber), this, networkProvider, this, getActivity(), this);

        // readArguments builds a new wrapper over getArguments() on each call, so this reads the
        // same values as the call above.
        final PhoneVerificationArgs fragmentArgs = readArguments();
        // "Already Has Phone Number" is true only for a non-empty saved number. The auto-detected
        // flag reads false when its key is absent.
        mixpanel.track("Phone Verification Shown")
                .put("Source", "Registration")
                .put("Already Has Phone Number", !StringUtils.isEmpty(fragmentArgs.getPhoneNumber()))
                .put("OS Detected Phone Number", fragmentArgs.isPhoneNumberAutoDetected())
                .includeDefaults()
                .send();
        return rootView;
    }

    @Override
    public boolean onHardBackPressed() {
        // Back press reports a cancelled result rather than leaving none, and returning true marks
        // the press as handled.
        final Bundle resultData = new Bundle();
        resultData.putString("phone-verification-result", "result-cancelled");
        setResultData(resultData);
        finish();
        return true;
    }

    @Override
    public final void onCountryPickerRequested() {
        // Opens the country picker as its own screen. Only success is handled: the chosen country
        // is taken from the returned bundle and passed to the presenter, which takes over the
        // country choice.
        KActivityLauncher.launch( new PhoneVerificationCountryCodePickerFragment.Args(), getActivity())
                .promise()
                .addListener(new PromiseCallback() {
                    @Override
                    public final void succeeded(Object value) {
                        final Bundle resultBundle = (Bundle)value;
                        super.succeeded(resultBundle);

                        CountryCode selectedCountry = resultBundle.getParcelable("extra-selected-country-code");
                        presenter.setCountry(selectedCountry);
                    }
                });
    }

    @Override
    public final void onWhyNeededRequested() {
        // The dialog's only button closes it by replacing the current dialog with null.
        KikBasicDialog.DialogBuilder dialogBuilder = new KikBasicDialog.DialogBuilder(getContext());
            dialogBuilder.setCancelable(true)
                    .setButton(R.string.title_got_it, new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            replaceDialog(null);
                        }
                    })
                    .setTitle(R.string.title_why_does_kik_need_my_number)
                    .setMessage(R.string.description_why_does_kik_need_my_number);
            replaceDialog(dialogBuilder.build());

            // Logged each time the explanation is shown, not when it is dismissed.
            mixpanel.track("Phone Verification More Information Shown")
                    .includeDefaults()
                    .send();
    }

    @Override
    public final void onCodeSent(final String verificationReference, final PhoneNumberModel phoneNumberModel) {
        // Stored before code entry opens, so a later send failure with code 2 can reopen it with
        // the same reference.
        this.verificationReference = verificationReference;
        showEnterCodeScreen(verificationReference, phoneNumberModel);
    }

    @Override
    public final void onCodeSendFailed(int errorCode, final PhoneNumberModel model) {
        KikBasicDialog.DialogBuilder dialogBuilder;
        // The analytics labels show how codes are handled. 400 is logged as an unsupported country
        // and 500 as server down, and both offer a skip that ends the step with captcha required.
        // Code 2 retries or reopens code entry, and any other code shows a generic network error.
        switch (errorCode) {
            case 400:
                dialogBuilder = new KikBasicDialog.DialogBuilder(getContext());
                dialogBuilder.setTitle(R.string.title_phone_verification_unavailable);
                dialogBuilder.setCancelable(true);
                dialogBuilder.setMessage(R.string.description_phone_verification_unavailable);
                // Cancelling only logs the declined skip, and the user stays here to change
                // country or number.
                dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public final void onCancel(DialogInterface dialog) {
                        // The country is read when the callback fires, from the same model that
                        // came with the failure.
                        String isoCode = model.getCountryCode().isoCode;
                        mixpanel.track("Phone Verification Skip Cancelled")
                                .put("Source", "Unsupported Country")
                                .put("Selected Country", isoCode)
                                .includeDefaults()
                                .send();
                    }
                });
                // Confirming ends the step the same way as the skip button does, with a
                // captcha-required result.
                dialogBuilder.setButton(R.string.title_skip, new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        String isoCode = model.getCountryCode().isoCode;
                        mixpanel.track("Phone Verification Skip Confirmed")
                                .put("Source", "Unsupported Country")
                                .put("Selected Country", isoCode)
                                .includeDefaults()
                                .send();
                        replaceDialog(null);

                        finishWithCaptchaRequired();
                    }
                });
                replaceDialog(dialogBuilder.build());

                // Both events are sent once when the dialog appears. The skip events inside the
                // callbacks record the user's answer.
                String isoCode = model.getCountryCode().isoCode;
                mixpanel.track("Phone Verification Skip Shown")
                        .put("Source", "Unsupported Country")
                        .put("Selected Country", isoCode)
                        .includeDefaults()
                        .send();
                mixpanel.track("Phone Verification Error")
                        .put("Reason", "Unsupported Country")
                        .put("Selected Country", isoCode)
                        .includeDefaults()
                        .send();
                break;

            // The stored reference comes either from onCodeSent or from a code screen that
            // returned one on cancel. For example, after a cancel returns reference r, a code-2
            // failure reopens code entry with r instead of calling retry.
            case 2:
                // Without a reference, ask the provider again; otherwise reopen the code entry screen
                if (StringUtils.isEmpty(verificationReference)) {
                    networkProvider.retry();
                } else {
                    showEnterCodeScreen(verificationReference, model);
                }
                break;

            // This is the same skip dialog as for 400 but with the server-down message, and its
            // events carry no selected country.
            case 500:
                dialogBuilder = new KikBasicDialog.DialogBuilder(getContext());
                dialogBuilder.setTitle(R.string.title_phone_verification_unavailable);
                dialogBuilder.setCancelable(true);
                dialogBuilder.setMessage(R.string.description_phone_verification_down);
                dialogBuilder.setButton(R.string.title_skip, new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        mixpanel.track("Phone Verification Skip Confirmed")
                                .put("Source", "Server Down")
                                .includeDefaults()
                                .send();
                        replaceDialog(null);

                        finishWithCaptchaRequired();
                    }
                });
                dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public final void onCancel(DialogInterface dialog) {
                        mixpanel.track("Phone Verification Skip Cancelled")
                                .put("Source", "Server Down")
                                .includeDefaults()
                                .send();
                    }
                });
                replaceDialog(dialogBuilder.build());

                mixpanel.track("Phone Verification Skip Shown")
                        .put("Source", "Server Down")
                        .includeDefaults()
                        .send();
                mixpanel.track("Phone Verification Error")
                        .put("Reason", "Server Down")
                        .includeDefaults()
                        .send();
                break;

            // Any other code, including unknown or negative values, only shows a dismissible error
            // and leaves the user on this screen.
            default:
                dialogBuilder = new KikBasicDialog.DialogBuilder(getContext());
                dialogBuilder.setTitle(R.string.title_oops);
                dialogBuilder.setCancelable(true);
                dialogBuilder.setMessage(R.string.network_error_dialog_message);
                dialogBuilder.setButton(R.string.ok, new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        replaceDialog(null);
                    }
                });
                replaceDialog(dialogBuilder.build());
                break;
        }
    }

    @Override
    public final void onInvalidNumber() {
        // Called when the presenter rejects the number. The dialog and the error event are emitted
        // together, and the screen stays open.
        KikBasicDialog.DialogBuilder dialogBuilder = new KikBasicDialog.DialogBuilder(getContext());
        dialogBuilder.setTitle(R.string.title_verification_error);
        dialogBuilder.setCancelable(true);
        dialogBuilder.setMessage(R.string.inline_alert_invalid_phone);
        dialogBuilder.setButton(R.string.ok, new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                replaceDialog(null);
            }
        });
        replaceDialog(dialogBuilder.build());
        mixpanel.track("Phone Verification Error")
                .put("Reason", "Invalid Phone")
                .includeDefaults()
                .send();
    }

    /**
     * The view binding wires the skip button to this method. It stores the captcha-required result
     * and finishes, then logs the skip with source "Verify Phone".
     */
    @OnClick( R.id.reg_pv_enter_phone_skip_button )
    public void onSkipPhoneVerificationClick() {
        finishWithCaptchaRequired();
        mixpanel.track("Phone Verification Skip Confirmed")
                .put("Source", "Verify Phone")
                .includeDefaults()
                .send();
    }

    /**
     * Launches code entry with the number model and the reference, then maps the code screen's
     * result bundle onto this screen's result.
     */
    private void showEnterCodeScreen(final String verificationReference, final PhoneNumberModel model) {
        KActivityLauncher.launch(new RegistrationPhoneVerificationEnterCodeFragment.PhoneVerificationEnterCodeArgs()
                .setPhoneNumberModel(model)
                .setVerificationReference(verificationReference), getActivity())
                .promise()
                .addListener(new PromiseCallback() {
                    @Override
                    public final void succeeded(Object o) {
                        final Bundle result = (Bundle)o;
                        super.succeeded(result);

                        // A missing or empty result value, or a value matched by none of the
                        // branches, leaves this screen open and unchanged.
                        final String resultValue = result.getString("result-pv-enter-code", null);
                        if (!StringUtils.isEmpty(resultValue)) {
                            if ("result-success".equals(resultValue)) {

                                // On success, the reference passed upward is the one returned by
                                // the code screen, not the stored field.
                                final String verificationRef = result.getString("extra-verification-reference");
                                final Bundle resultBundle = new Bundle();
                                resultBundle.putString("phone-verification-result", "result-success");
                                resultBundle.putString("extra-verification-reference", verificationRef);
                                setResultData(resultBundle);
                                finish();

                            }
                            else if ("result-captcha-required".equals(resultValue)) {
                                finishWithCaptchaRequired();

                            }
                            else if ("result-cancelled".equals(resultValue)) {
                                // A cancel keeps this screen open. A non-empty returned reference
                                // replaces the field, while an empty one keeps the previous
                                // reference.
                                final String verificationRef = result.getString("extra-verification-reference");
                                if (!StringUtils.isEmpty(verificationRef)) {
                                    RegistrationPhoneVerificationFragment.this.verificationReference = verificationRef;
                                }
                            }
                        }
                    }

                    @Override
                    public final void failed(Throwable error) {
                        super.failed(error);
                    }
                });
    }

    /**
     * Shared exit for the skip paths and for a captcha-required result from code entry. It stores
     * the result under "phone-verification-result" and finishes.
     */
    final void finishWithCaptchaRequired() {
        final Bundle resultData = new Bundle();
        resultData.putString("phone-verification-result", "result-captcha-required");
        setResultData(resultData);
        finish();
    }

    /**
     * Each call wraps whatever bundle getArguments() returns at that moment.
     */
    private PhoneVerificationArgs readArguments() {
        PhoneVerificationArgs args = new PhoneVerificationArgs();
        args.setBundle(getArguments());
        return args;
    }

    /**
     * Gives typed access to the "phone-number" and "phone-number-auto-detected" argument keys.
     * Callers fill it with withPhoneNumber, and only this fragment reads it back.
     */
    public static final class PhoneVerificationArgs extends FragmentBase.FragmentBundle {
        private boolean isPhoneNumberAutoDetected() {
            return getBoolean("phone-number-auto-detected", false);
        }

        private String getPhoneNumber() {
            return getString("phone-number");
        }

        /**
         * Writes both keys together so the auto-detect flag always belongs to the stored number,
         * and returns this for chaining.
         */
        public final PhoneVerificationArgs withPhoneNumber(String phoneNumber, boolean fromAutoDetection) {
            putString("phone-number", phoneNumber);
            putBoolean("phone-number-auto-detected", fromAutoDetection);
            return this;
        }
    }
}
