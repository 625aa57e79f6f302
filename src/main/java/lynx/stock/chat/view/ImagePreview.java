package lynx.stock.chat.view;

import android.graphics.Bitmap;

/**
 * Shows a bitmap, either set directly or loaded from a url at a given size.
 */
public interface ImagePreview {

    void show();
    void startLoading();
    void stopLoading();
    void setPlaceholderRes(int res);
    void setImage(Bitmap bitmap);
    Bitmap getImage();
    void clearImage();
    void loadImage(String url, int width, int height, int placeholderRes);
    void retry();
}
