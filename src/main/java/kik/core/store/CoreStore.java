package kik.core.store;

/**
 * The core's shared stores, as screens are handed them. Nothing in the program calls a member of it yet.
 */
public interface CoreStore {
}
