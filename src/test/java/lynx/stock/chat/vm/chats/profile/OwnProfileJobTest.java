package lynx.stock.chat.vm.chats.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterex.core.network.xmpp.jid.Jid;

import javax.inject.Inject;

import kik.core.chat.profile.ContactProfile;
import kik.core.chat.profile.IContactProfileRepository;

import lynx.stock.chat.vm.Launcher;
import lynx.stock.chat.vm.ListDataSource;
import lynx.stock.chat.vm.profile.ProfileJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 25, from the signed-in app's start on the messaging server's stand-in: a bio typed on the own
 * profile is saved on the server, and the own profile shows it back as the bio section.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnProfileJobTest {
    private ProfileJobs app;
    @Inject IContactProfileRepository profiles;

    @Before
    public void start() throws Throwable {
        app = new ProfileJobs("alice");
        app.inject(this);
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void aSavedBioReachesTheServerAndShowsOnTheOwnProfile() throws Throwable {
        ListDataSource host = Launcher.host();
        BioEditorViewModel editor = new BioEditorViewModel("");
        editor.attach(app.core, host);
        editor.getInputFormatter().format("I like cats");
        assertTrue(editor.observeSaveEnabled().toBlocking().first());

        editor.saveBio().await();
        ShadowLooper.idleMainLooper();

        Jid me = Jid.parse(ProfileJobs.jid("alice"));
        ContactProfile saved = profiles.fetchProfile(me).toBlocking().first();
        assertEquals("I like cats", saved.bio.bioText);
    }
}
