/*
 * Empty class with no state; MaskRepositoryFactory and MaskServiceFactory both take one.
 */
package com.fenterex.di;

public final class MaskModule
{

}
