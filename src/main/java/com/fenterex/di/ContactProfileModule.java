/*
 * Empty module object kept, but not read, by the contact repository and profile cache factories.
 */
package com.fenterex.di;

public final class ContactProfileModule {
}
