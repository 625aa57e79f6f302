/*
 * Shared, stateless validator that accepts bio text only when it has at most 140 characters and
 * DisplayFormatUtil.hasPatternMatch finds no match.
 */
package lynx.stock.chat.vm.chats.profile;

import lynx.stock.chat.view.ValidateableInputView;
import lynx.stock.util.DisplayFormatUtil;

import rx.Observable;

final class BioValidator implements ValidateableInputView.TextValidator {
  private static final BioValidator INSTANCE = new BioValidator();

  @Override
  public Observable validate(CharSequence charSequence) {
    // Emits a single Boolean and completes; for example, a 141-character input yields false.
    return Observable.just(Boolean.valueOf(charSequence.length() <= 140 && !DisplayFormatUtil.hasPatternMatch(charSequence)));
  }

  private BioValidator() {
  }

  public static ValidateableInputView.TextValidator getInstance() {
    return INSTANCE;
  }
}
