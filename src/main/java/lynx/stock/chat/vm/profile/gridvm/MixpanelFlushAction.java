/*
 * Stateless Rx Action1, shared as one instance, that sends each Mixpanel.Event it receives.
 */
package lynx.stock.chat.vm.profile.gridvm;

import com.zenlafen.stock.Mixpanel;

final class MixpanelFlushAction implements rx.functions.Action1
{
    private static final MixpanelFlushAction INSTANCE = new MixpanelFlushAction();

    private MixpanelFlushAction() { }

    public static rx.functions.Action1 getInstance()
    {
        return INSTANCE;
    }

    /**
     * Any element that isn't a Mixpanel.Event throws ClassCastException.
     */
    @Override
    public final void call(Object obj)
    {
        ((Mixpanel.Event)obj).send();
    }
}
