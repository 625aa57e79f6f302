/*
 * Unchecked exception for malformed JIDs, so throws clauses are optional.
 */
package com.fenterex.core.network.xmpp.jid;

public class JidFormatException extends RuntimeException {
    public JidFormatException(String message) {
        super(message);
    }
}
