/*
 * Builds a cancelable profile picture dialog with two actions: taking a new picture or choosing an
 * existing one. Each picked picture is relayed through a subject that callers observe.
 */
package lynx.stock.chat.vm.profile;

import android.content.res.Resources;

import com.fenterex.components.CoreComponent;
import com.fenterex.events.PromiseCallback;

import javax.inject.Inject;

import lynx.stock.R;
import lynx.stock.chat.vm.DialogViewModel;
import lynx.stock.chat.vm.PictureResult;
import lynx.stock.chat.vm.ViewModelHost;

import rx.Observable;
import rx.subjects.PublishSubject;

public final class PictureProfileViewModel extends DialogViewModel {
    @Inject
    Resources resources;
    /**
     * A PublishSubject forwards each result only to the subscribers present at that moment.
     * observePicture must be subscribed before a pick completes, or that pick is missed.
     */
    private PublishSubject<PictureResult> pictureSubject;

    public PictureProfileViewModel() {
        this.pictureSubject = PublishSubject.create();
    }

    @Override public final void attach(CoreComponent component, ViewModelHost host) {
        // Injection comes first, because the action titles below read resources.
        component.injectPictureProfileViewModel(this);
        super.attach(component, host);
        // Only success is handled. One callback is shared by both actions and pushes the picked
        // result into the subject.
        final PromiseCallback<PictureResult> callback = new PromiseCallback<PictureResult>() {
            @Override
            public final void succeeded(PictureResult result) {
                PictureProfileViewModel.this.pictureSubject.onNext(result);
            }
        };
        this.getActions().add(new DialogAction(this.resources.getString(R.string.title_take_picture), () -> {
            this.getNavigator().pickPicture(false).addListener(callback);
        }));
        this.getActions().add(new DialogAction(this.resources.getString(R.string.title_choose_existing), () -> {
            this.getNavigator().pickPicture(true).addListener(callback);
        }));
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final String getDialogTitle() {
        return this.resources.getString(R.string.title_profile_picture);
    }

    public final Observable<PictureResult> observePicture() {
        return this.pictureSubject;
    }
}
