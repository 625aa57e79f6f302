/*
 * Fixed attributes of each trophy type: display name, string and image resource ids, and a sort
 * priority, each getter switching over all five constants.
 */
package kik.core.manager.trophy;

import lynx.stock.R;

/**
 * The Trophy enum class. The contents of this enum should NEVER address the actual status of a
 * trophy. That should be addressed using a {@link kik.core.datatypes.TrophyProgress} object.
 *
 * <p>This class should only be responsible for anything universal to a trophy type NOT CHANGING</p>
 */
public enum TrophyType {
    /**
     * toString returns the display name, which awardTrophy sends as the analytics trophy_id, so
     * changing it changes the tracked value.
     */
    MESSAGES {
        @Override
        public final String toString() {
            return "Chatterbox";
        }
    },
    ROSTER {
        @Override
        public final String toString() {
            return "Famous";
        }
    },
    EMAIL {
        @Override
        public final String toString() {
            return "You've Got Mail";
        }
    },
    GIF {
        @Override
        public final String toString() {
            return "Better than a Photo";
        }
    },
    BOT {
        @Override
        public final String toString() {
            return "Explorer";
        }
    };

    /**
     * The default 0 is returned only for a constant without a case; every current constant has
     * one, here and in the description and image getters.
     */
    public int getTitleStringId() {
        int result = 0;
        switch (this) {
            case MESSAGES:
                result = R.string.trophy_messages_title;
                break;
            case ROSTER:
                result = R.string.trophy_roster_title;
                break;
            case EMAIL:
                result = R.string.trophy_email_title;
                break;
            case GIF:
                result = R.string.trophy_gif_title;
                break;
            case BOT:
                result = R.string.trophy_bots_title;
                break;
        }
        return result;
    }

    public int getDescriptionStringId() {
        int result = 0;
        switch (this) {
            case MESSAGES:
                result = R.string.trophy_messages_body;
                break;
            case ROSTER:
                result = R.string.trophy_roster_body;
                break;
            case EMAIL:
                result = R.string.trophy_email_body;
                break;
            case GIF:
                result = R.string.trophy_gif_body;
                break;
            case BOT:
                result = R.string.trophy_bots_body;
                break;
        }
        return result;
    }

    public int getImageId() {
        int result = 0;
        switch (this) {
            case MESSAGES:
                result = R.drawable.img_trophy_1;
                break;
            case ROSTER:
                result = R.drawable.img_trophy_2;
                break;
            case EMAIL:
                result = R.drawable.img_trophy_3;
                break;
            case GIF:
                result = R.drawable.img_trophy_4;
                break;
            case BOT:
                result = R.drawable.img_trophy_5;
                break;
        }
        return result;
    }

    /**
     * One shared image for every locked trophy.
     */
    public int getLockedImageId() {
        return R.drawable.img_trophy_locked;
    }

    /**
     * Priorities follow declaration order, 1 to 5; getTrophies sorts ascending, so a new constant
     * without a case gets 0 and sorts ahead of MESSAGES.
     */
    public int getPriority() {
        int result = 0;
        switch (this) {
            case MESSAGES:
                result = 1;
                break;
            case ROSTER:
                result = 2;
                break;
            case EMAIL:
                result = 3;
                break;
            case GIF:
                result = 4;
                break;
            case BOT:
                result = 5;
                break;
        }
        return result;
    }
}
