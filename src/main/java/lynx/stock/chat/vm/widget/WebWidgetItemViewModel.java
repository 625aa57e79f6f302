package lynx.stock.chat.vm.widget;

import android.graphics.Bitmap;

import rx.Observable;

/** One web app in the web widget tray. */
public interface WebWidgetItemViewModel {
    Observable<Bitmap> icon();

    String name();

    void onClick();
}
