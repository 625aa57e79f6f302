package lynx.stock.imagesource;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.cache.ThemeBitmapProvider;
import com.fenterex.cache.ThemeResourceMapper;

import kik.core.chat.profile.ContactProfile;
import kik.core.chat.profile.Theme;
import kik.core.interfaces.PagedSource;
import kik.core.interfaces.ProfileStreamSource;
import rx.Observable;

/**
 * The bitmap a contact's profile shows behind it: its theme's background, drawn from the app's
 * resources at the size each page asks for (null when the profile has no theme).
 */
public class ProfileBitmapSource implements ProfileStreamSource<Bitmap> {

    private final ThemeResourceMapper themes;

    public ProfileBitmapSource(Resources resources) {
        this.themes = new ThemeResourceMapper(resources);
    }

    @Override
    public Observable<PagedSource<Bitmap>> mapProfiles(Observable<ContactProfile> from) {
        Observable<Theme> profileThemes = from.map(profile -> profile == null ? null : profile.theme);
        return Observable.<PagedSource<Bitmap>>just(new ThemeBitmapProvider(profileThemes, themes));
    }
}
