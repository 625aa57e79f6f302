package lynx.stock.chat.vm.chats.publicgroups;

import static org.junit.Assert.assertEquals;

import com.zenlafen.stock.Mixpanel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 29: a hashtag search opened from a link starts with that tag (not a recent query, so its
 * stored result may be reused), typed text reaches the result list once per change, and clearing
 * the text after the user cancelled is not a recent query either.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicGroupSearchTermsTest {
    @Test
    public void theLinkedTagStartsTheSearchAndEachChangedTextFollowsOnce() {
        PublicGroupSearchBarViewModel bar = new PublicGroupSearchBarViewModel("cats");
        bar.mixpanel = new Mixpanel(null, null, null, null, null, null);
        List<String> seen = new ArrayList<>();
        bar.getSearchState().subscribe(query -> seen.add(query.text + ":" + query.recent));

        bar.setQuery("cats");
        bar.setQuery("dogs");
        bar.clearQuery();
        bar.setQuery("");

        assertEquals(List.of("cats:false", "dogs:true", ":false"), seen);
        assertEquals("cats", bar.getQueryStream().toBlocking().first());
    }
}
