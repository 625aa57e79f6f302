/*
 * Stateless Rx function that turns each CharSequence item into a String; one static instance is
 * shared by all callers.
 */
package lynx.stock.chat.fragment;

import rx.functions.Func1;

final class CharSequenceToStringFunction implements Func1 {
  private static final CharSequenceToStringFunction INSTANCE = new CharSequenceToStringFunction();

  private CharSequenceToStringFunction() {}

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object object) {
    // A non-CharSequence argument throws ClassCastException, and null passes the cast but fails on
    // toString.
    return ((CharSequence) object).toString();
  }
}
