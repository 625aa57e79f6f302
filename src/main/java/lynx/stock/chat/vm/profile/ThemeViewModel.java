/*
 * Supplies the profile theme state for one jid: whether themes are switched on by experiment,
 * whether the theme is visible, and the avatar pages. attach runs the base attach, injects the
 * four services, then fetches the contact profile stream. observeAvatar feeds that stored stream
 * to the avatar loader. The other two methods query their services on every call.
 */
package lynx.stock.chat.vm.profile;

import android.graphics.Bitmap;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.users.UserDirectory;
import com.fenterex.core.network.xmpp.jid.Jid;

import javax.inject.Inject;

import kik.core.chat.profile.ContactProfile;
import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.ProfileStreamSource;
import kik.core.interfaces.PagedSource;

import lynx.stock.chat.vm.BaseViewModel;
import lynx.stock.chat.vm.ViewModelHost;

import rx.Observable;

public final class ThemeViewModel extends BaseViewModel implements ProfileThemeState {
    @Inject
    ProfileStreamSource<Bitmap> avatarLoader;
    @Inject
    IContactProfileRepository profileRepository;
    @Inject
    UserDirectory userRepository;
    @Inject
    ExperimentManager themeService;
    private final Jid jid;
    /**
     * Null until attach. A second attach replaces it with a new fetch from the repository.
     */
    private Observable<ContactProfile> profile;

    public ThemeViewModel(Jid jid) {
        this.jid = jid;
    }

    @Override
    public final void attach(CoreComponent component, ViewModelHost host) {
        super.attach(component, host);
        component.injectThemeViewModel(this);
        // profile stays null until attach runs, so observeAvatar must not be called before it.
        this.profile = this.profileRepository.fetchProfile(this.jid);
    }

    @Override
    public final boolean isThemeEnabled() {
        // Not cached here. Each call asks the experiment manager again.
        return this.themeService.isExperimentEnabled("profile_themes_android", "show_profile_themes");
    }

    @Override
    public final Observable<Boolean> observeVisible() {
        // Visibility follows friendship with this jid and nothing else.
        return this.userRepository.isFriend(this.jid);
    }

    /**
     * Needs attach first, because both the loader and the profile stream are set there.
     */
    @Override
    public final Observable<PagedSource<Bitmap>> observeAvatar() {
        return this.avatarLoader.mapProfiles(this.profile);
    }
}
