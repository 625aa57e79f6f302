package lynx.stock.chat.vm.profile;

import android.graphics.Bitmap;

import kik.core.interfaces.PagedSource;

import lynx.stock.chat.vm.ComponentLifecycle;

import rx.Observable;

public interface ProfileThemeState extends ComponentLifecycle {
    /**
     * Implemented by ThemeViewModel, where an experiment flag decides the answer.
     */
    boolean isThemeEnabled();

    Observable<Boolean> observeVisible();

    Observable<PagedSource<Bitmap>> observeAvatar();
}
