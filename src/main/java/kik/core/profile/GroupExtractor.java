/*
 * Event mapper that takes a completed group-by-hashtag request and returns the group it carries,
 * as one shared instance.
 */
package kik.core.profile;

import com.fenterex.events.EventMapper;

import kik.core.net.outgoing.GetGroupByHashtagRequest;

final class GroupExtractor implements EventMapper {
   private static final GroupExtractor INSTANCE = new GroupExtractor();

   @Override
   public final Object map(Object request) {
      // Throws ClassCastException if the event is not a GetGroupByHashtagRequest.
      return ((GetGroupByHashtagRequest)request).getGroup();
   }

   private GroupExtractor() {
   }

   public static EventMapper getInstance() {
      return INSTANCE;
   }
}
