/*
 * Adapts CameraPresenterImpl to an RxJava Action1: each item it receives is cast to Bitmap and
 * passed to handleBitmap.
 */
package lynx.stock.chat.presentation;

import android.graphics.Bitmap;

final class CameraBitmapAction implements rx.functions.Action1 {

    private final CameraPresenterImpl presenter;

    private CameraBitmapAction(final CameraPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(final CameraPresenterImpl presenter) {
        return new CameraBitmapAction(presenter);
    }


    @Override
    public void call(final Object o) {
        // An emitted item that is not a Bitmap throws ClassCastException here.
        presenter.handleBitmap((Bitmap) o);
    }
}
