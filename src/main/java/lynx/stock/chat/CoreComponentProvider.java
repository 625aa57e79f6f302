/*
 * Hands out a CoreComponent to whatever code holds this interface.
 */
package lynx.stock.chat;

import com.fenterex.components.CoreComponent;

public interface CoreComponentProvider{
    CoreComponent getCoreComponent();
}
