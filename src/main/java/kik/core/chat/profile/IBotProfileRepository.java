/*
 * Fetches a bot profile for a jid as an rx Observable; RequestFailedException's message names the
 * jid whose request failed.
 */
package kik.core.chat.profile;

import javax.annotation.Nonnull;

import com.fenterex.core.network.xmpp.jid.Jid;

import rx.Observable;

public interface IBotProfileRepository {
    class RequestFailedException extends Exception {
        public RequestFailedException(Jid jid) {
            super("Request for jid failed: " + jid);
        }
    }

    @Nonnull
    Observable<BotProfile> fetchProfile(@Nonnull Jid jid);
}
