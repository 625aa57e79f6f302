package lynx.stock.chat.vm.profile;

import com.fenterex.core.network.xmpp.jid.Jid;

import javax.annotation.Nonnull;

import lynx.stock.chat.analytics.ChatAttribution;

/**
 * Builds the profile screen of a jid as message views ask for it: a bot's profile or a user's,
 * opened from a chat. The choice itself is ProfileBuilder's.
 */
public final class ProfileViewModelBuilder {

    private final ProfileBuilder builder;

    private ProfileViewModelBuilder(@Nonnull Jid jid) {
        this.builder = ProfileBuilder.create(jid);
    }

    public static ProfileViewModelBuilder forJid(@Nonnull Jid jid) {
        return new ProfileViewModelBuilder(jid);
    }

    public ProfileViewModelBuilder setNavigationParams(ChatAttribution.ChatNavigationParams params) {
        this.builder.withNavigationParams(params);
        return this;
    }

    /** A bot gets the bot profile screen (UserProfileViewModel). */
    public ProfileViewModelBuilder setBot(boolean isBot) {
        this.builder.withDisabled(isBot);
        return this;
    }

    public ProfileScreenState build() {
        return this.builder.build();
    }
}
