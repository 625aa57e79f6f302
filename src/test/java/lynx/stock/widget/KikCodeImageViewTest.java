package lynx.stock.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterex.scan.UsernameKikCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Job 42: one's own scan code, as the code view encodes and recolours it. */
@RunWith(RobolectricTestRunner.class)
public class KikCodeImageViewTest {

    @Test
    public void ownCodeCarriesUsernameAndNonceAndKeepsThemWhenRecoloured() {
        KikCodeImageView view = new KikCodeImageView(RuntimeEnvironment.getApplication(), null);
        view.setCode(new UsernameKikCode("Alice", 0x01020304, 0));

        byte[] payload = view.encodeCode();
        assertEquals(35, payload.length);
        assertEquals((1 << 5) | 0, payload[0]);
        assertArrayEquals(new byte[] {1, 2, 3, 4}, Arrays.copyOfRange(payload, 1, 5));
        assertEquals(5, payload[5]);
        assertEquals("alice", new String(payload, 6, 5, StandardCharsets.UTF_8));

        view.cycleColour();
        byte[] recoloured = view.encodeCode();
        assertEquals((1 << 5) | 1, recoloured[0]);
        assertArrayEquals(Arrays.copyOfRange(payload, 1, 35), Arrays.copyOfRange(recoloured, 1, 35));
        assertTrue(view.getCode() instanceof UsernameKikCode);
    }
}
