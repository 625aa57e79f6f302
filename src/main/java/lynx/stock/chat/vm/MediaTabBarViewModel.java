package lynx.stock.chat.vm;

import android.content.res.Resources;

import com.fenterex.components.CoreComponent;

import javax.inject.Inject;

import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.RosterStore;

/**
 * The chat media tray's tab bar; its experiments, roster and resources are injected on attach.
 */
public class MediaTabBarViewModel extends BaseViewModel {

    @Inject
    ExperimentManager experimentManager;
    @Inject
    RosterStore rosterStore;
    @Inject
    Resources resources;

    @Override
    public void attach(CoreComponent component, ViewModelHost host) {
        component.injectMediaTabBarViewModel(this);
        super.attach(component, host);
    }
}
