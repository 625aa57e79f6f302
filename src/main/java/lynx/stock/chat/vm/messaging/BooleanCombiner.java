/*
 * Func2 singleton for MessageFilterHandler.checkAllowed: emits the first Boolean only while the
 * Contact is in the roster, so a trusted contact outside the roster, which passes checkAllowed's
 * gate, yields false here.
 */
package lynx.stock.chat.vm.messaging;

import kik.core.datatypes.Contact;

import rx.functions.Func2;

final class BooleanCombiner implements Func2 {

  private static final BooleanCombiner INSTANCE = new BooleanCombiner();

  @Override
  public final Object call(Object first, Object second) {
    Boolean allowed = (Boolean) first;
    Contact contact = (Contact) second;

    boolean flag = true;
    if (!contact.isInRoster()) {
      flag = false;
    }
    return flag ? allowed : Boolean.valueOf(false);
  }

  private BooleanCombiner() {
  }

  public static Func2 getInstance() {
    return INSTANCE;
  }
}
