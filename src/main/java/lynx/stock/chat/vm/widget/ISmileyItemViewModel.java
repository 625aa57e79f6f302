package lynx.stock.chat.vm.widget;

import android.graphics.drawable.Drawable;

import lynx.stock.chat.vm.IdentifiedViewModel;

import rx.Observable;

/** A smiley in the smiley tray: its picture, badge, and whether it is checked or shown. */
public interface ISmileyItemViewModel extends IdentifiedViewModel {
    Observable<Drawable> drawableObservable();

    Observable<Integer> indicatorObservable();

    Observable<Boolean> visibilityObservable();

    Observable<Boolean> checkedObservable();

    void select();
}
