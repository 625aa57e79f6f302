package lynx.stock.chat.fragment;

final class GroupLoadTask implements Runnable {
    private final KikStartGroupFragment fragment;

    private GroupLoadTask(KikStartGroupFragment kikStartGroupFragment) {
        this.fragment = kikStartGroupFragment;
    }

    public static Runnable create(KikStartGroupFragment kikStartGroupFragment) {
        return new GroupLoadTask(kikStartGroupFragment);
    }

    @Override // java.lang.Runnable
    public void run() {
        // Deferred call to loadGroup. Nothing loads until run executes.
        KikStartGroupFragment.loadGroup(this.fragment);
    }
}
