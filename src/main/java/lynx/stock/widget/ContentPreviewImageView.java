package lynx.stock.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fenterex.util.BindingAdapters;

import rx.Observable;

/**
 * The preview image of a content message, a sticker or a media tray item. Stickers are shown whole;
 * photos and cards fill the view, cropped.
 */
public class ContentPreviewImageView extends ImageView {

    /** What the preview shows, which decides how it is scaled. */
    public enum ContentType {
        CONTENT,
        MEDIA_TRAY,
        STICKER
    }

    private ContentType contentType = ContentType.CONTENT;
    private float ratioX;
    private float ratioY;

    public ContentPreviewImageView(Context context) {
        this(context, null);
    }

    public ContentPreviewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyContentType();
    }

    public ContentType getContentType() {
        return contentType;
    }

    public void setContentType(ContentType type) {
        contentType = type == null ? ContentType.CONTENT : type;
        applyContentType();
    }

    private void applyContentType() {
        setScaleType(contentType == ContentType.STICKER ? ScaleType.FIT_CENTER : ScaleType.CENTER_CROP);
    }

    /** The preview's width to height proportion; the view takes its height from its width. */
    public void setRatioX(float ratioX) {
        this.ratioX = ratioX;
        requestLayout();
    }

    public void setRatioY(float ratioY) {
        this.ratioY = ratioY;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratioX > 0 && ratioY > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, Math.round(width * ratioY / ratioX));
        }
    }

    public static void bindBitmap(ContentPreviewImageView view, @Nullable Observable<Bitmap> bitmap) {
        BindingAdapters.bindBitmapSrc(view, bitmap);
    }

    public static void bindContentType(ContentPreviewImageView view, ContentType type) {
        view.setContentType(type);
    }
}
