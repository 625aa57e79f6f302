/*
 * Dialog button listener bound to one group member: the contact is captured at creation, and a
 * click confirms that member on the group members fragment.
 */
package lynx.stock.chat.fragment;

import android.content.DialogInterface;

final class GroupMembersConfirmClickListener implements DialogInterface.OnClickListener {
    private final KikGroupMembersListFragment fragment;
    private final kik.core.datatypes.Contact member;

    private GroupMembersConfirmClickListener(KikGroupMembersListFragment fragment, kik.core.datatypes.Contact member) {
        this.fragment = fragment;
        // Fixed per listener, so a later click acts on the member the dialog was built for,
        // whichever button id fires.
        this.member = member;
    }

    public static DialogInterface.OnClickListener create(KikGroupMembersListFragment fragment, kik.core.datatypes.Contact member) {
        return new GroupMembersConfirmClickListener(fragment, member);
    }

    @Override
    public final void onClick(DialogInterface i, int id) {
        fragment.onConfirmMember(member);
    }
}
