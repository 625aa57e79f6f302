package com.fenterex.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.util.Log;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * The object graph behind CoreComponent. No annotation processor runs in this build, so the
 * component is put together at run time from the classes that are present: each injectXxx(target)
 * runs the Xxx_MembersInjector of the target's class and of each of its superclasses (then sets any
 * {@code @Inject} field still unset), and every provider it asks for is bound, in this order, to an
 * instance handed in, a provider method of one of the modules, one of the factories, the
 * implementation named for an interface, the class's own Xxx_Factory, or its {@code @Inject}
 * constructor. Classes and provider methods marked {@code @Singleton} are made once per
 * graph; modules are made once, from their constructor's arguments when not handed in. A class that
 * is not in the build is skipped, and asking for a binding that nothing provides fails with its name.
 */
public final class CoreGraph implements InvocationHandler {

    private static final String TAG = "CoreGraph";
    private static final String PACKAGE = "com.fenterex.di.";

    /** The modules: of this package by simple name, of others by full name. */
    static final String[] MODULES = {
        "AppModule", "GroupModule", "SecureStorageModule", "AbTestingModule", "AccountModule", "AttachmentManagerModule", "BotModule", "CameraModule",
        "ChallengeModule", "ChatBubbleModule", "ChatBundleModule", "ChatStateModule", "CommunicationModule",
        "ContentModule", "CoreManagerModule", "CoreModule", "TrophyModule", "CoreSessionModule",
        "DefaultManagerModule", "ExperimentFetcherModule", "GifModule", "GifTrayModule", "HttpModule",
        "ImageModule", "ImageSourceModule", "MaskModule", "MetricsHolder", "MetricsPipelineModule",
        "MixpanelModule", "PerformanceHolder", "PresentationHolder", "ProfileDomainModule", "ProfileModule",
        "ContactProfileModule", "ReceiverModule", "ReporterModule", "ResourcesModule", "ScanModule",
        "SponsoredUsersModule", "StickerStoreVisitModule", "StickersHolder", "StickersModule",
        "StorageHolder", "StorageModule", "AppStorageModule", "StringSourceModule", "TemporaryBanModule",
        "UserModule", "UtilModule", "GifWidgetResourceModule", "UtilityModule", "VideoChatModule",
        "VoiceGeneratorModule", "VoiceModule", "VoiceStateModule", "XiphiasModule", "XiphiasServiceModule",
        "kik.core.manager.BotSearchHttpModule", "kik.core.manager.BotSearchProviderModule",
        "kik.core.manager.BotSearchRepositoryFactory", "lynx.stock.voice.VoiceModule",
        "lynx.stock.markup.MarkupModule", "com.fenterex.factory.presentation.PresentationModule",
        "com.fenterex.factory.presentation.ChatPresentationProvider",
    };

    /**
     * The factories, named as the modules are; a factory counts only for a product that no
     * module method gives. XiphiasService is bound once, to XiphiasServiceModule's singleton (through
     * XiphiasServiceFactory): XiphiasFactory and ContactProfileXiphiasFactory would bind it twice more, each get()
     * making a new service, and are left out.
     */
    static final String[] FACTORIES = {
        "AccountFactory", "AccountInfoFactory", "AccountServiceFactory", "AttachmentManagerFactory",
        "BooleanStateFactory", "ChallengeFactory", "ChatBundleFactory", "ChatFactory", "ChatPresenterFactory",
        "ContactImageLoaderFactory", "ContentFactory", "ContentImageLoaderFactory", "ContextUtilityFactory",
        "CoreFactory", "CoreManagerFactory", "CoreSessionFactory", "CoreStorageFactory", "CoreUtilFactory",
        "DefaultManagerFactory", "EventStreamSourceFactory", "ExperimentFetcherFactory",
        "ExperimentManagerFactory", "GifFactory", "HttpFactory", "ImageFactory", "ImageLoaderFactory",
        "JoinGifTrayHelperFactory", "MaskRepositoryFactory", "MaskServiceFactory", "MetricsPipelineFactory",
        "MixpanelFactory", "PerformanceMetricsFactory", "PhoneNumberEntryPresenterFactory",
        "PhoneVerificationFactory", "PhoneVerificationPresenterFactory", "ProfileDomainFactory",
        "ProfileFactory", "ProfileRosterFactory", "ProfileStateFactory", "ProfileStreamSourceFactory",
        "ProvideBatteryReceiverFactory", "ProvideBotProfileCacheFactory", "ProvideBotRepositoryFactory",
        "ProvideCameraPresenterFactory", "ProvideChatBubbleFactory", "ProvideChatStateFactory",
        "ProvideCommunicationFactory", "ProvideContactRepositoryFactory", "ProvideCoreFactory",
        "ProvideProfileCacheFactory", "ProvideStorageFactory", "ProvideStoreFactory", "ProvideTrackerFactory",
        "ProvideTrophyManagerFactory", "ProvideUserControllerFactory", "ProvideUserRepositoryFactory",
        "ProvideVideoChatFactory", "ProvideVoiceFactory", "ProvideVoiceGeneratorFactory",
        "ProvideVoiceStateFactory", "ProvideXiphiasClientFactory", "ReporterFactory", "ResourcesFactory",
        "ScanFactory", "SponsoredUsersFactory", "StickerAdapterFactory", "StickersFactory", "StorageFactory",
        "StorageInterfaceFactory", "StreamSourceFactory", "StringStreamMapperFactory", "TemporaryBanFactory",
        "UtilFactory", "GifWidgetResourceFactory", "XiphiasChannelFactory", "XiphiasServiceFactory",
        "kik.core.manager.BotSearchHttpModule_Factory", "kik.core.manager.BotSearchProviderModule_Factory",
        "kik.core.manager.BotSearchRepositoryFactory_Factory", "lynx.stock.markup.MarkupFormatterFactory",
        "com.fenterex.factory.presentation.BasicPresenterFactory",
        "com.fenterex.factory.presentation.ChatPresenterFactory",
        "com.fenterex.factory.presentation.ContentPresenterFactory",
    };

    /** Factories whose product carries a name, as the module methods they stand for do. */
    private static final Map<String, String> FACTORY_NAMES = new HashMap<>();

    static {
        FACTORY_NAMES.put("ContactImageLoaderFactory", "ContactImageLoader");
        FACTORY_NAMES.put("ContentImageLoaderFactory", "ContentImageLoader");
    }

    /**
     * What stands behind a type that no module or factory binds, by name: a class, made once from
     * its constructor, or another bound type whose one object serves both.
     */
    private static final Map<String, String> IMPLEMENTATIONS = new HashMap<>();

    static {
        IMPLEMENTATIONS.put("kik.core.xiphias.XiphiasClient", "kik.core.xiphias.XiphiasService");
        IMPLEMENTATIONS.put("kik.core.xiphias.UserService", "kik.core.xiphias.XiphiasService");
        IMPLEMENTATIONS.put("com.fenterex.storage.ClientStorage", "com.fenterex.storage.Storage");
        IMPLEMENTATIONS.put("com.fenterex.storage.DiskStorage", "com.fenterex.storage.Storage");
        IMPLEMENTATIONS.put("com.fenterex.storage.KikStorage", "com.fenterex.storage.Storage");
        IMPLEMENTATIONS.put("com.fenterex.storage.StorageManager", "com.fenterex.storage.Storage");
        IMPLEMENTATIONS.put("com.fenterex.storage.ImageLoaderStorage", "com.fenterex.storage.Storage");
        IMPLEMENTATIONS.put("com.fenterex.performance.metrics.PerformanceTracker", "com.fenterex.performance.metrics.Overlord");
        IMPLEMENTATIONS.put("kik.core.interfaces.IdListStore", "com.fenterex.storage.PublicGroupStore");
        IMPLEMENTATIONS.put("kik.core.manager.BotSearchManager", "kik.core.manager.BotSearchNetworkProvider");
        IMPLEMENTATIONS.put("lynx.stock.markup.CharSequenceFormatter", "lynx.stock.markup.BuiltMarkupFormatter");
        IMPLEMENTATIONS.put("lynx.stock.voice.MediaPlayerController", "lynx.stock.voice.MediaPlayerControllerImpl");
        IMPLEMENTATIONS.put("com.fenterex.core.cache.RosterLookup", "kik.core.roster.RosterCache");
        IMPLEMENTATIONS.put("kik.core.interfaces.LocalStorage", "kik.core.storage.PreferencesLocalStorage");
        IMPLEMENTATIONS.put("kik.core.interfaces.RosterStore", "kik.core.roster.SqliteRosterStore");
        IMPLEMENTATIONS.put("kik.core.interfaces.UserStore", "kik.core.storage.LocalUserStore");
        IMPLEMENTATIONS.put("kik.core.interfaces.IConversation", "kik.core.chat.SqliteConversationStore");
        IMPLEMENTATIONS.put("kik.core.interfaces.IStorage", "kik.core.storage.PreferencesStorage");
        IMPLEMENTATIONS.put("kik.core.interfaces.HostConfig", "kik.core.HostConfigImpl");
        IMPLEMENTATIONS.put("kik.core.interfaces.UrlSigner", "kik.core.interfaces.HostConfig");
        IMPLEMENTATIONS.put("kik.core.interfaces.IAddressBookIntegration", "lynx.stock.addressbook.AddressBookIntegration");
        IMPLEMENTATIONS.put("lynx.stock.chat.settings.FullScreenSettings", "lynx.stock.chat.state.ChatState");
        IMPLEMENTATIONS.put("kik.core.interfaces.ExperimentRecordStore", "kik.core.abtesting.LocalExperimentRecordStore");
        IMPLEMENTATIONS.put("kik.core.abtesting.AbTestProvider", "kik.core.abtesting.RpcAbTestProvider");
        IMPLEMENTATIONS.put("kik.core.interfaces.KeyValueStore", "kik.core.interfaces.LocalStorage");
        IMPLEMENTATIONS.put("kik.core.interfaces.LifecycleManager", "kik.core.LifecycleManagerImpl");
        IMPLEMENTATIONS.put("lynx.stock.callback.ActivityProvider", "lynx.stock.chat.KikApplication");
        IMPLEMENTATIONS.put("kik.core.Analytics", "com.zenlafen.stock.Mixpanel");
        IMPLEMENTATIONS.put("kik.core.store.CoreStore", "kik.core.interfaces.GroupStore");
        IMPLEMENTATIONS.put("kik.core.messages.MessageStore", "kik.core.interfaces.IConversation");
        IMPLEMENTATIONS.put("kik.core.content.ContentStore", "kik.core.content.ContentManager");
        IMPLEMENTATIONS.put("kik.core.suggestions.SuggestedChatsStore", "lynx.stock.chat.SuggestedChatsManager");
        IMPLEMENTATIONS.put("kik.core.interfaces.StringResolver", "com.fenterex.util.ResourceStringResolver");
        IMPLEMENTATIONS.put("kik.core.interfaces.MetricsReporter", "com.fenterex.clientmetrics.ClientMetricsReporter");
    }

    /** Plain classes made from their public constructor although they have no {@code @Inject} one. */
    private static final Set<String> PLAIN = new HashSet<>(Arrays.asList(
            "com.fenterex.util.TextHelper"));

    /**
     * Bindings made once although nothing marks them so: the foreground tracker the application
     * registers must be the one every other class listens to, and the suggested chats the
     * application keeps are the ones the screens load; a deep link marked handled is so for every
     * screen that reads the link session; a user loaded again (a saved emoji status) is so for every screen;
     * a profile saved or fetched again (a bio, a theme) reaches every screen that shows it;
     * the wait before a code is sent again holds on both phone verification screens.
     */
    private static final Set<String> SHARED = new HashSet<>(Arrays.asList(
            "lynx.stock.chat.AppForegroundSource", "lynx.stock.chat.SuggestedChatsManager", "kik.core.manager.DeepLinkManager",
            "com.fenterex.core.domain.users.UserDirectory", "kik.core.chat.profile.IContactProfileRepository",
            "lynx.stock.challenge.PhoneVerificationNetworkProvider"));

    private interface Binding {
        Object get();
    }

    private final Map<String, Binding> bindings = new HashMap<>();
    private final Map<Class<?>, Object> modules = new HashMap<>();
    private final Set<Class<?>> moduleTypes = new HashSet<>();
    private final Set<Class<?>> building = new HashSet<>();
    private final Map<Class<?>, List<MembersInjector<Object>>> injectors = new HashMap<>();
    private final ThreadLocal<Deque<String>> making = new ThreadLocal<Deque<String>>() {
        @Override
        protected Deque<String> initialValue() {
            return new ArrayDeque<>();
        }
    };

    /**
     * Builds the graph around the application and the modules handed in (those whose constructors
     * take values the graph can't give), and returns the component interface implemented over it.
     */
    public static <C> C create(Class<C> component, Application application, Object... handedModules) {
        CoreGraph graph = new CoreGraph(application, handedModules);
        return component.cast(Proxy.newProxyInstance(component.getClassLoader(), new Class<?>[] {component}, graph));
    }

    /** Another component interface (MessageTextViewComponent, ...) over the graph of a component made by create. */
    public static <C> C over(Object component, Class<C> type) {
        InvocationHandler graph = Proxy.getInvocationHandler(component);
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, graph));
    }

    CoreGraph(Application application, Object... handedModules) {
        for (Class<?> type = application.getClass(); type != Object.class; type = type.getSuperclass()) {
            bindInstance(type, application);
        }
        bindInstance(Context.class, application);
        bindInstance(Resources.class, application.getResources());
        bindInstance(SharedPreferences.class, PreferenceManager.getDefaultSharedPreferences(application));
        for (Object module : handedModules) {
            modules.put(module.getClass(), module);
        }
        for (String name : MODULES) {
            Class<?> type = load(name.contains(".") ? name : PACKAGE + name);
            if (type != null) {
                moduleTypes.add(type);
            }
        }
        moduleTypes.addAll(modules.keySet());
        for (Class<?> module : moduleTypes) {
            indexModule(module);
        }
        for (String name : FACTORIES) {
            Class<?> type = load(name.contains(".") ? name : PACKAGE + name);
            if (type != null) {
                indexFactory(type, FACTORY_NAMES.get(name));
            }
        }
    }

    /** Binds a type to one instance, for the instances the application owns. */
    void bindInstance(Class<?> type, final Object instance) {
        bindings.put(key(type, null), () -> instance);
    }

    // The component

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return "CoreComponent(" + bindings.size() + " bindings)";
            }
        }
        if (args != null && args.length == 1 && method.getReturnType() == void.class) {
            injectMembers(args[0]);
            return null;
        }
        if (args == null || args.length == 0) {
            return instance(method.getGenericReturnType(), named(method.getAnnotations()));
        }
        throw new UnsupportedOperationException("CoreGraph: " + method);
    }

    /**
     * Fills the target's fields, its superclasses' first, through the members injector of each class
     * that has one.
     */
    void injectMembers(Object target) {
        if (target == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        for (MembersInjector<Object> injector : injectorsFor(target.getClass())) {
            injector.injectMembers(target);
        }
    }

    private synchronized List<MembersInjector<Object>> injectorsFor(Class<?> type) {
        List<MembersInjector<Object>> found = injectors.get(type);
        if (found == null) {
            found = new ArrayList<>();
            List<Class<?>> chain = new ArrayList<>();
            for (Class<?> c = type; c != null && c != Object.class && !c.getName().startsWith("android."); c = c.getSuperclass()) {
                chain.add(0, c);
            }
            for (Class<?> c : chain) {
                MembersInjector<Object> injector = injectorOf(c);
                if (injector != null) {
                    found.add(injector);
                }
            }
            injectors.put(type, found);
        }
        return found;
    }

    /**
     * The members injector of one class: its own _MembersInjector where there is one for it, then
     * any {@code @Inject} field of the class still unset is set from the graph.
     */
    @SuppressWarnings("unchecked")
    private MembersInjector<Object> injectorOf(final Class<?> type) {
        MembersInjector<Object> generatedInjector = null;
        Class<?> generated = load(type.getName() + "_MembersInjector");
        final Method create = generated == null ? null : staticCreate(generated);
        if (create != null && raw(typeArgument(create.getGenericReturnType())).isAssignableFrom(type)) {
            generatedInjector = (MembersInjector<Object>) call(create, null, arguments(create.getGenericParameterTypes(),
                    create.getParameterAnnotations(), qualifiersFor(type, create.getGenericParameterTypes())),
                    type.getName());
        }
        final List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (field.isAnnotationPresent(Inject.class) && !Modifier.isStatic(field.getModifiers())
                    && !field.getType().isPrimitive()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        if (fields.isEmpty()) {
            return generatedInjector;
        }
        final MembersInjector<Object> first = generatedInjector;
        return target -> {
            if (first != null) {
                first.injectMembers(target);
            }
            for (Field field : fields) {
                try {
                    if (field.get(target) == null) {
                        field.set(target, argument(field.getGenericType(), named(field.getAnnotations())));
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
    }

    /**
     * The names of the providers a members injector takes, read off the target's {@code @Inject @Named}
     * fields: the k-th provider of a type gets the k-th name that fields of that type carry.
     */
    private static String[] qualifiersFor(Class<?> type, Type[] parameters) {
        Map<String, List<String>> names = new HashMap<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Inject.class)) {
                    String name = named(field.getAnnotations());
                    List<String> list = names.get(key(field.getGenericType(), null));
                    if (list == null) {
                        list = new ArrayList<>();
                        names.put(key(field.getGenericType(), null), list);
                    }
                    if (!list.contains(name)) {
                        list.add(name);
                    }
                }
            }
        }
        String[] qualifiers = new String[parameters.length];
        Map<String, Integer> seen = new HashMap<>();
        for (int i = 0; i < parameters.length; i++) {
            String provided = key(typeArgument(parameters[i]), null);
            List<String> list = names.get(provided);
            int k = seen.containsKey(provided) ? seen.get(provided) : 0;
            seen.put(provided, k + 1);
            if (list != null && !list.isEmpty()) {
                qualifiers[i] = list.get(Math.min(k, list.size() - 1));
            }
        }
        return qualifiers;
    }

    // Bindings

    private void indexModule(final Class<?> module) {
        for (final Method method : module.getDeclaredMethods()) {
            if (method.getReturnType() == void.class || method.isSynthetic() || method.getParameterCount() > 0
                    && method.getName().startsWith("set")) {
                continue;
            }
            method.setAccessible(true);
            final boolean isStatic = Modifier.isStatic(method.getModifiers());
            Binding binding = () -> call(method, isStatic ? null : module(module),
                    arguments(method.getGenericParameterTypes(), method.getParameterAnnotations(), null),
                    module.getSimpleName() + "." + method.getName());
            put(method.getGenericReturnType(), named(method.getAnnotations()), binding,
                    method.isAnnotationPresent(Singleton.class));
        }
    }

    private void indexFactory(Class<?> factory, String name) {
        final Method create = staticCreate(factory);
        if (create == null || !(create.getGenericReturnType() instanceof ParameterizedType)) {
            return;
        }
        Type product = typeArgument(create.getGenericReturnType());
        if (bindings.containsKey(key(product, name))) {
            return;
        }
        final String label = factory.getSimpleName();
        put(product, name, () -> ((Provider<?>) call(create, null,
                arguments(create.getGenericParameterTypes(), create.getParameterAnnotations(), null), label)).get(), false);
    }

    private void put(Type type, String name, Binding binding, boolean singleton) {
        String key = key(type, name);
        if (bindings.containsKey(key)) {
            return;
        }
        if (singleton || SHARED.contains(key)) {
            final Provider<Object> once = DoubleCheck.provider(binding::get);
            binding = once::get;
        }
        bindings.put(key, binding);
        String raw = key(raw(type), name);
        if (!bindings.containsKey(raw)) {
            bindings.put(raw, binding);
        }
    }

    /**
     * The instance bound to a type and name, making its binding the first time it is asked for.
     * The graph's lock is held while it is made, so a singleton's lock is always taken after it,
     * as module() takes them.
     */
    synchronized Object instance(Type type, String name) {
        Binding binding = bindings.get(key(type, name));
        if (binding == null) {
            binding = bindings.get(key(raw(type), name));
        }
        if (binding == null) {
            binding = implicit(raw(type), name);
            bindings.put(key(type, name), binding);
        }
        String key = key(type, name);
        Deque<String> stack = making.get();
        if (stack.contains(key)) {
            throw new IllegalStateException("CoreGraph: dependency cycle " + stack + " -> " + key);
        }
        stack.push(key);
        try {
            return binding.get();
        } finally {
            stack.pop();
        }
    }

    /** The binding of a type that no module or factory binds: its implementation, factory or constructor. */
    private Binding implicit(final Class<?> type, String name) {
        String missing = "CoreGraph: nothing provides " + (name == null ? "" : "@Named(\"" + name + "\") ") + type.getName();
        if (name != null) {
            throw new IllegalStateException(missing);
        }
        String implementation = IMPLEMENTATIONS.get(type.getName());
        if (implementation != null) {
            final Class<?> implementationType = load(implementation);
            if (implementationType == null) {
                throw new IllegalStateException(missing + " (" + implementation + " is not in the build)");
            }
            final Provider<Object> once = DoubleCheck.provider(() -> {
                Object made = instance(implementationType, null);
                if (made != null && !type.isInstance(made)) {
                    throw new IllegalStateException(missing + " (" + made.getClass().getName() + " does not implement it)");
                }
                return made;
            });
            return once::get;
        }
        Binding binding = null;
        Class<?> generated = load(type.getName() + "_Factory");
        final Method create = generated == null ? null : staticCreate(generated);
        if (create != null) {
            binding = () -> ((Provider<?>) call(create, null, arguments(create.getGenericParameterTypes(),
                    create.getParameterAnnotations(), null), type.getName())).get();
        } else {
            for (final Constructor<?> constructor : type.getDeclaredConstructors()) {
                if (constructor.isAnnotationPresent(Inject.class)) {
                    constructor.setAccessible(true);
                    binding = () -> {
                        Object made = construct(constructor);
                        injectMembers(made);
                        return made;
                    };
                    break;
                }
            }
        }
        if (binding == null && PLAIN.contains(type.getName())) {
            return () -> made(type);
        }
        if (binding == null && IMPLEMENTATIONS.containsValue(type.getName())) {
            // An implementation named above is one object, made from its constructor.
            final Provider<Object> once = DoubleCheck.provider(() -> made(type));
            return once::get;
        }
        if (binding == null) {
            throw new IllegalStateException(missing);
        }
        if (type.isAnnotationPresent(Singleton.class) || SHARED.contains(type.getName())) {
            final Provider<Object> once = DoubleCheck.provider(binding::get);
            binding = once::get;
        }
        return binding;
    }

    /** The module of a type: the one handed in, else made once from its constructor. */
    synchronized Object module(Class<?> type) {
        Object module = modules.get(type);
        if (module == null) {
            if (!building.add(type)) {
                throw new IllegalStateException("CoreGraph: module " + type.getName() + " needs itself to be made");
            }
            try {
                Constructor<?>[] constructors = type.getDeclaredConstructors();
                if (constructors.length == 0) {
                    throw new IllegalStateException("CoreGraph: no constructor for module " + type.getName());
                }
                Constructor<?> constructor = constructors[0];
                constructor.setAccessible(true);
                Type[] types = constructor.getGenericParameterTypes();
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    // A module that holds what it provides (ChatStateModule, AppStorageModule, ...) gets
                    // it made from the class itself, not from its own binding. A module is a holder
                    // of several bindings: an argument that nothing provides is left null, so that
                    // its other bindings still serve.
                    try {
                        args[i] = provides(type, types[i]) ? made(raw(types[i])) : argument(types[i], null);
                    } catch (IllegalStateException e) {
                        if (!String.valueOf(e.getMessage()).startsWith("CoreGraph: nothing provides")) {
                            throw e;
                        }
                        Log.w(TAG, type.getSimpleName() + " made without " + types[i].getTypeName() + ": " + e.getMessage());
                    }
                }
                module = newInstance(constructor, args);
            } finally {
                building.remove(type);
            }
            modules.put(type, module);
        }
        return module;
    }

    private boolean provides(Class<?> module, Type type) {
        for (Method method : module.getDeclaredMethods()) {
            if (key(method.getGenericReturnType(), null).equals(key(type, null))) {
                return true;
            }
        }
        return false;
    }

    /** A class made from its own factory, @Inject constructor or sole public constructor. */
    private Object made(Class<?> type) {
        if (type.isInterface() || Modifier.isAbstract(type.getModifiers())) {
            return implicit(type, null).get();
        }
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            if (constructor.isAnnotationPresent(Inject.class) || load(type.getName() + "_Factory") != null) {
                return implicit(type, null).get();
            }
        }
        Constructor<?>[] constructors = type.getConstructors();
        // Of several public constructors, the longest one whose arguments the graph can give.
        Arrays.sort(constructors, (a, b) -> b.getParameterCount() - a.getParameterCount());
        IllegalStateException failure = new IllegalStateException("CoreGraph: nothing makes " + type.getName());
        for (Constructor<?> constructor : constructors) {
            try {
                return construct(constructor);
            } catch (IllegalStateException e) {
                if (!String.valueOf(e.getMessage()).startsWith("CoreGraph: nothing provides")) {
                    throw e;
                }
                failure = e;
            }
        }
        throw failure;
    }

    private Object construct(Constructor<?> constructor) {
        return newInstance(constructor, arguments(constructor.getGenericParameterTypes(),
                constructor.getParameterAnnotations(), null));
    }

    private static Object newInstance(Constructor<?> constructor, Object[] args) {
        try {
            return constructor.newInstance(args);
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause(), constructor.getDeclaringClass().getName());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("CoreGraph: can't make " + constructor.getDeclaringClass().getName(), e);
        }
    }

    private Object[] arguments(Type[] types, Annotation[][] annotations, String[] qualifiers) {
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            String name = qualifiers != null && qualifiers[i] != null ? qualifiers[i]
                    : annotations.length == types.length ? named(annotations[i]) : null;
            args[i] = argument(types[i], name);
        }
        return args;
    }

    /** One argument: a lazy provider, a lazy value, a members injector, a module, or the instance itself. */
    private Object argument(Type type, final String name) {
        Class<?> raw = raw(type);
        if (raw == Provider.class) {
            final Type provided = typeArgument(type);
            return (Provider<Object>) () -> instance(provided, name);
        }
        if (raw == Lazy.class) {
            final Type provided = typeArgument(type);
            return DoubleCheck.lazy((Provider<Object>) () -> instance(provided, name));
        }
        if (raw == MembersInjector.class) {
            final Class<?> injected = raw(typeArgument(type));
            return (MembersInjector<Object>) target -> {
                for (MembersInjector<Object> injector : injectorsFor(injected)) {
                    injector.injectMembers(target);
                }
            };
        }
        if (moduleTypes.contains(raw)) {
            return module(raw);
        }
        return instance(type, name);
    }

    private static Object call(Method method, Object receiver, Object[] args, String what) {
        try {
            method.setAccessible(true);
            return method.invoke(receiver, args);
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause(), what);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("CoreGraph: can't call " + what, e);
        }
    }

    private static RuntimeException rethrow(Throwable cause, String what) {
        if (cause instanceof RuntimeException && String.valueOf(cause.getMessage()).startsWith("CoreGraph")) {
            return (RuntimeException) cause;
        }
        return new IllegalStateException("CoreGraph: providing " + what + " failed: " + cause, cause);
    }

    // Types and names

    /** The static create method of a generated factory or injector (createXxx where it has no plain create). */
    private static Method staticCreate(Class<?> type) {
        Method found = null;
        for (Method method : type.getDeclaredMethods()) {
            if (Modifier.isStatic(method.getModifiers()) && method.getName().startsWith("create")
                    && (Provider.class.isAssignableFrom(method.getReturnType())
                    || MembersInjector.class.isAssignableFrom(method.getReturnType()))
                    && (found == null || method.getName().equals("create"))) {
                found = method;
            }
        }
        return found;
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name, false, CoreGraph.class.getClassLoader());
        } catch (ClassNotFoundException | LinkageError e) {
            if (name.startsWith(PACKAGE) && !name.endsWith("_MembersInjector") && !name.endsWith("_Factory")) {
                Log.w(TAG, "not in the build: " + name);
            }
            return null;
        }
    }

    private static String named(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            if (annotation instanceof Named) {
                return ((Named) annotation).value();
            }
        }
        return null;
    }

    static String key(Type type, String name) {
        Type boxed = type instanceof Class && ((Class<?>) type).isPrimitive() ? box((Class<?>) type) : type;
        String text = boxed instanceof Class ? ((Class<?>) boxed).getName() : boxed.getTypeName();
        return name == null ? text : "@" + name + " " + text;
    }

    private static Class<?> box(Class<?> primitive) {
        if (primitive == boolean.class) return Boolean.class;
        if (primitive == int.class) return Integer.class;
        if (primitive == long.class) return Long.class;
        if (primitive == float.class) return Float.class;
        if (primitive == double.class) return Double.class;
        return primitive;
    }

    static Class<?> raw(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return Object.class;
    }

    private static Type typeArgument(Type type) {
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
    }
}
