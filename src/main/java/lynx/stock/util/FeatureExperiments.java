package lynx.stock.util;

import kik.core.interfaces.ExperimentManager;

/**
 * The A/B experiments that switch features on: each check asks the experiment manager whether the
 * user is in the feature's showing group. A null manager means no experiments, so the feature is
 * off.
 */
public final class FeatureExperiments {

    private static final String SHOW = "show";

    private FeatureExperiments() {
    }

    private static boolean inGroup(ExperimentManager experiments, String id, String group) {
        return experiments != null && experiments.isExperimentEnabled(id, group);
    }

    /** Drafts of several conversations are kept, not only the last one. */
    public static boolean isDraftCacheEnabled(ExperimentManager experiments) {
        return inGroup(experiments, "draft_cache", SHOW);
    }

    /** Trophies are tracked. */
    public static boolean isTrophyCaseEnabled(ExperimentManager experiments) {
        return inGroup(experiments, "trophy_case", SHOW);
    }

    public static boolean isEmojiStatusEnabled(ExperimentManager experiments) {
        return inGroup(experiments, "emoji_status", SHOW);
    }

    public static boolean canSetBio(ExperimentManager experiments) {
        return inGroup(experiments, "profile-bios", "show-profile-bios");
    }

    public static boolean isBioExperimentEnabled(ExperimentManager experiments) {
        return canSetBio(experiments);
    }

    /** The profile of someone not yet a friend offers to add them. */
    public static boolean isAddFriendEnabled(ExperimentManager experiments) {
        return inGroup(experiments, "profile_add_friend", SHOW);
    }

    /** Bios shown under the feature flag as well as under their experiment. */
    public static boolean isBiosFeatureEnabled(ExperimentManager experiments) {
        return inGroup(experiments, "profile_bios_feature", SHOW);
    }

    /** The contact profile section beside a group's profile. */
    public static boolean isContactSectionEnabled(ExperimentManager experiments) {
        return inGroup(experiments, "profile_contact_section", SHOW);
    }

    public static boolean isInterestsEnabled(ExperimentManager experiments) {
        return inGroup(experiments, "profile_interests", SHOW);
    }

    public static boolean isRegDateEnabled(ExperimentManager experiments) {
        return inGroup(experiments, "profile_reg_date", SHOW);
    }

    /** Several gallery items can be picked and sent at once. */
    public static boolean isSelectionEnabled(ExperimentManager experiments) {
        return inGroup(experiments, "gallery_multiselect", SHOW);
    }
}
