/*
 * Runs a sign-up form through to an open chat list. onCreateView binds the fields and gives each
 * one its formatter or validator. onSubmitClicked checks every input with findInputError, then
 * launches the phone verification screen, and on a usable outcome runs register. register sends a
 * RegisterRequest; on success saveRegisteredAccount stores the account and logInRegisteredAccount
 * sends a LoginRequest with the same credentials, whose success posts the post-registration task.
 * The submitting flag is shared across this chain: it is set when a valid submit starts, it
 * disables the register button through refresh, and reload clears it on every cancel or failure so
 * the form can be sent again.
 */
package lynx.stock.chat.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;

import com.fenterex.events.PromiseCallback;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

import kik.core.AccountInfo;
import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.KeyValueStore;
import kik.core.manager.DeepLinkManager;
import kik.core.net.ConnectionConfig;
import kik.core.net.ServerDialogStanzaException;
import kik.core.net.outgoing.CustomDialogDescriptor;
import kik.core.net.outgoing.LoginRequest;
import kik.core.net.outgoing.OutgoingRequest;
import kik.core.net.outgoing.RegisterRequest;
import kik.core.util.TimeUtils;
import lynx.stock.R;
import lynx.stock.callback.DataCallback;
import lynx.stock.chat.activity.KActivityLauncher;
import lynx.stock.chat.fragment.registration.RegistrationPhoneVerificationFragment;
import lynx.stock.chat.view.AutoCompleteValidateableInputView;
import lynx.stock.chat.view.SetProfilePhotoView;
import lynx.stock.chat.view.ValidateableInputView;
import lynx.stock.util.ProfilePicturePicker;
import rx.Observable;

/**
 * Registers an account from names, username, birthday, password, email and a photo (and a phone
 * number where the layout has one): the number is verified first (or skipped), then the account
 * is made, logs in with it, gets the photo and opens the chat list.
 */
public abstract class KikRegistrationFragmentAbstract extends KikPreregistrationFragmentBase {
    /**
     * Usernames must be 2 to 20 characters long and passwords at least 6. A phone number that is
     * given needs at least 7 digits once everything that is not a digit is dropped.
     */
    static final int MIN_USERNAME_LENGTH = 2;
    static final int MAX_USERNAME_LENGTH = 20;
    static final int MIN_PASSWORD_LENGTH = 6;
    static final int MIN_PHONE_DIGITS = 7;
    /** The server answers a taken username with this error. */
    static final int ERROR_USERNAME_TAKEN = 201;

    /**
     * keyValueStore goes to the picture picker when a photo result arrives, and together with
     * connectionConfig it goes to the photo upload that follows sign-up.
     */
    @Inject protected KeyValueStore keyValueStore;
    @Inject protected ConnectionConfig connectionConfig;
    @Inject protected IAddressBookIntegration addressBook;
    @Inject protected DeepLinkManager deepLinkManager;

    /**
     * Filled by the view binding in onCreateView. Only _phoneField is checked for null before use,
     * because a layout may have no phone field.
     */
    ValidateableInputView _firstnameField;
    ValidateableInputView _lastnameField;
    ValidateableInputView _usernameField;
    ValidateableInputView _birthdayField;
    ValidateableInputView _passwordField;
    SetProfilePhotoView _setProfilePhotoView;
    Button _registerButton;
    ValidateableInputView _phoneField;
    AutoCompleteValidateableInputView _emailField;
    ObservableScrollView _scrollView;
    ViewGroup _appBarShadow;
    View _backButton;

    /** Runs when the photo is tapped; subclasses choose what it opens. */
    protected Runnable photoClickAction;
    /** The birthday picker. */
    protected DatePickerDialog dialog;

    /**
     * Kept so that onDestroyView can unbind the views and drop the binding.
     */
    private KikRegistrationFragmentAbstract_ViewBinding binding;
    /**
     * True from a valid submit until reload clears it. While it is true, onSubmitClicked ignores
     * further submits and refresh keeps the register button disabled.
     */
    private boolean submitting;

    protected abstract String formatTermsText(String linkText);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectKikRegistrationFragmentAbstract(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses choose the layout through getLayoutResource, and the binding below finds the
        // fields in it.
        View view = inflater.inflate(getLayoutResource(), container, false);
        // Must run before the next lines, because every field they touch is assigned by this
        // binding.
        binding = new KikRegistrationFragmentAbstract_ViewBinding(this, view);
        // The formatter drops spaces as the user types, so the username the server receives never
        // holds them.
        _usernameField.setFormatter(UsernameNormalizer.create(this));
        _usernameField.setValidator(UsernameValidator.create(this));
        _passwordField.setValidator(PasswordValidator.create(this));
        _emailField.setValidator(EmailValidator.create(this));
        _firstnameField.setValidator(NameFieldValidator.create(this));
        _lastnameField.setValidator(NameFieldValidator.create(this));
        if (_phoneField != null) {
            _phoneField.setValidator(PhoneValidator.create(this));
        }
        // Done or Go on the password keyboard submits the form, just as the register button does.
        _passwordField.setOnEditorActionListener(EditorActionForwarder.create(this));
        // Focusing the birthday field opens the date picker instead of the keyboard, so the
        // birthday is only ever entered through the picker.
        _birthdayField.setOnFocusChangeListener(FieldFocusForwarder.create(this));
        _registerButton.setOnClickListener(RegistrationAbstractClickListener.create(this));
        _backButton.setOnClickListener(FinishClickListener.create(this));
        // photoClickAction is read at tap time, so a subclass may set it after the view is built;
        // while it is null a tap does nothing.
        _setProfilePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoClickAction != null) {
                    photoClickAction.run();
                }
            }
        });
        // The picker opens exactly 18 years before today: on day 5 of month M in year Y it starts
        // at day 5 of month M in year Y−18.
        Calendar today = Calendar.getInstance();
        dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int day) {
                // Calendar months count from 0, hence month + 1. Picking month 2, day 7 of year Y
                // gives "Y-03-07", and Locale.US keeps the digits ASCII.
                _birthdayField.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
            }
        }, today.get(Calendar.YEAR) - 18, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // Both hooks are empty here, so subclasses can adjust the buttons and the photo view after
        // binding.
        setupButtons();
        setupProfilePhotoView();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The picker is dismissed so it is not left showing once the view is gone. Clearing the
        // field also makes onFieldFocusChanged skip it.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
        super.onDestroyView();
    }

    /** The photo picker's picture (ProfilePicturePicker.showPhotoPicker) becomes the photo shown. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful camera or gallery result goes to the picker, and the photo view is
        // refreshed when the picker accepts the picture. REQUEST_PICKED results are swallowed
        // here. Every other code, including camera or gallery results that are not OK, goes to the
        // superclass.
        if ((requestCode == ProfilePicturePicker.REQUEST_CAMERA || requestCode == ProfilePicturePicker.REQUEST_GALLERY) && resultCode == Activity.RESULT_OK) {
            if (ProfilePicturePicker.getInstance().handlePictureResult(this, getActivity(), requestCode, data, keyValueStore)) {
                setupProfilePhotoView();
            }
        } else if (requestCode != ProfilePicturePicker.REQUEST_PICKED) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    protected void setupButtons() {
    }

    protected void setupProfilePhotoView() {
    }

    /**
     * A missing field or missing text reads as "", and any other text is trimmed, so "  bob "
     * becomes "bob".
     */
    static String text(ValidateableInputView field) {
        return field == null || field.getText() == null ? "" : field.getText().toString().trim();
    }

    /**
     * Removes plain spaces only, so "jo hn" becomes "john"; tabs and other whitespace stay.
     */
    static String formatUsername(KikRegistrationFragmentAbstract fragment, String s) {
        return s == null ? "" : s.replace(" ", "");
    }

    /**
     * "a" fails for being too short, "john.d_1" passes, and "john-d" fails because '-' is not
     * among letters, digits, '.' and '_'.
     */
    static boolean isValidUsername(CharSequence s) {
        String username = s == null ? "" : s.toString();
        return username.length() >= MIN_USERNAME_LENGTH && username.length() <= MAX_USERNAME_LENGTH
                && username.matches("[A-Za-z0-9._]+");
    }

    /**
     * "12345" fails and "123456" passes. At submit time findInputError passes trimmed text, so
     * outer spaces do not count toward the length.
     */
    static boolean isValidPassword(CharSequence s) {
        return s != null && s.length() >= MIN_PASSWORD_LENGTH;
    }

    /**
     * The text is trimmed before it is matched against Android's EMAIL_ADDRESS pattern.
     */
    static boolean isValidEmail(CharSequence s) {
        return s != null && Patterns.EMAIL_ADDRESS.matcher(s.toString().trim()).matches();
    }

    /** The phone number is optional; given, it needs enough digits. */
    static boolean isValidPhone(CharSequence s) {
        // "(555) 123-4567" keeps 10 digits and passes, and "12-34" keeps 4 and fails. An empty
        // field or "-" keeps 0 digits and passes.
        String digits = s == null ? "" : s.toString().replaceAll("[^0-9]", "");
        return digits.length() == 0 || digits.length() >= MIN_PHONE_DIGITS;
    }

    /**
     * The synchronous checks are wrapped as one-value observables, the form in which the field
     * validators deliver their answer.
     */
    static Observable<Boolean> validateUsername(KikRegistrationFragmentAbstract fragment, CharSequence s) {
        return Observable.just(isValidUsername(s));
    }

    static Observable<Boolean> validatePassword(KikRegistrationFragmentAbstract fragment, CharSequence s) {
        return Observable.just(isValidPassword(s));
    }

    static Observable<Boolean> validateEmail(KikRegistrationFragmentAbstract fragment, CharSequence s) {
        return Observable.just(isValidEmail(s));
    }

    static Observable<Boolean> validatePhone(KikRegistrationFragmentAbstract fragment, CharSequence s) {
        return Observable.just(isValidPhone(s));
    }

    /** A name field: anything but blank. */
    Observable<Boolean> validateName(CharSequence s) {
        // Whitespace alone counts as blank, so "   " fails.
        return Observable.just(s != null && s.toString().trim().length() > 0);
    }

    static boolean onEditorAction(KikRegistrationFragmentAbstract fragment, int actionId, KeyEvent event) {
        // Returning true consumes the action so the keyboard's default handling does not run;
        // other actions such as Next return false.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
            fragment.onSubmitClicked();
            return true;
        }
        return false;
    }

    static void onFieldFocusChanged(KikRegistrationFragmentAbstract fragment, boolean hasFocus) {
        // The keyboard is hidden first so it does not stay open behind the date picker.
        if (hasFocus && fragment.dialog != null) {
            fragment.hideKeyboard();
            fragment.dialog.show();
        }
    }

    static void onFocusChanged(KikRegistrationFragmentAbstract fragment, boolean hasFocus) {
        if (!hasFocus) {
            fragment.hideKeyboard();
        }
    }

    static void clearError(KikRegistrationFragmentAbstract fragment) {
        fragment.errorMessage = null;
    }

    static void refresh(KikRegistrationFragmentAbstract fragment) {
        // The button is enabled exactly while no submit is in progress.
        fragment._registerButton.setEnabled(!fragment.submitting);
    }

    static void reload(KikRegistrationFragmentAbstract fragment) {
        // Ends a submit attempt and enables the button again.
        fragment.submitting = false;
        refresh(fragment);
    }

    /** The first input the server would refuse, as a string resource; 0 when all are fine. */
    int findInputError() {
        // The checks run in a fixed order and stop at the first failure, so with several bad
        // fields only the earliest is reported. The birthday only has to be non-empty.
        if (text(_firstnameField).length() == 0 || text(_lastnameField).length() == 0) {
            return R.string.must_enter_first_and_last_name;
        }
        if (!isValidUsername(text(_usernameField))) {
            return R.string.registration_error_username;
        }
        if (text(_birthdayField).length() == 0) {
            return R.string.registration_error_birthday;
        }
        if (!isValidPassword(text(_passwordField))) {
            return R.string.registration_error_password;
        }
        if (!isValidEmail(text(_emailField))) {
            return R.string.registration_error_email;
        }
        // The phone number is checked only when the layout has a phone field.
        if (_phoneField != null && !isValidPhone(text(_phoneField))) {
            return R.string.registration_error_phone;
        }
        return 0;
    }

    void onSubmitClicked() {
        // Guards against a second tap or keyboard Done while a submit is in progress.
        if (submitting) {
            return;
        }
        int error = findInputError();
        if (error != 0) {
            // An input error leaves submitting false, so the user can correct the field and submit
            // again.
            errorMessage = getString(error);
            showDialog(getString(R.string.title_sign_up), errorMessage, getString(android.R.string.ok), CustomDialogDescriptor.ButtonAction.DISMISS);
            return;
        }
        // The button is disabled before the verification screen launches, so no second attempt can
        // start meanwhile.
        clearError(this);
        submitting = true;
        refresh(this);
        hideKeyboard();
        RegistrationPhoneVerificationFragment.PhoneVerificationArgs args = new RegistrationPhoneVerificationFragment.PhoneVerificationArgs();
        if (_phoneField != null) {
            // Without a phone field the verification args go without a number.
            args.withPhoneNumber(text(_phoneField), false);
        }
        // The number is verified or skipped (the server may then ask for a captcha) before the account is made; cancelled, the form stays.
        KActivityLauncher.launch(args, getActivity()).promise().addListener(new PromiseCallback<Bundle>() {
            @Override
            public void succeeded(Bundle result) {
                // A null result bundle yields a null outcome, which falls through to reload.
                String outcome = result == null ? null : result.getString("phone-verification-result");
                // Both success and a captcha request go on to register; any other outcome enables
                // the form again.
                if ("result-success".equals(outcome) || "result-captcha-required".equals(outcome)) {
                    // register touches dialogs and views, so it goes through runOnUiIfAttached
                    // rather than running directly in this callback.
                    runOnUiIfAttached(KikRegistrationFragmentAbstract.this::register);
                } else {
                    runOnUiIfAttached(() -> reload(KikRegistrationFragmentAbstract.this));
                }
            }

            @Override
            public void cancelled() {
                runOnUiIfAttached(() -> reload(KikRegistrationFragmentAbstract.this));
            }
        });
    }

    void register() {
        showWaitDialog(getString(R.string.registering), false);
        // Kept in locals because the login that follows registration sends the same username and
        // password again.
        final String username = text(_usernameField);
        final String password = text(_passwordField);
        // Every value is trimmed by text(), and the birthday is in the yyyy-MM-dd form the picker
        // writes.
        final RegisterRequest request = new RegisterRequest(username, password, text(_emailField),
                text(_firstnameField), text(_lastnameField), text(_birthdayField));
        _comm.sendPacket(request).addListener(new PromiseCallback<OutgoingRequest>() {
            @Override
            public void succeeded(OutgoingRequest result) {
                // The account is stored and set on the connection before the login request is
                // sent.
                saveRegisteredAccount(KikRegistrationFragmentAbstract.this, request);
                logInRegisteredAccount(KikRegistrationFragmentAbstract.this, username, password, request);
            }

            @Override
            public void failed(Throwable t) {
                // buttonAction is set to the server dialog's action, and the dialog is shown with
                // that same action, so its button acts as the server asked.
                if (t instanceof ServerDialogStanzaException) {
                    // the server's own dialog (update required, ...) with its button's action
                    final CustomDialogDescriptor d = ((ServerDialogStanzaException) t).getDialogDescriptor();
                    runOnUiIfAttached(() -> {
                        hideWaitDialog();
                        reload(KikRegistrationFragmentAbstract.this);
                        buttonAction = d.getButtonAction();
                        showDialog(d.getTitle(), d.getMessage(), d.getButtonText(), d.getButtonAction());
                    });
                    return;
                }
                // Every other failure takes the generic error path, which posts its own work to
                // the UI.
                showRegistrationError(KikRegistrationFragmentAbstract.this, request);
            }
        });
    }

    /** A refused registration: tells the user why and lets them try again. */
    static Object showRegistrationError(final KikRegistrationFragmentAbstract fragment, final OutgoingRequest request) {
        fragment.runOnUiIfAttached(new Runnable() {
            @Override
            public void run() {
                fragment.hideWaitDialog();
                reload(fragment);
                // Error code 201 shows the username-taken message and any other code shows the
                // network message. A failed login passes the login request, whose code chooses the
                // same way.
                fragment.errorMessage = fragment.getString(request.getErrorCode() == ERROR_USERNAME_TAKEN
                        ? R.string.registration_error_username_taken : R.string.registration_error_network);
                fragment.showDialog(fragment.getString(R.string.title_sign_up), fragment.errorMessage,
                        fragment.getString(android.R.string.ok), CustomDialogDescriptor.ButtonAction.DISMISS);
            }
        });
        return Boolean.FALSE;
    }

    /** The account exists: keeps it on this device. */
    static Object saveRegisteredAccount(KikRegistrationFragmentAbstract fragment, OutgoingRequest request) {
        // Callers pass only the RegisterRequest; a request of any other type would throw
        // ClassCastException.
        RegisterRequest register = (RegisterRequest) request;
        fragment.registrationStarted = true;
        // The account is built from the request's jid and username, then saved to storage and set
        // on the connection.
        AccountInfo account = new AccountInfo(register.getJid(), register.getUsername());
        account.save(fragment._storage);
        fragment.connection.setAccount(account);
        return Boolean.TRUE;
    }

    /** Logs the new account in, then moves on to the chat list. */
    static Object logInRegisteredAccount(final KikRegistrationFragmentAbstract fragment, String username, String password, OutgoingRequest request) {
        // A separate login with the same credentials signs the new account in.
        final LoginRequest login = new LoginRequest(username, password);
        fragment._comm.sendPacket(login).addListener(new PromiseCallback<OutgoingRequest>() {
            @Override
            public void succeeded(OutgoingRequest result) {
                // the account's names and email, which settings and the own profile show
                fragment._storage.saveAccount(login.getAccount());
                // The login time is stored under "kik.logintime" as TimeUtils.now().
                fragment._storage.putLong("kik.logintime", TimeUtils.now());
                fragment.runOnUiIfAttached(PostRegistrationTask.create(fragment));
            }

            @Override
            public void failed(Throwable t) {
                // A failed login reports through the same path as a failed registration and
                // enables the form again, although the account was already saved.
                showRegistrationError(fragment, login);
            }
        });
        return Boolean.TRUE;
    }

    static void postRegistration(KikRegistrationFragmentAbstract fragment) {
        fragment.hideWaitDialog();
        // The upload starts only when a photo was chosen.
        if (ProfilePicturePicker.getInstance().getPhotoBitmap() != null) {
            // the upload takes the picture as it starts, so the next sign-up begins without one
            new ProfilePicturePicker.ProfilePicUploadTask(fragment.connectionConfig, fragment.keyValueStore, fragment.userStore, fragment._storage).start(new DataCallback[0]);
            ProfilePicturePicker.getInstance().reset();
        }
        // The chat list opens, this screen returns an empty result bundle and then finishes.
        KActivityLauncher.launch(new KikConversationsFragment.Args(), fragment.getActivity()).start();
        fragment.setResultData(new Bundle());
        fragment.finish();
    }
}
