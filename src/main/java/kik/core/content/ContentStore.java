package kik.core.content;

/**
 * The content messages' media kept on the device, as view models are handed it. Nothing in the program calls a member of it yet.
 */
public interface ContentStore {
}
