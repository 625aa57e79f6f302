/*
 * Completion action that does nothing, used when the preview timer should just run out without
 * stopping any recording.
 */
package lynx.stock.chat.vm.messaging;

import rx.functions.Action0;

final class NoOpAction implements Action0 {

  private static final NoOpAction INSTANCE = new NoOpAction();

  private NoOpAction() {
  }

  public static Action0 getInstance() {
    return INSTANCE;
  }

  @Override
  public final void call() {
  }
}
