package lynx.stock.widget;

import rx.functions.Action1;

/**
 * Forwards each emitted value to setDownloadEnabled; a null value throws NullPointerException
 * when unboxed to boolean.
 */
final class DownloadImageViewBooleanAction implements Action1
{
    private final DownloadImageView imageView;
    
    private DownloadImageViewBooleanAction(final DownloadImageView imageView) {
        this.imageView = imageView;
    }
    
    public static Action1 create(final DownloadImageView downloadImageView) {
        return new DownloadImageViewBooleanAction(downloadImageView);
    }
    
    @Override
    public final void call(final Object o) {
        this.imageView.setDownloadEnabled((boolean)o);
    }
}
