package lynx.stock.chat.vm.messaging;

import rx.functions.Func1;

/**
 * Captures a prefix at creation and passes it with each String to prependPrefix.
 */
final class StringPrefixMapper implements Func1 {
  private final String prefix;

  private StringPrefixMapper( String prefix) {
    this.prefix = prefix;
  }

  public static Func1 create( String prefix) {
    return new StringPrefixMapper(prefix);
  }

  @Override
  public Object call(Object text) {
    return AbstractMessageViewModel.prependPrefix(prefix, (String) text);
  }
}
