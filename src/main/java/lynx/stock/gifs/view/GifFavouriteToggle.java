/*
 * An ImageView whose selected state follows a stream of favourited values. bindFavourited
 * subscribes to it, and each new binding unsubscribes the previous one.
 */
package lynx.stock.gifs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import rx.Observable;
import rx.Subscription;

/** The star on the GIF preview: selected while the previewed GIF is a favourite. */
public class GifFavouriteToggle extends ImageView {
  private Subscription subscription;

  public GifFavouriteToggle(Context context) {
    this(context, null);
  }

  public GifFavouriteToggle(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public static void bindFavourited(GifFavouriteToggle view, Observable<Boolean> favourited) {
    if (view.subscription != null) {
      view.subscription.unsubscribe();
      view.subscription = null;
    }
    if (favourited != null) {
      // Only TRUE selects the view; false and null both leave it unselected.
      view.subscription = favourited.subscribe(on -> view.setSelected(Boolean.TRUE.equals(on)));
    }
  }
}
