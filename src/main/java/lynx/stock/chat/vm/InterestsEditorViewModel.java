/*
 * Edits the user's chosen interests. It shows a list of interest names as selectable rows, tracks
 * the picked names in a queue, and saves them as the account's bio topics. Each row's toggle calls
 * back into isValid, which adds or removes the name, enforces a limit of five and publishes
 * whether the selection differs from the starting one. clearSelection sends the selection to the
 * profile repository once and drives both event tracking and the progress, close or error UI from
 * that single request. Injection happens in attach, so the injected fields are null until then.
 */
package lynx.stock.chat.vm;

import android.content.res.Resources;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.events.PromiseCallback;
import com.zenlafen.stock.Mixpanel;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import kik.core.AccountInfo;
import kik.core.chat.profile.Bio;
import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.StringValidator;
import kik.core.net.StanzaException;
import kik.core.util.NullSafeCollections;

import lynx.stock.R;
import lynx.stock.chat.vm.chats.profile.IBioEditorViewModel;

import com.fenterex.util.SchedulerUtils;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subjects.BehaviorSubject;

public final class InterestsEditorViewModel extends ListViewModel<SelectableItemViewModel> implements SelectableListViewModel, StringValidator {
    /**
     * Latest save error kind; starts at NONE and changes only when a save fails.
     */
    final BehaviorSubject<IBioEditorViewModel.ErrorType> errorSubject = BehaviorSubject.create(IBioEditorViewModel.ErrorType.NONE);
    @Inject
    LocalStorage localStorage;
    @Inject
    IContactProfileRepository profileRepository;
    @Inject
    Mixpanel mixpanel;
    @Nonnull
    private final List<String> interests;
    @Nonnull
    private final Queue<String> initialSelection;
    /**
     * Emits true while selection differs from initialSelection in content or order; starts as
     * false.
     */
    private final BehaviorSubject<Boolean> changedSubject;
    @Inject
    Resources mResources;
    /**
     * Current picks in insertion order; that order carries into the saved topic string and into
     * the change check.
     */
    Queue<String> selection;

    @Override
    protected final SelectableItemViewModel createItem(int position) {
        String interest = this.interests.get(position);
        // A row starts checked when its name is already picked, and it gets this object as its
        // validator, so its toggles land in isValid.
        return new InterestViewModel(interest, this.selection.contains(interest), this);
    }

    public InterestsEditorViewModel(@Nonnull List<String> list, Queue<String> queue) {
        this.interests = list;
        // Two separate copies of the passed queue: later edits to selection leave both the
        // baseline and the caller's queue unchanged.
        this.selection = new LinkedList(queue);
        this.initialSelection = new LinkedList(queue);
        this.changedSubject = BehaviorSubject.create(false);
    }

    @Override
    public final void attach(CoreComponent coreComponent, ViewModelHost viewModelHost) {
        // Injection runs first, so the injected fields are set by the time the base attach and the
        // rows run.
        coreComponent.injectInterestsEditorViewModel(this);
        super.attach(coreComponent, viewModelHost);
    }

    @Override
    protected final String getItemKey(int position) {
        return this.interests.get(position);
    }

    @Override
    public final int getCount() {
        return NullSafeCollections.size(this.interests);
    }

    @Override
    public final Observable<Boolean> getSelectedObservable() {
        return this.changedSubject;
    }

    @Override
    public final void clearSelection() {
        // Builds the bio from the current selection and the signed-in account's Jid. cache() makes
        // the two subscriptions below share one repository call instead of sending the save twice.
        Observable request = this.profileRepository.setBio(Jid.parse(AccountInfo.from(this.localStorage).getJidString()), new Bio(Bio.formatTopics(this.selection))).toObservable().cache();
        request.observeOn(SchedulerUtils.uiScheduler()).subscribe(new Subscriber<Object>() {

            @Override
            public final void onNext(Object obj) {
            }

            @Override
            public final void onCompleted() {
                // On success, records whether any interest is set, along with the formatted
                // topics.
                InterestsEditorViewModel.this.mixpanel.track("settings_interestssave_success").put("interests_set", InterestsEditorViewModel.this.selection.size() > 0).put("interests_selected", Bio.formatTopics(InterestsEditorViewModel.this.selection)).build().send();
            }

            @Override
            public final void onError(Throwable error) {
                IBioEditorViewModel.ErrorType errorType;
                // Only a StanzaException with error code 101 counts as a network error; any other
                // failure, including other codes, becomes SERVER_ERROR_UNKNOWN.
                if (!(error instanceof StanzaException) || ((StanzaException) error).getErrorCode() != 101) {
                    errorType = IBioEditorViewModel.ErrorType.SERVER_ERROR_UNKNOWN;
                } else {
                    errorType = IBioEditorViewModel.ErrorType.NETWORK_ERROR;
                }
                InterestsEditorViewModel.this.errorSubject.onNext(errorType);
                InterestsEditorViewModel.this.mixpanel.track("settings_interestssave_failed").put("error_reason", errorType.metricName).put("interests_set", InterestsEditorViewModel.this.selection.size() > 0).put("interests_selected", Bio.formatTopics(InterestsEditorViewModel.this.selection)).build().send();
            }
        });
        // Sets the progress text on subscribe; on success calls closeScreen after the completion
        // promise, on failure shows an error dialog.
        Completable.fromObservable(request).observeOn(SchedulerUtils.uiScheduler()).subscribe(new CompletableSubscriber() {

            @Override
            public final void onCompleted() {
                // The spinner hides at once, but the screen closes only when the navigator's
                // completion promise finishes.
                InterestsEditorViewModel.this.getNavigator().hideProgressSpinner();
                InterestsEditorViewModel.this.getNavigator().getCompletionPromise().addListener(new PromiseCallback<Void>() {

                    @Override
                    public final void done() {
                        InterestsEditorViewModel.this.getNavigator().closeScreen();
                    }
                });
            }

            @Override
            public final void onSubscribe(Subscription subscription) {
                InterestsEditorViewModel.this.getNavigator().showProgress(InterestsEditorViewModel.this.mResources.getString(R.string.updating_));
            }

            @Override
            public final void onError(Throwable error) {
                InterestsEditorViewModel.this.getNavigator().hideProgressSpinner();
                // The dialog's only action is OK with no handler, so closing it leaves the user on
                // this screen with the selection unchanged.
                InterestsEditorViewModel.this.getNavigator().showDialog(new DialogViewModel.Builder<>().setTitle(InterestsEditorViewModel.this.mResources.getString(R.string.network_error)).setMessage(InterestsEditorViewModel.this.mResources.getString(R.string.interests_network_error_body)).setNegativeAction(InterestsEditorViewModel.this.mResources.getString(R.string.ok), null).setCancelable(true).build());
            }
        });
    }

    @Override
    public final boolean isValid(String interest) {
        // Returns true only when the name is added; a removal and a refused add both return false.
        boolean added = false;
        if (this.selection.contains(interest)) {
            this.selection.remove(interest);
        } else if (this.selection.size() >= 5) {
            getNavigator().showDialog(new DialogViewModel.Builder<>().setTitle(this.mResources.getString(R.string.interests_limit_reached_dialog_title)).setMessage(this.mResources.getString(R.string.interests_limit_reached_dialog_body)).setNegativeAction(this.mResources.getString(R.string.ok), null).setCancelable(true).build());
        } else {
            this.selection.add(interest);
            added = true;
        }
        // Emitted after every call, refused adds included. The list comparison is order-sensitive:
        // starting from [a, b], turning a off and on again gives [b, a], which still counts as
        // changed.
        this.changedSubject.onNext(Boolean.valueOf(!this.selection.equals(this.initialSelection)));
        return added;
    }
}
