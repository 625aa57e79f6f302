/*
 * An Rx CompletableSubscriber runs the progress UI of a bio save. onSubscribe shows a progress
 * dialog, and onCompleted or onError dismisses it, so both rely on onSubscribe having run first.
 * On success it also closes the bio dialog and asks the content fragment of the host activity to
 * show updated_dialog through showTimedProgressDialog, with a duration argument of 1000.
 */
package lynx.stock.chat.fragment;

import lynx.stock.R;
import lynx.stock.chat.activity.FragmentWrapperActivity;

import rx.CompletableSubscriber;
import rx.Subscription;

final class ProfileBioSaveObserver implements CompletableSubscriber {

	final ProfileEditBioDialogFragment fragment;
	private ProgressDialogFragment progressDialog;

	ProfileBioSaveObserver(ProfileEditBioDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCompleted() {
		progressDialog.dismiss();
		fragment.dismiss();
		// The activity must be a FragmentWrapperActivity whose content fragment is a
		// KikScopedDialogFragment, or these casts throw.
		FragmentWrapperActivity activity = (FragmentWrapperActivity) fragment.getActivity();
		KikScopedDialogFragment parentFragment = (KikScopedDialogFragment) activity.getContentFragment();
		parentFragment.showTimedProgressDialog(fragment.getActivity(), R.layout.updated_dialog, 1000);

	}

	@Override
	public void onError(Throwable t) {
		// On error only the progress dialog is dismissed, and the bio dialog stays open with the
		// user's text.
		progressDialog.dismiss();
	}

	@Override
	public void onSubscribe(Subscription subscription) {
		progressDialog = new ProgressDialogFragment(fragment.getResources().getString(R.string.updating_), false);
		progressDialog.show(fragment.getFragmentManager(), ProfileEditBioDialogFragment.class.getSimpleName() + "saving");
	}

}
