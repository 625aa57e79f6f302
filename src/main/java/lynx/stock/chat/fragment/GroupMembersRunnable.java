/*
 * Runnable that calls runGroupMembers on the group members fragment each time it runs, so that
 * step can be posted to a handler or executor.
 */
package lynx.stock.chat.fragment;

final class GroupMembersRunnable implements Runnable {
    private final KikGroupMembersListFragment fragment;

    private GroupMembersRunnable(KikGroupMembersListFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(KikGroupMembersListFragment fragment) {
        return new GroupMembersRunnable(fragment);
    }

    @Override
    public final void run() {
        fragment.runGroupMembers();
    }
}
