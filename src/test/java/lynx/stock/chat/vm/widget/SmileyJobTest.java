package lynx.stock.chat.vm.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import lynx.stock.chat.fragment.KikChatFragment;
import lynx.stock.chat.vm.Launcher;
import lynx.stock.chat.vm.profile.ProfileJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Job 13, smileys, from the signed-in app's start: a smiley picked in the smiley tray is installed
 * and goes to the chat's text.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SmileyJobTest {
    private ProfileJobs app;

    @Before
    public void start() throws Throwable {
        app = new ProfileJobs("alice");
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void aPickedSmileyIsInstalledAndHandedToTheChat() throws Throwable {
        List<Object> picked = new ArrayList<>();
        KikChatFragment.SmileyTrayCallback chat = new KikChatFragment.SmileyTrayCallback() {
            public boolean isMaximized(int tray) {
                return false;
            }

            public void onSmileySelected(Object smiley, boolean fromAlternateTray) {
                picked.add(smiley);
            }

            public void onPopupClosed(boolean restoreKeyboard) {
            }

            public void onStickerSelected(Object sticker) {
            }
        };
        SmileyWidgetViewModelImpl tray = new SmileyWidgetViewModelImpl(null, chat);
        tray.attach(app.core, Launcher.host());
        assertTrue(tray.getCount() > 0);
        SmileyItemViewModel first = (SmileyItemViewModel) tray.getItem(0);

        first.select();

        assertEquals(1, picked.size());
        assertEquals(com.zenlafen.stock.sticker.Sticker.STATE_INSTALLED,
                tray.stickerManager.getStickers().get(0).getState());
    }
}
