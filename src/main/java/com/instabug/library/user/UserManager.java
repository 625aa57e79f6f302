/*
 * Returns the user name held by SdkStateFacade, unchanged.
 */
package com.instabug.library.user;

import com.instabug.library.state.SdkStateFacade;

public final class UserManager {

    public static String getUserName() {
        return SdkStateFacade.getUserName();
    }
}
