package kik.core.chat.profile;

/**
 * A profile shown on screen: it reloads on refresh and takes a new value typed for it.
 */
public interface ProfileModel {
    void refresh();

    void applyValue(String value);
}
