package kik.core.roster;

/**
 * Where the roster's entries come from; nothing calls a member of it yet.
 */
public interface RosterSource {
}
