package lynx.stock.chat.vm.conversations;

/** 
 * Contract of the view model that shows the HashTagTooltip while it is not hidden.
 */
public interface HashTagTooltipPresenter 
  extends HashTagTooltipContract {}
