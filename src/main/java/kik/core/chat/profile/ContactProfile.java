/*
 * Holds a user's profile as an immutable value of jid, bio, registration date and theme. It has
 * null-safe value equality and a builder that copies an existing profile and changes single
 * fields. Repositories build it from server replies and rebuild it from the cached copy when one
 * field changes.
 */
package kik.core.chat.profile;

import java.util.Date;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import com.fenterex.core.network.xmpp.jid.Jid;
import kik.core.util.TimeUtils;

public final class ContactProfile {
  public final Jid jid;

  @Nullable
  public final Bio bio;

  @Nullable
  public final Date regDate;

  @Nullable
  public final Theme theme;

  /**
   * The bio is an empty Bio rather than null, while the date and theme are null.
   */
  public static ContactProfile createEmpty(Jid jid) {
    return new ContactProfile(jid, new Bio(""), null, null);
  }

  private ContactProfile(Jid jid, @Nullable Bio bio, @Nullable Date regDate, @Nullable Theme theme) {
    this.jid = jid;
    this.bio = bio;
    this.regDate = regDate;
    this.theme = theme;
  }

  @Override
  @SuppressWarnings("SimplifiableIfStatement")
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ContactProfile that = (ContactProfile) o;

    // Each field is compared null-safely: two nulls match, and a null never matches a non-null
    // value.
    if (jid != null ? !jid.equals(that.jid) : that.jid != null) return false;
    if (bio != null ? !bio.equals(that.bio) : that.bio != null) return false;
    if (regDate != null ? !regDate.equals(that.regDate) : that.regDate != null) return false;
    return theme != null ? theme.equals(that.theme) : that.theme == null;

  }

  @Override
  public int hashCode() {
    // Combines the same four fields as equals, so equal profiles hash alike; a null field counts
    // as 0.
    int result = jid != null ? jid.hashCode() : 0;
    result = 31 * result + (bio != null ? bio.hashCode() : 0);
    result = 31 * result + (regDate != null ? regDate.hashCode() : 0);
    result = 31 * result + (theme != null ? theme.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ContactProfile{" +
        "jid=" + jid +
        ", bio=" + bio +
        ", regDate=" + regDate +
        ", theme=" + theme +
        '}';
  }

  public long getRegDateMillis() {
    // A missing date yields -1 instead of a converted time.
    return regDate == null ? -1 : TimeUtils.convertMillis(regDate.getTime());
  }

  public static final class ContactProfileBuilder {
    private final Jid jid;

    @Nullable
    private Bio bio;

    @Nullable
    private Date regDate;

    @Nullable
    private Theme theme;

    /**
     * Starts from every field of the given profile, so any field not set afterwards keeps its old
     * value.
     */
    public ContactProfileBuilder(@Nonnull ContactProfile profile) {
      this.jid = profile.jid;
      this.bio = profile.bio;
      this.regDate = profile.regDate;
      this.theme = profile.theme;
    }

    public ContactProfileBuilder(Jid jid) {
      // Delegating through createEmpty makes the default bio empty, so new
      // ContactProfileBuilder(jid).build() has the same fields as createEmpty(jid).
      this(ContactProfile.createEmpty(jid));
    }

    public ContactProfileBuilder setBio(@Nullable Bio bio) {
      this.bio = bio;
      return this;
    }

    public ContactProfileBuilder setRegDate(@Nullable Date regDate) {
      this.regDate = regDate;
      return this;
    }

    public ContactProfileBuilder setTheme(@Nullable Theme theme) {
      this.theme = theme;
      return this;
    }

    public ContactProfile build() {
      return new ContactProfile(jid, bio, regDate, theme);
    }
  }
}
