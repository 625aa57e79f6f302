/*
 * Adapts hideKeyboard on the registration fragment to the Resettable interface. Calling reset on
 * this object hides the keyboard through the fragment captured by create, and it keeps no state of
 * its own.
 */
package lynx.stock.chat.fragment;

import kik.core.interfaces.Resettable;

final class KeyboardHider implements Resettable {
    private final KikRegistrationFragmentAbstract fragment;

    private KeyboardHider(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        this.fragment = kikRegistrationFragmentAbstract;
    }

    public static Resettable create(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        return new KeyboardHider(kikRegistrationFragmentAbstract);
    }

    @Override // kik.core.interfaces.Resettable
    public void reset() {
        this.fragment.hideKeyboard();
    }
}
