/*
 * Supplies one display name String, with no arguments.
 */
package kik.core.interfaces;

public interface NameProvider {
    String getDisplayName();
}
