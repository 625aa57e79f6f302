package com.fenterex.di;

import static org.junit.Assert.assertSame;

import kik.core.interfaces.ICommunication;
import kik.core.xiphias.UserService;
import kik.core.xiphias.XiphiasClient;
import kik.core.xiphias.XiphiasService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The graph behind CoreComponent, from which every screen and service of the start is filled. */
@RunWith(RobolectricTestRunner.class)
public class CoreGraphTest {

    @Test
    public void oneConnectionAndOneXiphiasServiceServeAllTheirInterfaces() {
        CoreGraph graph = new CoreGraph(RuntimeEnvironment.getApplication());
        assertSame(graph.instance(ICommunication.class, null), graph.instance(ICommunication.class, null));
        Object service = graph.instance(XiphiasService.class, null);
        assertSame(service, graph.instance(XiphiasService.class, null));
        assertSame(service, graph.instance(XiphiasClient.class, null));
        assertSame(service, graph.instance(UserService.class, null));
    }
}
