/*
 * Limits phone-number entry to digits and common punctuation, and reduces a phone string to its
 * digits with an optional leading plus.
 */
package lynx.stock.util;

import android.text.InputFilter;
import android.text.Spanned;

public final class PhoneNumberFormatter
{
    public static final class PhoneNumberInputFilter implements InputFilter
    {
        @Override
        public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
        {
            // Rejects the whole inserted chunk if any character is not 0-9, a parenthesis, a
            // space, a hyphen or a plus; returning null keeps the input as typed. Pasting
            // "555-12a3" inserts nothing.
            for (int i = start; i < end; i++)
            {
                Character c = Character.valueOf(source.charAt(i));

                if (!(c.charValue() >= 48 && c.charValue() <= 57) && c.charValue() != '('
                        && c.charValue() != ')' && c.charValue() != ' ' && c.charValue() != '-' && c.charValue() != '+')
                {
                    return "";
                }
            }
            return null;
        }
    }

    public PhoneNumberFormatter()
    {
    }

    /**
     * "+1 (555) 010-2000" gives "+15550102000". A plus is kept only as the first character, and
     * null or empty input gives an empty string.
     */
    public static String normalizePhoneNumber(String input)
    {
        if (DisplayFormatUtil.isNullOrEmpty(input))
        {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        if (input.startsWith("+"))
        {
            sb.append('+');
        }

        sb.append(input.replaceAll("[^0-9]", ""));

        return sb.toString();
    }
}
