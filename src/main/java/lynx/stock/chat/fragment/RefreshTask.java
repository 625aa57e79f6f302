/*
 * Runnable that calls the static refresh with the registration fragment captured by create, each
 * time it runs. It is distinct from ReloadTask, which calls reload on the same kind of fragment.
 */
package lynx.stock.chat.fragment;

final class RefreshTask implements Runnable {
    private final KikRegistrationFragmentAbstract fragment;

    private RefreshTask(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        this.fragment = kikRegistrationFragmentAbstract;
    }

    public static Runnable create(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        return new RefreshTask(kikRegistrationFragmentAbstract);
    }

    @Override // java.lang.Runnable
    public void run() {
        KikRegistrationFragmentAbstract.refresh(this.fragment);
    }
}
