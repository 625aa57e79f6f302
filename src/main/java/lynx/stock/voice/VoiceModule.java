/*
 * Hands out a new MediaPlayerControllerImpl, bound to the module's context, on each createPlayer
 * call.
 */
package lynx.stock.voice;

import android.content.Context;

public class VoiceModule {

	private final Context context;
	
	public VoiceModule(Context context) {
		this.context = context;
	}
	
	final MediaPlayerController createPlayer(){
		return new MediaPlayerControllerImpl(context);
	}
}
