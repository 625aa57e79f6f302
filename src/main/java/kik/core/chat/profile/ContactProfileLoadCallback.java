/*
 * Answers a newly requested contact jid from the profile cache. ContactProfileRepository
 * subscribes it to pendingRequests.requestedKeys, and a cached profile is put as that key's
 * result. On a miss it does nothing and the network reply decides.
 */
package kik.core.chat.profile;

import com.fenterex.core.network.xmpp.jid.Jid;

import rx.functions.Action1;

final class ContactProfileLoadCallback implements Action1 {
  private final ContactProfileRepository repository;

  private ContactProfileLoadCallback(ContactProfileRepository repository) {
    this.repository = repository;
  }

  @Override
  public void call(Object object) {
    Jid jid = (Jid) object;
    ContactProfile contactProfile = repository.profileCache.profileForJid(jid);
    if (contactProfile != null) {
      repository.pendingRequests.put(jid, contactProfile);
    }
  }

  public static Action1 create(ContactProfileRepository repository) {
    return new ContactProfileLoadCallback(repository);
  }
}
