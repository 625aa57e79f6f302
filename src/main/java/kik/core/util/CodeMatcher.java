package kik.core.util;

import com.google.i18n.phonenumbers.PhoneNumberMatch;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Finds the phone numbers in a text and the region of each, numbers without a country code being
 * read as numbers of the default region.
 */
public final class CodeMatcher {
    private final String defaultRegion;

    public CodeMatcher(String defaultRegion) {
        this.defaultRegion = defaultRegion;
    }

    /** The region codes known (ISO 3166 alpha-2), in a fixed order. */
    public static String[] getCodes() {
        return Locale.getISOCountries();
    }

    public CodeParser.Match[] findMatches(CharSequence text) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        List<CodeParser.Match> matches = new ArrayList<>();
        for (PhoneNumberMatch match : util.findNumbers(text, defaultRegion)) {
            String region = util.getRegionCodeForNumber(match.number());
            if (region != null) {
                matches.add(new CodeParser.Match(match.start(), match.end(), region));
            }
        }
        return matches.toArray(new CodeParser.Match[0]);
    }
}
