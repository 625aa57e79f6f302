package lynx.stock.chat.vm.conversations;

/**
 * A view model for the HashTagTooltip that allows the tool tip only while it is marked hidden.
 */
public final class HashTagTooltipHiddenViewModel
  extends HashTagTooltipViewModel {

  /**
   * The inverse of the shown variant: allows the tooltip only after hide(), until show().
   */
  @Override protected boolean shouldShow() {
    return hidden;
  }
}
