/*
 * TitledItem whose text is the bound view model's bio field. The field is read again on every
 * getText call, so later assignments show up.
 */
package lynx.stock.chat.vm.chats.profile;

import lynx.stock.chat.vm.TitledItem;

final class DisplayUsernameSupplier implements TitledItem {
  private final CurrentUserBioViewModel viewModel;

  private DisplayUsernameSupplier(CurrentUserBioViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static TitledItem create(CurrentUserBioViewModel viewModel) {
    return new DisplayUsernameSupplier(viewModel);
  }

  @Override
  public String getText() {
    return this.viewModel.bio;
  }
}
