/*
 * Runnable that calls the static refresh with the captured start-group fragment each time it runs,
 * so the refresh can be handed to code that accepts a Runnable.
 */
package lynx.stock.chat.fragment;

final class GroupRefreshTask implements Runnable {
    private final KikStartGroupFragment fragment;

    private GroupRefreshTask(KikStartGroupFragment kikStartGroupFragment) {
        this.fragment = kikStartGroupFragment;
    }

    public static Runnable create(KikStartGroupFragment kikStartGroupFragment) {
        return new GroupRefreshTask(kikStartGroupFragment);
    }

    @Override // java.lang.Runnable
    public void run() {
        KikStartGroupFragment.refresh(this.fragment);
    }
}
