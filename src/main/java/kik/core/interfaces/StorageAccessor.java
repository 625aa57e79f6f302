package kik.core.interfaces;

/**
 * Direct access to the local storage's backing store; nothing calls a member of it yet.
 */
public interface StorageAccessor {
}
