package lynx.stock.chat.vm.widget;

import lynx.stock.chat.vm.BaseViewModel;

/** View model of the emoji list in the chat's media tray; CoreComponent injects it, nothing else in the project calls a member of it. */
public class EmojiListViewModel extends BaseViewModel {
}
