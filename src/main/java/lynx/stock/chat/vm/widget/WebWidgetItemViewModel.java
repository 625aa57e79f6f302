package lynx.stock.chat.vm.widget;

import android.graphics.Bitmap;

import lynx.stock.chat.vm.IdentifiedViewModel;

import rx.Observable;

/** One web app in the web widget tray. */
public interface WebWidgetItemViewModel extends IdentifiedViewModel {
    Observable<Bitmap> icon();

    String name();

    void onClick();
}
