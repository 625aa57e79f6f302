/*
 * Exposes four read-only account values: three strings and a UserJid profile.
 */
package kik.core.interfaces;

import kik.core.datatypes.UserJid;

public interface AccountInfo {

    String getToken();

    String getUsername();

    String getDeviceId();

    UserJid getProfile();

}
