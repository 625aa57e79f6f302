/*
 * Runnable that passes the captured registration fragment to the static postRegistration when run.
 * The call happens on whichever thread runs the task, not when create is called.
 */
package lynx.stock.chat.fragment;

final class PostRegistrationTask implements Runnable {
    private final KikRegistrationFragmentAbstract fragment;

    private PostRegistrationTask(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        this.fragment = kikRegistrationFragmentAbstract;
    }

    public static Runnable create(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        return new PostRegistrationTask(kikRegistrationFragmentAbstract);
    }

    @Override // java.lang.Runnable
    public void run() {
        KikRegistrationFragmentAbstract.postRegistration(this.fragment);
    }
}
