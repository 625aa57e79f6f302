/*
 * The emitted value is dropped, so the owner's static dismiss handler runs the same way for every
 * emission; the owner is fixed at creation and never replaced.
 */
package lynx.stock.chat.vm.widget;

import rx.functions.Action1;

// Invokes StickerWidgetViewModel.handleDismiss(owner) for each value.

final class StickerWidgetDismissAction implements Action1 {
  private final StickerWidgetViewModel owner;

  private StickerWidgetDismissAction(StickerWidgetViewModel owner) {
    this.owner = owner;
  }

  public static Action1 create(StickerWidgetViewModel owner) {
    return new StickerWidgetDismissAction(owner);
  }

  @Override
  public void call(Object ignored) {
    StickerWidgetViewModel.handleDismiss(this.owner);
  }
}
