package lynx.stock.chat.vm.widget;

import lynx.stock.chat.vm.BaseViewModel;

/** View model of one page of a sticker carousel; CoreComponent injects it, nothing else in the project calls a member of it. */
public class CarouselPageViewModel extends BaseViewModel {
}
