package lynx.stock.chat.vm.widget;

import lynx.stock.chat.vm.BaseViewModel;

/** View model of a sticker category row; CoreComponent injects it, nothing else in the project calls a member of it. */
public class StickerCategoryViewModel extends BaseViewModel {
}
