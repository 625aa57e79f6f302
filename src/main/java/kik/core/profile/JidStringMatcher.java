/*
 * Predicate for Rx filter that keeps event strings equal to one jid's string form.
 */
package kik.core.profile;

import com.fenterex.core.network.xmpp.jid.Jid;

import rx.functions.Func1;

final class JidStringMatcher implements Func1 {
   private final Jid jid;

   @Override
   public final Object call(Object value) {
      String candidate = (String)value;
      Jid expected = this.jid;
      String expectedString = expected.toString();
      // The comparison is exact and case-sensitive on the whole string.
      return Boolean.valueOf(candidate.equals(expectedString));
   }

   private JidStringMatcher(Jid jid) {
      this.jid = jid;
   }

   public static Func1 create(Jid jid) {
      return new JidStringMatcher(jid);
   }
}
