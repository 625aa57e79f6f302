// Stand-in for the video SDK's error when no experiments proxy was handed over.
package com.elrorel.kik.abtests;

public class NullAbtestsManagerException extends Exception {
    public NullAbtestsManagerException(String message) {
        super(message);
    }
}
