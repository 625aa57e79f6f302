/*
 * Click listener that ignores which view was clicked and forwards every click to
 * AutoCompleteValidateableInputView.showSuggestionsIfAny with the owner captured at creation.
 */
package lynx.stock.chat.view;

import android.view.View;

final class SuggestionsClickListener implements View.OnClickListener {

    private final AutoCompleteValidateableInputView owner;

    private SuggestionsClickListener(AutoCompleteValidateableInputView owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(AutoCompleteValidateableInputView owner) {
        return new SuggestionsClickListener(owner);
    }

    @Override
    public final void onClick(View v) {
        AutoCompleteValidateableInputView.showSuggestionsIfAny(owner);
    }
}
