package lynx.stock.chat.fragment;

final class GroupUpdateTask implements Runnable {
    private final KikStartGroupFragment fragment;

    private GroupUpdateTask(KikStartGroupFragment kikStartGroupFragment) {
        this.fragment = kikStartGroupFragment;
    }

    public static Runnable create(KikStartGroupFragment kikStartGroupFragment) {
        return new GroupUpdateTask(kikStartGroupFragment);
    }

    @Override // java.lang.Runnable
    public void run() {
        // Deferred call to updateGroup. Each run repeats it, since the task keeps no state.
        KikStartGroupFragment.updateGroup(this.fragment);
    }
}
