/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package net.minidev.json.a;

public final class a_2 {
}
