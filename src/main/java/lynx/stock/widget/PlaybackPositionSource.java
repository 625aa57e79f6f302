/*
 * Read and write access to a long playback position.
 */
package lynx.stock.widget;

public interface PlaybackPositionSource
{
    long getPlaybackPosition();
    
    void setPlaybackPosition(final long position);
}
