/*
 * StickerTabListViewModel.attach passes this to subscribe on the pack store's load-complete
 * stream; as an Action0 it takes no value and redraws the whole tab bar.
 */
package lynx.stock.chat.vm.widget;

// Invokes StickerTabListViewModel.notifyDataSetChanged().

final class RefreshOnCompletedAction implements rx.functions.Action0 {
  private final StickerTabListViewModel owner;

  private RefreshOnCompletedAction(StickerTabListViewModel owner) {
    this.owner = owner;
  }

  public static rx.functions.Action0 create(StickerTabListViewModel owner) {
    return new RefreshOnCompletedAction(owner);
  }

  @Override
  public void call() {
    this.owner.notifyDataSetChanged();
  }
}
