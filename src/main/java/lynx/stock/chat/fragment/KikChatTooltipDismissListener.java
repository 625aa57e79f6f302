/*
 * Tooltip click listener that holds only a View, not a fragment, and on each click passes that
 * view to the static KikChatFragment.access$10600.
 */
package lynx.stock.chat.fragment;

import android.view.View;

final class KikChatTooltipDismissListener implements com.nhaarman.supertooltips.ToolTipView.OnToolTipViewClickedListener {
  private final View view;

  private KikChatTooltipDismissListener(View view) {
    this.view = view;
  }

  public static com.nhaarman.supertooltips.ToolTipView.OnToolTipViewClickedListener create(View view) {
    return new KikChatTooltipDismissListener(view);
  }

  @Override
  public void onToolTipViewClicked(com.nhaarman.supertooltips.ToolTipView toolTipView) {
    // The clicked ToolTipView argument is ignored; only the stored view is passed on.
    KikChatFragment.access$10600(view);
  }
}
