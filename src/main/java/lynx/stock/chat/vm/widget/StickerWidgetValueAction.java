/*
 * Only the fact of an emission reaches the owner: the incoming value is ignored, and the stored
 * StickerWidgetViewModel is passed to its static value handler.
 */
package lynx.stock.chat.vm.widget;

import rx.functions.Action1;

// Invokes StickerWidgetViewModel.handleValue(owner) for each value.

final class StickerWidgetValueAction implements Action1 {
  private final StickerWidgetViewModel owner;

  private StickerWidgetValueAction(StickerWidgetViewModel owner) {
    this.owner = owner;
  }

  public static Action1 create(StickerWidgetViewModel owner) {
    return new StickerWidgetValueAction(owner);
  }

  @Override
  public void call(Object ignored) {
    StickerWidgetViewModel.handleValue(this.owner);
  }
}
