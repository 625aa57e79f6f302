/*
 * Horizontally scrolling strip of thumbnails, one view per distinct item, placed in a
 * right-aligned LinearLayout inside the scroll view. addThumbnail inflates the thumbnail layout
 * and hands the view to the subclass's bindThumbnail for its image. It also rebinds every earlier
 * thumbnail. Clicking a thumbnail fires its item on the selection stream, and removeThumbnail
 * takes the view out and reports through a Promise.
 */
package lynx.stock.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.fenterex.cache.BitmapHolder;
import com.fenterex.cache.BitmapLRUCache;
import com.fenterex.events.EventSource;
import com.fenterex.events.EventStream;
import com.fenterex.events.Promise;
import com.fenterex.sdkutils.functions.Producer;
import com.fenterex.sdkutils.functions.Receiver;

import java.util.HashMap;

import lynx.stock.R;

public abstract class ThumbNailListView<T> extends HorizontalScrollView {
  /**
   * Maps each item to its thumbnail view and decides whether an item is already shown, so items
   * need consistent equals and hashCode.
   */
  private HashMap<T, View> viewsByItem = new HashMap<T, View>();
  private int thumbLayoutId = 0;
  private HashMap<String, View> viewsByName = new HashMap<String, View>();
  private LinearLayout container;

  public final EventStream<T> getSelectionEvents() {
    return selectionEvents.getStream();
  }
  EventSource<T> selectionEvents = new EventSource<T>(this);
  private EventSource<String> nameEvents = new EventSource<String>(this);
  private Context context;

  public ThumbNailListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Index 0 of the LazyLoadingImage attributes gives the thumbnail layout; 0 is kept when the
    // attribute is absent, and setThumbLayout can replace it later.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LazyLoadingImage);
    thumbLayoutId = a.getResourceId(0, 0);
    a.recycle();

    this.context = context;
    container = new LinearLayout(context, null);
    // The container wraps its content in width and fills the height, so it grows sideways as
    // thumbnails are added.
    container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    container.setGravity(Gravity.RIGHT);
    addView(container);
  }

  public ThumbNailListView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }
  
  public final void addThumbnail(BitmapLRUCache<T> lazy, Producer<T> createThumb, Receiver<BitmapHolder> storeBm, final T item) {
    // An item that is already present is ignored, so adding it twice leaves one view.
    if (!viewsByItem.containsKey(item)) {
      final View view = LayoutInflater.from(context).inflate(thumbLayoutId, container, false);
      this.bindThumbnail(lazy, createThumb, storeBm, view, item);
      view.setTag(item);
      container.addView(view);
      // Existing thumbnails are bound again with the same cache and callbacks before the new item
      // joins the map, so the new item is bound only once.
      for (T previousItem : viewsByItem.keySet()) {
        bindThumbnail(lazy, createThumb, storeBm, viewsByItem.get(previousItem), previousItem);
      }
      viewsByItem.put(item, view);
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          selectionEvents.fire(item);
        }
      });
      // The scroll to the right edge waits 100 ms, letting the new view be laid out first so that
      // it ends up in sight.
      this.postDelayed(new Runnable() {
        @Override
        public void run() {
          ThumbNailListView.this.fullScroll(View.FOCUS_RIGHT);
        }
      }, 100);

    }
  }

  protected abstract void bindThumbnail(BitmapLRUCache<T> lazy, Producer<T> createThumb, Receiver<BitmapHolder> storeBm, View view, T item);

  public final void setThumbLayout() {
    this.thumbLayoutId = R.layout.user_media_image_thumb;
  }
  
  public final Promise removeThumbnail(T itemToRemove) {
    
    // remove returns null for an unknown item, which leads to the second branch.
    View v = viewsByItem.remove(itemToRemove);
    Promise promise = new Promise();
    // A removed view completes the promise, while an unknown item resolves it with null instead.
    if (v != null) {
      v.setOnClickListener(null);
      container.removeView(v);
      promise.complete();
    } else {
      promise.resolve(null);
    }
    return promise;
  }
}
