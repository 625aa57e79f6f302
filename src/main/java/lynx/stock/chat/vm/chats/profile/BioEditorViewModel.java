/*
 * Holds the state of a bio editor: the bio as first given and the bio as edited, plus one
 * BehaviorSubject of the current ErrorType from which the save flag, error text, remaining count
 * and error flag are all derived. Each text change goes through formatBio, which strips line
 * breaks, stores the text and calls validate, and validate publishes TOO_LONG, CONTAINS_LINK or
 * NONE. saveBio sends the edited bio through the profile repository, turns failures into server or
 * network error types on the same subject, and tracks the outcome. attach must run before saving
 * or showing messages, since it fills the injected fields.
 */
package lynx.stock.chat.vm.chats.profile;

import android.content.res.Resources;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.util.SchedulerUtils;
import com.zenlafen.stock.Mixpanel;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import kik.core.AccountInfo;
import kik.core.chat.profile.Bio;
import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.LocalStorage;
import kik.core.net.StanzaException;
import kik.core.util.NullSafeCollections;
import kik.core.util.StringUtils;

import lynx.stock.R;
import lynx.stock.chat.view.ValidateableInputView;
import lynx.stock.chat.vm.BaseViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.util.DisplayFormatUtil;

import rx.Completable;
import rx.Observable;
import rx.Subscriber;
import rx.subjects.BehaviorSubject;

public final class BioEditorViewModel extends BaseViewModel implements IBioEditorViewModel {
    /**
     * Starts at NONE and replays the latest value to each new subscriber, so views bound late
     * still get the current state; being a field initializer, it exists before the constructor
     * calls validate.
     */
    private final BehaviorSubject<ErrorType> errorSubject = BehaviorSubject.create(ErrorType.NONE);
    /**
     * A null bio is stored here as "", so originalBio.equals never meets a null receiver.
     */
    @Nonnull final String originalBio;
    /**
     * The edited text; it is replaced on each changed input by formatBio, which writes "" rather
     * than null.
     */
    String bio;
    @Inject
    IContactProfileRepository profileRepository;
    @Inject
    Mixpanel mixpanel;
    @Inject
    Resources resources;
    @Inject
    LocalStorage userSession;

    public BioEditorViewModel(String bio) {
        this.originalBio = DisplayFormatUtil.nullToEmpty(bio);
        this.bio = bio;
        // Validating at once means a given bio over 140 characters or holding a link starts out
        // with an error.
        validate();
    }


    @Override
    public void attach(CoreComponent component, ViewModelHost host) {
        super.attach(component, host);
        // Fills profileRepository, mixpanel, resources and userSession; until this runs they are
        // null.
        component.injectBioEditorViewModel(this);
        // Kept in the base class's subscription set along with the other subscriptions it holds.
        getSubscriptions().add(errorSubject.asObservable().subscribe(BioLinkErrorAction.create(this)));
    }

    public Observable<Boolean> observeSaveEnabled() {
        // Recomputed each time an error type is published, which validate does on every changed
        // input.
        return errorSubject.map(BioEditorErrorMapper.create(this));
    }

    // Saving is offered after a network error or when the bio changed without a validation error.
    static Boolean isSaveEnabled(BioEditorViewModel viewModel, ErrorType errorType) {
        switch (errorType) {
            case NETWORK_ERROR:
                return true;
            case NONE:
                // With original "hi" and edited "hi" this gives false; typing "hey" enables save,
                // and typing back to "hi" disables it again.
                return !viewModel.originalBio.equals(viewModel.bio);
            default:
                return false;
        }
    }

    public Completable saveBio() {
        // cache() makes the subscription below and the returned Completable share one setBio call
        // and replay its outcome instead of sending it twice; the user's Jid is read from the
        // account in local storage.
        Observable saveObservable = profileRepository.setBio(Jid.parse(AccountInfo.from(userSession).getJidString()), new Bio(bio)).toObservable().cache();
        // This subscription starts the save right away, whether or not the caller subscribes to
        // the result, and runs its callbacks on the main thread.
        saveObservable.observeOn(SchedulerUtils.mainThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                // bio_set is false for a null or empty bio; contains_emoji is true when the
                // normalized bio is not ASCII-only.
                mixpanel.track("settings_biosave_success").put("bio_set", !DisplayFormatUtil.isNullOrEmpty(bio)).put("contains_emoji", !NullSafeCollections.isAsciiOnly(StringUtils.normalize(bio))).build().send();
            }

            @Override
            public void onError(Throwable e) {
                ErrorType errorType;
                // Moderation rejection maps to the bad-word error, a StanzaException with code 101
                // to the network error, and any other failure to the unknown server error.
                if (e instanceof IContactProfileRepository.BioModerationException) {
                    errorType = ErrorType.SERVER_ERROR_BAD_WORD;
                } else if ((e instanceof StanzaException) && ((StanzaException) e).getErrorCode() == 101) {
                    errorType = ErrorType.NETWORK_ERROR;
                } else {
                    errorType = ErrorType.SERVER_ERROR_UNKNOWN;
                }
                // Publishing NETWORK_ERROR turns saving back on through isSaveEnabled, so the user
                // can retry; the two server errors turn it off.
                errorSubject.onNext(errorType);
                mixpanel.track("settings_biosave_failed").put("error_reason", errorType.metricName).put("bio_set", !DisplayFormatUtil.isNullOrEmpty(bio)).put("contains_emoji", !NullSafeCollections.isAsciiOnly(StringUtils.normalize(bio))).build().send();
            }

            @Override
            public void onNext(Object o) {

            }
        });
        // Subscribers get the cached result, so the caller also sees the failure that was already
        // mapped above.
        return Completable.fromObservable(saveObservable);
    }

    public Completable validateBio() {
        // Completes when the edited text equals the original, so "hi" left as "hi" passes, while
        // "hi" changed to "hey" fails with the unsaved-bio error.
        return originalBio.equals(bio) ? Completable.complete() : Completable.error(new IllegalStateException("Unsaved bio!"));
    }

    @Override
    public Observable<String> observeErrorMessage() {
        return errorSubject.filter(HasBioErrorFunc.instance()).map(ErrorMessageMapper.create(this));
    }

    /**
     * Turns an error type into the text to show; NONE and any unlisted type give "".
     */
    static String errorMessage(BioEditorViewModel viewModel, ErrorType errorType) {
        switch (errorType) {
            case TOO_LONG:
                // The count is negative here, so a 150-character bio shows "-10".
                return Integer.toString(viewModel.remainingChars());
            case CONTAINS_LINK:
                return viewModel.resources.getString(R.string.profile_bio_error_no_links);
            case SERVER_ERROR_BAD_WORD:
                return viewModel.resources.getString(R.string.profile_bio_error_restricted_words);
            case SERVER_ERROR_UNKNOWN:
                return viewModel.resources.getString(R.string.something_went_wrong_try_again);
            case NETWORK_ERROR:
                return viewModel.resources.getString(R.string.network_error_message);
            default:
                return "";
        }
    }

    @Override
    public Observable<String> observeRemainingCount() {
        return errorSubject.filter(IsNoErrorFilter.getInstance()).map(BioTextMapper.create(this));
    }

    static String remainingCountText(BioEditorViewModel viewModel) {
        // Same count as the TOO_LONG message, as a decimal string: 135 for "hello".
        return Integer.toString(viewModel.remainingChars());
    }

    @Override
    public Observable<Boolean> observeHasError() {
        return errorSubject.map(HasErrorFilter.getInstance());
    }

    public Observable<ErrorType> observeErrorType() {
        return errorSubject.asObservable();
    }

    @Override
    public ValidateableInputView.TextValidator getInputValidator() {
        return BioValidator.getInstance();
    }

    @Override
    public ValidateableInputView.TextFormatter getInputFormatter() {
        // The formatter is bound to this instance, since formatBio writes the edited text back
        // into it.
        return BioTextFormatter.create(this);
    }

    // Strips line breaks from changed input, stores it as the current bio and revalidates.
    static String formatBio(BioEditorViewModel viewModel, String input) {
        // Proceeds only when input differs from the stored bio, with null and null counting as
        // equal, so repeated calls with the same text neither rewrite nor revalidate.
        if ((input != null || viewModel.bio != null) && (input == null || !input.equals(viewModel.bio))) {
            // Null input becomes "", and "a\nb" becomes "ab".
            input = DisplayFormatUtil.nullToEmpty(input).replaceAll("\n", "");
            viewModel.bio = input;
            viewModel.validate();
        }
        // Returns the stripped text, or the input untouched when nothing changed.
        return input;
    }

    /**
     * Every call publishes one value, even when it equals the previous one; null or empty text is
     * always NONE.
     */
    void validate() {
        if (!DisplayFormatUtil.isNullOrEmpty(this.bio)) {
            // Length is checked before links, so a 150-character bio holding a link reports
            // TOO_LONG; at 141 characters the remainder is -1.
            if ((140 - this.bio.length()) < 0) {
                this.errorSubject.onNext(ErrorType.TOO_LONG);
                return;
            } else if (DisplayFormatUtil.hasPatternMatch((CharSequence) this.bio)) {
                this.errorSubject.onNext(ErrorType.CONTAINS_LINK);
                return;
            }
        }
        this.errorSubject.onNext(ErrorType.NONE);
    }

    // A bio may hold at most 140 characters.
    int remainingChars() {
        // Null or empty gives 140, and "hello" gives 135; String.length counts UTF-16 units, so a
        // character outside the BMP uses two.
        return DisplayFormatUtil.isNullOrEmpty(this.bio) ? 140 : 140 - this.bio.length();
    }
}
