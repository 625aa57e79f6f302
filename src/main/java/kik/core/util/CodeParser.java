package kik.core.util;

/**
 * What finding region codes in text gives: one match per phone number found.
 */
public final class CodeParser {
    private CodeParser() {
    }

    /** A phone number found in a text: where it is, and the region (ISO 3166 alpha-2) it belongs to. */
    public static final class Match {
        private final int start;
        private final int end;
        private final String code;

        public Match(int start, int end, String code) {
            this.start = start;
            this.end = end;
            this.code = code;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

        public String getCode() {
            return code;
        }
    }
}
