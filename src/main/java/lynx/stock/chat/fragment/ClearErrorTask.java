/*
 * Wraps a registration fragment as a Runnable so its error can be cleared from code that takes a
 * Runnable. Each run passes the fragment captured by create to the static clearError.
 */
package lynx.stock.chat.fragment;

final class ClearErrorTask implements Runnable {
    private final KikRegistrationFragmentAbstract fragment;

    private ClearErrorTask(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        this.fragment = kikRegistrationFragmentAbstract;
    }

    public static Runnable create(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        return new ClearErrorTask(kikRegistrationFragmentAbstract);
    }

    @Override // java.lang.Runnable
    public void run() {
        KikRegistrationFragmentAbstract.clearError(this.fragment);
    }
}
