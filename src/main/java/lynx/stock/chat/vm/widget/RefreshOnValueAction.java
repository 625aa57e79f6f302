/*
 * StickerTabListViewModel.attach subscribes this to the store's recents-removal stream; each
 * emission, whatever its value, triggers a full redraw of the tab bar.
 */
package lynx.stock.chat.vm.widget;

import rx.functions.Action1;

// Invokes StickerTabListViewModel.notifyDataSetChanged() for each value.

final class RefreshOnValueAction implements Action1 {
  private final StickerTabListViewModel owner;

  private RefreshOnValueAction(StickerTabListViewModel owner) {
    this.owner = owner;
  }

  public static Action1 create(StickerTabListViewModel owner) {
    return new RefreshOnValueAction(owner);
  }

  @Override
  public void call(Object ignored) {
    this.owner.notifyDataSetChanged();
  }
}
