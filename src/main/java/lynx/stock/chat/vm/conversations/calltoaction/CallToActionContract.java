package lynx.stock.chat.vm.conversations.calltoaction;

import lynx.stock.chat.vm.ComponentLifecycle;

/**
 * Common contract of the call to action view models.
 */
public interface CallToActionContract extends ComponentLifecycle {
  /** Dismisses the call to action. */
  public void dismiss();

  /** Performs the action for when the user taps the call to action cell. */
  public void tap();
}
