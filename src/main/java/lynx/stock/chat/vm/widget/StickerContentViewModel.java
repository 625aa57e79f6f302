package lynx.stock.chat.vm.widget;

import com.fenterex.cache.KikVolleyImageLoader;

import javax.inject.Inject;

import lynx.stock.chat.vm.BaseViewModel;

/** One sticker shown in a pack's grid, loaded through the content image loader. */
public class StickerContentViewModel extends BaseViewModel {
    @Inject protected KikVolleyImageLoader imageLoader;
}
