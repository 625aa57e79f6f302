/*
 * Empty module object kept, but not read, by the user controller and user repository factories.
 */
package com.fenterex.di;

public final class UserModule {
}
