/*
 * EventMapper that turns an incoming Bundle into whatever KikChatFragment.handleBundle returns for
 * the captured fragment.
 */
package lynx.stock.chat.fragment;

import android.os.Bundle;

import com.fenterex.events.EventMapper;

final class KikChatBundleHandler implements EventMapper {
    private final KikChatFragment fragment;

    private KikChatBundleHandler(KikChatFragment fragment) {
        this.fragment = fragment;
    }

    public static EventMapper create(KikChatFragment fragment) {
        return new KikChatBundleHandler(fragment);
    }

    @Override
    public final Object map(Object input) {
        // Input must be a Bundle or null; any other type throws ClassCastException at the cast.
        return KikChatFragment.handleBundle(this.fragment, (Bundle)input);
    }
}
