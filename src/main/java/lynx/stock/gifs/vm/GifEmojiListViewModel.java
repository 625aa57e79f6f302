package lynx.stock.gifs.vm;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import lynx.stock.util.GifEmojiResourceProvider;

/** The GIF tray's emoji list page; its fields are filled by GifEmojiListViewModel_MembersInjector. */
public class GifEmojiListViewModel {
  @Inject
  protected Resources resources;
  @Inject
  protected GifEmojiResourceProvider emojiResourceProvider;
  @Inject
  protected Mixpanel mixpanel;
}
