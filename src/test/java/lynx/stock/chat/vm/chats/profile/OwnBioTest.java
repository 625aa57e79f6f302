package lynx.stock.chat.vm.chats.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenterex.core.network.xmpp.jid.Jid;
import com.zenlafen.stock.Mixpanel;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kik.core.AccountInfo;
import kik.core.chat.profile.Bio;
import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.LocalStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import rx.Completable;

/**
 * Job 25, own profile bio: typing is checked as it comes (no links, at most 140 characters), only
 * a changed valid bio can be saved, it is saved under the account's own jid, and a bio the server
 * rejects shows the restricted-words error.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnBioTest {
    private final List<String> saved = new ArrayList<>();

    private BioEditorViewModel editor(String current, Completable serverAnswer) {
        BioEditorViewModel editor = new BioEditorViewModel(current);
        editor.resources = RuntimeEnvironment.getApplication().getResources();
        editor.mixpanel = new Mixpanel(null, null, null, null, null, null);
        editor.userSession = (LocalStorage) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {LocalStorage.class},
                (proxy, method, args) -> AccountInfo.KEY_JID.equals(args == null ? null : args[0]) ? "me_a@talk.kik.com" : null);
        editor.profileRepository = (IContactProfileRepository) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IContactProfileRepository.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("setBio")) {
                        saved.add(args[0] + ": " + ((Bio) args[1]).bioText);
                        return serverAnswer;
                    }
                    return null;
                });
        return editor;
    }

    @Test
    public void onlyAChangedBioWithoutLinksCanBeSavedAndItGoesUnderTheOwnJid() {
        BioEditorViewModel editor = editor("old", Completable.complete());
        assertFalse(editor.observeSaveEnabled().toBlocking().first());

        editor.getInputFormatter().format("see www.example.com");
        assertEquals(BioEditorViewModel.ErrorType.CONTAINS_LINK, editor.observeErrorType().toBlocking().first());
        assertFalse(editor.observeSaveEnabled().toBlocking().first());

        editor.getInputFormatter().format("I like\n#cats");
        assertTrue(editor.observeSaveEnabled().toBlocking().first());
        assertEquals("129", editor.observeRemainingCount().toBlocking().first());

        editor.saveBio();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(Jid.parse("me_a@talk.kik.com") + ": I like#cats"), saved);
    }

    @Test
    public void aRejectedBioShowsTheRestrictedWordsError() {
        BioEditorViewModel editor = editor("", Completable.error(new IContactProfileRepository.BioModerationException()));
        editor.getInputFormatter().format("bad words");

        editor.saveBio();
        ShadowLooper.idleMainLooper();

        assertEquals(BioEditorViewModel.ErrorType.SERVER_ERROR_BAD_WORD, editor.observeErrorType().toBlocking().first());
        assertEquals(RuntimeEnvironment.getApplication().getString(lynx.stock.R.string.profile_bio_error_restricted_words),
                editor.observeErrorMessage().toBlocking().first());
    }
}
