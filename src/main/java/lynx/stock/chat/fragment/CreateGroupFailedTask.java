/*
 * Wraps KikStartGroupFragment.onCreateGroupFailed in a Runnable that holds the fragment, so the
 * failure handling can be posted and run later; create is the only way to build one.
 */
package lynx.stock.chat.fragment;

final class CreateGroupFailedTask implements Runnable {
    private final KikStartGroupFragment fragment;

    private CreateGroupFailedTask(KikStartGroupFragment kikStartGroupFragment) {
        this.fragment = kikStartGroupFragment;
    }

    public static Runnable create(KikStartGroupFragment kikStartGroupFragment) {
        return new CreateGroupFailedTask(kikStartGroupFragment);
    }

    @Override // java.lang.Runnable
    public void run() {
        // Deferred call to onCreateGroupFailed. Each run repeats the call.
        KikStartGroupFragment.onCreateGroupFailed(this.fragment);
    }
}
