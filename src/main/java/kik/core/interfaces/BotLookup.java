/*
 * Pairs a lookup of a KeyValue by string id with a registration that reports success as a boolean.
 */
package kik.core.interfaces;

import kik.core.datatypes.KeyValue;

public interface BotLookup {
    KeyValue getBotById(String id);

    boolean registerBot(KeyValue bot);
}
