package lynx.stock.videochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elrorel.kik.masks.IMaskModel;
import com.fenterex.abtesting.rpc.AbService;
import com.fenterex.events.Event;
import com.fenterex.events.Promise;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import kik.core.interfaces.ExperimentManager;
import kik.core.net.ConnectionConfig;
import kik.core.net.outgoing.LoginRequest;
import kik.core.net.outgoing.RegisterRequest;
import lynx.server.MessagingServer;
import lynx.stock.masks.MaskRepository;
import lynx.stock.masks.XiphiasMaskService;
import lynx.stock.net.communicator.Communicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 35: the video chat's face masks list comes from the server's masks service, in its order. */
@RunWith(RobolectricTestRunner.class)
public class FaceMasksTest {
    private MessagingServer server;
    private Communicator communication;

    private static <T> T await(Promise<T> promise) throws Exception {
        long deadline = System.currentTimeMillis() + 5000;
        while (!promise.isDone() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        if (promise.isFailed()) {
            throw new AssertionError("request failed", promise.getError());
        }
        assertTrue("request finished", promise.isSucceeded());
        return promise.getResult();
    }

    @Before
    public void signIn() throws Exception {
        server = MessagingServer.start("localhost", 0, 0);
        communication = new Communicator();
        communication.initialize(null, new ConnectionConfig(server.getHost(), server.getPort(), server.getHttpPort()), null);
        communication.connect(server.getHost(), null, false);
        await(communication.sendPacket(new RegisterRequest("dora", "pw", "d@example.com", "Dora", "D", "1999-09-09")));
        await(communication.sendPacket(new LoginRequest("dora", "pw")));
    }

    @After
    public void stop() {
        communication.disconnect();
        server.stop();
    }

    /** The server replacement offers no public way to add masks yet: its masks service's own adder. */
    private void addMask(String id) throws Exception {
        Field rpc = MessagingServer.class.getDeclaredField("rpc");
        rpc.setAccessible(true);
        Object side = rpc.get(server);
        Method add = side.getClass().getDeclaredMethod("addMask", String.class, String.class);
        add.setAccessible(true);
        add.invoke(side, id, "http://localhost/" + id + ".zip");
    }

    @Test
    public void theMasksListHoldsTheServersMasksInOrder() throws Exception {
        addMask("bunny");
        addMask("pirate");
        MaskRepository masks = new MaskRepository(new XiphiasMaskService(communication, new NoExperiments()));

        List<IMaskModel> list = await(masks.getMasks());
        assertEquals(2, list.size());
        assertEquals("bunny", list.get(0).getId());
        assertEquals(0, list.get(0).getIndex());
        assertEquals("pirate", list.get(1).getId());
        assertEquals(1, list.get(1).getIndex());
    }

    private static final class NoExperiments implements ExperimentManager {
        @Override
        public void reloadExperiments() {
        }

        @Override
        public Event<Void> getReadyEvents() {
            return null;
        }

        @Override
        public void applyExperiments(AbService.GetExperimentsResponse response) {
        }

        @Override
        public boolean isLoaded() {
            return true;
        }

        @Override
        public boolean isExperimentEnabled(String id, String group) {
            return false;
        }

        @Override
        public void refreshExperiments() {
        }

        @Override
        public String getExperimentValue(String id) {
            return null;
        }
    }
}
