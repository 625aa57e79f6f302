/*
 * A thumbnail list that binds each entry as a UserMediaItem. It loads the entry into the
 * LazyLoadingImage inside its row view, passing on the cache, loader and callback it receives from
 * ThumbNailListView.
 */
package lynx.stock.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fenterex.cache.BitmapLRUCache;
import com.fenterex.cards.usermedia.UserMediaItem;
import com.fenterex.sdkutils.LazyLoadingImage;
import com.fenterex.sdkutils.functions.Producer;
import com.fenterex.sdkutils.functions.Receiver;

import lynx.stock.R;

public class UserMediaImageThumbNailList extends ThumbNailListView {
    @Override
    protected final void bindThumbnail(BitmapLRUCache cache, Producer imageLoader, Receiver imageCallback, View view, Object rawValue) {
        // rawValue must be a UserMediaItem; any other type throws ClassCastException.
        UserMediaItem value = (UserMediaItem)rawValue;

        // The row view must contain thumb_image_selected as a LazyLoadingImage, or the cast or the
        // loadImage call fails.
        LazyLoadingImage image = (LazyLoadingImage)view.findViewById(R.id.thumb_image_selected);
        image.loadImage(value, cache, imageLoader, imageCallback);
    }

    public UserMediaImageThumbNailList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserMediaImageThumbNailList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setThumbLayout();
    }
}
