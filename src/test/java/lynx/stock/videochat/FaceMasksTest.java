package lynx.stock.videochat;

import static org.junit.Assert.assertEquals;

import com.elrorel.kik.masks.IMaskModel;
import com.fenterex.di.CoreGraph;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import lynx.server.MessagingServer;
import lynx.stock.chat.vm.profile.ProfileJobs;
import lynx.stock.masks.MaskListSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 35: the video chat's face masks list, as the app's graph gives it, holds the server's masks in order. */
@RunWith(RobolectricTestRunner.class)
public class FaceMasksTest {

    /** The masks source the video chat's controller is given. */
    public interface Graph {
        MaskListSource masks();
    }

    private ProfileJobs app;

    @Before
    public void signIn() throws Throwable {
        app = new ProfileJobs("dora");
    }

    @After
    public void stop() {
        app.stop();
    }

    /** The server replacement offers no public way to add masks yet: its masks service's own adder. */
    private void addMask(String id) throws Exception {
        Field rpc = MessagingServer.class.getDeclaredField("rpc");
        rpc.setAccessible(true);
        Object side = rpc.get(app.server);
        Method add = side.getClass().getDeclaredMethod("addMask", String.class, String.class);
        add.setAccessible(true);
        add.invoke(side, id, "http://localhost/" + id + ".zip");
    }

    @Test
    public void theMasksListHoldsTheServersMasksInOrder() throws Exception {
        addMask("bunny");
        addMask("pirate");

        List<IMaskModel> list = ProfileJobs.await(CoreGraph.over(app.core, Graph.class).masks().getMasks());
        assertEquals(2, list.size());
        assertEquals("bunny", list.get(0).getId());
        assertEquals(0, list.get(0).getIndex());
        assertEquals("pirate", list.get(1).getId());
        assertEquals(1, list.get(1).getIndex());
    }
}
