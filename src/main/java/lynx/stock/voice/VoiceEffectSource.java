package lynx.stock.voice;

/**
 * Source of voice effects applied to recordings.
 * 
 */
public interface VoiceEffectSource {

	Range createEffect(String basename, int effect);
	void clearEffects();
	
	public interface Range {
		float getStart();
		float getEnd();
	}
}
