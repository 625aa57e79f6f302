package lynx.stock.chat.vm.chats.profile;

import rx.functions.Func1;

final class ProfileRefreshFunc implements Func1 {
  private final CurrentUserBioViewModel viewModel;

  private ProfileRefreshFunc(CurrentUserBioViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Func1 create(CurrentUserBioViewModel viewModel) {
    return new ProfileRefreshFunc(viewModel);
  }

  @Override
  public Object call(Object value) {
    // The incoming value is ignored; every emission just triggers clearBio on the bound view
    // model.
    return CurrentUserBioViewModel.clearBio(this.viewModel);
  }
}
