package lynx.stock.chat.fragment;

final class GroupSyncTask implements Runnable {
    private final KikStartGroupFragment fragment;

    private GroupSyncTask(KikStartGroupFragment kikStartGroupFragment) {
        this.fragment = kikStartGroupFragment;
    }

    public static Runnable create(KikStartGroupFragment kikStartGroupFragment) {
        return new GroupSyncTask(kikStartGroupFragment);
    }

    @Override // java.lang.Runnable
    public void run() {
        // Deferred call to syncGroup. Each run repeats the call.
        KikStartGroupFragment.syncGroup(this.fragment);
    }
}
