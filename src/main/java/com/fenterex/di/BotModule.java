/*
 * Empty module object that the bot profile cache, bot repository and BotService factories store
 * but never read.
 */
package com.fenterex.di;

public final class BotModule {
}
