package lynx.stock.chat.vm.messaging;

import rx.functions.Func1;

/**
 * Resolves a sender id to its contact through the owner's roster store.
 */
final class LookupFunc implements Func1 {

  private final MessageFilterHandler owner;

  private LookupFunc(MessageFilterHandler owner) {
    this.owner = owner;
  }

  public static Func1 create(MessageFilterHandler owner) {
    return new LookupFunc(owner);
  }

  @Override
  public final Object call(Object value) {
    return owner.rosterStore.getContactOrNull((String) value, false);
  }
}
