package kik.core.datatypes;

/**
 * Anything that names a bare JID string; {@link Jid} is one.
 */
public interface JidKey {
    String getBareJid();
}
