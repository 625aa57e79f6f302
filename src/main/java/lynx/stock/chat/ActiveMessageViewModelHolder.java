/*
 * Keeps a single process-wide record of the last activated expandable message view model, so
 * activating one collapses the previously active one if it is still expanded.
 */
package lynx.stock.chat;

import lynx.stock.chat.vm.messaging.AbstractMessageViewModel;

public final class ActiveMessageViewModelHolder
{
  private AbstractMessageViewModel.Expandable activeViewModel;
  private static ActiveMessageViewModelHolder instance = new ActiveMessageViewModelHolder();

  private ActiveMessageViewModelHolder()
  {
  }

  public final void setActive(AbstractMessageViewModel.Expandable viewModel)
  {
    // Toggling comes first, so activating the current model again collapses it.
    viewModel.toggleExpanded();
    if ((this.activeViewModel != null) && (this.activeViewModel != viewModel) && (this.activeViewModel.isExpanded()))
      this.activeViewModel.toggleExpanded();
    this.activeViewModel = viewModel;
  }

  public static ActiveMessageViewModelHolder getInstance()
  {
    return instance;
  }
}
