package kik.core.xiphias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterex.abtesting.rpc.AbService;
import com.fenterex.events.Promise;

import kik.core.net.ConnectionConfig;
import kik.core.net.outgoing.LoginRequest;
import kik.core.net.outgoing.RegisterRequest;

import lynx.server.MessagingServer;
import lynx.stock.net.communicator.Communicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Service calls over the connection reach the method the schema names and read its output type. */
@RunWith(RobolectricTestRunner.class)
public class RpcRequestTest {
    private MessagingServer server;
    private Communicator communication;

    private static <T> T await(Promise<T> promise) throws Exception {
        long deadline = System.currentTimeMillis() + 5000;
        synchronized (promise) {
            while (!promise.isDone() && System.currentTimeMillis() < deadline) {
                promise.wait(100);
            }
        }
        if (promise.isFailed()) {
            throw (Exception) promise.getError();
        }
        assertTrue(promise.isDone());
        return promise.getResult();
    }

    @Before
    public void signIn() throws Exception {
        server = MessagingServer.start("localhost", 0, 0);
        communication = new Communicator();
        communication.initialize(null, new ConnectionConfig(server.getHost(), server.getPort(), server.getHttpPort()), null);
        communication.connect(server.getHost(), null, false);
        await(communication.sendPacket(new RegisterRequest("carol", "pw", "c@example.com", "Carol", "C", "1999-09-09")));
        await(communication.sendPacket(new LoginRequest("carol", "pw")));
    }

    @After
    public void stop() {
        communication.disconnect();
        server.stop();
    }

    @Test
    public void experimentsAreFetchedWithTheAssignedVariant() throws Exception {
        server.setExperiment("masks_test", "masks_test");
        RpcRequest<AbService.GetExperimentsResponse> call = RpcRequest.create(
                AbService.GetExperimentsRequest.newBuilder().addExperimentNames("masks_test").build());
        RpcResponse<AbService.GetExperimentsResponse> response = await(call.send(communication));
        assertEquals(AbService.GetExperimentsResponse.Result.OK, response.getResponse().getResult());
        assertEquals("masks_test", response.getResponse().getAssignments(0).getVariant());
    }
}
