package lynx.stock.chat;

import javax.inject.Inject;

import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.LocalStorage;
import kik.core.manager.DeepLinkManager;
import kik.core.util.TimeUtils;

import lynx.stock.util.DisplayFormatUtil;

/**
 * Utility that helps display the correct call to action.
 */
public final class ConversationCallToActionHelper {
    /**
     * Which prompt to show in a conversation; NONE means neither prompt applies.
     */
    public enum ActionType {
        NONE,
        ADDRESS_BOOK,
        PUBLIC_GROUP
    }

    private final IAddressBookIntegration addressBookIntegration;
    private final LocalStorage keyValueStore;
    private final ExperimentManager experiments;
    private final DeepLinkManager deepLinkManager;

    @Inject
    public ConversationCallToActionHelper(IAddressBookIntegration addressBookIntegration, LocalStorage keyValueStore, ExperimentManager experiments, DeepLinkManager deepLinkManager) {
        this.addressBookIntegration = addressBookIntegration;
        this.keyValueStore = keyValueStore;
        this.experiments = experiments;
        this.deepLinkManager = deepLinkManager;
    }

    /**
     * Determine the action that should be presented to the user, alternating between the available
     * options based on the login time.
     *
     * @return ActionType to present to the user
     */
    public final ActionType getActionType() {
        // A stored true flag under either key takes that prompt out of the choice. The address
        // book prompt is offered only while the integration is not enabled.
        boolean pgHasNotBeenShown = !keyValueStore.getBooleanObject("kik.publicgroup.helper") && isPublicGroupEligible();
        boolean addressBookHasNotBeenShown = !keyValueStore.getBooleanObject("kik.friend.helper") && isAddressBookDisabled();
        return resolveActionType(addressBookHasNotBeenShown, pgHasNotBeenShown);
    }

    /**
     * Determine the action that should be presented to the user regardless if they have seen the opposing option
     *
     * @return ActionType to present to the user
     */
    public final ActionType getFallbackActionType() {
        // Same eligibility checks as getActionType, but the stored shown flags are ignored.
        boolean pgEligible = isPublicGroupEligible();
        boolean addressBookIsDisabled = isAddressBookDisabled();
        return resolveActionType(addressBookIsDisabled, pgEligible);
    }

    private ActionType resolveActionType(boolean addressBookAction, boolean groupAction) {
        if (addressBookAction && groupAction) {
            // When both apply, the choice alternates by day parity since the stored login time: 4
            // days gives PUBLIC_GROUP, 3 days gives ADDRESS_BOOK.
            return TimeUtils.daysSince(keyValueStore.getLongValue("kik.logintime")) % 2 == 0 ? ActionType.PUBLIC_GROUP : ActionType.ADDRESS_BOOK;
        } else if (addressBookAction) {
            return ActionType.ADDRESS_BOOK;
        } else if (groupAction) {
            return ActionType.PUBLIC_GROUP;
        } else {
            return ActionType.NONE;
        }
    }

    private boolean isPublicGroupEligible() {
        // Eligible only when the experiment is not set to hide, no completed search flag is
        // stored, and the session holds no deep link path.
        return !experiments.isExperimentEnabled("pg_show_in_plus", "hide")
                && (keyValueStore == null || !keyValueStore.getBooleanValue("kik.publicgroup.searchcompleted", false))
                && DisplayFormatUtil.isNullOrEmpty(deepLinkManager.getSessionData().deepLinkPath);
    }

    private boolean isAddressBookDisabled() {
        return !addressBookIntegration.isEnabled();
    }
}
