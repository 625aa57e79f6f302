/*
 * Shows a non-cancelable temporary-ban dialog whose title, body, timer text, button labels and end
 * time come from a BanInfo, with a day, hour, minute and second countdown to that end time.
 * setBanEndTime starts a CountDownTimer whose ticks redraw the countdown and whose finish calls
 * onBanExpired. Until then the button runs the force-quit listener; afterwards it gets
 * BanDialogClickListener and the OK label. setBanInfo stores new info and posts a runnable to the
 * UI thread, while applyBanInfo refreshes changed views and restarts the countdown. expiredPromise
 * resolves on expiry, dismissPromise from acknowledgeBan and closePromise on any dismissal.
 */
package lynx.stock.chat.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenterex.events.Promise;
import com.zenlafen.stock.Mixpanel;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kik.core.AppComponent;
import kik.core.net.outgoing.BanInfo;
import kik.core.util.StringUtils;
import kik.core.util.TimeUtils;
import lynx.stock.R;
import lynx.stock.chat.KikApplication;
import lynx.stock.chat.view.text.LinkHighlighter;
import lynx.stock.util.ComponentProvider;
import lynx.stock.util.ViewUtils;
import lynx.stock.widget.RobotoTextView;

public class TemporaryBanDialog extends CustomDialogFragment {

    @BindView(R.id.temp_ban_body_light_dialog)
    RobotoTextView _body;
    @BindView(R.id.temp_ban_button_positive)
    Button _button;
    @BindView(R.id.temp_ban_countdown_button)
    LinearLayout _countdownButtonLayout;
    @BindView(R.id.temp_ban_countdown_d_num)
    RobotoTextView _dayCount;
    @BindView(R.id.temp_ban_countdown_d)
    RobotoTextView _dayLetter;
    @BindView(R.id.temp_ban_countdown_h_num)
    RobotoTextView _hourCount;
    @BindView(R.id.temp_ban_countdown_m_num)
    RobotoTextView _minCount;
    @BindView(R.id.temp_ban_countdown_s_num)
    RobotoTextView _secCount;
    @BindView(R.id.temp_ban_timer_text)
    RobotoTextView _timerText;
    @BindView(R.id.temp_ban_title_light_dialog)
    RobotoTextView _title;
    @Inject
    protected AppComponent kikService;
    @Inject
    protected Mixpanel mixpanel;
    /**
     * At most one timer exists, because each new start and each expiry first goes through
     * cancelTimer.
     */
    private CountDownTimer countDownTimer;
    private View rootView;
    /**
     * Latest time left reported by the timer; it is sent with the force-quit analytics event.
     */
    private long remainingMillis;
    /**
     * Absolute end of the ban in TimeUtils.now() units; subtracting now gives the countdown
     * length.
     */
    long banEndTime;
    Promise<Void> dismissPromise = new Promise<>();
    private Promise<Void> expiredPromise = new Promise<>();
    private Promise<Void> closePromise = new Promise<>();
    private BanInfo banInfo = new BanInfo();
    /**
     * Chooses between the OK and close labels in applyBanInfo; onBanExpired sets it and
     * setBanEndTime clears it.
     */
    boolean expired = false;

    private View.OnClickListener forceQuitClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            // Records how many milliseconds of the ban were left, then asks kikService to force
            // quit.
            TemporaryBanDialog.this.mixpanel
                    .track("Temp Ban Force Quit")
                    .put("Ban Remaining", Long.toString(TemporaryBanDialog.this.remainingMillis))
                    .markImmediate()
                    .send();
            TemporaryBanDialog.this.kikService.forceQuit();
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        // Injection runs before super.onCreate, so kikService and mixpanel are set before any
        // later lifecycle step.
        ComponentProvider.getCoreComponent(getActivity()).injectTemporaryBanDialog(this);
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        this.rootView = layoutInflater.inflate(R.layout.temp_ban_dialog, viewGroup, false);
        // Views must be bound before the setters below touch them; setBanEndTime at the end also
        // needs _button.
        ButterKnife.bind(this, this.rootView);
        this.rootView.addOnLayoutChangeListener(BanDialogLayoutListener.create(this));
        this._button.setOnClickListener(this.forceQuitClickListener);
        // Changes the activity's requested orientation; acknowledgeBan sets it back.
        getActivity().setRequestedOrientation(1);
        setTextOrHide(this._title, this.banInfo.getTitle());
        setBodyText(this.banInfo.getBody());
        setTextOrHide(this._timerText, this.banInfo.getTimerText());
        this._button.setText(getCloseLabel());
        // Starts the countdown, or expires the ban at once when its end time has already passed.
        setBanEndTime(this.banInfo.getBanEndTime());
        // Back presses and outside touches cannot dismiss the dialog, so it closes only through
        // code that calls dismiss, such as acknowledgeBan.
        setCancelable(false);
        return this.rootView;
    }

    static void scrollBodyToTop(TemporaryBanDialog dialog) {
        dialog._body.scrollTo(0, 0);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Resolved on every dismissal, whether or not the ban was acknowledged.
        this.closePromise.resolve((Void) null);
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled so that no tick or finish callback touches the views after
        // destruction.
        cancelTimer();
        super.onDestroy();
    }

    public final void setBanInfo(BanInfo banInfo) {
        // runOnUiThread runs immediately when the caller is already on the UI thread, so banInfo
        // is replaced first.
        this.banInfo = banInfo;
        // When the dialog is hidden or detached, the new info is only stored, and onCreateView
        // reads it the next time the view is created.
        if (!isHidden()) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(BanDialogRunnable.create(this, banInfo));
            }
        }
    }

    public final void clearPromise() {
        Activity activity = getActivity();
        // Does nothing when the dialog is not attached to an activity.
        if (activity != null) {
            activity.runOnUiThread(BanDialogRefreshRunnable.create(this));
        }
    }

    // Updates only the views whose content differs from the new ban info.
    static void applyBanInfo(TemporaryBanDialog dialog, BanInfo info) {
        // A null title always goes through setTextOrHide, which hides the view.
        if (info.getTitle() == null || !info.getTitle().equals(dialog._title.getText())) {
            setTextOrHide(dialog._title, info.getTitle());
        }
        if (info.getBody() == null || !info.getBody().equals(dialog._body.getText())) {
            dialog.setBodyText(info.getBody());
        }
        if (info.getTimerText() == null || !info.getTimerText().equals(dialog._timerText.getText())) {
            dialog._timerText.setText(info.getTimerText());
            setTextOrHide(dialog._timerText, info.getTimerText());
        }
        if (!dialog.getCloseLabel().equals(dialog._button.getText()) || !dialog.getOkLabel().equals(dialog._button.getText())) {
            if (dialog.expired) {
                dialog._button.setText(dialog.getOkLabel());
            } else {
                dialog._button.setText(dialog.getCloseLabel());
            }
        }
        // Runs every time, even for an unchanged end time: it restarts the timer and resets the
        // button, or expires the ban again.
        dialog.setBanEndTime(info.getBanEndTime());
    }

    final String getOkLabel() {
        String label = this.banInfo.getOkButtonText();
        // A null or empty label falls back to a string resource; getCloseLabel does the same with
        // its own resource.
        return StringUtils.isNullOrEmpty(label) ? KikApplication.getStringResource(R.string.ok) : label;
    }

    final String getCloseLabel() {
        String label = this.banInfo.getCloseButtonText();
        return StringUtils.isNullOrEmpty(label) ? KikApplication.getStringResource(R.string.close_kik) : label;
    }

    private void updateCountdown(long millis) {
        // Negative input leaves the display as it was.
        if (millis >= 0) {
            // Each unit is subtracted before the next is computed: 90,061,000 ms gives 1 day, 1
            // hour, 1 minute and 1 second, shown as 01 and 01:01:01.
            long toDays = TimeUnit.MILLISECONDS.toDays(millis);
            millis -= TimeUnit.DAYS.toMillis(toDays);
            long toHours = TimeUnit.MILLISECONDS.toHours(millis);
            millis -= TimeUnit.HOURS.toMillis(toHours);
            long toMinutes = TimeUnit.MILLISECONDS.toMinutes(millis);
            millis -= TimeUnit.MINUTES.toMillis(toMinutes);
            long toSeconds = TimeUnit.MILLISECONDS.toSeconds(millis);
            // The day views' visibility depends on whether at least one whole day remains.
            if (toDays == 0) {
                this._dayCount.setVisibility(8);
                this._dayLetter.setVisibility(8);
            } else {
                this._dayCount.setVisibility(0);
                this._dayLetter.setVisibility(0);
                // Beyond 999 days, the display is pinned at 999 days 23:59:59 instead of the real
                // value.
                if (toDays > 999L) {
                    toDays = 999L;
                    toHours = 23L;
                    toMinutes = 59L;
                    toSeconds = 59L;
                }
                setCountText(toDays, this._dayCount);
            }
            setCountText(toHours, this._hourCount);
            setCountText(toMinutes, this._minCount);
            setCountText(toSeconds, this._secCount);
        }
    }

    private void setBodyText(String body) {
        if (StringUtils.isNullOrEmpty(body)) {
            ViewUtils.setGone(this._body);
            return;
        }
        // HTML ignores plain newlines, so they become <br> tags before the text goes to
        // LinkHighlighter.setLinkedHtml.
        String replace = body.replace("\n", "<br>");
        this._body.setText(replace);
        LinkHighlighter.setLinkedHtml(this._body, replace);
        ViewUtils.setVisible(new View[]{this._body});
    }

    private static void setTextOrHide(TextView textView, String text) {
        if (StringUtils.isNullOrEmpty(text)) {
            ViewUtils.setGone(textView);
            return;
        }
        ViewUtils.setVisible(new View[]{textView});
        textView.setText(text);
    }

    static void acknowledgeBan(TemporaryBanDialog dialog) {
        dialog.mixpanel
                .track("Temp Ban Ack")
                .put("Ban End Elapsed", Long.toString(TimeUtils.now() - dialog.banEndTime))
                .markImmediate()
                .send();
        dialog.dismiss();
        Activity activity = dialog.getActivity();
        if (activity != null) {
            // Restores the requested orientation changed in onCreateView.
            activity.setRequestedOrientation(-1);
        }
        dialog.dismissPromise.resolve((Void) null);
    }

    private static void setCountText(long value, RobotoTextView robotoTextView) {
        // Pads single digits to two: 7 shows as 07, while 12 and 999 are unchanged.
        robotoTextView.setText((value < 10 ? "0" : "") + Long.toString(value));
    }

    final void setBanEndTime(long endTime) {
        this.banEndTime = endTime;
        long remaining = this.banEndTime - TimeUtils.now();
        // When zero or less is left, the ban expires immediately and no timer is started.
        if (remaining <= 0) {
            onBanExpired();
            return;
        }
        // Resets the button from any earlier expired state, since the same dialog can receive a
        // later end time.
        this._button.setOnClickListener(this.forceQuitClickListener);
        this._button.setText(getCloseLabel());
        this.expired = false;
        // The old timer is cancelled before a new one starts; otherwise two timers would both
        // redraw the countdown and both expire the ban.
        cancelTimer();
        this.remainingMillis = remaining;
        // Ticks about every 1000 ms; with 10,500 ms left, updateCountdown truncates each tick's
        // value to whole seconds.
        this.countDownTimer = new CountDownTimer(this.remainingMillis, 1000) {
            @Override
            public final void onTick(long millisUntilFinished) {
                TemporaryBanDialog.this.remainingMillis = millisUntilFinished;
                TemporaryBanDialog.this.updateCountdown(millisUntilFinished);
            }

            @Override
            public final void onFinish() {
                TemporaryBanDialog.this.onBanExpired();
            }
        }.start();
    }

    final void onBanExpired() {
        // Cancels first because setBanEndTime and applyBanInfo can reach this while an older timer
        // is still running.
        cancelTimer();
        // Zero draws 00:00:00, with the day views treated as for any value under one day.
        updateCountdown(0);
        this.expired = true;
        this._button.setText(getOkLabel());
        // From here on, the button uses BanDialogClickListener instead of the force-quit listener.
        this._button.setOnClickListener(BanDialogClickListener.create(this));
        this.expiredPromise.resolve((Void) null);
    }

    private void cancelTimer() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
    }

    public final Promise<Void> getDismissPromise() {
        // Returns the same promise on every call; acknowledgeBan resolves it.
        return this.dismissPromise;
    }

    public final Promise<Void> getExpiredPromise() {
        return this.expiredPromise;
    }
}
