/*
 * RxJava Action1 that stores each emitted value as the fragment's errorType. The bio cancel
 * listeners later read that field for their analytics events.
 */
package lynx.stock.chat.fragment;

import lynx.stock.chat.vm.chats.profile.IBioEditorViewModel;

final class ErrorTypeAction implements rx.functions.Action1 {
    private final ProfileEditBioDialogFragment fragment;

    private ErrorTypeAction(final ProfileEditBioDialogFragment fragment)
    {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(final ProfileEditBioDialogFragment fragment) {
        return new ErrorTypeAction(fragment);
    }

	@Override
    public final void call(final Object errorType) {
        // The raw Object is cast, so an emission of any other type throws ClassCastException
        // instead of being stored.
        fragment.errorType = (IBioEditorViewModel.ErrorType)errorType;
    }
}
