/*
 * Runnable that calls hideKeyboard on the registration fragment captured by create. This lets
 * hiding the keyboard be deferred or scheduled through any API that accepts a Runnable.
 */
package lynx.stock.chat.fragment;

final class HideKeyboardTask implements Runnable {
    private final KikRegistrationFragmentAbstract fragment;

    private HideKeyboardTask(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        this.fragment = kikRegistrationFragmentAbstract;
    }

    public static Runnable create(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        return new HideKeyboardTask(kikRegistrationFragmentAbstract);
    }

    @Override // java.lang.Runnable
    public void run() {
        this.fragment.hideKeyboard();
    }
}
