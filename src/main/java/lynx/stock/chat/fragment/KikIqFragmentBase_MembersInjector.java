package lynx.stock.chat.fragment;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;

/**
 * Fills the connection field of KikIqFragmentBase for its subclasses' injectors.
 */
public final class KikIqFragmentBase_MembersInjector {
    private KikIqFragmentBase_MembersInjector() {
    }

    public static void injectCommunication(KikIqFragmentBase instance, Provider<ICommunication> provider) {
        instance._comm = provider.get();
    }
}
