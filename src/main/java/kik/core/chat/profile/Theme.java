/*
 * Represents a chat theme as a value wrapping one Name constant, so equals and hashCode depend
 * only on that constant.
 */
package kik.core.chat.profile;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kik.core.util.StringUtils;

/*
 * Instances of this class are intended to be immutable.
 */
public final class Theme {

    /**
     * Keys are what CurrentUserProfileCache saves and reads back through forKey; KIK_BLUE and
     * KIK_GREEN use keys that differ from their constant names.
     */
    public enum Name {
        BEACHWATER("beachwater"),
        BOKEH("bokeh"),
        BUILDING("building"),
        FALLENLEAVES("fallenleaves"),
        GRASS("grass"),
        KIK_BLUE("kikpattern_blue"),
        KIK_GREEN("kikpattern_green"),
        PEBBLES("pebbles"),
        ROSE("rose"),
        SANDDUNES("sanddunes"),
        SHORE("shore"),
        WALLART("wallart");

        public final String key;

        Name(String key) {
            this.key = key;
        }

        /**
         * Returns null for null, empty or unrecognised keys, unlike EmojiStatus.Name.forKey, which
         * has UNSET and UNKNOWN for those cases; matching is exact, so "Rose" gives null.
         */
        @Nullable
        public static Name forKey(String key) {
            if (StringUtils.isNullOrEmpty(key)) {
                return null;
            }
            for (Name name : values()) {
                if (name.key.equals(key)) {
                    return name;
                }
            }
            return null;
        }
    }

    @Nonnull
    public final Name name;

    public Theme(@Nonnull Name name) {
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Theme theme = (Theme) o;
        return name == theme.name;
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

    @Override
    public final String toString() {
        return "Theme{" +
                "name=" + name +
                '}';
    }
}
