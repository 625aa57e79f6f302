/*
 * An immutable pair of an average rating and a rating count, compared field by field and hashed
 * from the same two fields.
 */
package kik.core.chat.profile;

public final class Rating {
  public final float averageRating;
  public final long totalRatingsCount;

  /**
   * Values are stored as given, with no range check.
   */
  public Rating(float averageRating, long totalRatingsCount) {
    this.averageRating = averageRating;
    this.totalRatingsCount = totalRatingsCount;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null || getClass() != other.getClass()) return false;

    Rating rating = (Rating) other;
    if (averageRating != rating.averageRating) return false;
    if (totalRatingsCount != rating.totalRatingsCount) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Starts at 23 and multiplies by 31 in int arithmetic, so Rating(0f, 0) hashes to
    // (23*31+0)*31+0 = 22103.
    int result = 23;
    result = 31 * result + Float.valueOf(averageRating).hashCode();
    result = 31 * result + Long.valueOf(totalRatingsCount).hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "Rating{" +
        "averageRating='" + averageRating + '\'' +
        "totalRatingsCount='" + totalRatingsCount + '\'' +
        "}";
  }
}
