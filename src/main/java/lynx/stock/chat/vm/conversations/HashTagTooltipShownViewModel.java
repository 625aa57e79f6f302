package lynx.stock.chat.vm.conversations;

/**
 * A view model for the HashTagTooltip whose visibility
 * state can be set to {@code true} by calling its {@code show()} method.
 *
 */
public final class HashTagTooltipShownViewModel 
  extends HashTagTooltipViewModel
  implements HashTagTooltipPresenter {

  /**
   * Allows the tooltip while not hidden, which holds from construction until hide().
   */
  @Override protected boolean shouldShow() {
    return !hidden;
  }
}
