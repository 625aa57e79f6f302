package lynx.stock.chat.vm.widget;

import lynx.stock.chat.vm.BaseViewModel;

/** View model of the chat media tray; CoreComponent injects it, nothing else in the project calls a member of it. */
public class WidgetTrayViewModel extends BaseViewModel {
}
