package lynx.stock.chat.vm.profile;

import com.fenterex.core.network.xmpp.jid.Jid;

import lynx.stock.chat.fragment.ScanCodeTabFragment;

/**
 * Holds a jid and an open type given at construction and returns them unchanged as a
 * ProfileTarget. Neither value is checked, so either may be null.
 */
public final class ScanCodeTarget implements ProfileTarget {

    private final ScanCodeTabFragment.OpenTypes openType;
    private Jid jid;

    public ScanCodeTarget(Jid jid, ScanCodeTabFragment.OpenTypes openType) {
        this.jid = jid;
        this.openType = openType;
    }

    @Override
    public final Jid getJid() {
        return jid;
    }

    @Override
    public final ScanCodeTabFragment.OpenTypes getOpenType() {
        return openType;
    }
}
