/*
 * Dialog button listener that calls onDismissMembers on the group members fragment, acting the
 * same whichever dialog or button id it receives.
 */
package lynx.stock.chat.fragment;

import android.content.DialogInterface;

final class GroupMembersDismissClickListener implements DialogInterface.OnClickListener {
    private final KikGroupMembersListFragment fragment;

    private GroupMembersDismissClickListener(KikGroupMembersListFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(KikGroupMembersListFragment fragment) {
        return new GroupMembersDismissClickListener(fragment);
    }

    @Override
    public final void onClick(DialogInterface presentationLogger, int id) {
        fragment.onDismissMembers();
    }
}
