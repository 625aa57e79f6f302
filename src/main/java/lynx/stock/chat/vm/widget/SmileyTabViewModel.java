package lynx.stock.chat.vm.widget;

import lynx.stock.chat.vm.BaseViewModel;

/** View model of the smiley tray's tab; CoreComponent injects it, nothing else in the project calls a member of it. */
public class SmileyTabViewModel extends BaseViewModel {
}
