package lynx.stock.videochat;

import com.google.common.base.Predicate;

import kik.core.datatypes.Contact;

/**
 * Guava predicate whose answer for each contact comes from VideoChatManager.isRemoteParticipant on the
 * captured manager.
 */
final class RemoteParticipantPredicate implements Predicate<Contact> {
  private final VideoChatManager manager;

  private RemoteParticipantPredicate(VideoChatManager manager) {
    this.manager = manager;
  }

  public static Predicate<Contact> create(VideoChatManager manager) {
    return new RemoteParticipantPredicate(manager);
  }

  @Override
  public final boolean apply(Contact contact) {
    return this.manager.isRemoteParticipant(contact);
  }
}
