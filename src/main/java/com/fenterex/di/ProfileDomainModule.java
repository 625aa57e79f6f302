/*
 * Empty module instance shared by the three profile domain factories.
 */
package com.fenterex.di;

public final class ProfileDomainModule
{
}
