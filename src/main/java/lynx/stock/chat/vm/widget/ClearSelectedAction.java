/*
 * Each StickerPackCellViewModel subscribes this to the tab list's shared selection subject, so any
 * tab selection first pushes false to every cell, whatever value arrives.
 */
package lynx.stock.chat.vm.widget;

import rx.functions.Action1;

// Marks the owning StickerPackCellViewModel as not selected.

final class ClearSelectedAction implements Action1 {
  private final StickerPackCellViewModel owner;

  private ClearSelectedAction(StickerPackCellViewModel owner) {
    this.owner = owner;
  }

  public static Action1 create(StickerPackCellViewModel owner) {
    return new ClearSelectedAction(owner);
  }

  @Override
  public void call(Object ignored) {
    this.owner.isSelectedSubject.onNext(false);
  }
}
