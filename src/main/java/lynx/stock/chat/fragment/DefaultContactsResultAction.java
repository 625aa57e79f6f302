/*
 * Rx callback that, when user info arrives, hands it to the owner together with the label and tag
 * fixed at creation, so each subscription keeps its own pair.
 */
package lynx.stock.chat.fragment;

import com.fenterex.core.domain.users.info.UserInfo;

final class DefaultContactsResultAction implements rx.functions.Action1 {
    private final KikDefaultContactsListFragment$1 owner;
    private final String label;
    private final String tag;

    private DefaultContactsResultAction(KikDefaultContactsListFragment$1 owner, String label, String tag) {
        this.owner = owner;
        this.label = label;
        this.tag = tag;
    }

    public static rx.functions.Action1 create(KikDefaultContactsListFragment$1 owner, String label, String tag) {
        return new DefaultContactsResultAction(owner, label, tag);
    }

    @Override
    public final void call(Object obj) {
        // The emission is cast to UserInfo; any other type fails with ClassCastException, while
        // null is passed on.
        owner.onUserInfoLoaded(label, tag, (UserInfo) obj);
    }
}
