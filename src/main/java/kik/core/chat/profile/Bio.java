/*
 * Holds bio text as an immutable value and converts bios made only of hashtags into queues of
 * known topics and back. parseTopics accepts a bio only when the whole text is a short run of
 * hashtags, then keeps each tag found in TOPICS. formatTopics writes tags back in that shape, and
 * hasCommonTopic runs parseTopics on two bios and looks for any shared tag.
 */
package kik.core.chat.profile;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import javax.annotation.Nullable;

import kik.core.util.StringUtils;

public final class Bio {

    // Hashtag topics recognised when parsing a bio
    private static List<String> TOPICS = Arrays.asList(
            "Sports",
            "Gaming",
            "Music",
            "Comedy",
            "Food",
            "Celebrities",
            "Fashion",
            "Beauty",
            "Movies",
            "Pets",
            "Television",
            "Travel",
            "Art",
            "Love",
            "Reading",
            "Health",
            "Aesthetics",
            "Fitness",
            "Cooking",
            "Photography",
            "Instruments",
            "Nature",
            "Basketball",
            "Dancing",
            "Pizza",
            "Soccer",
            "EDM",
            "Sushi",
            "Football",
            "Dogs",
            "Dubstep",
            "Burgers",
            "Cats",
            "Tennis",
            "RnB",
            "Singing",
            "Hockey",
            "Rock",
            "Volleyball",
            "Pop");

    public final String bioText;

    public Bio(String bioText) {
        this.bioText = bioText;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Bio bio = (Bio) o;

        return bioText != null ? bioText.equals(bio.bioText) : bio.bioText == null;

    }

    @Override
    public final int hashCode() {
        return bioText != null ? bioText.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "Bio{" +
                "bioText='" + bioText + '\'' +
                '}';
    }

    public static Queue<String> parseTopics(String bioText) {
        Queue<String> foundTopics = new LinkedList<>();

        if (!StringUtils.isNullOrEmpty(bioText)) {
            if (bioText.matches("(#[A-Za-z]{2,32}\\s+){0,4}#[A-Za-z]{2,32}")) {
                for (int i = 0; i < bioText.length(); i++) {
                    String substring = bioText.substring(i, i + 1);
                    if ("#".equals(substring)) {
                        // Steps past the '#'; the inner loop stops on the whitespace after the tag
                        // or at the end, and the outer i++ then skips that whitespace.
                        i++;
                        String currentTag = "";
                        while (i < bioText.length()) {
                            String nextChar = bioText.substring(i, i + 1);
                            if (Character.isWhitespace(nextChar.charAt(0))) {
                                break;
                            }
                            currentTag = currentTag.concat(nextChar);
                            i++;
                        }
                        if (TOPICS.contains(currentTag)) {
                            foundTopics.add(currentTag);
                        }
                    }
                }
            }
        }

        return foundTopics;
    }

    /**
     * Prefixes each tag with '#', joins with three spaces and drops the trailing separator; an
     * empty queue gives "". [Cats, Pizza] gives "#Cats   #Pizza", which parseTopics reads back
     * only while there are at most five tags.
     */
    public static String formatTopics(Queue<String> tags) {
        Iterator<String> iterator = tags.iterator();
        String bio = "";
        while (iterator.hasNext()) {
            bio = bio.concat("#" + iterator.next() + "   ");
        }

        if (bio.endsWith("   ")) {
            bio = bio.substring(0, bio.length() - 3);
        }
        return bio;
    }

    /**
     * Returns the shared list itself, not a copy.
     */
    public static List<String> getTopics() {
        return TOPICS;
    }

    /**
     * False when either bio is null or yields no topics; otherwise true on the first topic of bio1
     * also found in bio2, as with "#Cats #Pizza" and "#Pizza".
     */
    public static boolean hasCommonTopic(@Nullable Bio bio1, @Nullable Bio bio2) {
        if (bio1 == null || bio2 == null) {
            return false;
        }
        Queue<String> topics1 = parseTopics(bio1.bioText);
        Queue<String> topics2 = parseTopics(bio2.bioText);
        if (topics1.size() == 0 || topics2.size() == 0) {
            return false;
        }
        for (String topic1 : topics1) {
            if (topics2.contains(topic1)) {
                return true;
            }
        }
        return false;
    }
}
