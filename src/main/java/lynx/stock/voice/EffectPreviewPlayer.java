package lynx.stock.voice;

/**
 * Plays a recording back with a voice effect, so the user can hear the effect before sending.
 * 
 */
public interface EffectPreviewPlayer {

	Range playEffect(String recordingId, int effect);
	void stopPlayback();
	
	public interface Range {
		float getStart();
		float getEnd();
	}
}
