package kik.core.abtesting;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

import kik.core.interfaces.AbTestingSource;

/**
 * The experiments the app asks the server to assign.
 */
public class AbTestRegistry implements AbTestingSource {
    private final Set<Experiment> experiments = new LinkedHashSet<>();

    /** The experiments whose variants the app's features check, each in "control" until assigned. */
    private static final String[] APP_EXPERIMENTS = {
        "abm_reminders", "bot_content_message_attribution", "draft_cache", "emoji_status", "gallery_multiselect",
        "hashtags_badging", "hashtags_return", "hide_video_chat_android", "inline-bot-byline", "join_gif_tray_release",
        "masks_test", "pg-notification-control", "pg_helper_variants", "pg_show_in_plus", "profile-bios",
        "profile_add_friend", "profile_bios_feature", "profile_contact_section", "profile_interests",
        "profile_reg_date", "profile_themes_android", "respond-sticker", "respond_sticker_shuffle", "trophy_case",
    };

    public AbTestRegistry(Set<Experiment> experiments) {
        this.experiments.addAll(experiments);
    }

    /** The app's experiments. */
    @Inject
    public AbTestRegistry() {
        for (String name : APP_EXPERIMENTS) {
            experiments.add(new Experiment(name, "control"));
        }
    }

    @Override
    public Set<Experiment> getExperiments() {
        return Collections.unmodifiableSet(experiments);
    }

    /** The experiment of the given name, or null when the app does not know it. */
    public Experiment find(String name) {
        for (Experiment experiment : experiments) {
            if (experiment.getName().equals(name)) {
                return experiment;
            }
        }
        return null;
    }
}
