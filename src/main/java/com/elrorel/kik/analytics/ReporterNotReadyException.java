/*
 * Checked exception Reporter logs when events arrive before setup.
 */
package com.elrorel.kik.analytics;

public class ReporterNotReadyException extends Exception {

    public ReporterNotReadyException(String message) {
        super(message);
    }

}
