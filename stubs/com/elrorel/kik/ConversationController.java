// Stand-in for the video SDK's host callback: what the SDK asks the app for (logging, pictures).
package com.elrorel.kik;

import com.elrorel.kik.participants.ProfilePicture;

import java.lang.ref.WeakReference;

public interface ConversationController {
    void logToCrashlytics(String message);

    void logExceptionToCrashlytics(Exception e);

    ProfilePicture getDefaultProfilePicture();

    ProfilePicture getProfilePictureFor(String contact, WeakReference<ProfilePictureListener> listener);

    interface ProfilePictureListener {
        void onProfilePictureUpdated(ProfilePicture picture);
    }
}
