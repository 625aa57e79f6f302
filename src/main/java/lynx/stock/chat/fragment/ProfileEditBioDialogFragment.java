/*
 * A dialog that the user can't cancel edits the profile bio through a BioEditorViewModel. Builder
 * sets the navigator and starting bio. onCreateDialog creates the view model, injects fields,
 * binds the layout and adds the buttons. onStart subscribes to the save-enabled and error streams
 * and sets the button click handlers, and onStop unsubscribes, so the subscriptions exist only
 * while the dialog is started. Save runs saveBio with a ProfileBioSaveObserver, and cancel first
 * validates the bio and then either dismisses or asks whether to discard the edits.
 */
package lynx.stock.chat.fragment;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

import com.fenterex.components.CoreComponent;
import com.fenterex.util.RxSchedulers;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import lynx.stock.R;
import lynx.stock.chat.activity.FragmentWrapperActivity;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.chat.vm.chats.profile.BioEditorViewModel;
import lynx.stock.chat.vm.chats.profile.IBioEditorViewModel;
import lynx.stock.databinding.EditBioDialogBinding;
import lynx.stock.util.ComponentProvider;
import lynx.stock.util.KeyboardManipulator;

import rx.CompletableSubscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ProfileEditBioDialogFragment extends KikDialogFragment {

    private ViewModelHost navigator;
    private String initialBio;
    /**
     * A new view model is created in each onCreateDialog and detached in onDetach.
     */
    BioEditorViewModel viewModel;
    /**
     * Set in onStart and unsubscribed in onStop.
     */
    private Subscription subscriptions;

    private EditBioDialogBinding binding;
    IBioEditorViewModel.ErrorType errorType = IBioEditorViewModel.ErrorType.NONE;

    @Inject
    Mixpanel mixpanel;

    public static final class Builder {
        /**
         * Each Builder wraps one fragment instance, and build returns that same instance each
         * time.
         */
        private final ProfileEditBioDialogFragment fragment = new ProfileEditBioDialogFragment();

        public Builder setNavigator(ViewModelHost nav) {
            fragment.navigator = nav;
            return this;
        }

        public Builder setBio(String bio) {
            fragment.initialBio = bio;
            return this;
        }

        public ProfileEditBioDialogFragment build() {
            // Only the navigator is required. Without setBio, initialBio stays null and goes to
            // the view model and the text field as it is.
            if(fragment.navigator == null) {
                throw new IllegalStateException("Must specify a navigator before building this dialog");
            }
            return fragment;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.KikAlertDialog_CenteredText);

        // A fragment re-created by the framework gets fresh fields; it takes the navigator of the
        // screen it is shown over.
        Fragment host = getActivity() instanceof FragmentWrapperActivity ? ((FragmentWrapperActivity) getActivity()).getContentFragment() : null;
        if(navigator == null && host instanceof KikScopedDialogFragment) {
            navigator = ((KikScopedDialogFragment) host).getNavigator();
        }
        // The dialog fails fast when neither the Builder nor the host fragment supplied a
        // navigator, which attach needs.
        if(navigator == null) {
            throw new RuntimeException("Navigator not provided");
        }

        // The view model is seeded with initialBio, which is null in a fragment that the framework
        // has re-created.
        viewModel = new BioEditorViewModel(initialBio);
        CoreComponent bound = ComponentProvider.get(getActivity());

        // bound injects this fragment's fields and is also the component handed to the view model.
        bound.injectProfileEditBioDialogFragment(this);
        viewModel.attach(bound, navigator);

        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.layout_edit_bio_dialog, null, false);
        // The text field is filled directly from initialBio, apart from the view model binding
        // below.
        binding.bioInput.setText(initialBio);

        binding.setViewModel(viewModel);

        builder.setView(binding.getRoot());
        builder.setCancelable(false);

        applyCancelable(false);
        // The listeners stay null here, and onStart sets the real handlers on the created buttons.
        // A listener passed to the AlertDialog builder would dismiss the dialog on every click,
        // before validation or saving could run.
        builder.setPositiveButton(R.string.save, null);
        builder.setNegativeButton(R.string.title_cancel, null);
        builder.setOnCancelListener(ProfileBioCancelListener.create(this));
        builder.setTitle(R.string.profile_bio_edit_bio_title);
        builder.create().setCanceledOnTouchOutside(false);
        return builder.create();

    }

    @Override
    public void onStart() {
        super.onStart();
        // The save-enabled stream switches the positive button through onSaveEnabledChanged, and
        // the error stream goes to ErrorTypeAction.
        subscriptions = new CompositeSubscription(
                viewModel.observeSaveEnabled().subscribe(ProfileBioSaveCallback.create(this)),
                viewModel.observeErrorType().subscribe(ErrorTypeAction.create(this))
        );
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(BioDialogClickListener.create(this));
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(BioDialogDismissClickListener.create(this));
    }

    /**
     * getDialog must return an AlertDialog, or the cast throws. enabled is unboxed, so a null
     * value would throw.
     */
    final void onSaveEnabledChanged(Boolean enabled) {
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(enabled);
    }

    final void saveBio() {
        // Results come on the main thread because the observer shows and dismisses dialogs.
        viewModel.saveBio().observeOn(RxSchedulers.mainThread()).subscribe(new ProfileBioSaveObserver(this));
    }

    final void onCancelRequested() {
        // A completed validation dismisses the dialog at once. Any error from validateBio opens
        // the discard prompt, whose buttons go to the cancel and confirm listeners.
        viewModel.validateBio().observeOn(RxSchedulers.mainThread()).subscribe(new CompletableSubscriber() {
            @Override
            public void onCompleted() {
                dismiss();
            }

            @Override
            public void onError(Throwable t) {
                new KikDialogFragment.Builder()
                        .setTitleResource(R.string.title_are_you_sure)
                        .setMessageResource(R.string.profile_bio_message_discard_edits)
                        .setNegativeButtonResource(R.string.title_cancel, BioCancelClickListener.create(ProfileEditBioDialogFragment.this))
                        .setPositiveButtonResource(R.string.title_discard, BioCancelConfirmClickListener.create(ProfileEditBioDialogFragment.this))
                        .build()
                        .show(getFragmentManager(), ProfileEditBioDialogFragment.class.getSimpleName() + "cancelling");
            }

            @Override
            public void onSubscribe(Subscription subscription) {
                // no op
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity dialogActivity = getActivity();
        if(dialogActivity != null && dialogActivity instanceof FragmentWrapperActivity) {
            Fragment hostingFragment = ((FragmentWrapperActivity) dialogActivity).getContentFragment();
            // The keyboard is shown only when the host's content fragment implements
            // KeyboardManipulator. Otherwise bioInput shows none.
            if(hostingFragment != null && hostingFragment instanceof KeyboardManipulator) {
                // The content fragment acts as the KeyboardManipulator that bioInput uses to show
                // the keyboard.
                binding.bioInput.showKeyboard(((KeyboardManipulator) hostingFragment));
            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // The streams are released on every stop, and onStart subscribes new ones, so a stop and
        // start does not leave two subscriptions.
        subscriptions.unsubscribe();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // This pairs with the attach call in onCreateDialog.
        viewModel.detach();
    }
}
