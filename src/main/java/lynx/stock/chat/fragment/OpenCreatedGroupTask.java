package lynx.stock.chat.fragment;

final class OpenCreatedGroupTask implements Runnable {
    private final KikStartGroupFragment fragment;

    private OpenCreatedGroupTask(KikStartGroupFragment kikStartGroupFragment) {
        this.fragment = kikStartGroupFragment;
    }

    public static Runnable create(KikStartGroupFragment kikStartGroupFragment) {
        return new OpenCreatedGroupTask(kikStartGroupFragment);
    }

    @Override // java.lang.Runnable
    public void run() {
        // Deferred call to openCreatedGroup. Each run repeats it, since the task keeps no state.
        KikStartGroupFragment.openCreatedGroup(this.fragment);
    }
}
