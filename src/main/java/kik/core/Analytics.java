package kik.core;

/**
 * The analytics sink that registration screens report to. Nothing in the program calls a member of it yet.
 */
public interface Analytics {
}
