/*
 * Click listener for an options dialog. Create captures the fragment, a ContactIdentity, the
 * option labels and a PromiseCallback. Each click hands them, with the clicked index, to
 * UserProfileFragment.handleOptionClick.
 */
package lynx.stock.chat.fragment;

import android.content.DialogInterface;

import com.fenterex.events.PromiseCallback;
import lynx.stock.chat.vm.ContactIdentity;

final class UserProfileOptionsClickListener implements DialogInterface.OnClickListener {
    private final UserProfileFragment fragment;
    private final ContactIdentity viewModel;
    /**
     * The labels array is stored by reference, so later changes to it are seen by clicks.
     */
    private final CharSequence[] options;
    private final PromiseCallback callback;

    private UserProfileOptionsClickListener(UserProfileFragment fragment, ContactIdentity viewModel,
            CharSequence[] options, PromiseCallback callback) {
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.options = options;
        this.callback = callback;
    }

    public static DialogInterface.OnClickListener create(UserProfileFragment fragment,
            ContactIdentity viewModel, CharSequence[] options, PromiseCallback callback) {
        return new UserProfileOptionsClickListener(fragment, viewModel, options, callback);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog argument is dropped; only which is forwarded.
        UserProfileFragment.handleOptionClick(this.fragment, this.viewModel, this.options, this.callback, which);
    }
}
