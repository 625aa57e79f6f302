/*
 * Runnable that calls the static reload with the registration fragment captured by create, each
 * time it runs. It is distinct from RefreshTask, which calls refresh on the same kind of fragment.
 */
package lynx.stock.chat.fragment;

final class ReloadTask implements Runnable {
    private final KikRegistrationFragmentAbstract fragment;

    private ReloadTask(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        this.fragment = kikRegistrationFragmentAbstract;
    }

    public static Runnable create(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        return new ReloadTask(kikRegistrationFragmentAbstract);
    }

    @Override // java.lang.Runnable
    public void run() {
        KikRegistrationFragmentAbstract.reload(this.fragment);
    }
}
