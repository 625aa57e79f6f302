package kik.core.chat.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenterex.core.network.xmpp.jid.Jid;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import lynx.stock.chat.vm.profile.ProfileJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Job 38: the profile repositories the application's graph gives the profile screens fetch
 * contact and bot profiles from the messaging server (bio, theme, rating), keep what they fetched,
 * and send the user's own bio and theme.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ContactProfileRepositoryTest {
    private ProfileJobs app;
    @Inject IContactProfileRepository contacts;
    @Inject IBotProfileRepository bots;

    @Before
    public void start() throws Throwable {
        app = new ProfileJobs("ann");
        app.inject(this);
    }

    @After
    public void stop() {
        app.stop();
    }

    private static <T> T first(rx.Observable<T> profile) {
        return profile.timeout(5, TimeUnit.SECONDS).toBlocking().first();
    }

    private static Throwable error(rx.Completable call) {
        return call.timeout(5, TimeUnit.SECONDS).get();
    }

    @Test
    public void ownBioAndThemeAreSentThenFetchedBackAndABotShowsItsRating() throws Throwable {
        Jid ann = Jid.parse(ProfileJobs.jid("ann"));
        assertNull(error(contacts.setBio(ann, new Bio("#music #travel"))));
        assertNull(error(contacts.setTheme(ann, new Theme(Theme.Name.PEBBLES))));

        app.inject(this); // a new screen's repository: its cache holds the stored copy, the server adds the registration date
        ContactProfile fetched = first(contacts.fetchProfile(ann).filter(profile -> profile.regDate != null));
        assertEquals("#music #travel", fetched.bio.bioText);
        assertEquals(Theme.Name.PEBBLES, fetched.theme.name);
        ProfileCache cache = ((ContactProfileRepository) contacts).profileCache;
        assertTrue(ProfileJobs.waitFor(() -> fetched.equals(cache.profileForJid(ann))));

        app.server.addBot("trivia", "Trivia");
        app.server.rateBot("trivia", 5);
        app.server.rateBot("trivia", 4);
        BotProfile bot = first(bots.fetchProfile(Jid.parse(ProfileJobs.jid("trivia"))));
        assertEquals(new Rating(4.5f, 2), bot.rating);
        assertEquals("", bot.bio.bioText);
    }

    @Test
    public void unknownUsersGetAnEmptyProfileAndARejectedBioIsAnError() throws Throwable {
        Jid nobody = Jid.parse(ProfileJobs.jid("nobody"));
        assertEquals(ContactProfile.createEmpty(nobody), first(contacts.fetchProfile(nobody)));
        assertEquals(BotProfile.createDefault(nobody), first(bots.fetchProfile(nobody)));

        Jid ann = Jid.parse(ProfileJobs.jid("ann"));
        StringBuilder tooLong = new StringBuilder();
        while (tooLong.length() <= 1000) {
            tooLong.append("#words ");
        }
        assertTrue(error(contacts.setBio(ann, new Bio(tooLong.toString()))) != null);
        ContactProfile kept = ((ContactProfileRepository) contacts).profileCache.profileForJid(ann);
        assertTrue("a refused bio is not kept", kept == null || !tooLong.toString().equals(kept.bio.bioText));
    }
}
