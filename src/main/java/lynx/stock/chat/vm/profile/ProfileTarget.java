package lynx.stock.chat.vm.profile;

import com.fenterex.core.network.xmpp.jid.Jid;

import lynx.stock.chat.fragment.ScanCodeTabFragment;

/**
 * Names a profile to open by its jid and a scan screen open type.
 */
public interface ProfileTarget {
    Jid getJid();
    ScanCodeTabFragment.OpenTypes getOpenType();
}
