package kik.core.messages;

/**
 * The stored messages, as message view models are handed them. Nothing in the program calls a member of it yet.
 */
public interface MessageStore {
}
