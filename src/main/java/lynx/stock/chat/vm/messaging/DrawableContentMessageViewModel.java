/*
 * Content message whose visual is delivered asynchronously as a drawable.
 */
package lynx.stock.chat.vm.messaging;

import android.graphics.drawable.Drawable;

import rx.Observable;

public interface DrawableContentMessageViewModel extends IContentMessageViewModel {
    Observable<Drawable> getDrawable();
}
