package lynx.stock.chat.vm.chats.profile;

import rx.functions.Action1;

final class ProfileErrorAction implements Action1 {
  private final CurrentUserBioViewModel viewModel;

  private ProfileErrorAction(CurrentUserBioViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Action1 create(CurrentUserBioViewModel viewModel) {
    return new ProfileErrorAction(viewModel);
  }

  @Override
  public void call(Object value) {
    // Values must be Strings; anything else throws ClassCastException instead of reaching
    // publishInterests.
    CurrentUserBioViewModel.publishInterests(this.viewModel, (String) value);
  }
}
