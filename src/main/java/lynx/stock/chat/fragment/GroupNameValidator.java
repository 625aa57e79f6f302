/*
 * Plugs the start-group fragment's group name check into ValidateableInputView as a TextValidator.
 * validate passes the CharSequence, unchanged, to the static validateGroupName with the captured
 * fragment and returns its Observable of Boolean as the validity result.
 */
package lynx.stock.chat.fragment;

import lynx.stock.chat.view.ValidateableInputView;

import rx.Observable;

final class GroupNameValidator implements ValidateableInputView.TextValidator {
    private final KikStartGroupFragment fragment;

    private GroupNameValidator(KikStartGroupFragment kikStartGroupFragment) {
        this.fragment = kikStartGroupFragment;
    }

    public static ValidateableInputView.TextValidator create(KikStartGroupFragment kikStartGroupFragment) {
        return new GroupNameValidator(kikStartGroupFragment);
    }

    @Override // lynx.stock.chat.view.ValidateableInputView.TextValidator
    public Observable<Boolean> validate(CharSequence charSequence) {
        return KikStartGroupFragment.validateGroupName(this.fragment, charSequence);
    }
}
