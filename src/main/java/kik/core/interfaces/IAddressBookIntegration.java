package kik.core.interfaces;

import com.fenterex.events.Event;
import com.fenterex.events.Promise;

/**
 * The user's choice to match friends from the phone's address book, and the upload of it.
 */
public interface IAddressBookIntegration {
    enum AddressBookUploadState {
        IDLE, UPLOADING, SUCCEEDED, FAILED
    }

    enum UploadInfoPermissionState {
        UNSET, TRUE, FALSE
    }

    /** Resolves with whether the user is opted in, once the stored choice is known. */
    Promise<Boolean> checkOptedIn();

    boolean isOptedIn();

    void optIn(String source);

    void optOut(String source);

    /** True when opted in and address book access is granted. */
    boolean isEnabled();

    boolean isUploadEnabled();

    UploadInfoPermissionState getUploadInfoPermissionState();

    void setUploadInfoPermission(boolean granted);

    Event<AddressBookUploadState> uploadStateChanged();

    /** Uploads the address book when enabled; resolves when done (at once when not enabled). */
    Promise<Void> syncAddressBook();

    String getDetectedPhoneNumber();

    boolean isPhoneNumberManuallySet();

    /** The verified phone numbers, comma separated; null when there are none. */
    String getVerifiedPhoneNumbers();

    void addVerifiedPhoneNumber(String phoneNumber);
}
