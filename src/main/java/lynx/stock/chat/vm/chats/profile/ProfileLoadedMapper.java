/*
 * Adapts a stream of Bio values for the bound CurrentUserBioViewModel. Each value is cast to Bio
 * and replaced by what applyBio returns for that view model.
 */
package lynx.stock.chat.vm.chats.profile;

import kik.core.chat.profile.Bio;

import rx.functions.Func1;

final class ProfileLoadedMapper implements Func1 {
  private final CurrentUserBioViewModel viewModel;

  private ProfileLoadedMapper(CurrentUserBioViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Func1 create(CurrentUserBioViewModel viewModel) {
    return new ProfileLoadedMapper(viewModel);
  }

  @Override
  public Object call(Object value) {
    return CurrentUserBioViewModel.applyBio(this.viewModel, (Bio) value);
  }
}
