/*
 * A text input widget that formats what the user types, checks it asynchronously, and reports the
 * outcome below the field. It shows a floating hint, a clear button, a right-hand status icon, an
 * underline and a subtext line. Every keystroke passes through a reactive chain set up in
 * onAttachedToWindow: formatting, debounce, trim and validation, each result matched against the
 * latest text before it reaches applyValidityState. That method chooses a neutral, progress,
 * success or error display, which sets the subtext, the icon and the underline together.
 * Subscriptions live only while the view is attached and are dropped on detach; the icon,
 * underline and hint helpers all read the currentState field and the inner EditText.
 */
package lynx.stock.chat.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.fenterex.sdkutils.SdkVersion;
import com.fenterex.util.ObservableUtils;

import java.util.concurrent.TimeUnit;

import lynx.stock.R;
import lynx.stock.chat.KikApplication;
import lynx.stock.util.DisplayFormatUtil;
import lynx.stock.util.KeyboardManipulator;
import lynx.stock.util.ViewUtils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class ValidateableInputView extends LinearLayout {

    /**
     * The formatted string is written back into the field whenever it differs from the input,
     * which fires another change event, so format must return its own output unchanged when run on
     * it again or the text never settles.
     */
    public interface TextFormatter {
        /**
         * Applies transformations to raw text input to show on view.
         * @param input Unformatted input.
         * @return Formatted text, or input if no formatting applied.
         */
        String format(String input);
    }

    /**
     * The returned Observable may emit on any thread; the display methods move themselves to the
     * main thread, and an error from it counts as Invalid for that text.
     */
    public interface TextValidator {
        /**
         * Validates the given text input.
         * @param input Input text, unprocessed.
         * @return Observable whose results indicate validation state.
         */
        Observable<Boolean> validate(CharSequence input);
    }

    public interface ClearListener {
        void onClear();
    }

    /**
     * Validating is stored while a check is running; Empty means the trimmed text has no
     * characters.
     */
    public enum TextValidityState {
        Valid, Invalid, Validating, Empty
    }

    /**
     * Data-binding entry point; passes the stream to ObservableUtils.bindToView with ShowAction,
     * under key 0 where the text adapters below use an R.attr id.
     */
    @BindingAdapter(value = { "onErrorStateChanged" })
    public static void bindErrorState(final ValidateableInputView view,
                                      final Observable<Boolean> errors) {
        ObservableUtils.bindToView(0, ShowAction.create(view), view, errors);
    }

    @BindingAdapter(value = { "onSuccessTextUpdated" })
    public static void bindSuccessText(final ValidateableInputView view,
                                       final Observable<String> messages) {
        // The same pattern is used for each subtext message: each new string replaces the stored
        // text, but the subtext line only changes on the next show call for that state.
        ObservableUtils.bindToView(R.attr.successText, view::setSuccessText, view, messages);
    }

    @BindingAdapter(value = { "onNeutralTextUpdated" })
    public static void bindNeutralText(final ValidateableInputView view,
                                       final Observable<String> messages) {
        ObservableUtils.bindToView(R.attr.neutralText, view::setNeutralText, view, messages);
    }

    @BindingAdapter(value = { "onErrorTextUpdated" })
    public static void bindErrorText(final ValidateableInputView view,
                                     final Observable<String> messages) {
        ObservableUtils.bindToView(R.attr.errorText, view::setErrorText, view, messages);
    }

    @BindingAdapter(value = { "onProgressTextUpdated" })
    public static void bindProgressText(final ValidateableInputView view,
                                        final Observable<String> messages) {
        ObservableUtils.bindToView(R.attr.progressText, view::setProgressText, view, messages);
    }

    private CharSequence hintText;
    /**
     * Quiet period before validation runs, from the styled attributes, default 500 ms.
     */
    private long debounceMillis;
    private Drawable defaultIcon;
    private Drawable progressIcon;
    private Drawable successIcon;
    private Drawable errorIcon;
    private CharSequence neutralText;
    private CharSequence successText;
    private CharSequence errorText;
    private CharSequence progressText;
    /**
     * When true, a state whose own icon is null shows defaultIcon rather than no icon.
     */
    private boolean fallbackToDefaultIcon;


    /**
     * Receives each trimmed text right before its validation starts, so late results can be told
     * apart from current ones; created on each attach outside edit mode.
     */
    PublishSubject<String> textSubject;
    private CompositeSubscription subscriptions;
    TextValidator validator;

    private ObjectAnimator subtextHideAnimator;
    private ObjectAnimator subtextShowAnimator;
    private ObjectAnimator clearButtonShowAnimator;
    private ObjectAnimator clearButtonHideAnimator;
    private AnimatorSet hintLowerAnimator;
    private AnimatorSet hintRaiseAnimator;
    private ObjectAnimator progressAnimator;

    @BindView(R.id.validateable_text_view) EditText _inputView;
    @BindView(R.id.validateable_subtext_view) TextView _subtextView;
    @BindView(R.id.validateable_text_view_underline) View _underline;
    @BindView(R.id.validateable_text_view_right_image) ImageView _rightImage;
    @BindView(R.id.validateable_text_view_hint) TextView _floatingHint;
    @BindView(R.id.validateable_text_view_clear_button) View _clearTextButton;

    View.OnFocusChangeListener focusChangeListener;
    ClearListener clearListener;
    TextValidityState validityState = TextValidityState.Empty;

    /**
     * Icon state used by showIconForState and updateUnderline: 0 default, 1 success, 2 error, 3
     * progress.
     */
    private int currentState = 0;

    private static final TextFormatter defaultFormatter = SanitizeTextFilter.getInstance();
    TextFormatter formatter = defaultFormatter;

    public ValidateableInputView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public ValidateableInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ValidateableInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @TargetApi(21)
    public ValidateableInputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);

        // Every constructor ends up here; the inner layout must be inflated and bound before any
        // attribute can be applied to the child views.
        inflate(context, getLayoutResource(), this);
        ButterKnife.bind(this);

        TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.ValidateableInputView);

        try {
            // The styled value at index 4 is used as IME options, set only when present so the
            // EditText's own default is kept.
            if (a.hasValue(4)) {
                _inputView.setImeOptions(a.getInt(4, 0));
            }

            // On Android, switching to a password input type can change the typeface to monospace,
            // so the typeface is saved first and restored for password types; single-line mode is
            // applied only to other types.
            int inputType = a.getInt(3, InputType.TYPE_CLASS_TEXT);
            Typeface originalTypeface = _inputView.getTypeface();
            _inputView.setInputType(inputType);
            if (isPasswordType(inputType)) {
                _inputView.setTypeface(originalTypeface);
            } else {
                _inputView.setSingleLine(a.getBoolean(1, true));
            }


            // The phone-specific setup is skipped in the layout editor.
            if ((inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE && !isInEditMode()) {
                ViewUtils.setupPhoneInput(_inputView);
            }

            hintText = a.getString(0);

            _floatingHint.setText(hintText);
            _floatingHint.setVisibility(INVISIBLE);
            _floatingHint.setTextColor(ContextCompat.getColor(context, R.color.text_hint));

            _inputView.setHint(hintText);
            _inputView.setHintTextColor(ContextCompat.getColor(context, R.color.text_hint));

            // A negative length (the default -1) means no limit. Otherwise a LengthFilter is
            // appended after any existing filters, e.g. two existing filters give a new array of
            // three with the length filter last.
            int maxLen = a.getInt(2, -1);
            if (maxLen >= 0) {
                InputFilter[] currentFilters = _inputView.getFilters();
                InputFilter[] newFilters = null;

                if (currentFilters != null && currentFilters.length > 0) {
                    newFilters = new InputFilter[currentFilters.length + 1];
                    System.arraycopy(currentFilters, 0, newFilters, 0, currentFilters.length);
                    newFilters[newFilters.length - 1] = new InputFilter.LengthFilter(maxLen);
                } else {
                    newFilters = new InputFilter[] {
                            new InputFilter.LengthFilter(maxLen)
                    };
                }

                _inputView.setFilters(newFilters);
            }

            // The bottom margin moves by 8 only when the subtext visibility actually flips, so
            // reading the same setting again never shifts the margin twice.
            if (a.getBoolean(15, true)) {
                if (_subtextView.getVisibility() == GONE) {
                    _subtextView.setVisibility(VISIBLE);
                    ViewUtils.adjustBottomMargin(this, -8);
                }
            } else {
                if (_subtextView.getVisibility() != GONE) {
                    _subtextView.setVisibility(GONE);
                    ViewUtils.adjustBottomMargin(this, 8);
                }
            }

            errorText = a.getString(5);

            int delayMillis = a.getInteger(13, 500);
            debounceMillis = delayMillis;

            // mutate gives these drawables their own state, so animating the level or changing
            // them does not affect other users of the same resource.
            defaultIcon = a.getDrawable(9);
            if (defaultIcon != null)
                defaultIcon = defaultIcon.mutate();

            successIcon = a.getDrawable(10);
            if (successIcon != null)
                successIcon = successIcon.mutate();

            errorIcon = a.getDrawable(11);
            if (errorIcon != null)
                errorIcon.mutate();

            progressIcon = a.getDrawable(12);
            if (progressIcon != null)
                progressIcon.mutate();

            fallbackToDefaultIcon = a.getBoolean(14, false);

            // Starts the spinning progress icon if one was given and shows the icon for the
            // current state (default at construction).
            this.animateProgressIcon();

            // Fades of 150 ms: the hide animators set the view GONE when they end, and the show
            // animators make it VISIBLE when they start so the fade-in can be seen.
            subtextHideAnimator = ObjectAnimator.ofFloat(_subtextView, "alpha", 1f, 0f);
            subtextHideAnimator.setDuration(150);
            subtextHideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override public void onAnimationEnd(Animator animation) {
                    ViewUtils.setGone(_subtextView);
                }
            });

            subtextShowAnimator = ObjectAnimator.ofFloat(_subtextView, "alpha", 0f, 1f);
            subtextShowAnimator.setDuration(150);
            subtextShowAnimator.addListener(new AnimatorListenerAdapter() {
                @Override public void onAnimationStart(Animator animation) {
                    ViewUtils.setVisible(_subtextView);
                }
            });

            clearButtonHideAnimator = ObjectAnimator.ofFloat(_clearTextButton, "alpha", 1f, 0f);
            clearButtonHideAnimator.setDuration(150);
            clearButtonHideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override public void onAnimationEnd(Animator animation) {
                    ViewUtils.setGone(_clearTextButton);
                    // On Lollipop and later the parent is asked to lay out again once the button
                    // is gone.
                    if (SdkVersion.isAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                        _clearTextButton.getParent().requestLayout();
                    }
                }
            });

            clearButtonShowAnimator = ObjectAnimator.ofFloat(_clearTextButton, "alpha", 0f, 1f);
            clearButtonShowAnimator.setDuration(150);
            clearButtonShowAnimator.addListener(new AnimatorListenerAdapter() {
                @Override public void onAnimationStart(Animator animation) {
                    ViewUtils.setVisible(_clearTextButton);
                }
            });
        } finally {
            a.recycle();
        }
    }

    /**
     * Only the class and variation bits are compared, so flags are ignored: TYPE_CLASS_TEXT |
     * TYPE_TEXT_VARIATION_PASSWORD | TYPE_TEXT_FLAG_NO_SUGGESTIONS masks down to 0x81 and counts
     * as a password.
     */
    private static boolean isPasswordType(int inputType) {
        int typeClassAndVariation = inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        return typeClassAndVariation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD) ||
                typeClassAndVariation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) ||
                typeClassAndVariation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) ||
                typeClassAndVariation == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Password fields are right-aligned when the app is laid out right to left.
        if (isPasswordType(_inputView.getInputType()) && KikApplication.isRightToLeft()) {
            _inputView.setGravity(Gravity.RIGHT);
        }

        // The progress animation is cancelled on detach, so it is restarted here.
        if (progressAnimator != null) {
            progressAnimator.start();
        }

        // A new CompositeSubscription on each attach, because the old one is unsubscribed on
        // detach and cannot be reused.
        subscriptions = new CompositeSubscription();

        // In the layout editor no streams are set up and textSubject stays null.
        if (!isInEditMode()) {
            textSubject = PublishSubject.create();

            subscriptions.add(RxView.clicks(_rightImage)
                    .subscribe(IconClickAction.create(this)));

            subscriptions.add(RxView.focusChanges(_inputView)
                    .subscribe(FocusChangeAction.create(this)));

            // The three map stages before debounce run on every change, so the clear button and
            // formatting react at once. RxJava's debounce emits on its computation scheduler by
            // default, so validation and the show*State calls after it run off the main thread.
            // distinctUntilChanged stops the same formatted text from being validated twice in a
            // row, and onErrorResumeNext turns a failure in the chain into a single Invalid state.
            subscriptions.add(RxTextView.textChangeEvents(_inputView)
                    .map(EventTextFunction.getInstance())
                    .map(ClearButtonUpdateFunction.create(this))
                    .map(TextTransformFunction.create(this))
                    .debounce(debounceMillis, TimeUnit.MILLISECONDS)
                    .distinctUntilChanged()
                    .map(text -> ((String) text).trim())
                    .flatMap(TextValidationFunction.create(this))
                    // Results for text that is no longer the latest input are dropped
                    .withLatestFrom(textSubject, PairCombiner.getInstance())
                    .filter(NonNullStateFilter.getInstance())
                    .onErrorResumeNext(Observable.just(TextValidityState.Invalid))
                    .subscribe(TextValidityStateAction.create(this), throwable -> showErrorState()));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the click, focus and text streams, so no state is applied to a detached view.
        subscriptions.unsubscribe();
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
    }

    /**
     * Clearing the text fires a change event, which hides the clear button and leads to an Empty
     * state through the usual chain.
     */
    @OnClick(R.id.validateable_text_view_clear_button)
    void onClearButtonClicked() {
        _inputView.setText("");
    }

    /**
     * Each icon setter calls animateProgressIcon so the new drawable shows at once for the current
     * state; that call also restarts the progress animation.
     */
    public final void setDefaultIcon(Drawable icon) {
        defaultIcon = icon;
        animateProgressIcon();
    }

    public final void setSuccessIcon(Drawable icon) {
        successIcon = icon;
        animateProgressIcon();
    }

    public final void enableFallbackIcon() {
        fallbackToDefaultIcon = true;
        animateProgressIcon();
    }

    /**
     * Like the other text setters, this only stores the text; it is shown on the next
     * showErrorState.
     */
    public final void setErrorTextResource(int resId) {
        errorText = getResources().getString(resId);
    }

    public final void setErrorText(CharSequence text) {
        errorText = text;
    }

    public final void setSuccessText(CharSequence text) {
        successText = text;
    }

    public final void setNeutralText(CharSequence text) {
        neutralText = text;
    }

    public final void setProgressText(CharSequence text) {
        progressText = text;
    }

    /**
     * Sets a validator, which is responsible for asynchronous checking of the input text.
     * @param v Instance of text validator.
     */
    public final void setValidator(TextValidator v) {
        validator = v;
    }

    /**
     * Sets a formatter to apply transformations to input text.
     * @param formatter Instance of text formatter. If null, reverts to default formatter.
     */
    public final void setFormatter(TextFormatter formatter) {
        // Passing null restores the shared default formatter.
        if (formatter == null) {
            this.formatter = defaultFormatter;
        } else {
            this.formatter = formatter;
        }
    }

    public final Editable getText() {
        return _inputView.getText();
    }

    /**
     * The floating hint snaps to its raised or reset pose without animation, matching whether the
     * new text is empty.
     */
    public final void setText(CharSequence text) {
        _inputView.setText(text);

        if (text != null && text.length() > 0) {
            this.showFloatingHint();
        } else {
            this.resetHint();
        }
    }

    /**
     * animateHint raises or lowers the hint to fit the current text.
     */
    public final void setHintText(CharSequence text) {
        hintText = text;
        _floatingHint.setText(text);
        animateHint();
    }

    public final void setFilters(InputFilter[] filters) {
        _inputView.setFilters(filters);
    }

    public final void setSelectionRange(int start, int end) {
        _inputView.setSelection(start, end);
    }

    public final void setCursorPosition(int position) {
        _inputView.setSelection(position);
    }

    public final void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        _inputView.setOnEditorActionListener(listener);
    }

    public final void setClearListener(ClearListener listener) {
        clearListener = listener;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        focusChangeListener = listener;
    }

    @Override
    public OnFocusChangeListener getOnFocusChangeListener() {
        return focusChangeListener;
    }

    public final TextValidityState getValidityState() {
        return validityState;
    }

    public final void showKeyboard(KeyboardManipulator manipulator) {
        this.showKeyboard(manipulator, false);
    }

    /**
     * The manipulator decides how the keyboard is shown; the optional flag is passed through
     * unchanged.
     */
    public final void showKeyboard(KeyboardManipulator manipulator, boolean additionalHint) {
        // Set the cursor to the end.
        _inputView.setSelection(_inputView.getText().length());
        manipulator.showKeyBoard(_inputView, additionalHint);
    }

    /**
     * Subclasses may supply another layout, but it must contain every view id bound above, since
     * ButterKnife fails on a required view that is missing.
     */
    protected int getLayoutResource() {
        return R.layout.validateable_input_inner_view;
    }

    /**
     * Each show*State method may be called from a background thread (for example after debounce);
     * in that case it reposts itself to the view's main thread and returns.
     */
    public final void showNeutralState() {
        // Run on UI thread if dispatcher not main thread
        if (Looper.getMainLooper() != Looper.myLooper()) {
            this.post(this::showNeutralState);
        } else {
            // Empty or missing neutral text hides the subtext line instead of showing a blank
            // line.
            if (neutralText != null && neutralText.length() != 0) {
                if (neutralText == null || neutralText.length() <= 0) {
                } else {
                    this.showSubtext();
                    ViewUtils.setText(neutralText, _subtextView);
                    _subtextView.setTextColor(getResources().getColor(R.color.text_tertiary));
                }
            } else {
                this.hideSubtext();
            }

            // Icon state 0 shows the default icon and, unless the field has focus, the resting
            // underline.
            this.showIconForState(0);
        }
    }

    public final void showProgressState() {
        // Run on UI thread if dispatcher not main thread
        if (Looper.getMainLooper() != Looper.myLooper()) {
            this.post(this::showProgressState);
        } else {
            if (progressText != null && progressText.length() != 0) {
                if (progressText == null || progressText.length() <= 0) {
                } else {
                    this.showSubtext();
                    ViewUtils.setText(progressText, _subtextView);
                    _subtextView.setTextColor(getResources().getColor(R.color.text_tertiary));
                }
            } else {
                this.hideSubtext();
            }

            // State 3 shows the progress icon, which keeps spinning from animateProgressIcon.
            this.showIconForState(3);
        }
    }


    public final void showSuccessState() {
        // Run on UI thread if dispatcher not main thread
        if (Looper.getMainLooper() != Looper.myLooper()) {
            this.post(this::showSuccessState);
        } else {
            if (successText != null && successText.length() != 0) {
                if (successText == null || successText.length() <= 0) {
                } else {
                    this.showSubtext();
                    ViewUtils.setText(successText, _subtextView);
                    _subtextView.setTextColor(getResources().getColor(R.color.text_tertiary));
                }
            } else {
                this.hideSubtext();
            }

            this.showIconForState(1);
        }
    }


    public final void showErrorState() {
        // Run on UI thread if dispatcher not main thread
        if (Looper.getMainLooper() != Looper.myLooper()) {
            this.post(this::showErrorState);
        } else {
            // Error text uses the error colour, where the other states use the tertiary colour.
            if (errorText != null && errorText.length() != 0) {
                if (errorText == null || errorText.length() <= 0) {
                } else {
                    this.showSubtext();
                    ViewUtils.setText(errorText, _subtextView);
                    _subtextView.setTextColor(getResources().getColor(R.color.text_error));
                }
            } else {
                this.hideSubtext();
            }

            // State 2 also makes updateUnderline pick the error underline, whatever the focus.
            this.showIconForState(2);
        }
    }

    /**
     * Without focus or a key listener the field ignores typing, but setText still changes it.
     */
    public final void makeReadOnly() {
        _inputView.setFocusable(false);
        _inputView.setMovementMethod(null);
        _inputView.setKeyListener(null);
    }

    /**
     * Shown only while the field has focus. An in-progress hide is cancelled first; cancel calls
     * onAnimationEnd, which sets the button GONE, and the show animator's start then sets it
     * VISIBLE again, so this order matters.
     */
    private void showClearButton() {
        if (_inputView.hasFocus() && (ViewUtils.isHidden(_clearTextButton) || clearButtonHideAnimator.isRunning())) {
            clearButtonHideAnimator.cancel();
            startIfNotStarted(clearButtonShowAnimator);
        }
    }

    /**
     * Mirrors showClearButton, but needs no focus check.
     */
    private void hideClearButton() {
        if (ViewUtils.isVisible(_clearTextButton) || clearButtonShowAnimator.isRunning()) {
            clearButtonShowAnimator.cancel();
            startIfNotStarted(clearButtonHideAnimator);
        }
    }

    /**
     * The subtext pair follows the same cancel-then-start order as the clear button.
     */
    private void showSubtext() {
        if (ViewUtils.isHidden(_subtextView) || subtextHideAnimator.isRunning()) {
            subtextHideAnimator.cancel();
            startIfNotStarted(subtextShowAnimator);
        }
    }

    private void hideSubtext() {
        if (ViewUtils.isVisible(_subtextView) || subtextShowAnimator.isRunning()) {
            subtextShowAnimator.cancel();
            startIfNotStarted(subtextHideAnimator);
        }
    }

    /**
     * Calling start on an animator already running would restart it from its first value, giving a
     * visible jump.
     */
    private static void startIfNotStarted(Animator animator) {
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    /**
     * The old animator is cancelled before being replaced so two never drive the same drawable.
     * The level runs 0 to 10000 every second, repeating forever with a linear pace.
     */
    private void animateProgressIcon() {
        if (progressIcon != null) {
            if (progressAnimator != null) {
                progressAnimator.cancel();
            }
            ObjectAnimator animator = ObjectAnimator.ofInt(progressIcon, "level", 0, 10000);
            progressAnimator = animator;
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animator.setDuration(1000);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        }

        // Re-applies the icon for the stored state so changed drawables or the fallback flag show
        // at once.
        this.showIconForState(currentState);
    }

    /**
     * Any number outside 0 to 3 leaves icon null, which then falls back to defaultIcon only if the
     * fallback flag is set.
     */
    private void showIconForState(int state) {
        currentState = state;

        Drawable icon = null;
        switch(state) {
            case 0:
                icon = defaultIcon;
                break;
            case 1:
                icon = successIcon;
                break;
            case 2:
                icon = errorIcon;
                break;
            case 3:
                icon = progressIcon;
                break;
        }

        if (icon == null && fallbackToDefaultIcon) {
            icon = defaultIcon;
        }

        _rightImage.setImageDrawable(icon);

        this.updateUnderline();
    }

    /**
     * Error state wins; otherwise the underline follows the inner field's focus. invalidate makes
     * sure the new background is drawn.
     */
    final void updateUnderline() {
        if (currentState == 2) {
            _underline.setBackgroundResource(R.drawable.edit_text_underline_error);
        } else {
            if (_inputView.hasFocus()) {
                _underline.setBackgroundResource(R.drawable.edit_text_underline_focused);
            } else {
                _underline.setBackgroundResource(R.drawable.edit_text_underline_resting);
            }
        }

        _underline.invalidate();
    }

    /**
     * With text present the hint rises from the inline position to above the field; with no text
     * it sinks back and the inline EditText hint returns. Each direction cancels the other first.
     */
    final void animateHint() {
        if (_inputView.getText().length() > 0) {
            if (hintLowerAnimator != null) {
                hintLowerAnimator.cancel();
            }

            // The raise is built only when the hint is hidden, so typing more characters does not
            // restart it.
            if (_floatingHint.getVisibility() != VISIBLE) {
                _floatingHint.setPivotX(0.0f);
                _floatingHint.setPivotY(0.0f);

                // The hint starts scaled to the input's text size and shifted down by its height
                // plus a margin, e.g. a 48 px input over a 32 px hint gives scale 1.5, and settles
                // at scale 1 and no offset.
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(_floatingHint, SCALE_X,
                        (_inputView.getTextSize() / _floatingHint.getTextSize()) , 1.0f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(_floatingHint, SCALE_Y,
                        (_inputView.getTextSize() / _floatingHint.getTextSize()) , 1.0f);
                ObjectAnimator translateY = ObjectAnimator.ofFloat(_floatingHint,
                        TRANSLATION_Y, (_floatingHint.getHeight() + getResources().getDimensionPixelSize(R.dimen.floating_hint_margin)), 0.0f);

                hintRaiseAnimator = new AnimatorSet();
                hintRaiseAnimator.playTogether(scaleX, scaleY, translateY);
                hintRaiseAnimator.setDuration(150);
                hintRaiseAnimator.setInterpolator(new LinearInterpolator());
                startIfNotStarted(hintRaiseAnimator);
            }

            showFloatingHint();
        } else {
            // Lowering reverses the raise and ends in resetHint; if the hint is already hidden,
            // resetHint runs straight away.
            if (hintRaiseAnimator != null) {
                hintRaiseAnimator.cancel();
            }

            if (_floatingHint.getVisibility() == VISIBLE) {
                _floatingHint.setPivotY(0.0f);
                _floatingHint.setPivotX(0.0f);

                ObjectAnimator scaleX = ObjectAnimator.ofFloat(_floatingHint, SCALE_X,
                        1.0f, (_inputView.getTextSize() / _floatingHint.getTextSize()));
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(_floatingHint, SCALE_Y,
                        1.0f, (_inputView.getTextSize() / _floatingHint.getTextSize()) );
                ObjectAnimator translateY = ObjectAnimator.ofFloat(_floatingHint,
                        TRANSLATION_Y, 0.0f, (_floatingHint.getHeight() + getResources().getDimensionPixelSize(R.dimen.floating_hint_margin)));

                hintLowerAnimator = new AnimatorSet();
                hintLowerAnimator.playTogether(scaleX, scaleY, translateY);
                hintLowerAnimator.setDuration(150);
                hintLowerAnimator.setInterpolator(new LinearInterpolator());
                hintLowerAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        resetHint();
                    }
                });

                startIfNotStarted(hintLowerAnimator);
            } else {
                resetHint();
            }
        }
    }

    /**
     * Places the hint in its raised pose and removes the inline hint so the two never show
     * together.
     */
    private void showFloatingHint() {
        _floatingHint.setVisibility(VISIBLE);
        _floatingHint.setScaleX(1.0f);
        _floatingHint.setScaleY(1.0f);
        _floatingHint.setTranslationY(0.0f);
        _inputView.setHint(null);
    }

    /**
     * Parks the hidden hint in its lowered, enlarged pose, the raise animation's first values, and
     * gives the hint text back to the EditText.
     */
    final void resetHint() {
        _floatingHint.setVisibility(INVISIBLE);
        _floatingHint.setScaleX(_inputView.getTextSize() / _floatingHint.getTextSize());
        _floatingHint.setScaleY(_inputView.getTextSize() / _floatingHint.getTextSize());
        _floatingHint.setTranslationY(_floatingHint.getHeight() + getResources().getDimensionPixelSize(R.dimen.floating_hint_margin));
        _inputView.setHint(hintText);
    }

    // The steps onAttachedToWindow and bindErrorState wire up, under the names their classes in
    // this package (IconClickAction, FocusChangeAction, ClearButtonUpdateFunction, ...) call.

    /** The default formatter: text is shown as typed. */
    static String formatAsTyped(String input) {
        // Returns the input unchanged.
        return input;
    }

    /** The right-hand icon was clicked. */
    static void onClearClicked(ValidateableInputView view) {
        // Notifies the clear listener if one is set; the text itself is not changed here.
        if (view.clearListener != null) {
            view.clearListener.onClear();
        }
    }

    /** Only true values act here. A false value leaves the current subtext, icon and underline. */
    static void showErrorIfSet(ValidateableInputView view, Boolean isError) {
        // Only a true value changes the display.
        if (isError) {
            view.showErrorState();
        }
    }

    /** The inner EditText's focus changed. */
    static void onInputFocusChanged(ValidateableInputView view, Boolean hasFocus) {
        // The clear button needs both focus and some text; losing focus always hides it. The outer
        // listener gets this view as its source rather than the inner EditText, which is why
        // setOnFocusChangeListener stores the listener instead of registering it on the layout.
        if (hasFocus && view._inputView.getText().length() > 0) {
            view.showClearButton();
        } else {
            view.hideClearButton();
        }

        if (view.focusChangeListener != null) {
            view.focusChangeListener.onFocusChange(view, hasFocus);
        }

        view.updateUnderline();
    }

    /**
     * Turns a change event into a String for the rest of the chain.
     */
    static String eventText(TextViewTextChangeEvent event) {
        return event.text().toString();
    }

    /**
     * Returns the text unchanged. Empty text always hides the button; non-empty text shows it only
     * with focus and otherwise leaves it as it is.
     */
    static String updateClearButton(ValidateableInputView view, String text) {
        if (DisplayFormatUtil.isNullOrEmpty(text)) {
            view.hideClearButton();
        } else if (view._inputView.hasFocus()) {
            view.showClearButton();
        }
        return text;
    }

    /**
     * When formatting changes the text it is written back and the cursor keeps its distance from
     * the end, clamped to the new length. Example: "12345" with the cursor after "3" gives fromEnd
     * 2; formatted to "123-45" (length 6) the cursor goes to 4, still just before "4".
     */
    static String applyFormatter(ValidateableInputView view, String text) {
        String formatted = view.formatter.format(text);
        if (!text.equals(formatted)) {
            int fromEnd = view._inputView.length() - view._inputView.getSelectionEnd();
            view._inputView.setText(formatted);
            view._inputView.setSelection(Math.max(0, Math.min(view._inputView.length(), view._inputView.length() - fromEnd)));
        }
        // The hint is updated on every change, before debounce, so it follows typing at once.
        view.animateHint();
        return formatted;
    }

    /** Starts validating the trimmed text; each result is paired with the text it is for. */
    static Observable<Pair<String, TextValidityState>> startValidation(ValidateableInputView view, String text) {
        // The text is published before any result can come back, so the matching step always has
        // this text as the latest. A whitespace-only entry is empty here because trimming comes
        // earlier.
        view.textSubject.onNext(text);
        view.validityState = TextValidityState.Validating;

        if (DisplayFormatUtil.isNullOrEmpty(text)) {
            return Observable.just(new Pair<>(text, TextValidityState.Empty));
        } else if (view.validator == null) {
            return Observable.just(new Pair<>(text, TextValidityState.Valid));
        }
        // Only a real validator run shows progress; empty text and a missing validator return a
        // result straight away.
        view.showProgressState();
        // Matched against the latest input by stateIfLatest.
        return view.validator.validate(text)
                .map(BooleanMapFunction.getInstance())
                .map(ValidityMatchFunction.create(text))
                .onErrorReturn(throwable -> new Pair<String, TextValidityState>(text, TextValidityState.Invalid));
    }

    /**
     * Maps a validator result: true gives Valid, false gives Invalid.
     */
    static TextValidityState toValidityState(Boolean valid) {
        return valid.booleanValue() ? TextValidityState.Valid : TextValidityState.Invalid;
    }

    /**
     * Pairs a result with the text it was computed for.
     */
    static Pair<String, TextValidityState> pairWithText(String text, TextValidityState state) {
        return new Pair<>(text, state);
    }

    /** A result for text that is no longer the latest input gives null, which is filtered out. */
    static TextValidityState stateIfLatest(Pair<String, TextValidityState> result, String latest) {
        // Example: a check starts for "ab", then "abc" is published; the late ("ab", Valid) is
        // compared with "abc" and gives null.
        return result.first.equals(latest) ? result.second : null;
    }

    /**
     * Used to drop the null results from stale checks.
     */
    static Boolean hasState(TextValidityState state) {
        return state != null;
    }

    /**
     * Validating has no display of its own here, because startValidation already showed progress
     * when the check began.
     */
    static void applyValidityState(ValidateableInputView view, TextValidityState state) {
        view.validityState = state;
        switch (state) {
            case Empty:
                view.showNeutralState();
                break;
            case Invalid:
                view.showErrorState();
                break;
            case Valid:
                view.showSuccessState();
                break;
            default:
                break;
        }
    }
}
