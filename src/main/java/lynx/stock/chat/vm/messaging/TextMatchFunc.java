/*
 * Filter predicate that is true only for strings equal to the text given at creation; a null
 * creation text throws on the first call.
 */
package lynx.stock.chat.vm.messaging;

import rx.functions.Func1;

final class TextMatchFunc implements Func1 {

  private final String text;

  private TextMatchFunc(String text) {
    this.text = text;
  }

  public static Func1 create(String text) {
    return new TextMatchFunc(text);
  }

  @Override
  public final Object call(Object value) {
    return text.equals((String) value);
  }
}
