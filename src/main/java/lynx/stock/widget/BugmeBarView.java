/*
 * Shows a tappable banner that prompts the user to set a profile picture and guides a retry when
 * an upload has failed. refresh uses the injected UserStore flags and the enabled and disabled
 * switches to decide whether the bar should appear. applyVisibility and hideWithAnimation track
 * shown and animating so the bar is expanded or collapsed only once. Taps, activity results and
 * upload failures all use dialogHost, so setDialogHost must come first. retryUpload starts an
 * upload task with this view as its DataCallback; onUploaded or onUploadFailed then close the
 * progress dialog and either show a success message for three seconds or offer another retry.
 */
package lynx.stock.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlafen.stock.Mixpanel;
import com.zenlafen.stock.animation.HeightAnimation;

import javax.inject.Inject;

import kik.core.interfaces.KeyValueStore;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.UserStore;
import kik.core.net.ConnectionConfig;

import lynx.stock.R;
import lynx.stock.callback.DataCallback;
import lynx.stock.chat.CoreComponentProvider;
import lynx.stock.chat.KikApplication;
import lynx.stock.chat.fragment.KikDialogFragment;
import lynx.stock.chat.fragment.KikScopedDialogFragment;
import lynx.stock.chat.fragment.ProgressDialogFragment;
import lynx.stock.util.DisplayFormatUtil;
import lynx.stock.util.ProfilePicturePicker;
import lynx.stock.util.ViewUtils;

public class BugmeBarView extends FrameLayout implements DataCallback {
    /**
     * Kept from the constructor for resources, dialogs and the picker flow.
     */
    Context context;
    View contentView;
    /**
     * These five fields stay null until the constructor's injectBugmeBarView call, which runs
     * after inflation and binding.
     */
    @Inject
    UserStore profilePictureStore;
    @Inject
    KeyValueStore contactStore;
    @Inject
    LocalStorage accountStore;
    @Inject
    ConnectionConfig uploadClient;
    @Inject
    Mixpanel mixpanel;
    @BindView(R.id.chat_bugme_single_text)
    TextView _textView;
    /**
     * Set on every tap and cleared only by a cancel path or by the delayed success hide; while it
     * is true, refresh leaves the bar on screen even when shouldShowBanner is false, and isActive
     * reports true.
     */
    boolean retryPending;
    ProgressDialogFragment progressDialog;
    /**
     * Starts false, and only onVisibilityChanged sets it true, so applyVisibility(VISIBLE) has no
     * effect until that method has been called with a host visibility of 4 or 8.
     */
    private boolean visibilityAllowed;
    /**
     * True from the start of the collapse animation until its end; a show request during a
     * collapse can still restore the bar, and a hide request during one is ignored.
     */
    private boolean animating;
    /**
     * Whether the bar has been expanded to full height and not yet collapsed.
     */
    private boolean shown;
    private KikScopedDialogFragment dialogHost;
    /**
     * Every tap marks a retry as pending before branching. If a failed upload is on record, it
     * offers retry or cancel; otherwise it logs an analytics event and starts choosing a new
     * picture.
     */
    private final View.OnClickListener clickListener =  new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            retryPending = true;

            if (ProfilePicturePicker.getInstance().hasFailedUpload()) {
                KikDialogFragment.Builder builder = new KikDialogFragment.Builder()
                        .setTitle(DisplayFormatUtil.randomCutesyExclamation())
                        .setMessageResource(R.string.last_profpic_up_failed_message)
                        .setDialogCancelable(true)
                        .setCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(final DialogInterface dialog) {
                                // Dismissing the dialog without a button drops the pending flag,
                                // so refresh may hide the bar again.
                                retryPending = false;
                            }
                        })
                        .setPositiveButtonResource(R.string.title_retry, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                retryUpload();
                            }
                        })
                        .setNegativeButtonResource(R.string.title_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                ProfilePicturePicker.getInstance();
                                // With the failed upload discarded, the next tap takes the
                                // new-picture path instead of offering a retry.
                                ProfilePicturePicker.clearFailedUpload();
                                retryPending = false;
                            }
                        });

                dialogHost.replaceDialog(builder.build());
            } else {
                mixpanel.track("Set Profile Picture Banner Tapped").addBaseProperties().send();
                // retryPending stays true on this path, so refresh keeps the bar in place until a
                // cancel path or the delayed success hide clears it.
                ProfilePicturePicker.getInstance().startSetProfilePicture(dialogHost, context);
            }
        }
    };
    /**
     * disabled, set only by disable, makes refresh do nothing and isActive return false; enabled,
     * set by setBannerEnabled, only gates shouldShowBanner. Neither hides a bar already on screen.
     */
    private boolean disabled = false;
    private boolean enabled = true;

    public BugmeBarView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating with this as root attaches the layout directly to the view.
        contentView = LayoutInflater.from(context).inflate(R.layout.bugme_bar, this);
        // Binding fills _textView from the inflated layout. The following injection requires the
        // application context to implement CoreComponentProvider, or the cast throws
        // ClassCastException.
        ButterKnife.bind(this, contentView);
        ((CoreComponentProvider) context.getApplicationContext()).getCoreComponent().injectBugmeBarView(this);
        // The listener field is initialised before the constructor body runs, so it can be
        // attached here.
        setOnClickListener(this.clickListener);
    }

    public BugmeBarView(final Context context) {
        this(context, null);
    }

    public final void setBannerEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    private boolean shouldShowBanner() {
        // For example, a logged-in user never sees the prompt, whatever enabled is set to.
        return enabled && !profilePictureStore.isRegistered() && !profilePictureStore.isLoggedIn();
    }

    /**
     * A pending retry keeps the bar from being hidden, but only shouldShowBanner can show it and
     * reset its text to the set-picture prompt.
     */
    public final void refresh() {
        if (!disabled) {
            if (shouldShowBanner()) {
                showState(56);
                applyVisibility(View.VISIBLE);
            }
            else if (!retryPending) {
                applyVisibility(View.GONE);
            }
        }
    }

    /**
     * State 56 shows the set-picture prompt. State 57 shows the picture-set message and, three
     * seconds later, clears the pending retry and collapses the bar. Any other value is ignored.
     */
    private void showState(int state) {
        switch (state) {
            case 56:
                _textView.setText(KikApplication.getStringFromResource(R.string.set_profile_picture));
                break;
            case 57:
                _textView.setText(KikApplication.getStringFromResource(R.string.profile_picture_set));
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        retryPending = false;
                        if (contentView != null && context != null) {
                            hideWithAnimation();
                        }
                    }
                }, 3000);
                break;
        }
    }

    /**
     * Each call builds a fresh task from the four injected stores, with this view as its only
     * callback, then replaces any visible progress dialog with a new cancellable one.
     */
    private void retryUpload() {
        final ProfilePicturePicker.ProfilePicUploadTask task = new ProfilePicturePicker.ProfilePicUploadTask(uploadClient, contactStore, profilePictureStore, accountStore);
        task.start(new DataCallback[]{this});
        if ((progressDialog != null) && (progressDialog.isVisible())) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialogFragment(this.context.getString(R.string.saving_), true);
        progressDialog.setCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(final DialogInterface dialog) {
                // Cancelling the progress dialog cancels the task and drops the pending flag,
                // which lets refresh hide the bar.
                task.cancel(true);
                retryPending = false;
            }
        });
        dialogHost.replaceDialog(progressDialog);
    }

    /**
     * A show request expands the bar to the bugme_bar_height dimension only when showing is
     * allowed and the bar is hidden or mid-collapse. Any other value collapses a shown bar unless
     * a collapse is already running. For example, with shown true and animating false, a VISIBLE
     * request does nothing.
     */
    private void applyVisibility(final int visibility) {
        if (visibility == View.VISIBLE) {
            if (visibilityAllowed && (!shown || animating)) {
                super.setVisibility(visibility);
                ViewUtils.setHeight(this, (int) context.getResources().getDimension(R.dimen.bugme_bar_height));
                shown = true;
            }
        } else {
            if (shown && !animating) {
                hideWithAnimation();
            }
        }
    }

    /**
     * Host visibility 2 forbids showing, 4 and 8 allow it, and any other value keeps the previous
     * permission. The requested visibility is then applied under the updated permission.
     */
    public final void onVisibilityChanged(final int visibility, final int hostvis) {
        switch (hostvis) {
            case 2: {
                visibilityAllowed = false;
                break;
            }
            case 4:
            case 8: {
                visibilityAllowed = true;
                break;
            }
        }
        applyVisibility(visibility);
    }

    /**
     * Collapses from the bar height over 300 ms, then sets GONE and clears shown. It does nothing
     * while animating is set, and animating is only raised once the animation actually starts.
     */
    final void hideWithAnimation() {
        if (!animating) {
            HeightAnimation a = new HeightAnimation(this,  (int) context.getResources().getDimension(R.dimen.bugme_bar_height));
            a.setDuration(300);
            a.setAnimationListener(new Animation.AnimationListener(){
                @Override
                public void onAnimationStart(Animation animation) {
                    animating = true;
                }
                @Override
                public void onAnimationRepeat(Animation animation) {}
                @Override
                public void onAnimationEnd(Animation animation) {
                    setVisibility(View.GONE);
                    animating = false;
                    shown = false;
                }
            });
            startAnimation(a);
        }
    }

    /**
     * The dimension is truncated to whole pixels, the same value used to expand and collapse the
     * bar.
     */
    public final int getBarHeight() {
        return (int) context.getResources().getDimension(R.dimen.bugme_bar_height);
    }

    public final boolean isBarShown() {
        return shown;
    }

    /**
     * Can differ from isBarShown, for instance while showing is not yet allowed or the bar is
     * still collapsing.
     */
    public final boolean isActive() {
        return (shouldShowBanner() || retryPending) && !disabled;
    }

    /**
     * Must be set before any tap, handleActivityResult call or upload callback, since each of them
     * opens dialogs through it.
     */
    public final void setDialogHost(KikScopedDialogFragment dialogHost) {
        this.dialogHost = dialogHost;
    }

    /**
     * -1 is Activity.RESULT_OK. Codes 10334 and 10335 go to ProfilePicturePicker, and an error
     * dialog appears if it reports failure. Code 10336 retries the upload.
     */
    public final void handleActivityResult(int requestCode, int resultCode, Intent data, KeyValueStore contactStore) {
        // The contactStore argument, not the injected field, is passed to the picker.
        if (((requestCode == 10334) || (requestCode == 10335)) && (resultCode == -1)) {
            // A false return means the picker could not use the result; a generic error dialog is
            // then shown whose OK button only dismisses it.
            if (!ProfilePicturePicker.getInstance().handleActivityResult(dialogHost, context, requestCode, data, contactStore)) {
                KikDialogFragment.Builder builder = new KikDialogFragment.Builder()
                        .setTitle(context.getString(R.string.title_error))
                        .setMessage(context.getString(R.string.default_stanza_error))
                        .setPositiveButtonResource(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                dialog.dismiss();
                            }
                        });
                dialogHost.replaceDialog(builder.build());
            }
        } else if (requestCode == 10336 && resultCode == -1) {
            // The pending picture is cleared even if retryUpload throws.
            try {
                retryUpload();
            } finally {
                ProfilePicturePicker.getInstance().clearPendingPicture();
            }
        }
    }

    @Override
    public final void onUploaded(byte[] data) {
        // Dismisses with state loss allowed, even if the dialog is not visible. It then saves the
        // returned data as both arguments of saveKeyPair before showing the success state.
        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
        }
        profilePictureStore.saveKeyPair(data, data);
        showState(57);
    }

    @Override
    public final void onUploadFailed() {
        if ((progressDialog != null) && (progressDialog.isVisible())) {
            progressDialog.dismissAllowingStateLoss();
        }
        // Retry starts a new task; cancel discards the failed upload and the pending flag.
        // Dismissing this dialog any other way leaves retryPending as it is.
        KikDialogFragment.Builder onError = new KikDialogFragment.Builder()
                .setTitle(DisplayFormatUtil.randomCutesyExclamation())
                .setMessageResource(R.string.problem_uploading_profpic_message)
                .setDialogCancelable(true)
                .setPositiveButtonResource(R.string.title_retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        retryUpload();

                    }
                })
                .setNegativeButtonResource(R.string.title_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        ProfilePicturePicker.getInstance();
                        ProfilePicturePicker.clearFailedUpload();
                        retryPending = false;
                    }
                });
        this.dialogHost.replaceDialog(onError.build());
    }

    /**
     * Nothing in this class resets the flag once set.
     */
    public final void disable() {
        disabled = true;
    }

}
