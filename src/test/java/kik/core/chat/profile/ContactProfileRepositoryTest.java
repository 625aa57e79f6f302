package kik.core.chat.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.entity.mobile.EntityService;
import com.fenterex.entity.model.ElementCommon;
import com.fenterex.entity.model.EntityCommon;
import com.fenterex.events.Promise;
import com.fenterex.events.Promises;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import kik.core.xiphias.UserService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 38: a contact's profile is fetched from the server, read and cached. */
@RunWith(RobolectricTestRunner.class)
public class ContactProfileRepositoryTest {

    /** An entity user carrying only a bio element (field 100). */
    private static EntityCommon.EntityUser userWithBio(String text) throws Exception {
        byte[] bio = ElementCommon.BioElement.newBuilder().setText(text).build().toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0xA2);
        out.write(0x06);
        out.write(bio.length);
        out.write(bio);
        return EntityCommon.EntityUser.parser().parseFrom(out.toByteArray());
    }

    @Test
    public void fetchedProfileCarriesTheBioAndIsCached() throws Exception {
        final EntityService.GetUsersResponse response =
                EntityService.GetUsersResponse.newBuilder().addUsers(userWithBio("#music #travel")).build();
        UserService users = new UserService() {
            @Override
            public Promise fetchUser(Jid jid) {
                return Promises.resolved(response);
            }

            @Override
            public Promise updateBio(Jid jid, Bio bio) {
                return Promises.rejected(new UnsupportedOperationException());
            }

            @Override
            public Promise updateTheme(Jid jid, Theme theme) {
                return Promises.rejected(new UnsupportedOperationException());
            }
        };
        final Map<Jid, ContactProfile> cached = new HashMap<>();
        ProfileCache cache = new ProfileCache() {
            @Override
            public void storeProfile(Jid jid, ContactProfile profile) {
                cached.put(jid, profile);
            }

            @Override
            public ContactProfile profileForJid(Jid jid) {
                return cached.get(jid);
            }
        };
        Jid jid = Jid.parse("bob_x@talk.example");

        ContactProfile profile = new ContactProfileRepository(users, cache).fetchProfile(jid).toBlocking().first();

        assertEquals("#music #travel", profile.bio.bioText);
        assertSame(profile, cached.get(jid));
    }
}
