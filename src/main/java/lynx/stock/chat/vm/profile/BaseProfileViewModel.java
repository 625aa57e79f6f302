/*
 * Supplies default behaviour for profile view models: visible, icon level 0, no warning and no
 * highlight. The title colour is derived from the warning and highlight flags, which subclasses
 * may override.
 */
package lynx.stock.chat.vm.profile;

import android.graphics.Color;

import lynx.stock.R;

import lynx.stock.chat.vm.ResourceViewModel;

import rx.Observable;

public abstract class BaseProfileViewModel extends ResourceViewModel implements ProfileViewModel {

    @Override
    public final long getListItemId() {
        // The int hash code widens to a long. Two items share a list id whenever their hashCode
        // values are equal.
        return (long) hashCode();
    }

    @Override
    public Observable<Boolean> observeVisible() {
        // Emits a single true and completes. Subclasses that hide themselves must override this.
        return Observable.just(true);
    }

    @Override
    public Observable<Integer> observeIconLevel() {
        // A single 0 is the default icon level.
        return Observable.just(0);
    }

    @Override
    public boolean isWarning() {
        return false;
    }

    public boolean isHighlighted() {
        return false;
    }

    @Override
    public final Observable<Integer> observeTitleColor() {
        // Warning takes priority over highlighted. Both default to false, so only subclasses can
        // change the colour. Color.RED is a fixed value, not a resource.
        if (isWarning()) {
            return Observable.just(Integer.valueOf(Color.RED));
        }
        if (isHighlighted()) {
            // Colours are read from resources injected through the ResourceViewModel base, so this
            // needs those resources to be set first.
            return Observable.just(Integer.valueOf(this.resources.getColor(R.color.kik_blue)));
        }
        return Observable.just(Integer.valueOf(this.resources.getColor(R.color.text_primary)));
    }

    @Override
    public Observable<String> observeSubtitle() {
        return null;
    }
}
