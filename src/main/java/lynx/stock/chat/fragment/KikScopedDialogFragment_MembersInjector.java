package lynx.stock.chat.fragment;

import javax.inject.Provider;

import kik.core.interfaces.LocalStorage;

/**
 * Fills the storage field of KikScopedDialogFragment; subclasses' injectors call it by any of the
 * names they use for that one field.
 */
public final class KikScopedDialogFragment_MembersInjector {
    private KikScopedDialogFragment_MembersInjector() {
    }

    public static void injectLocalStorage(KikScopedDialogFragment instance, Provider<LocalStorage> provider) {
        instance._storage = provider.get();
    }

    public static void injectServices(KikScopedDialogFragment instance, Provider<LocalStorage> provider) {
        injectLocalStorage(instance, provider);
    }

    public static void injectEventBus(KikScopedDialogFragment instance, Provider<LocalStorage> provider) {
        injectLocalStorage(instance, provider);
    }
}
