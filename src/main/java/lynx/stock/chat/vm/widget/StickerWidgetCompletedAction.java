/*
 * Lets a stream's no-argument callback reach one StickerWidgetViewModel: the private constructor
 * forces creation through create, and call passes the stored owner on.
 */
package lynx.stock.chat.vm.widget;

// Invokes StickerWidgetViewModel.handleCompleted(owner).

final class StickerWidgetCompletedAction implements rx.functions.Action0 {
  private final StickerWidgetViewModel owner;

  private StickerWidgetCompletedAction(StickerWidgetViewModel owner) {
    this.owner = owner;
  }

  public static rx.functions.Action0 create(StickerWidgetViewModel owner) {
    return new StickerWidgetCompletedAction(owner);
  }

  @Override
  public void call() {
    StickerWidgetViewModel.handleCompleted(this.owner);
  }
}
