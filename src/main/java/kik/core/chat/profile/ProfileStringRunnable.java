/*
 * Defers a call to ProfileModel.applyValue. The string is captured when the runnable is created
 * and handed to the model each time run executes.
 */
package kik.core.chat.profile;

final class ProfileStringRunnable implements Runnable {
  private final ProfileModel handler;
  private final String value;

  private ProfileStringRunnable(ProfileModel handler, String value) {
    this.handler = handler;
    this.value = value;
  }

  @Override
  public void run() {
    handler.applyValue(value);
  }

  public static Runnable create(ProfileModel handler, String value) {
    return new ProfileStringRunnable(handler, value);
  }
}
