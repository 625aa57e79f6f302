/*
 * Collects the settings for a profile screen through chained setters and turns them into one of
 * three view models in build. Only the jid is required; every other field may stay null or false.
 * Each call to build creates a fresh view model from the current settings.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.network.xmpp.jid.Jid;

import javax.annotation.Nonnull;

import kik.core.datatypes.MemberPermissions;

import lynx.stock.chat.analytics.ChatAttribution.ChatNavigationParams;
import lynx.stock.scan.model.ScanSource;

public final class ProfileBuilder {

    private final Jid jid;
    private Jid targetJid;
    private MemberPermissions permissions;
    private ChatNavigationParams role;
    private ScanSource scanSource;
    /**
     * Can only be switched on; once asAdmin has run, no setter clears it.
     */
    private boolean isAdmin;
    private boolean isDisabled;

    private ProfileBuilder(@Nonnull Jid jid) {
        this.jid = jid;
    }

    public static ProfileBuilder create(@Nonnull Jid jid) {
        return new ProfileBuilder(jid);
    }

    public ProfileBuilder withTargetJid(Jid jid) {
        this.targetJid = jid;
        return this;
    }

    public ProfileBuilder withPermissions(MemberPermissions permissions) {
        this.permissions = permissions;
        return this;
    }

    public ProfileBuilder withNavigationParams(ChatNavigationParams role) {
        this.role = role;
        return this;
    }

    public ProfileBuilder withScanSource(ScanSource scanSource) {
        this.scanSource = scanSource;
        return this;
    }

    public ProfileBuilder asAdmin() {
        this.isAdmin = true;
        return this;
    }

    public ProfileBuilder withDisabled(boolean isDisabled) {
        this.isDisabled = isDisabled;
        return this;
    }

    // Member permissions select the group view model; otherwise the disabled flag picks the variant
    public ProfileScreenState build() {
        ProfileScreenState screenState;

        if (permissions == null) {
            if (isDisabled) {
                screenState = new UserProfileViewModel(jid, targetJid, role, scanSource, isAdmin);
            } else {
                screenState = new ProfileInfoViewModel(jid, targetJid, role, scanSource, isAdmin);
            }
        } else {
            // The group variant gets only the jid, permissions and admin flag. Target jid,
            // navigation params, scan source and the disabled flag are not used on this path.
            screenState = new GroupInfoViewModel(jid, permissions, isAdmin);
        }
        return screenState;
    }
}
