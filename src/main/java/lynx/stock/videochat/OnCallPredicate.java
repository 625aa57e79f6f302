/*
 * Adapts the manager's call check to Guava's Predicate type; the manager is asked on every apply,
 * so results follow its current state.
 */
package lynx.stock.videochat;

import com.google.common.base.Predicate;

import kik.core.datatypes.Contact;

/**
 * Guava predicate whose answer for each contact comes from VideoChatManager.isInCall.
 */
final class OnCallPredicate implements Predicate<Contact> {
  private final VideoChatManager manager;

  private OnCallPredicate(VideoChatManager manager) {
    this.manager = manager;
  }

  public static Predicate<Contact> create(VideoChatManager manager) {
    return new OnCallPredicate(manager);
  }

  @Override
  public final boolean apply(Contact contact) {
    return this.manager.isInCall(contact);
  }
}
