/*
 * Answers a newly requested bot jid from the profile cache. When BotProfileRepository's
 * pendingRequests reports a requested key, a cached profile is put as that key's result; on a
 * cache miss nothing happens.
 */
package kik.core.chat.profile;

import com.fenterex.core.network.xmpp.jid.Jid;

import rx.functions.Action1;

final class BotProfileLoadCallback implements Action1 {
  private final BotProfileRepository repository;

  private BotProfileLoadCallback(BotProfileRepository repository) {
    this.repository = repository;
  }

  @Override
  public void call(Object object) {
    Jid jid = (Jid) object;
    BotProfile botProfile = repository.profileCache.profileForJid(jid);
    if (botProfile != null) {
      repository.pendingRequests.put(jid, botProfile);
    }
  }

  public static Action1 create(BotProfileRepository repository) {
    return new BotProfileLoadCallback(repository);
  }
}
