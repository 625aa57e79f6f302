package lynx.stock.chat.vm.widget;

import lynx.stock.R;
import rx.functions.Func1;

// Maps a selection state to the tab cell background resource, or 0 when not selected.

final class SelectedBackgroundMapper implements Func1 {
  private static final SelectedBackgroundMapper INSTANCE = new SelectedBackgroundMapper();

  private SelectedBackgroundMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object param) {
    // A null value would throw NullPointerException when unboxed.
    boolean selected = (Boolean) param;
    // 0 stands for no background resource.
    return selected ? R.drawable.sticker_tab_cell_background : 0;
  }
}
