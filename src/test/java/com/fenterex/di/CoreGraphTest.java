package com.fenterex.di;

import static org.junit.Assert.assertSame;

import com.zenlafen.stock.Mixpanel;

import kik.core.Analytics;
import kik.core.content.ContentManager;
import kik.core.content.ContentStore;
import kik.core.interfaces.GroupStore;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.messages.MessageStore;
import kik.core.store.CoreStore;
import kik.core.suggestions.SuggestedChatsStore;
import kik.core.xiphias.UserService;
import kik.core.xiphias.XiphiasClient;
import kik.core.xiphias.XiphiasService;

import lynx.stock.callback.ActivityProvider;
import lynx.stock.chat.KikApplication;
import lynx.stock.chat.SuggestedChatsManager;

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
    /** What the screens inject under other names than the stores' own. */
    interface Stores {
        CoreStore coreStore();

        GroupStore groupStore();

        MessageStore messageStore();

        IConversation conversations();

        ContentStore contentStore();

        ContentManager contentManager();

        Analytics analytics();

        Mixpanel mixpanel();

        SuggestedChatsStore suggestedChatsStore();

        SuggestedChatsManager suggestedChatsManager();

        ActivityProvider activityProvider();
    }

    @Test
    public void theNamesScreensInjectAreTheApplicationsOwnStores() {
        KikApplication app = (KikApplication) RuntimeEnvironment.getApplication();
        Stores stores = CoreGraph.over(app.getCoreComponent(), Stores.class);
        assertSame(stores.groupStore(), stores.coreStore());
        assertSame(stores.conversations(), stores.messageStore());
        assertSame(stores.contentManager(), stores.contentStore());
        assertSame(stores.mixpanel(), stores.analytics());
        assertSame(stores.suggestedChatsManager(), stores.suggestedChatsStore());
        assertSame(app, stores.activityProvider());
    }
}
