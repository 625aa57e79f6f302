/*
 * Adapts the start-group fragment's group name formatting to ValidateableInputView's
 * TextFormatter. format passes the text to the static formatGroupName with the captured fragment
 * and returns that String unchanged as the formatted value.
 */
package lynx.stock.chat.fragment;

import lynx.stock.chat.view.ValidateableInputView;

final class GroupNameNormalizer implements ValidateableInputView.TextFormatter {
    private final KikStartGroupFragment fragment;

    private GroupNameNormalizer(KikStartGroupFragment kikStartGroupFragment) {
        this.fragment = kikStartGroupFragment;
    }

    public static ValidateableInputView.TextFormatter create(KikStartGroupFragment kikStartGroupFragment) {
        return new GroupNameNormalizer(kikStartGroupFragment);
    }

    @Override // lynx.stock.chat.view.ValidateableInputView.TextFormatter
    public String format(String text) {
        return KikStartGroupFragment.formatGroupName(this.fragment, text);
    }
}
