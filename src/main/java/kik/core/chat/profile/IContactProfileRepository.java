/*
 * Defines fetching contact profiles as Observables, either by bare jid or by Contact, and setting
 * a nullable bio or theme for a jid as Completables. The nested exceptions each carry a fixed
 * message for one way such a request can end. These are a failed request naming the jid, a user
 * forbidden from setting a bio or theme, and a bio or theme background image rejected for
 * moderation.
 */
package kik.core.chat.profile;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import com.fenterex.core.network.xmpp.jid.Jid;

import kik.core.datatypes.Contact;

import rx.Observable;
import rx.Completable;

public interface IContactProfileRepository {
    class RequestFailedException extends Exception {
        public RequestFailedException(Jid jid) {
            super("Request for jid failed: " + jid);
        }
    }

    class BioForbiddenException extends Exception {
        public BioForbiddenException() {
            super("User is forbidden from setting a bio");
        }
    }

    class ThemeForbiddenException extends Exception {
        public ThemeForbiddenException() {
            super("User is forbidden from setting a theme");
        }
    }

    class BioModerationException extends Exception {
        public BioModerationException() {
            super("Bio was rejected for moderation reasons");
        }
    }

    class ThemeBackgroundImageModerationException extends Exception {
        public ThemeBackgroundImageModerationException() {
            super("Theme was rejected for moderation reasons");
        }
    }

    @Nonnull
    Observable<ContactProfile> fetchProfile(@Nonnull Jid jid);

    @Nonnull
    Observable<ContactProfile> fetchContactProfile(@Nonnull Contact contact);

    @Nonnull
    Completable setBio(@Nonnull Jid jid, @Nullable Bio bio);

    @Nonnull
    Completable setTheme(@Nonnull Jid jid, @Nullable Theme theme);
}
