/*
 * Contract for objects attached to a core component and a host, then later detached.
 */
package lynx.stock.chat.vm;

import com.fenterex.components.CoreComponent;

public interface ComponentLifecycle {
    void attach(CoreComponent coreComponent, ViewModelHost viewModelHost);

    void detach();
}
