/*
 * StickerTabListViewModel.attach subscribes this to the store's pack-added stream; each new pack,
 * its value ignored, makes the owner notify an insertion at position 1.
 */
package lynx.stock.chat.vm.widget;

import rx.functions.Action1;

// Refreshes the default selected cell of the owning StickerTabListViewModel.

final class SelectFirstAction implements Action1 {
  private final StickerTabListViewModel owner;

  private SelectFirstAction(StickerTabListViewModel owner) {
    this.owner = owner;
  }

  public static Action1 create(StickerTabListViewModel owner) {
    return new SelectFirstAction(owner);
  }

  @Override
  public void call(Object ignored) {
    this.owner.refreshDefaultSelection();
  }
}
