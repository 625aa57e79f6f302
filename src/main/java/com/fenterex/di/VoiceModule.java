/*
 * Empty module object that ProvideVoiceFactory stores but never reads.
 */
package com.fenterex.di;

public final class VoiceModule {
}
