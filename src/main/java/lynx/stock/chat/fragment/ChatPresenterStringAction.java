/*
 * Rx action that casts each emitted item to String and passes it to the bot search presenter's
 * onQueryChanged.
 */
package lynx.stock.chat.fragment;

import lynx.stock.chat.presentation.BotSearchPresenter;

import rx.functions.Action1;

final class ChatPresenterStringAction implements Action1 {
  private final BotSearchPresenter presenter;

  private ChatPresenterStringAction(BotSearchPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(BotSearchPresenter presenter) {
    return new ChatPresenterStringAction(presenter);
  }

  @Override
  public void call(Object object) {
    // An item that is not a String throws ClassCastException here, before the presenter is
    // reached.
    presenter.onQueryChanged((String) object);
  }
}
