/*
 * Turns any event into a refresh of the held ProfileModel; neither the source nor the value passed
 * with the event is read.
 */
package kik.core.chat.profile;

import com.fenterex.events.EventListener;

final class ProfileInvalidationListener implements EventListener {
  private final ProfileModel handler;

  private ProfileInvalidationListener(ProfileModel handler) {
    this.handler = handler;
  }

  public static EventListener create(ProfileModel handler) {
    return new ProfileInvalidationListener(handler);
  }

  @Override
  public void onEvent(Object source, Object value) {
    handler.refresh();
  }
}
