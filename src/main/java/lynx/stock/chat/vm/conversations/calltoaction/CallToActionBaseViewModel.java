package lynx.stock.chat.vm.conversations.calltoaction;

import lynx.stock.chat.vm.BaseViewModel;

public abstract class CallToActionBaseViewModel extends BaseViewModel implements CallToActionContract {
  protected final CallToActionDismissListener listener;

  /**
   * The listener is stored as given. Subclasses call it directly on dismissal, so a null listener
   * throws there.
   */
  public CallToActionBaseViewModel(CallToActionDismissListener listener) {
    this.listener = listener;
  }

  /**
   * Callback to be notified when the call to action should be dismissed.
   */
  public interface CallToActionDismissListener {
    void onDismiss();
  }
}
