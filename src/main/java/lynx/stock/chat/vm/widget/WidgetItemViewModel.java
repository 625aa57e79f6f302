package lynx.stock.chat.vm.widget;

import lynx.stock.chat.vm.BaseViewModel;

/** View model of one item of a media-tray widget; CoreComponent injects it, nothing else in the project calls a member of it. */
public class WidgetItemViewModel extends BaseViewModel {
}
