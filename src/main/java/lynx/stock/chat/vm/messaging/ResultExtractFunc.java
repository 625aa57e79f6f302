/*
 * Stateless singleton adapting ContentMessageViewModel.resolveSize to a Func1, casting each
 * emitted value to SizeProvider before the call.
 */
package lynx.stock.chat.vm.messaging;

import lynx.stock.callback.SizeProvider;

import rx.functions.Func1;

final class ResultExtractFunc implements Func1 {

  private static final ResultExtractFunc INSTANCE = new ResultExtractFunc();

  private ResultExtractFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object call(Object value) {
    return ContentMessageViewModel.resolveSize((SizeProvider) value);
  }
}
