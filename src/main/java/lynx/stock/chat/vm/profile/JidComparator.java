/*
 * Orders jids by local part alone, so jids that differ only in their other parts compare as equal.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.network.xmpp.jid.Jid;

import java.util.Comparator;

final class JidComparator implements Comparator<Jid> {

    private static final JidComparator INSTANCE = new JidComparator();

    private JidComparator() {
    }

    public static Comparator<Jid> getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Jid j1, Jid j2) {
        return j1.getLocalPart().compareTo(j2.getLocalPart());
    }
}
