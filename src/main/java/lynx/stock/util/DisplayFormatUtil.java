/*
 * Static helpers that turn timestamps, contacts, group membership and raw strings into text for
 * display. The time formatters share static SimpleDateFormat instances. formatRelativeTime loads
 * its localized templates from string resources on first use, while the date-time formatters take
 * Resources and a current time from the caller. Name helpers look contacts up in a RosterStore and
 * fall back from display name to first word to placeholder resources, and the join helpers build
 * on getDisplayName. The rest are small string utilities: MD5 and hex encoding, phone-region
 * lookup, prefix tests and HTML space escaping.
 */
package lynx.stock.util;

import android.content.res.Resources;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kik.core.datatypes.Contact;
import kik.core.datatypes.Group;
import kik.core.datatypes.MessageList;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.RosterStore;
import kik.core.util.CodeMatcher;
import kik.core.util.CodeParser;
import kik.core.util.TimeUtils;

import com.zenlafen.stock.sticker.StickerStore;

import lynx.stock.R;
import lynx.stock.chat.KikApplication;

public final class DisplayFormatUtil
{
    /**
     * Holds the label text plus the index where its time-of-day part begins, so a caller can style
     * that part. highlightStart stays 0 when no separate time part is written.
     */
    public static final class RelativeTimeLabel
    {
        public String text;
        public int highlightStart;
    }

    /**
     * These are shared by every formatter here and are built at class load, so they keep the
     * default locale and time zone of that moment.
     */
    private static SimpleDateFormat shortDateFormat = new SimpleDateFormat("M/d/yyyy");
    private static SimpleDateFormat weekdayDateFormat = new SimpleDateFormat("EEE, MMM d");
    private static SimpleDateFormat monthDayYearFormat = new SimpleDateFormat("MMM d, y");
    
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a");
    private static SimpleDateFormat weekdayFormat = new SimpleDateFormat("E");
    
    /**
     * Localized templates cached by the first formatRelativeTime call; they are null until then.
     */
    private static String justNowText;
    private static String oneMinuteAgoText;
    private static String xMinutesAgoShortText;
    private static String xMinutesAgoLongText;
    private static String todayAtXText;
    private static String dayAtTimeText;
    
    private static boolean stringsLoaded = false;

    /**
     * Hashes the bytes of s in the platform default charset and returns 32 lowercase hex
     * characters, or an empty string if MD5 is unavailable. A null s throws NullPointerException.
     */
    public static String md5(String s)
    {
        String digest = "";
        try
        {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(s.getBytes());
            byte[] dataBytes = md5.digest();
            digest = toHex(dataBytes);

        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        return digest;
    }

    /**
     * Chooses a label by age, where diff = now - theTimestamp in milliseconds; shortForm picks the
     * compact wording in every bucket. For example, a message five minutes old gives diff 300000,
     * which lands in the under-an-hour bucket and fills the minutes template with 5.
     */
    public static RelativeTimeLabel formatRelativeTime(long theTimestamp, boolean shortForm)
    {
        // The templates are read once and reused by every later call.
        if (!stringsLoaded)
        {
            stringsLoaded = true;
            justNowText = KikApplication.getStringResource(R.string.just_now);
            oneMinuteAgoText = KikApplication.getStringResource(R.string.one_minute_ago_long);
            xMinutesAgoShortText = KikApplication.getStringResource(R.string.x_minutes_ago_short);
            xMinutesAgoLongText = KikApplication.getStringResource(R.string.x_minutes_ago_long);
            todayAtXText = KikApplication.getStringResource(R.string.today_at_x);
            dayAtTimeText = KikApplication.getStringResource(R.string.day_at_time);
        }
        
        RelativeTimeLabel ret = new RelativeTimeLabel();
        ret.highlightStart = 0;

        long date = TimeUtils.getCurrentTime();
        long diff = date - theTimestamp;

        // Less than 2 minutes
        if (diff <= 120 * 1000)
        {
            // Timestamps in the future give a negative diff and also land here.
            ret.text = shortForm ? justNowText : oneMinuteAgoText;
        }
        // Less than 1 hour
        else if (diff < 60 * 60 * 1000)
        {
            // Minutes are whole and truncated: a diff of 179999 ms prints 2.
            if (shortForm)
                ret.text = String.format(xMinutesAgoShortText, diff / 1000 / 60);
            else
                ret.text = String.format(xMinutesAgoLongText, diff / 1000 / 60);
        }
        // Less than 6 days old
        else if (diff < 1000 * 60 * 60 * 24 * 6)
        {
            // Six days is 518400000 ms, which fits the int multiplication above without overflow.
            String timeString = timeFormat.format(theTimestamp);
            String dayOfWeek = weekdayFormat.format(theTimestamp);
            // A matching weekday name means today, because within less than six days a matching
            // name cannot belong to an earlier day.
            if (dayOfWeek.equals(weekdayFormat.format(TimeUtils.getCurrentTime())))
            {
                if (!shortForm)
                {
                    ret.text = String.format(todayAtXText, timeString);
                    // The template may place the time anywhere, so its position is looked up in
                    // the formatted text.
                    ret.highlightStart = ret.text.indexOf(timeString);
                }
                else
                {
                    ret.text = timeString;
                }
            }
            else
            {
                if (!shortForm)
                {
                    ret.text = String.format(dayAtTimeText, dayOfWeek, timeString);
                    ret.highlightStart = ret.text.indexOf(timeString);
                }
                else
                {
                    ret.text = dayOfWeek;
                }
            }
        }
        // Days ago
        else
        {
            // Six days or older gives a numeric M/d/yyyy date, followed by the time in the long
            // form.
            String dateString = shortDateFormat.format(theTimestamp);
            if (shortForm)
            {
                ret.text = dateString;
            }
            else
            {
                String timeString = timeFormat.format(theTimestamp);
                ret.text = String.format(dayAtTimeText, dateString, timeString);
                ret.highlightStart = ret.text.indexOf(timeString);
            }
        }

        return ret;
    }

    /**
     * Builds a line of names from the entries that mConvo.getBlockedChats() returns, looking up
     * each owner in the roster. Named contacts are listed, shortened to first names when there are
     * several entries and the contact is not a group. Unnamed groups collapse into one slot that
     * is filled with others or nOthers, and the whole list is then put into sendername. For
     * entries Ann Lee, Bo Park and one unnamed group, the list is "Ann, Bo, %s" and the slot takes
     * others. Missing contacts and unnamed non-groups are skipped.
     */
    public static String buildParticipantNames(IConversation mConvo, RosterStore mRosterStore, String sendername, String others, String nOthers)
    {
        List<MessageList> participantList = mConvo.getBlockedChats();
        Contact currentParticipant = null;
        boolean hasMultipleParticipants = participantList.size() > 1;
        StringBuilder sb = new StringBuilder();
        int nonGroupCount = 0;
        boolean needOn = false;
        // Position of the single %s slot; only the first unnamed group writes it, and later ones
        // only raise the count.
        int placeholderIndex = -1;

        for (int i = 0; i < participantList.size(); i++)
        {
            String jid = participantList.get(i).getOwnerId();
            currentParticipant = jid != null ? mRosterStore.getContactOrNull(jid, true) : null;

            if (currentParticipant != null)
            {
                String displayName = currentParticipant.getDisplayName();
                if (displayName != null)
                {
                    if (!currentParticipant.isGroup() && hasMultipleParticipants)
                        sb.append(getFirstName(currentParticipant.getDisplayName()));
                    else
                        sb.append(currentParticipant.getDisplayName());

                    if (i != participantList.size() - 1)
                        sb.append(", ");
                }
                else if (currentParticipant.isGroup() && currentParticipant.getDisplayName() == null)
                {
                    if (!needOn)
                    {
                        placeholderIndex = sb.length();
                        sb.append("%s");
                        if (i != participantList.size() - 1)
                            sb.append(", ");
                        needOn = true;
                    }
                    nonGroupCount++;
                }
            }
        }

        // The list goes in as an argument, so a %s inside it is not read as a format code.
        String firstPass = String.format(sendername, sb.toString());
        String secondPass = "";

        if (needOn)
        {
            // Replaces the two-character %s slot with nOthers formatted with the count; for
            // example, 3 unnamed groups put 3 into nOthers.
            if (nonGroupCount > 1)
                secondPass = String.format(sendername, sb.replace(placeholderIndex, placeholderIndex + 2, String.format(nOthers, nonGroupCount)).toString());
            else
                secondPass = String.format(sendername, sb.replace(placeholderIndex, placeholderIndex + 2, others).toString());

            int secondPassLength = secondPass.length();
            // When the formatted text ends with a comma plus one more character, both are cut.
            // This removes the ", " left behind when the final entries were skipped.
            if (secondPass.length() >= 2 && secondPass.charAt(secondPassLength - 2) == ',')
                secondPass = secondPass.substring(0, secondPassLength - 2);
        }

        return needOn ? secondPass : firstPass;
    }

    /**
     * Trims, then returns the text before the first space: " Ann Lee " gives "Ann". Null gives an
     * empty string.
     */
    public static String getFirstName(String name)
    {
        if (name == null)
        {
            return "";
        }

        String displayName = name.trim();
        int index = displayName.indexOf(" ");

        if (index == -1)
        {
            return displayName;
        }
        else
        {
            return displayName.substring(0, index);
        }
    }

    /**
     * A real contact with a non-empty name gets its full trimmed name. Placeholders and empty
     * names get only the first word of the name, or of the retrieving_ resource when the name is
     * null. A null contact gives an empty string.
     */
    public static String getDisplayName(Contact peer)
    {
        if (peer == null)
        {
            return "";
        }

        // if data is valid
        if (!peer.isPlaceholder() && !isNullOrEmpty(peer.getDisplayName()))
        {
            return peer.getDisplayName().trim();
        }
        else
        {
            String name = peer.getDisplayName();
            if (name == null)
                name = KikApplication.getStringResource(R.string.retrieving_);
            return getFirstName(name);
        }
    }
    
    /**
     * A source tag as metrics name it: "talk-to" becomes "Talk To". Null gives "".
     */
    @Nonnull
    public static String formatSource(@Nullable String source) {
        if (isNullOrEmpty(source)) {
            return "";
        }
        StringBuilder out = new StringBuilder(source.length());
        // Splits on runs of hyphens, underscores or whitespace and capitalizes only the first
        // letter of each word. A leading separator yields an empty first piece, which is skipped,
        // so "_top_pick" gives "Top Pick".
        for (String word : source.split("[-_\\s]+")) {
            if (word.isEmpty()) {
                continue;
            }
            if (out.length() > 0) {
                out.append(' ');
            }
            out.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return out.toString();
    }

    @Nonnull
    public static String nullToEmpty(@Nullable String str) {
        return str == null ? "" : str;
    }

    /**
     * Falls back in order: the group's own name, the name of the roster contact stored under its
     * identifier, its alternate title, and then all member names joined with no limit.
     */
    public static String getPeerDisplayName(Group peer, RosterStore rosterStore)
    {
        String title = peer.getDisplayName();
        if (isNullOrEmpty(title))
        {
            Contact muc = rosterStore.getContactOrNull(peer.getIdentifier(), false);
            title = muc != null ? muc.getDisplayName() : null;
            if (isNullOrEmpty(title))
            {
                if (peer.hasAlternateTitle())
                    title = peer.getAlternateTitle();
                else
                    title = DisplayFormatUtil.joinNamesLimited(new ArrayList<>(peer.getMemberIds()), rosterStore, -1);
            }
        }
        return title;
    }
    
    /**
     * A null first part is left out, so the result is just second with no leading space.
     */
    private static String joinWithSpace(String first, String second) {
    	StringBuilder builder = new StringBuilder();
    	if (first != null) {
    		builder.append(first);
    		builder.append(" ");
    	}
    	builder.append(second);
    	return builder.toString();
    }

    /**
     * Joins member display names with ", ". When nAllowed is positive it stops after that many
     * names and adds "..." if any were cut; zero or negative means no limit. With five members and
     * nAllowed 3 the result is "A, B, C...". A null or empty list gives the empty-group title.
     */
    public static String joinNamesLimited(List<String> members, RosterStore rosterStore, int nAllowed) 
    {
        if (members != null && members.size() != 0)
        {
            StringBuilder sb = new StringBuilder();
            int nEvaluated = 0;
            for(String m : members)
            {
                Contact member = rosterStore.getContactOrNull(m, true);
                 sb.append(getDisplayName(member) + ", ");
                nEvaluated++;
                if (nAllowed > 0 && nEvaluated >= nAllowed)
                    break;
            }
            // Every name was followed by ", ", so the last two characters are always that
            // separator here.
            if (sb.length() > 1) // get rid of the last ','
                sb.replace(sb.length() - 2, sb.length(), "");
            if (nAllowed > 0 && members.size() > nAllowed)
                sb.append("...");
            return sb.toString();
        }
        else
        {
            return KikApplication.getStringResource(R.string.title_empty_group);
        }
    }

    public static String joinAllNames(List<String> members, RosterStore rosterStore)
    {
        String peers;
        if (members == null || members.size() == 0)
        {
            peers = KikApplication.getStringResource(R.string.title_empty_group);
        }
        else
        {
            List<String> memberNames = new ArrayList<String>();
            for (String member : members)
            {
                Contact memberData = rosterStore.getContactOrNull(member, true);
                memberNames.add(DisplayFormatUtil.getDisplayName(memberData));
            }
            peers = joinNamesWithAnd(memberNames);
        }
        return peers;
    }
    
    /**
     * Up to three names read "A and B" or "A, B and C"; four or more keep commas throughout, as in
     * "A, B, C, and D". The word and is written only before the last name, so a single name stays
     * bare.
     */
    private static String joinNamesWithAnd(List<String> members) 
    {
        if (members.size() == 0) 
        {
            return KikApplication.getStringResource(R.string.title_empty_group);
        }
        else
        {
            boolean useCommasAsJoin = members.size() > 3;

            // Reserves seven characters per name; the builder grows if needed.
            final StringBuilder peers = new StringBuilder(members.size() * 7);
            final int memberCount = members.size();
            for (int i = 0; i < memberCount; ++i) 
            {
                final String member = members.get(i);
                if (peers.length() > 0) 
                {
                    if (useCommasAsJoin || i < (memberCount - 1)) 
                    {
                        peers.append(", ");
                    }
                    else
                    {
                        peers.append(' ');
                    }
                    if (i == (memberCount - 1))
                    {
                        peers.append("and ");
                    }
                }
                peers.append(member);
            }
            return peers.toString();
        }
    }

    private static Random random = new Random();
    private static String[] cutesyExclamations;

    /**
     * Rebuilds the six-entry array from resources on each call, then picks one entry uniformly at
     * random.
     */
    public static String randomCutesyExclamation()
    {
        cutesyExclamations = new String[]
        { KikApplication.getStringResource(R.string.cutesy_exclamation_1), KikApplication.getStringResource(R.string.cutesy_exclamation_2),
                KikApplication.getStringResource(R.string.cutesy_exclamation_3), KikApplication.getStringResource(R.string.cutesy_exclamation_4),
                KikApplication.getStringResource(R.string.cutesy_exclamation_5), KikApplication.getStringResource(R.string.cutesy_exclamation_6) };

        return cutesyExclamations[random.nextInt(cutesyExclamations.length)];
    }

    /**
     * Returns one entry per code match, in match order. Each entry is the sticker store's resource
     * id for the upper-cased code, or else the code's index in CodeMatcher.getCodes() as text,
     * which is "-1" when the code is not in that list. Null or empty input gives an empty list.
     */
    public static List<String> parsePhoneRegions(CharSequence input, CodeMatcher phoneUtil,  StickerStore packStore)
    {
        List<String> ret = new ArrayList<String>();
        if (input == null || isNullOrEmpty(input.toString()))
            return ret;
        List<String> alpha2codes = Arrays.asList(CodeMatcher.getCodes());
        CodeParser.Match[] matches = phoneUtil.findMatches(input);
        for (CodeParser.Match match : matches)
        {
            String code = match.getCode().toUpperCase();
            String resourceId = packStore.getResourceId(code);
            if (isNullOrEmpty(resourceId))
            {
                resourceId = Integer.toString(alpha2codes.indexOf(code));
            }
            ret.add(resourceId);
        }
        return ret;
    }

    public static boolean hasPatternMatch(CharSequence s)
    {
        // Looks for the pattern anywhere in s; a full match is not required.
        return s != null && s.length() != 0 && TextPatterns.MATCH_PATTERN.matcher(s).find();
    }

    public static boolean isNullOrEmpty(String s)
    {
        // Whitespace-only strings count as non-empty.
        return s == null || "".equals(s);
    }

    public static boolean startsWithIgnoreCaseNullSafe(String text, String prefix)
    {
        // Null on either side counts as no match rather than an error.
        if (text == null || prefix == null)
        {
            return false;
        }

        return org.apache.commons.lang3.StringUtils.startsWithIgnoreCase(text, prefix);
    }

    public static boolean anyStartsWith(String[] words, String prefix)
    {
        if (words == null || prefix == null)
        {
            return false;
        }

        // Null entries in words are treated as non-matches by the null-safe test.
        for (String word : words)
        {
            if (startsWithIgnoreCaseNullSafe(word, prefix))
            {
                return true;
            }
        }

        return false;
    }

    private static final char[] hexArray = "0123456789abcdef".toCharArray();

    /**
     * Writes two lowercase hex digits per byte, high nibble first. Null gives an empty string.
     */
    public static String toHex(byte[] data)
    {
        if (data == null)
        {
            return "";
        }

        StringBuilder hex = new StringBuilder(data.length * 2);
        for (byte byteData : data)
        {
            // Masking before the shift keeps negative bytes in range: byte -1 (0xFF) gives "ff".
            hex.append(hexArray[(byteData & 0xF0) >> 4]).append(hexArray[(byteData & 0x0F)]);
        }

        return hex.toString();
    }

    /**
     * Counts calendar days in the default zone by adding each instant's UTC offset before dividing
     * by milliseconds per day. Returns null for the same day and the yesterday string for one day
     * back. Otherwise it returns a weekday date in the same year or a month-day-year date. For
     * example, 23:30 on one day against 00:10 the next gives difference 1 and yesterday, though
     * only 40 minutes passed.
     */
    private static String getDayLabel(long oldDate, long currentDate, Resources res) {
        TimeZone timezone = TimeZone.getDefault();
        long offset = timezone.getOffset(oldDate);
        long oldDays = (oldDate + offset) / (24 * 3600 * 1000);

        offset = timezone.getOffset(currentDate);
        long currentDays = (currentDate + offset) / (24 * 3600 * 1000);

        long difference = currentDays - oldDays;

        Date curDate = new Date(currentDate);
        Date oldDateObj = new Date(oldDate);

        if (difference == 0) {
            return null;
        } else {
            if (difference == 1) {
                return res.getString(R.string.yesterday);
            }
            // The year is compared through Date.getYear, which uses the default zone.
            if (oldDateObj.getYear() == curDate.getYear()) {
                return weekdayDateFormat.format(oldDateObj);
            } else {
                return monthDayYearFormat.format(oldDateObj);
            }
        }
    }

    /**
     * Joins the day label and clock time with a space; on the same day the label is null and only
     * the time is returned.
     */
    public static String formatDateTime(long oldDate, long currentDate, Resources res) {
        Date oldDateObj = new Date(oldDate);
        return joinWithSpace(getDayLabel(oldDate, currentDate, res), timeFormat.format(oldDateObj));
    }

    /**
     * Within two minutes it shows just_now, within 30 minutes a minutes-ago text, and otherwise
     * the clock time, each after the day label when there is one. A 10-minute gap passes "10" to
     * the template.
     */
    public static String formatShortDateTime(long oldDate, long currentDate, Resources res) {
        String dayLabel = getDayLabel(oldDate, currentDate, res);
        long difference = currentDate - oldDate;

        String timeLabel = null;

        if (difference <= 120 * 1000) {
            timeLabel = res.getString(R.string.just_now);
        } else if (difference <= 30 * 60 * 1000) {
            timeLabel = res.getString(R.string.x_minutes_ago_long, String.valueOf(difference / 1000 / 60));
        }

        if (timeLabel == null) {
            Date oldDateObj = new Date(oldDate);
            timeLabel = timeFormat.format(oldDateObj);
        }
        return joinWithSpace(dayLabel, timeLabel);
    }

    /**
     * Each space becomes its own &nbsp;, so runs of spaces survive HTML whitespace collapsing.
     */
    public static String escapeHtmlSpaces(String original) {
        if (!isNullOrEmpty(original)) {
            // Encoding comes before the space replacement, so the '&' of "&nbsp;" is not escaped
            // again. null and "" are returned unchanged.
            return TextUtils.htmlEncode(original).replaceAll(" ", "&nbsp;");
        }
        return original;
    }
}
