/*
 * Represents a profile emoji status as a value wrapping one Name constant. Strings map to
 * constants through Name.forKey, which reserves UNSET for a missing string and UNKNOWN for one it
 * does not recognise. toUnicode maps each constant to a code-point string, and isSet separates
 * real choices from those two markers. Equality, hashing and the string constructor all go through
 * the enum constant, so two statuses built from the same key are equal.
 */
package kik.core.chat.profile;

import javax.annotation.Nonnull;

import kik.core.util.StringUtils;

public final class EmojiStatus {

    /**
     * Each constant carries the key it is parsed from; UNSET and UNKNOWN are markers rather than
     * emoji and give an empty and a null string in toUnicode.
     */
    public enum Name {
        UNSET("unset"),
        UNKNOWN("unknown"),

        HEARTEYES("hearteyes"),
        THINKING("thinking"),
        SMILE("smile"),
        SLEEPY("sleepy"),
        LAUGHING("laughing"),
        EYEROLL("eyeroll"),
        COLDSWEAT("coldsweat"),
        COOL("cool"),
        SMIRK("smirk"),
        ANGELFACE("angelface"),
        NERDY("nerdy"),
        SILLY("silly"),
        SHY("shy"),
        ANGRY("angry"),
        UNAMUSED("unamused"),
        NEUTRAL("neutral"),
        DISAPPOINTED("disappointed"),

        CRY("cry"),
        FIRE("fire"),
        POOP("poop"),
        SKULL("skull"),
        MONKEYSEE("monkeysee"),
        MONKEYSPEAK("monkeyspeak"),
        MONKEYHEAR("monkeyhear"),
        ALIEN("alien"),
        GHOST("ghost"),
        SPACECREATURE("spacecreature"),
        HEART("heart"),
        BROKENHEART("brokenheart"),
        FLEX("flex"),
        PEACE("peace"),
        OK("ok"),
        MIDDLEFINGER("middlefinger"),
        FINGERSCROSSED("fingerscrossed"),
        PUNCH("punch"),
        WAVE("wave"),
        CLAP("clap"),
        DANCER("dancer"),

        PIZZA("pizza"),
        HAMBURGER("hamburger"),
        CAKE("cake"),
        MARTINI("martini"),
        COFFEE("coffee"),
        BEER("beer"),
        HOUSE("house"),
        /**
         * Unlike the others, this key is not the lowercased constant name, so forKey("onehundred")
         * gives UNKNOWN.
         */
        ONEHUNDRED("100"),
        PALMTREE("palmtree"),
        GRADCAP("gradcap"),
        CONFETTI("confetti"),
        FLOWERS("flowers"),
        MIC("mic"),
        GUITAR("guitar"),
        FILM("film"),
        CAT("cat"),
        DOG("dog"),
        PANDA("panda"),
        HAMSTER("hamster"),
        RABBIT("rabbit"),

        BOWLING("bowling"),
        BASKETBALL("basketball"),
        FOOTBALL("football"),
        BASEBALL("baseball"),
        SOCCER("soccer"),
        ;

        /**
         * The string forKey matches exactly; if two constants shared a key, forKey would only ever
         * return the earlier one.
         */
        public final String key;

        Name(String key) {
            this.key = key;
        }

        /**
         * Never returns null: null or empty gives UNSET, and a string without an exact,
         * case-sensitive key match gives UNKNOWN. Constants are scanned in declaration order, so
         * "smile" gives SMILE, "100" gives ONEHUNDRED and "Smile" gives UNKNOWN.
         */
        public static Name forKey(String key) {
            if (StringUtils.isNullOrEmpty(key)) {
                return UNSET;
            }
            for (Name name : values()) {
                if (name.key.equals(key)) {
                    return name;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Not null when built from a string, since forKey never returns null; toUnicode and hashCode
     * use it without a null check.
     */
    @Nonnull
    public final Name name;

    public EmojiStatus(@Nonnull Name name) {
        this.name = name;
    }

    /**
     * Accepts a raw key; null, empty and unknown keys give UNSET or UNKNOWN rather than an
     * exception.
     */
    public EmojiStatus(String name) {
        this(Name.forKey(name));
    }

    /**
     * Compares enum constants by identity, so UNKNOWN statuses made from two different
     * unrecognised keys are equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EmojiStatus that = (EmojiStatus) o;
        return name == that.name;
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

    /**
     * Prints the constant name, for example HEARTEYES, not its key.
     */
    @Override
    public final String toString() {
        return "EmojiStatus{" +
                "emojiName='" + name.toString() + '\'' +
                '}';
    }

    /**
     * Returns the code point as text in U+ notation, such as "U+1F60D", not the character itself.
     * UNSET gives an empty string and UNKNOWN gives null, so callers must handle both.
     */
    public final String toUnicode() {
        String unicodeString;
        switch (name) {
            case UNSET:
                unicodeString = "";
                break;

            case UNKNOWN:
                unicodeString = null;
                break;

            // Each case from here on gives a fixed code point written as U+ followed by four or
            // five hex digits.
            case HEARTEYES:
                unicodeString = "U+1F60D";
                break;
            case THINKING:
                unicodeString = "U+1F914";
                break;
            case SMILE:
                unicodeString = "U+1F60A";
                break;
            case SLEEPY:
                unicodeString = "U+1F634";
                break;
            case LAUGHING:
                unicodeString = "U+1F602";
                break;
            case EYEROLL:
                unicodeString = "U+1F644";
                break;
            case COLDSWEAT:
                unicodeString = "U+1F605";
                break;
            case COOL:
                unicodeString = "U+1F60E";
                break;
            case SMIRK:
                unicodeString = "U+1F60F";
                break;
            case ANGELFACE:
                unicodeString = "U+1F607";
                break;
            case NERDY:
                unicodeString = "U+1F913";
                break;
            case SILLY:
                unicodeString = "U+1F61C";
                break;
            case SHY:
                unicodeString = "U+1F633";
                break;
            case ANGRY:
                unicodeString = "U+1F621";
                break;
            case UNAMUSED:
                unicodeString = "U+1F612";
                break;
            case NEUTRAL:
                unicodeString = "U+1F610";
                break;
            case DISAPPOINTED:
                unicodeString = "U+1F61E";
                break;

            case CRY:
                unicodeString = "U+1F622";
                break;
            case FIRE:
                unicodeString = "U+1F525";
                break;
            case POOP:
                unicodeString = "U+1F4A9";
                break;
            case SKULL:
                unicodeString = "U+1F480";
                break;
            case MONKEYSEE:
                unicodeString = "U+1F648";
                break;
            case MONKEYSPEAK:
                unicodeString = "U+1F64A";
                break;
            case MONKEYHEAR:
                unicodeString = "U+1F649";
                break;
            case ALIEN:
                unicodeString = "U+1F47D";
                break;
            case GHOST:
                unicodeString = "U+1F47B";
                break;
            case SPACECREATURE:
                unicodeString = "U+1F47E";
                break;
            case HEART:
                unicodeString = "U+2764";
                break;
            case BROKENHEART:
                unicodeString = "U+1F494";
                break;
            case FLEX:
                unicodeString = "U+1F4AA";
                break;
            case PEACE:
                unicodeString = "U+270C";
                break;
            case OK:
                unicodeString = "U+1F44C";
                break;
            case MIDDLEFINGER:
                unicodeString = "U+1F595";
                break;
            case FINGERSCROSSED:
                unicodeString = "U+1F91E";
                break;
            case PUNCH:
                unicodeString = "U+1F44A";
                break;
            case WAVE:
                unicodeString = "U+1F44B";
                break;
            case CLAP:
                unicodeString = "U+1F44F";
                break;
            case DANCER:
                unicodeString = "U+1F483";
                break;

            case PIZZA:
                unicodeString = "U+1F355";
                break;
            case HAMBURGER:
                unicodeString = "U+1F354";
                break;
            case CAKE:
                unicodeString = "U+1F382";
                break;
            case MARTINI:
                unicodeString = "U+1F378";
                break;
            case COFFEE:
                unicodeString = "U+2615";
                break;
            case BEER:
                unicodeString = "U+1F37A";
                break;
            case HOUSE:
                unicodeString = "U+1F3E0";
                break;
            case ONEHUNDRED:
                unicodeString = "U+1F4AF";
                break;
            case PALMTREE:
                unicodeString = "U+1F3DD";
                break;
            case GRADCAP:
                unicodeString = "U+1F393";
                break;
            case CONFETTI:
                unicodeString = "U+1F389";
                break;
            case FLOWERS:
                unicodeString = "U+1F490";
                break;
            case MIC:
                unicodeString = "U+1F3A4";
                break;
            case GUITAR:
                unicodeString = "U+1F3B8";
                break;
            case FILM:
                unicodeString = "U+1F3A5";
                break;
            case CAT:
                unicodeString = "U+1F431";
                break;
            case DOG:
                unicodeString = "U+1F436";
                break;
            case PANDA:
                unicodeString = "U+1F43C";
                break;
            case HAMSTER:
                unicodeString = "U+1F439";
                break;
            case RABBIT:
                unicodeString = "U+1F430";
                break;


            case BOWLING:
                unicodeString = "U+1F3B3";
                break;
            case BASKETBALL:
                unicodeString = "U+1F3C0";
                break;
            case FOOTBALL:
                unicodeString = "U+1F3C8";
                break;
            case BASEBALL:
                unicodeString = "U+26BE";
                break;
            case SOCCER:
                unicodeString = "U+26BD";
                break;

            // Every constant has a case above, so this branch runs only if Name gains a constant
            // without a matching case; toUnicode then throws IllegalStateException naming it.
            default:
                throw new IllegalStateException("No unicode character specified for EmojiStatus named: " + name.name());
        }
        return unicodeString;
    }

    /**
     * True for every constant except UNKNOWN and UNSET, the two whose toUnicode result is null or
     * "".
     */
    public final boolean isSet() {
        return name != Name.UNKNOWN &&
                name != Name.UNSET;
    }
}
