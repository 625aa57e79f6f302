/*
 * LabeledItem whose label is the bound view model's bio field. The field is read again on each
 * getLabel call rather than captured at creation.
 */
package lynx.stock.chat.vm.chats.profile;

import lynx.stock.chat.vm.LabeledItem;

final class UsernameSupplier implements LabeledItem {
  private final CurrentUserBioViewModel viewModel;

  private UsernameSupplier(CurrentUserBioViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static LabeledItem create(CurrentUserBioViewModel viewModel) {
    return new UsernameSupplier(viewModel);
  }

  @Override
  public String getLabel() {
    return this.viewModel.bio;
  }
}
