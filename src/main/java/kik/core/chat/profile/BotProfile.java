/*
 * Represents a bot's profile as an immutable value: a jid plus an optional bio, registration date,
 * theme and rating. Profiles come from createDefault or from BotProfileBuilder. The builder starts
 * from createDefault's values for the given jid, lets each optional field be set, and makes a new
 * profile on each build call.
 */
package kik.core.chat.profile;

import java.util.Date;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import com.fenterex.core.network.xmpp.jid.Jid;

public final class BotProfile {

    public final Jid jid;
    @Nullable
    public final Bio bio;
    @Nullable
    public final Date regDate;
    @Nullable
    public final Theme theme;
    @Nullable
    public final Rating rating;

    /**
     * Fills in an empty-text Bio and Rating(0.0F, 0L), leaving regDate and theme null.
     */
    public static BotProfile createDefault(Jid jid) {
        return new BotProfile(jid, new Bio(""), null, null, new Rating(0.0F, 0L));
    }

    /**
     * Instances are created through {@link BotProfileBuilder} or {@link #createDefault(Jid)}.
     */
    private BotProfile(Jid jid, @Nullable Bio bio, @Nullable Date regDate, @Nullable Theme theme, @Nullable Rating rating) {
        this.jid = jid;
        this.bio = bio;
        this.regDate = regDate;
        this.theme = theme;
        this.rating = rating;
    }

    /**
     * Equal only when all five fields are equal, with null matching null; hashCode combines the
     * same fields with the multiply-by-31 scheme so equal profiles hash alike.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BotProfile that = (BotProfile) o;

        if (jid != null ? !jid.equals(that.jid) : that.jid != null) return false;
        if (bio != null ? !bio.equals(that.bio) : that.bio != null) return false;
        if (regDate != null ? !regDate.equals(that.regDate) : that.regDate != null) return false;
        if (theme != null ? !theme.equals(that.theme) : that.theme != null) return false;
        return rating != null ? rating.equals(that.rating) : that.rating == null;
    }

    @Override
    public final int hashCode() {
        int result = jid != null ? jid.hashCode() : 0;
        result = 31 * result + (bio != null ? bio.hashCode() : 0);
        result = 31 * result + (regDate != null ? regDate.hashCode() : 0);
        result = 31 * result + (theme != null ? theme.hashCode() : 0);
        result = 31 * result + (rating != null ? rating.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "BotProfile{" +
                "jid=" + jid +
                ", bio=" + bio +
                ", regDate=" + regDate +
                ", theme=" + theme +
                ", rating=" + rating +
                '}';
    }

    public static final class BotProfileBuilder {
        private final Jid jid;
        @Nullable
        private Bio bio;
        @Nullable
        private Date regDate;
        @Nullable
        private Theme theme;
        @Nullable
        private Rating rating;

        /**
         * Seeds the builder from createDefault, so the bio starts as an empty-text Bio unless
         * setBio replaces it.
         */
        public BotProfileBuilder(Jid jid) {
            this(createDefault(jid));
        }

        /**
         * Copies jid, bio, regDate and theme from the given profile; rating is left for setRating.
         */
        private BotProfileBuilder(@Nonnull BotProfile profile) {
            this.jid = profile.jid;
            this.bio = profile.bio;
            this.regDate = profile.regDate;
            this.theme = profile.theme;
        }

        /**
         * Each setter replaces one field and returns the builder so calls chain; jid cannot change
         * after construction.
         */
        public BotProfileBuilder setBio(@Nullable Bio bio) {
            this.bio = bio;
            return this;
        }

        public BotProfileBuilder setRegDate(@Nullable Date regDate) {
            this.regDate = regDate;
            return this;
        }

        public BotProfileBuilder setTheme(@Nullable Theme theme) {
            this.theme = theme;
            return this;
        }

        public BotProfileBuilder setRating(Rating rating) {
            this.rating = rating;
            return this;
        }

        /**
         * Each call makes a new profile from the current values, so the builder can be reused.
         */
        public BotProfile build() {
            return new BotProfile(jid, bio, regDate, theme, rating);
        }
    }
}
