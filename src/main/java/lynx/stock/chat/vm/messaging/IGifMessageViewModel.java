package lynx.stock.chat.vm.messaging;

import android.graphics.drawable.Drawable;

import rx.Observable;

/** A GIF bubble: its animated drawable and the sponsored caption and action some GIFs carry. */
public interface IGifMessageViewModel extends IContentMessageViewModel {
    Observable<Drawable> getDrawable();

    Observable<String> getSponsoredTitle();

    Observable<String> getSponsoredAction();

    void onSponsoredActionTapped();
}
