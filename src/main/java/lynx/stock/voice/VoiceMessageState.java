package lynx.stock.voice;

import lynx.stock.callback.SizeProvider;

/**
 * Level describes the state of a voice message: -1 when generation failed or was cancelled,
 * 2 by default, 4 once its mp4 has been generated.
 */
public final class VoiceMessageState implements SizeProvider {

    private int level = 2;

    @Override
    public final int getWidth() {
        // Always 0. The level is exposed through getHeight instead.
        return 0;
    }

    @Override
    public final int getHeight() {
        // Returns the level, so callers read -1, 2 or 4 here.
        return level;
    }

    public final void setLevel(int level) {
        this.level = level;
    }
}
