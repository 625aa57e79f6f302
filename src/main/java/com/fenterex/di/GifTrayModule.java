/*
 * Empty class with no state or methods; JoinGifTrayHelperFactory takes one as its module.
 */
package com.fenterex.di;

public final class GifTrayModule
{

}
