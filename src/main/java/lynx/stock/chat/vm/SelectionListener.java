/*
 * Callback for a changed position, where Position is a section and row pair with value equality.
 */
package lynx.stock.chat.vm;

public interface SelectionListener {

    final class Position {

        /**
         * The -1 defaults are always replaced, since the only constructor assigns both fields.
         */
        private int section = -1;
        private int row = -1;

        public Position(int section, int row) {
            this.section = section;
            this.row = row;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Position position = (Position) o;

            if (section != position.section) return false;
            if (row != position.row) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Example: section 2, row 3 gives 65. Distinct pairs can share a hash, such as (0, 31)
            // and (1, 0), which both give 31; equals compares both fields to tell them apart.
            return (section * 31) + row;
        }

        public int getSection() {
            return section;
        }

        public int getRow() {
            return row;
        }

    }

    void onPositionChanged(Position position);

}
