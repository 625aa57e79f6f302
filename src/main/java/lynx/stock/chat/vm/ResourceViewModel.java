package lynx.stock.chat.vm;

import android.content.res.Resources;

import com.fenterex.components.CoreComponent;

import javax.inject.Inject;

/**
 * A view model that reads strings and colours from the injected Resources, filled in on attach.
 */
public abstract class ResourceViewModel extends BaseViewModel {

    @Inject
    protected Resources resources;

    @Override
    public void attach(CoreComponent component, ViewModelHost host) {
        component.injectResourceViewModel(this);
        super.attach(component, host);
    }

    public String getString(int resId) {
        return resources.getString(resId);
    }

    public String getString(int resId, Object... args) {
        return resources.getString(resId, args);
    }
}
