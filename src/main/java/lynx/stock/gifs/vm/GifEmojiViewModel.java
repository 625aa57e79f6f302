package lynx.stock.gifs.vm;

import android.graphics.Bitmap;

import lynx.stock.chat.vm.IdentifiedViewModel;

import rx.Observable;

/** One emoji of the GIF tray's emoji list (GifEmojiListItemBinding): a tap searches GIFs for it. */
public interface GifEmojiViewModel extends IdentifiedViewModel {
  Observable<Bitmap> thumbnail();

  boolean isSelected();

  void onClicked();
}
