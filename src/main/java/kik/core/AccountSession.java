package kik.core;

import kik.core.interfaces.AccountInfo;

/**
 * The signed-in account's credentials as the connection to the messaging server holds them.
 */
public interface AccountSession extends AccountInfo {
}
