package lynx.stock.chat.vm.profile;

import com.fenterex.components.CoreComponent;
import com.fenterex.events.Promise;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import kik.core.AccountInfo;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import kik.core.net.ConnectionConfig;
import kik.core.net.outgoing.LoginRequest;
import kik.core.net.outgoing.RegisterRequest;

import lynx.server.MessagingServer;
import lynx.stock.chat.CoreComponentProvider;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.net.communicator.Communicator;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the profile and group job tests share: the application's own graph over the messaging
 * server's stand-in, accounts on that server, and a screen host that keeps what the view models show.
 */
public final class ProfileJobs {
    public final MessagingServer server;
    public final CoreComponent core;
    @Inject public ICommunication communication;
    @Inject public RosterStore roster;
    @Inject public LocalStorage storage;
    /** Every call the view models made on the host: method name, then its arguments. */
    public final List<Object[]> shown = new ArrayList<>();
    private final List<Communicator> others = new ArrayList<>();

    /** Starts the server, builds the graph and signs the app in as name. */
    public ProfileJobs(String name) throws Throwable {
        server = MessagingServer.start("127.0.0.1", 0, 0);
        server.publishSettings();
        core = ((CoreComponentProvider) RuntimeEnvironment.getApplication()).getCoreComponent();
        inject(this);
        communication.initialize(null, ConnectionConfig.fromSettings(), null);
        communication.connect(server.getHost(), null, false);
        signIn(communication, name);
        new AccountInfo(jid(name), name).save(storage);
    }

    public static String jid(String name) {
        return name + "@users.localhost";
    }

    /** Another user, signed in on a connection of its own. */
    public Communicator account(String name) throws Exception {
        Communicator c = new Communicator();
        c.initialize(null, ConnectionConfig.fromSettings(), null);
        c.connect(server.getHost(), null, false);
        signIn(c, name);
        others.add(c);
        return c;
    }

    private static void signIn(ICommunication c, String name) throws Exception {
        await(c.sendPacket(new RegisterRequest(name, "pw", name + "@example.com", name, "T", "2001-02-03")));
        await(c.sendPacket(new LoginRequest(name, "pw")));
    }

    /** Fills target's @Inject fields from the graph, as the component's injectXxx methods do. */
    public void inject(Object target) throws Throwable {
        Method any = CoreComponent.class.getMethod("injectResourceViewModel", lynx.stock.chat.vm.ResourceViewModel.class);
        Proxy.getInvocationHandler(core).invoke(core, any, new Object[] {target});
    }

    /** A screen host that records each call and answers with nothing. */
    public ViewModelHost host() {
        return (ViewModelHost) Proxy.newProxyInstance(ViewModelHost.class.getClassLoader(), new Class<?>[] {ViewModelHost.class},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : "host";
                    }
                    Object[] call = new Object[1 + (args == null ? 0 : args.length)];
                    call[0] = method.getName();
                    if (args != null) {
                        System.arraycopy(args, 0, call, 1, args.length);
                    }
                    synchronized (shown) {
                        shown.add(call);
                    }
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? Boolean.FALSE : type.isPrimitive() && type != void.class ? 0 : null;
                });
    }

    /** The first argument of the last call named name, or null. */
    @SuppressWarnings("unchecked")
    public <T> T last(String name) {
        synchronized (shown) {
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (shown.get(i)[0].equals(name)) {
                    return shown.get(i).length > 1 ? (T) shown.get(i)[1] : null;
                }
            }
        }
        return null;
    }

    public static <T> T await(Promise<T> promise) throws Exception {
        long deadline = System.currentTimeMillis() + 5000;
        synchronized (promise) {
            while (!promise.isDone() && System.currentTimeMillis() < deadline) {
                promise.wait(100);
            }
        }
        if (promise.isFailed()) {
            throw (Exception) promise.getError();
        }
        return promise.getResult();
    }

    /** Runs the main looper until condition holds, for up to five seconds. */
    public static boolean waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            if (Boolean.TRUE.equals(condition.call())) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    public void stop() {
        for (Communicator c : others) {
            c.disconnect();
        }
        communication.disconnect();
        server.stop();
    }
}
