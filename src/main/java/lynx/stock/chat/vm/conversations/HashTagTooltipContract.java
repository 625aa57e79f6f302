package lynx.stock.chat.vm.conversations;

import lynx.stock.chat.vm.ComponentLifecycle;

import rx.Observable;

/**
 * A view model for the HashTagTooltip.
 */
public interface HashTagTooltipContract extends ComponentLifecycle {

  /** Returns an observable for the tool tip's visibility*/
  Observable<Boolean> observeVisible();

  /** Clears the hidden state and republishes the visibility. */
  void show();

  /** Sets the hidden state and republishes the visibility. */
  void hide();
}
