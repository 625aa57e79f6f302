/*
 * Runnable wrapper that calls KikChangeGroupNameFragment.updateGroupName with the fragment passed
 * to create; each create call makes a new instance.
 */
package lynx.stock.chat.fragment;

final class GroupNameUpdateTask implements Runnable {
    private final KikChangeGroupNameFragment fragment;

    private GroupNameUpdateTask(KikChangeGroupNameFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(KikChangeGroupNameFragment fragment) {
        return new GroupNameUpdateTask(fragment);
    }

    @Override
    public final void run() {
        KikChangeGroupNameFragment.updateGroupName(this.fragment);
    }
}
