/*
 * Empty module object that ProvideVoiceStateFactory stores but never reads.
 */
package com.fenterex.di;

public final class VoiceStateModule {
}
