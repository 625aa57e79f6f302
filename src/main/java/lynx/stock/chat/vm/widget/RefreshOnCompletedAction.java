package lynx.stock.chat.vm.widget;

// Invokes StickerTabListViewModel.notifyDataSetChanged().

final class RefreshOnCompletedAction implements rx.functions.a_2 {
  private final StickerTabListViewModel owner;

  private RefreshOnCompletedAction(StickerTabListViewModel owner_) {
    this.owner = owner_;
  }

  public static rx.functions.a_2 create(StickerTabListViewModel owner) {
    return new RefreshOnCompletedAction(owner);
  }

  /**
   * Takes no value. Each call triggers a full list refresh.
   */
  @Override
  public void a() {
    this.owner.notifyDataSetChanged();
  }
}
