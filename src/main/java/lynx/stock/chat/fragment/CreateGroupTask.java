/*
 * Wraps KikStartGroupFragment.createGroup in a Runnable that holds the fragment, so the group can
 * be created later on whatever thread runs it; create is the only way to build one.
 */
package lynx.stock.chat.fragment;

final class CreateGroupTask implements Runnable {
    private final KikStartGroupFragment fragment;

    private CreateGroupTask(KikStartGroupFragment kikStartGroupFragment) {
        this.fragment = kikStartGroupFragment;
    }

    public static Runnable create(KikStartGroupFragment kikStartGroupFragment) {
        return new CreateGroupTask(kikStartGroupFragment);
    }

    @Override // java.lang.Runnable
    public void run() {
        // Deferred call to createGroup. Nothing is created until run executes.
        KikStartGroupFragment.createGroup(this.fragment);
    }
}
