/*
 * Declares one no-argument reset with no result.
 */
package kik.core.interfaces;

public interface Resettable
{
    void reset();
}
