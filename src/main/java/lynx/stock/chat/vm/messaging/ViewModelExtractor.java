/*
 * Shared, stateless Func1 that casts each element to IMessageViewModel and returns isPresent's
 * result; one eagerly built instance serves every caller.
 */
package lynx.stock.chat.vm.messaging;

import rx.functions.Func1;

final class ViewModelExtractor implements Func1 {
  private static final ViewModelExtractor instance = new ViewModelExtractor();

  private ViewModelExtractor() {

  }

  public static Func1 getInstance() {
    return instance;
  }

  @Override
  public Object call(Object viewModel) {
    return AbstractMessageViewModel.isPresent((IMessageViewModel) viewModel);
  }
}
