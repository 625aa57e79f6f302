/*
 * Runnable that runs the static setupGroup with the start-group fragment captured by create. It
 * holds no other state, so one instance can be run repeatedly.
 */
package lynx.stock.chat.fragment;

final class GroupSetupTask implements Runnable {
    private final KikStartGroupFragment fragment;

    private GroupSetupTask(KikStartGroupFragment kikStartGroupFragment) {
        this.fragment = kikStartGroupFragment;
    }

    public static Runnable create(KikStartGroupFragment kikStartGroupFragment) {
        return new GroupSetupTask(kikStartGroupFragment);
    }

    @Override // java.lang.Runnable
    public void run() {
        KikStartGroupFragment.setupGroup(this.fragment);
    }
}
