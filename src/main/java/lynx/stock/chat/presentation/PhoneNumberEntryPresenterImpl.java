/*
 * Drives a phone-number entry screen: it formats digits as the user types, validates them after a
 * pause, and requests a verification code through the network provider. attach binds the view,
 * then start supplies the model, provider, listener and dialog host and fills the view; setCountry
 * swaps the formatter and redraws. onNumberChanged keeps the model's digits in sync and uses two
 * Timers as debouncers, each replaced on every change, whose tasks move to the main thread before
 * touching the view. detach cancels both timers and drops the view.
 */
package lynx.stock.chat.presentation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.fenterex.events.PromiseCallback;
import com.fenterex.sdkutils.PromiseCallbacks;

import java.util.Timer;
import java.util.TimerTask;

import kik.core.util.StringUtils;
import lynx.stock.R;
import lynx.stock.challenge.CountryCode;
import lynx.stock.challenge.PhoneNumberModel;
import lynx.stock.challenge.PhoneVerificationNetworkProvider;
import lynx.stock.chat.fragment.KikDialogFragment;
import lynx.stock.chat.fragment.KikIndeterminateProgressDialog;
import lynx.stock.chat.view.PhoneNumberInput;
import lynx.stock.util.ErrorLogger;
import lynx.stock.util.KeyboardManipulator;

public final class PhoneNumberEntryPresenterImpl implements PhoneNumberEntryPresenter, PhoneNumberInput.NumberInputListener
{
    /**
     * onNumberChanged and refreshDisplay do nothing while this is null.
     */
    private PhoneNumberInput view;

    private PhoneNumberEntryListener listener;

    private PhoneVerificationNetworkProvider provider;

    private KeyboardManipulator keyboard;

    /**
     * Holds the country and the raw digit string, while the view shows a formatted copy. It is set
     * by start, so setCountry and the handlers assume start has run.
     */
    private PhoneNumberModel phoneNumber;

    private DialogHost dialogHost;

    /**
     * Stateful as-you-type formatter for the current region. formatNumber creates it lazily and
     * setCountry replaces it.
     */
    private AsYouTypeFormatter formatter;

    private Context context;

    /**
     * Debounce timer for validity feedback. Each change cancels the old Timer and creates a new
     * one, so only the latest change's task runs.
     */
    private Timer validationTimer;

    /**
     * Debounce timer for the delayed reformat after a deletion, replaced the same way on each
     * change.
     */
    private Timer formatTimer;

    public PhoneNumberEntryPresenterImpl()
    {
    }

    @Override
    public final void attach(PhoneNumberInput view)
    {
        if (view == null)
        {
            throw new IllegalArgumentException("You cannot supply a null view. You can call detachView if necessary.");
        }
        else
        {
            this.view = view;
            this.view.setListener(this);
        }
    }

    @Override
    public final void detach()
    {
        if (this.validationTimer != null)
        {
            this.validationTimer.cancel();
        }

        if (this.formatTimer != null)
        {
            this.formatTimer.cancel();
        }

        this.view = null;
    }

    @Override
    public final void start(PhoneNumberModel phoneNumber, KeyboardManipulator keyboard, PhoneVerificationNetworkProvider provider, PhoneNumberEntryListener listener, Context context, DialogHost dialogHost)
    {
        this.phoneNumber = phoneNumber;
        this.keyboard = keyboard;
        this.provider = provider;
        this.listener = listener;
        this.context = context;
        this.dialogHost = dialogHost;

        this.refreshDisplay();
    }

    @Override
    public final void setCountry(CountryCode country)
    {
        // Assumes start has set phoneNumber. The new formatter uses the country's region code, and
        // refreshDisplay reformats the stored digits for it.
        this.phoneNumber.setCountryCode(country);

        PhoneNumberUtil.getInstance();
        this.formatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(country.regionCode);

        this.refreshDisplay();
    }

    @Override
    public final void onWhyNeededClicked()
    {
        if (this.listener != null)
        {
            this.listener.onWhyNeededRequested();
        }
    }

    @Override
    public final void onNumberChanged(String text)
    {
        // Stays 0 when the number is valid; InvalidNumberTask reads it only when showError is
        // true.
        int messageResId = 0;

        if (this.provider != null && this.view != null)
        {
            if (this.validationTimer != null)
            {
                this.validationTimer.cancel();
            }

            this.validationTimer = new Timer();

            if (this.formatTimer != null)
            {
                this.formatTimer.cancel();
            }

            this.formatTimer = new Timer();
            this.view.clearError();

            // normalizeDigitsOnly keeps only the digits, so "(555) 12" becomes "55512"; the model
            // is given this digit-only form.
            String digits = PhoneNumberUtil.normalizeDigitsOnly(text);
            String previous = this.phoneNumber.getNumber();

            if (previous == null)
            {
                previous = "";
            }

            // Only a real change in digits updates the model and the view. Text that normalizes to
            // the stored digits, such as the formatted text written back by setNumber, skips this
            // block.
            if (!digits.equals(previous))
            {
                this.phoneNumber.setNumber(digits);
                this.provider.resetResendDelay();

                String formatted = this.formatNumber(digits);

                // while deleting, wait before reformatting so the cursor does not jump
                if (digits.length() < previous.length())
                {
                    // For example, going from "5551234" to "555123" waits 500 ms before showing
                    // the reformatted number. Another keystroke within that time cancels it
                    // through the timer reset above.
                    this.formatTimer.schedule(new FormattedNumberTask(formatted, this.view), 500L);
                }
                else
                {
                    // Longer digits, or same-length digits that differ, are shown formatted at
                    // once.
                    this.view.setNumber(formatted);
                }
            }

            // Empty text schedules no validation. A number passes only if the model reports it
            // valid and it has at least nine characters.
            if (text.length() > 0)
            {
                boolean showError;

                // A number under nine sanitized characters shows number_is_invalid even when the
                // model calls it valid. For example, "55512" is short, while nine or more
                // characters with isValid true give showError false.
                if (this.phoneNumber.isValid() && !isShortNumber(digits))
                {
                    showError = false;
                }
                else
                {
                    showError = true;
                    messageResId = R.string.number_is_invalid;
                }

                // After 500 ms the task either shows the invalid-number icon or shows the done
                // icon.
                this.validationTimer.schedule(new InvalidNumberTask(showError, messageResId, this.view), 500L);
            }
        }
    }

    @Override
    public final void onVerifyClicked()
    {
        // Does nothing until start has supplied the provider, dialog host and context.
        if (this.provider != null && this.dialogHost != null && this.context != null)
        {
            String number = this.phoneNumber.getNumber();

            // Same checks as the live validation: non-empty, at least nine sanitized characters,
            // and valid according to the model.
            if (!StringUtils.isNullOrEmpty(number) && !isShortNumber(number) && this.phoneNumber.isValid())
            {
                // A non-cancelable progress dialog blocks input until a callback replaces it with
                // null.
                KikDialogFragment progressDialog = new KikIndeterminateProgressDialog.Builder(this.context).setTitle(R.string.title_sending_code).setCancelable(false).build();
                this.dialogHost.replaceDialog(progressDialog);

                // Both callback branches clear the dialog before notifying the listener.
                this.provider.requestCode(this.phoneNumber).addListener(PromiseCallbacks.wrap(new PromiseCallback() {
                    @Override
                    public final void succeeded(Object result)
                    {
                        String requestId = (String) result;
                        PhoneNumberEntryPresenterImpl.this.dialogHost.replaceDialog(null);
                        PhoneNumberEntryPresenterImpl.this.listener.onCodeSent(requestId, PhoneNumberEntryPresenterImpl.this.phoneNumber);
                    }

                    @Override
                    public final void failed(Throwable error)
                    {
                        // Stays 0 for any error that is not a VerificationInitiationFailure; such
                        // errors are logged instead.
                        int reason = 0;

                        if (error instanceof PhoneVerificationNetworkProvider.VerificationInitiationFailure)
                        {
                            PhoneVerificationNetworkProvider.VerificationInitiationFailure failure = (PhoneVerificationNetworkProvider.VerificationInitiationFailure) error;
                            reason = failure.reason;
                        }
                        else
                        {
                            ErrorLogger.logMessage("Unexpected exception when requesting Phone Verification verification code.");
                            ErrorLogger.logThrowable(error);
                        }

                        PhoneNumberEntryPresenterImpl.this.dialogHost.replaceDialog(null);
                        PhoneNumberEntryPresenterImpl.this.listener.onCodeSendFailed(reason, PhoneNumberEntryPresenterImpl.this.phoneNumber);
                    }
                }));
            }
            else
            {
                // An invalid number shows the error at once, without waiting for the validation
                // timer, and the listener is told.
                this.view.showErrorRes(R.string.number_is_invalid);
                this.listener.onInvalidNumber();
            }
        }
    }

    @Override
    public final void onAreaCodeClicked()
    {
        if (this.listener != null)
        {
            this.listener.onCountryPickerRequested();
        }
    }

    private void refreshDisplay()
    {
        // Writes the formatted number and the country's calling code and name, and only when both
        // provider and view are present.
        if (this.provider != null && this.view != null)
        {
            String formatted = this.formatNumber(this.phoneNumber.getNumber());
            this.view.setNumber(formatted);

            CountryCode country = this.phoneNumber.getCountryCode();
            this.view.setCountry(country.callingCode, country.name);

            // The keyboard is attached only when the number is empty.
            if (this.keyboard != null && StringUtils.isNullOrEmpty(formatted))
            {
                this.view.attachKeyboard(this.keyboard);
            }
        }
    }

    private static boolean isShortNumber(String number)
    {
        // True when fewer than nine characters remain after StringUtils.sanitize; for example, an
        // eight-digit number counts as short.
        return StringUtils.sanitize(number).length() < 9;
    }

    private String formatNumber(String number)
    {
        String formatted = "";

        // Null or empty input yields the empty string without touching the formatter.
        if (StringUtils.isNullOrEmpty(number))
        {
            return formatted;
        }
        else
        {
            // The first call builds a formatter for the model's region. Later calls clear it,
            // since the formatter remembers earlier digits and would otherwise append to them.
            if (this.formatter == null)
            {
                PhoneNumberUtil.getInstance();
                this.formatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(this.phoneNumber.getCountryCode().regionCode);
            }
            else
            {
                this.formatter.clear();
            }

            char[] digits = number.toCharArray();
            int index = 0;
            int count = digits.length;

            // the formatter keeps state, so the last result is the whole number formatted
            while (index < count)
            {
                char digit = digits[index];
                // Each inputDigit returns the text formatted so far, so after the last digit of
                // "5551234" formatted holds the whole number.
                formatted = this.formatter.inputDigit(digit);

                ++index;
            }

            return formatted;
        }
    }

    /**
     * Timer task that shows a preformatted number. A Timer runs its tasks on its own background
     * thread, so run reposts this task to the main Looper's handler and sets the text only on the
     * main thread.
     */
    static final class FormattedNumberTask extends TimerTask
    {
        private final String formatted;

        /**
         * Shared by every instance and bound to the main Looper in the static initializer.
         */
        static Handler mainHandler;

        private final PhoneNumberInput view;

        public FormattedNumberTask(String formatted, PhoneNumberInput view)
        {
            this.formatted = formatted;
            this.view = view;
        }

        @Override
        public final void run()
        {
            if (Looper.myLooper() != Looper.getMainLooper())
            {
                mainHandler.post(this);
            }
            else
            {
                this.view.setNumber(this.formatted);
            }
        }

        static
        {
            FormattedNumberTask.mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Uses the same move to the main thread as FormattedNumberTask, then shows either the given
     * error message or the done state.
     */
    static final class InvalidNumberTask extends TimerTask
    {
        private final boolean showError;

        private final int messageResId;

        static Handler mainHandler;

        private final PhoneNumberInput view;

        public InvalidNumberTask(boolean showError, int messageResId, PhoneNumberInput view)
        {
            this.showError = showError;
            this.messageResId = messageResId;
            this.view = view;
        }

        @Override
        public final void run()
        {
            if (Looper.myLooper() != Looper.getMainLooper())
            {
                mainHandler.post(this);
            }
            else if (this.showError)
            {
                this.view.showErrorRes(this.messageResId);
            }
            else
            {
                this.view.showDone();
            }
        }

        static
        {
            InvalidNumberTask.mainHandler = new Handler(Looper.getMainLooper());
        }
    }
}
