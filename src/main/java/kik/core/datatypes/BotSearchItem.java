/*
 * Models one bot entry of the search service's JSON, which Gson reads and writes through the
 * @SerializedName keys; the nested BotProfile holds the entry's "profile" object. Gson fills both
 * classes through their no-argument constructors, while the other constructors build items in
 * code.
 */
package kik.core.datatypes;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

/**
 * One bot as the bot search service lists it (JSON): its username, display name and profile.
 */
public class BotSearchItem {
    /**
     * Built once and returned by getGson(), so every caller reuses one instance with Gson's
     * default settings.
     */
    private static final Gson GSON = new GsonBuilder().create();

    /** The bot's profile as the search service describes it. */
    public static class BotProfile {
        @SerializedName("displayName")
        private String displayName;
        @SerializedName("description")
        private String description;
        @SerializedName("profilePicUrl")
        private String profilePicUrl;
        /**
         * A primitive, so a profile whose JSON has no rating reads as 0 rather than null.
         */
        @SerializedName("rating")
        private float rating;

        public BotProfile() {
        }

        public BotProfile(String displayName, String description, String profilePicUrl, float rating) {
            this.displayName = displayName;
            this.description = description;
            this.profilePicUrl = profilePicUrl;
            this.rating = rating;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getDescription() {
            return description;
        }

        public String getProfilePicUrl() {
            return profilePicUrl;
        }

        public float getRating() {
            return rating;
        }
    }

    /**
     * The service's "id" key carries the bot's username, so Gson maps that key to this field.
     */
    @SerializedName("id")
    private String username;
    @SerializedName("jid")
    private String jid;
    @SerializedName("profile")
    private BotProfile profile;

    /**
     * Used by Gson when reading JSON; any key missing from the JSON leaves its field null.
     */
    public BotSearchItem() {
    }

    public BotSearchItem(String username, String jid, BotProfile profile) {
        this.username = username;
        this.jid = jid;
        this.profile = profile;
    }

    /** The Gson that reads and writes the search service's JSON. */
    public static Gson getGson() {
        return GSON;
    }

    public String getUsername() {
        return username;
    }

    public String getJid() {
        return jid;
    }

    public BotProfile getProfile() {
        return profile;
    }
}
