/*
 * Builds the emoji page of the GIF tray. On attach it injects its fields and reads the emoji
 * strings from resources, and each string becomes one list item, keyed by its text. An item draws
 * its emoji as text on a square bitmap. A tap records that emoji as the selection, refreshes the
 * list so each item's selected state is read again, and passes the emoji to the listener given at
 * construction. attach has to run before the list is read: until then the array is empty and the
 * count is zero.
 */
package lynx.stock.gifs.vm;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.fenterex.components.CoreComponent;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import lynx.stock.R;
import lynx.stock.chat.vm.BaseViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.util.GifEmojiResourceProvider;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The GIF tray's emoji list page (R.array.gif_emoji); its fields are filled by
 * GifEmojiListViewModel_MembersInjector. A tapped emoji is selected and handed on as a search query.
 */
public class GifEmojiListViewModel extends lynx.stock.chat.vm.ListViewModel<GifEmojiViewModel> implements EmojiListViewModel {
  @Inject
  protected Resources resources;
  @Inject
  protected GifEmojiResourceProvider emojiResourceProvider;
  @Inject
  protected Mixpanel mixpanel;

  private final rx.functions.Action1<String> emojiListener;
  /**
   * Starts at 0, and nothing here pushes another value, so subscribers only ever get position 0.
   */
  private final BehaviorSubject<Integer> scrollPosition = BehaviorSubject.create(0);
  /**
   * Empty until attach, so getCount gives 0 and createItem has no position to index before then.
   */
  private String[] emoji = new String[0];
  /**
   * Null until the first tap, so no item reports itself selected before one.
   */
  private String selected;

  public GifEmojiListViewModel(rx.functions.Action1<String> emojiListener) {
    this.emojiListener = emojiListener;
  }

  @Override
  public void attach(CoreComponent coreComponent, ViewModelHost viewModelHost) {
    // Injection must come first, because the next line reads the array through the injected
    // resources.
    coreComponent.injectGifEmojiListViewModel(this);
    emoji = resources.getStringArray(R.array.gif_emoji);
    super.attach(coreComponent, viewModelHost);
  }

  @Override
  protected GifEmojiViewModel createItem(int position) {
    // The position doubles as the item's list id, while the key is the emoji text, so two equal
    // strings in the array would share one key.
    return new EmojiItem(position, emoji[position]);
  }

  @Override
  protected String getItemKey(int position) {
    return emoji[position];
  }

  @Override
  public int getCount() {
    return emoji.length;
  }

  @Override
  public Observable<Integer> scrollPosition() {
    return scrollPosition;
  }

  void onEmojiClicked(String which) {
    // The selection is stored before the refresh, so redrawn items compare against the new emoji;
    // the listener hears of the tap last.
    selected = which;
    notifyDataSetChanged();
    emojiListener.call(which);
  }

  /** One emoji, drawn as its text on a square thumbnail. */
  final class EmojiItem extends BaseViewModel implements GifEmojiViewModel {
    private final long id;
    private final String text;

    EmojiItem(long id, String text) {
      this.id = id;
      this.text = text;
    }

    @Override
    public long getListItemId() {
      return id;
    }

    @Override
    public Observable<Bitmap> thumbnail() {
      return Observable.fromCallable(() -> {
        // fromCallable defers the drawing to subscription, so each subscriber gets a newly drawn
        // bitmap; with a 100 px size the text is 80 px, centred at x 50 with its baseline at y 80.
        int size = resources.getDimensionPixelSize(R.dimen.gif_emoji_size);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(size * 0.8f);
        paint.setTextAlign(Paint.Align.CENTER);
        new Canvas(bitmap).drawText(text, size / 2f, size * 0.8f, paint);
        return bitmap;
      });
    }

    @Override
    public boolean isSelected() {
      return text.equals(selected);
    }

    @Override
    public void onClicked() {
      onEmojiClicked(text);
    }
  }
}
