/*
 * Runs the verification-code screen: it checks the typed code, submits it for verification, and
 * manages the resend link and its countdown. attach binds the view and, if a countdown was
 * started, restarts it for the new view. start stores the collaborators, shows the number in
 * national format and starts the countdown. onCodeChanged sanitizes the code and schedules a
 * delayed error, while onVerifyClicked and onResendClicked call the network provider and report
 * through the listener and dialog host. Timer tasks post their view updates to a main-thread
 * Handler, and detach cancels both timers.
 */
package lynx.stock.chat.presentation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.fenterex.events.PromiseCallback;
import com.fenterex.sdkutils.PromiseCallbacks;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import kik.core.util.StringUtils;
import lynx.stock.R;
import lynx.stock.challenge.PhoneNumberModel;
import lynx.stock.challenge.PhoneVerificationNetworkProvider;
import lynx.stock.chat.KikApplication;
import lynx.stock.chat.fragment.KikBasicDialog;
import lynx.stock.chat.fragment.KikDialogFragment;
import lynx.stock.chat.fragment.KikIndeterminateProgressDialog;
import lynx.stock.chat.view.VerificationCodeInput;
import lynx.stock.util.ErrorLogger;
import lynx.stock.util.KeyboardManipulator;

public final class PhoneVerificationPresenterImpl implements PhoneVerificationPresenter, VerificationCodeInput.CodeInputListener
{
    private VerificationCodeInput view;

    private PhoneVerificationNetworkProvider networkProvider;

    private DialogHost dialogHost;

    private KeyboardManipulator keyboard;

    private PhoneVerificationListener listener;

    private PhoneNumberModel phoneNumber;

    /**
     * Id of the current code request. A successful resend replaces it, so later verifyCode calls
     * use the newest id.
     */
    private String requestId;

    /**
     * Last sanitized code. It survives detach, so start can put it back into the view.
     */
    private String code;

    private Context context;

    /**
     * Debounce timer for the delayed error message, replaced on every code change.
     */
    private Timer validationTimer;

    /**
     * Ticks once a second to refresh the resend label. Being non-null also marks that a countdown
     * was started, which attach relies on.
     */
    private Timer resendTimer;

    public PhoneVerificationPresenterImpl()
    {
    }

    @Override
    public final void attach(VerificationCodeInput view)
    {
        if (view == null)
        {
            throw new IllegalArgumentException("You cannot supply a null view. You can call detachView if necessary.");
        }
        else
        {
            this.view = view;
            this.view.setListener(this);

            // ResendCountdownTask holds the view it was given at creation, so after a re-attach a
            // fresh task is needed to update the new view.
            if (this.resendTimer != null)
            {
                this.startResendCountdown(0L);
            }
        }
    }

    @Override
    public final void detach()
    {
        // Cancelling stops queued tasks that still hold the old view.
        if (this.validationTimer != null)
        {
            this.validationTimer.cancel();
        }

        if (this.resendTimer != null)
        {
            this.resendTimer.cancel();
        }

        this.view = null;
    }

    @Override
    public final void start(String requestId, PhoneNumberModel phoneNumber, KeyboardManipulator keyboard, PhoneVerificationNetworkProvider networkProvider, PhoneVerificationListener listener, DialogHost dialogHost, Context context)
    {
        this.requestId = requestId;
        this.phoneNumber = phoneNumber;
        this.keyboard = keyboard;
        this.networkProvider = networkProvider;
        this.listener = listener;
        this.dialogHost = dialogHost;
        this.context = context;

        // Needs attach first; otherwise nothing is shown here and no countdown starts.
        if (this.networkProvider != null && this.view != null)
        {
            // toPhoneNumber may return null, and in that case the number label is left as it is.
            Phonenumber.PhoneNumber number = PhoneNumberModel.toPhoneNumber(this.phoneNumber);

            if (number != null)
            {
                String formatted = PhoneNumberUtil.getInstance().format(number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
                this.view.setPhoneNumber(formatted);
            }

            // Restores any code typed before. The keyboard opens only when no code exists yet.
            this.view.setCode(this.code);

            if (this.keyboard != null && StringUtils.isNullOrEmpty(this.code))
            {
                this.view.attachKeyboard(this.keyboard);
            }

            // Starts ticking at once, and each tick reads the provider's remaining resend delay.
            this.startResendCountdown(0L);
        }
    }

    @Override
    public final void onCodeChanged(String text)
    {
        // Null text is ignored. The previous error timer is cancelled so that a pending error from
        // an earlier keystroke does not appear.
        if (this.networkProvider != null && text != null)
        {
            if (this.validationTimer != null)
            {
                this.validationTimer.cancel();
                this.validationTimer.purge();
            }

            this.validationTimer = new Timer();
            this.view.clearError();

            String sanitized = StringUtils.sanitize(text);

            // Writes the sanitized form back to the view only when sanitizing changed it.
            if (!text.equals(sanitized))
            {
                this.view.setCode(sanitized);
            }

            this.code = sanitized;

            // Empty input never shows an error. Otherwise the error appears 500 ms later unless
            // another code change cancels it first.
            if (this.code.length() > 0 && (isTooShort(this.code) || startsWithDigit(text)))
            {
                // For example, "123" is under five characters and gets an error after 500 ms,
                // unless another change arrives within that time and cancels it.
                this.validationTimer.schedule(new ErrorMessageTask(this.view), 500L);
            }
        }
    }

    @Override
    public final void onVerifyClicked()
    {
        // Does nothing until start supplies the provider, dialog host and context.
        if (this.networkProvider != null && this.dialogHost != null && this.context != null)
        {
            // A null code or one under five characters is rejected locally and never reaches the
            // provider.
            if (!isTooShort(this.code) && !startsWithDigit(this.code))
            {
                // This non-cancelable progress dialog stays until a callback clears it.
                KikDialogFragment progressDialog = new KikIndeterminateProgressDialog.Builder(this.context).setTitle(R.string.title_verifying).setCancelable(false).build();
                this.dialogHost.replaceDialog(progressDialog);

                this.networkProvider.verifyCode(this.requestId, this.code).addListener(PromiseCallbacks.wrap(new PromiseCallback() {
                    @Override
                    public final void succeeded(Object result)
                    {
                        String verified = (String) result;
                        PhoneVerificationPresenterImpl.this.dialogHost.replaceDialog(null);
                        PhoneVerificationPresenterImpl.this.listener.onVerified(verified, PhoneVerificationPresenterImpl.this.phoneNumber);
                    }

                    @Override
                    public final void failed(Throwable error)
                    {
                        // Stays 0 for any error that is not a VerifyCodeFailure; such errors are
                        // logged.
                        int reason = 0;

                        if (error instanceof PhoneVerificationNetworkProvider.VerifyCodeFailure)
                        {
                            PhoneVerificationNetworkProvider.VerifyCodeFailure failure = (PhoneVerificationNetworkProvider.VerifyCodeFailure) error;
                            reason = failure.reason;
                        }
                        else
                        {
                            ErrorLogger.logMessage("Unexpected exception when sending Phone Verification code.");
                            ErrorLogger.logThrowable(error);
                        }

                        PhoneVerificationPresenterImpl.this.dialogHost.replaceDialog(null);

                        // Only reason 401 shows the inline error, and only while a view is
                        // attached; every failure still reaches the listener.
                        if (reason == 401 && PhoneVerificationPresenterImpl.this.view != null)
                        {
                            PhoneVerificationPresenterImpl.this.view.showErrorRes(R.string.description_verification_error);
                        }

                        PhoneVerificationPresenterImpl.this.listener.onVerificationFailed(reason);
                    }
                }));
            }
            else
            {
                this.view.showErrorRes(R.string.description_verification_error);
                // A local rejection reports reason 1.
                this.listener.onVerificationFailed(1);
            }
        }
    }

    @Override
    public final void onResendClicked()
    {
        // Resend is allowed only once the provider's resend delay has run out and a view is
        // attached.
        if (this.networkProvider != null && this.view != null && this.networkProvider.getResendDelay() <= 0L)
        {
            this.listener.onResendStarted();

            // The label switches to the sent text before the request completes.
            this.view.setResendText(KikApplication.getStringResource(R.string.new_code_sent));
            this.view.setResendTextColor(R.color.phone_verification_request_new_code_sent);

            this.networkProvider.requestCode(this.phoneNumber).addListener(PromiseCallbacks.wrap(new PromiseCallback() {
                @Override
                public final void succeeded(Object result)
                {
                    String newRequestId = (String) result;
                    PhoneVerificationPresenterImpl.this.requestId = newRequestId;
                    // On success the new request id is stored and the countdown restarts after
                    // 2000 ms, so the sent label stays up for about two seconds before the ticks
                    // replace it.
                    PhoneVerificationPresenterImpl.this.startResendCountdown(2000L);
                    PhoneVerificationPresenterImpl.this.listener.onCodeResent(newRequestId);
                }

                @Override
                public final void failed(Throwable error)
                {
                    int reason = 0;

                    if (error instanceof PhoneVerificationNetworkProvider.VerificationInitiationFailure)
                    {
                        PhoneVerificationNetworkProvider.VerificationInitiationFailure failure = (PhoneVerificationNetworkProvider.VerificationInitiationFailure) error;
                        reason = failure.reason;
                    }
                    else
                    {
                        ErrorLogger.logMessage("Unexpected exception when requesting new Phone Verification verification code.");
                        ErrorLogger.logThrowable(error);
                    }

                    // On failure resetResendDelay is called, and the send-again label comes back
                    // if a view is still attached.
                    PhoneVerificationPresenterImpl.this.networkProvider.resetResendDelay();
                    if (PhoneVerificationPresenterImpl.this.view != null)
                    {
                        PhoneVerificationPresenterImpl.this.view.setResendText(KikApplication.getStringResource(R.string.send_code_again));
                        PhoneVerificationPresenterImpl.this.view.setResendTextColor(R.color.phone_verification_request_new_code_inactive);
                    }

                    KikBasicDialog.DialogBuilder builder = new KikBasicDialog.DialogBuilder(PhoneVerificationPresenterImpl.this.context);

                    // Reason 500 gets an unavailable dialog whose skip button closes it and
                    // reports failure 500 to the listener. Any other reason gets a generic
                    // network-error dialog whose button only closes it.
                    switch (reason)
                    {
                        case 500:
                            builder.setTitle(R.string.title_phone_verification_unavailable);
                            builder.setMessage(R.string.description_phone_verification_down);
                            builder.setButton(R.string.title_skip, new View.OnClickListener() {
                                @Override
                                public final void onClick(View button)
                                {
                                    PhoneVerificationPresenterImpl.this.dialogHost.replaceDialog(null);
                                    PhoneVerificationPresenterImpl.this.listener.onVerificationFailed(500);
                                }
                            });
                            break;

                        default:
                            builder.setTitle(R.string.title_oops);
                            builder.setMessage(R.string.network_error_dialog_message);
                            builder.setButton(R.string.ok, new View.OnClickListener() {
                                @Override
                                public final void onClick(View button)
                                {
                                    PhoneVerificationPresenterImpl.this.dialogHost.replaceDialog(null);
                                }
                            });
                            break;
                    }

                    // Unlike the progress dialogs, these result dialogs can be cancelled.
                    builder.setCancelable(true);
                    PhoneVerificationPresenterImpl.this.dialogHost.replaceDialog(builder.build());
                }
            }));
        }
    }

    private static boolean startsWithDigit(String text)
    {
        return Pattern.compile("^[0-9]").matcher(text).matches();
    }

    private static boolean isTooShort(String text)
    {
        // A null or empty code, or one under five characters, counts as too short; for example,
        // "1234" is too short and "12345" is not.
        return StringUtils.isNullOrEmpty(text) || text.length() < 5;
    }

    /**
     * Shows the verification error on the main thread. run posts the update every time it has a
     * view, and a null view cancels the task instead.
     */
    static final class ErrorMessageTask extends TimerTask
    {
        private static Handler mainHandler;

        private final VerificationCodeInput view;

        private int messageResId;

        public ErrorMessageTask(VerificationCodeInput view)
        {
            this.view = view;
            this.messageResId = R.string.description_verification_error;
        }

        @Override
        public final void run()
        {
            if (this.view == null)
            {
                this.cancel();
            }
            else
            {
                mainHandler.post(new Runnable() {
                    @Override
                    public final void run()
                    {
                        ErrorMessageTask.this.view.showErrorRes(ErrorMessageTask.this.messageResId);
                    }
                });
            }
        }

        static
        {
            ErrorMessageTask.mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Replaces any running countdown with a fresh Timer and a task bound to the current view and
     * provider. The first tick comes after delay ms, then one every second.
     */
    private void startResendCountdown(long delay)
    {
        if (this.resendTimer != null)
        {
            this.resendTimer.cancel();
        }

        this.resendTimer = new Timer();
        this.resendTimer.scheduleAtFixedRate(new ResendCountdownTask(this.view, this.networkProvider), delay, 1000L);
    }

    /**
     * Tick task for the resend label. The timer thread only checks for a view and a provider and
     * posts the work; the main thread reads the remaining delay.
     */
    static final class ResendCountdownTask extends TimerTask
    {
        private final PhoneVerificationNetworkProvider networkProvider;

        private final VerificationCodeInput view;

        private static Handler mainHandler;

        public ResendCountdownTask(VerificationCodeInput view, PhoneVerificationNetworkProvider networkProvider)
        {
            this.view = view;
            this.networkProvider = networkProvider;
        }

        @Override
        public final void run()
        {
            if (this.view == null || this.networkProvider == null)
            {
                this.cancel();
            }
            else
            {
                mainHandler.post(new Runnable() {
                    @Override
                    public final void run()
                    {
                        long remaining = ResendCountdownTask.this.networkProvider.getResendDelay();

                        if (remaining > 0L)
                        {
                            // For example, 29500 ms remaining shows "29" seconds, because the
                            // integer division truncates.
                            ResendCountdownTask.this.view.setResendText(KikApplication.getFormattedStringResource(R.string.send_code_again_in_seconds, Long.toString(remaining / 1000L)));
                            ResendCountdownTask.this.view.setResendTextColor(R.color.phone_verification_request_new_code_inactive);
                        }
                        else
                        {
                            ResendCountdownTask.this.view.setResendText(KikApplication.getStringResource(R.string.send_code_again));
                            ResendCountdownTask.this.view.setResendTextColor(R.color.phone_verification_request_new_code_inactive);
                            // At zero the label turns to send-again and the task cancels itself,
                            // ending the repeats. The resendTimer field stays non-null.
                            ResendCountdownTask.this.cancel();
                        }
                    }
                });
            }
        }

        static
        {
            ResendCountdownTask.mainHandler = new Handler(Looper.getMainLooper());
        }
    }
}
