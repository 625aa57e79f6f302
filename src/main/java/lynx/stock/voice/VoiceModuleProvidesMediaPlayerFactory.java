/*
 * Dagger factory that returns a new controller from VoiceModule.createPlayer on each get. Dagger's
 * checkNotNull throws NullPointerException if the module returns null.
 */
package lynx.stock.voice;

public final class VoiceModuleProvidesMediaPlayerFactory implements dagger.internal.Factory<MediaPlayerController> {
  private final VoiceModule module;

  private VoiceModuleProvidesMediaPlayerFactory(VoiceModule module) {
    // The assert runs only when assertions are enabled. Otherwise a null module fails later, at
    // get.
    assert module != null;
    this.module = module;
  }

  @Override
  public final MediaPlayerController get() {
    return (MediaPlayerController) dagger.internal.Preconditions.checkNotNull(
        module.createPlayer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<MediaPlayerController> create(VoiceModule module) {
    return new VoiceModuleProvidesMediaPlayerFactory(module);
  }
}
