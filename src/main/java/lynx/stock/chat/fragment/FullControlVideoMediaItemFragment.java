/*
 * Video viewer that adds a draggable seek bar, current and total time labels, and play and pause
 * icons on top of VideoMediaItemFragment. A Handler created in onCreateView reposts one message
 * code every 75 ms to move the seek bar and time label. A successful play starts that loop, and
 * stopProgress or the start of a drag cancels it. isScrubbing, true while the user drags, blocks
 * icon clicks and keeps the play icon from appearing. startProgressUpdates also registers with
 * HeadphoneUnpluggedReceiver, and onAudioBecomingNoisy pauses playback.
 */
package lynx.stock.chat.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.fenterex.cards.web.kik.KikContentMessageParcelable;

import lynx.stock.HeadphoneUnpluggedReceiver;
import lynx.stock.util.ErrorLogger;
import lynx.stock.util.ViewAnimations;
import lynx.stock.util.ViewUtils;

public class FullControlVideoMediaItemFragment extends VideoMediaItemFragment {
  /**
   * Created in onCreateView and dereferenced by startProgressUpdates and cancelProgressUpdates, so
   * neither may run before the view exists.
   */
  private Handler progressHandler;
  
  /**
   * True from onStartTrackingTouch until onStopTrackingTouch.
   */
  private boolean isScrubbing = false;
  
  /**
   * initFragment receives an instance of this class, so the full-control behaviour comes from the
   * overrides below.
   */
  public static MediaItemFragment newInstance(KikContentMessageParcelable parcelable, String videoUrl, String previewUrl) {
    return initFragment(new FullControlVideoMediaItemFragment(), parcelable, videoUrl, previewUrl);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Polls the playback position while the video plays.
    this.progressHandler = new Handler() {
        @Override
        public final void handleMessage(Message message) {
          // Each handled message schedules the next one, so a single sendEmptyMessage starts a
          // loop that runs until removeMessages clears code 57005. A second start before a cancel
          // runs two loops at once.
          if (message.what == 57005) {
            try {
              FullControlVideoMediaItemFragment.this.updateProgress(FullControlVideoMediaItemFragment.this._textureView.getCurrentPosition());
            } catch (IllegalStateException illegalStateException) {
              ErrorLogger.reportOrThrow(illegalStateException);
            } 
            sendMessageDelayed(obtainMessage(57005), 75L);
          } 
        }
      };
    this._fullscreenProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
          // onStartTrackingTouch always sets this before onStopTrackingTouch reads it.
          private boolean wasPlaying = true;
          
          @Override
          public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // updateProgress's setProgress calls also arrive here with fromUser false; those must
            // not seek, or every poll would seek to the spot already playing.
            if (fromUser) {
              FullControlVideoMediaItemFragment.this._textureView.seekTo(progress);
              FullControlVideoMediaItemFragment.this.updateCurrentTime(progress);
            } 
          }
          
          @Override
          public final void onStartTrackingTouch(SeekBar seekBar) {
            FullControlVideoMediaItemFragment.this.isScrubbing = true;
            // The loop is stopped so it cannot pull the thumb back during the drag. pauseQuietly
            // leaves the icons and the resume position untouched.
            FullControlVideoMediaItemFragment.this.cancelProgressUpdates();
            if (FullControlVideoMediaItemFragment.this._textureView.isPlaying()) {
              FullControlVideoMediaItemFragment.this.pauseQuietly();
              this.wasPlaying = true;
            } else {
              this.wasPlaying = false;
            } 
          }
          
          @Override
          public final void onStopTrackingTouch(SeekBar seekBar) {
            FullControlVideoMediaItemFragment.this.isScrubbing = false;
            // play restarts the polling loop; a drag that began while paused leaves the video
            // paused at the new position.
            if (this.wasPlaying)
              FullControlVideoMediaItemFragment.this.play(); 
          }
        });
    this._videoPlayIcon.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View clicked) {
            // Clicks during a drag are ignored. If the video is not ready, the click starts
            // loading instead, keeping the play icon and hiding the progress bar.
            if (!FullControlVideoMediaItemFragment.this.isScrubbing)
              if (FullControlVideoMediaItemFragment.this.isVideoReady) {
                FullControlVideoMediaItemFragment.this.play();
                FullControlVideoMediaItemFragment.this.setControlsVisible(true, true);
              } else {
                ViewUtils.show(new View[] { FullControlVideoMediaItemFragment.this._videoPlayIcon });
                ViewUtils.hide(new View[] { FullControlVideoMediaItemFragment.this._videoProgressBar });
                FullControlVideoMediaItemFragment.this.loadVideo();
              }  
          }
        });
    return view;
  }
  
  @Override
  public final void setControlsVisible(boolean visible, boolean animate) {
    super.setControlsVisible(visible, animate);
    boolean hidden = !visible;
    // The super call has already run; without a texture view only the scrubber and pause-icon
    // handling is skipped.
    if (this._textureView == null)
      return; 
    if (hidden) {
      if (animate) {
        // 0 is View.VISIBLE: the scrubber hides only while the video surface is visible, and the
        // pause icon only while playing.
        if (this._textureView.getVisibility() == 0)
          ViewAnimations.setVisibleAnimated(this._fullscreenScrubber, false); 
        if (this._textureView.isPlaying())
          ViewAnimations.setVisibleAnimated(this._videoPauseIcon, false); 
        return;
      } 
      if (this._textureView.getVisibility() == 0)
        ViewUtils.hide(new View[] { this._fullscreenScrubber }); 
      if (this._textureView.isPlaying())
        ViewUtils.hide(new View[] { this._videoPauseIcon }); 
      return;
    } 
    if (animate) {
      ViewAnimations.setVisibleAnimated(this._fullscreenScrubber, true);
      if (this._textureView.isPlaying())
        ViewAnimations.setVisibleAnimated(this._videoPauseIcon, true); 
      return;
    } 
    // Unlike the animated branch, this shows the pause icon without checking isPlaying.
    ViewUtils.show(new View[] { this._fullscreenScrubber, this._videoPauseIcon });
  }
  
  @Override
  public final boolean pause() {
    boolean paused = super.pause();
    if (paused) {
      // 8 is View.GONE and 0 is View.VISIBLE, so the play icon takes the pause icon's place, and
      // the current position is stored as the resume position.
      this._videoPauseIcon.setVisibility(8);
      this._videoPlayIcon.setVisibility(0);
      this._textureView.setResumePosition(this._textureView.getCurrentPosition());
    } 
    return paused;
  }
  
  /**
   * Pauses through the superclass only, skipping the icon swap and resume-position save; a drag
   * uses this so the controls stay put.
   */
  public final void pauseQuietly() {
    super.pause();
  }
  
  @Override
  public final boolean play() {
    boolean played;
    // An unplayable video returns false without calling the superclass, and the loop starts only
    // when super.play reports success.
    if (!isPlayable()) {
      played = false;
    } else {
      played = super.play();
      if (played)
        startProgressUpdates(); 
    } 
    return played;
  }
  
  @Override
  protected final void startProgressUpdates() {
    // With no texture view, both checks report the same error and neither the labels nor the loop
    // are touched, but the headphone registration below still runs.
    if (this._textureView == null) {
      ErrorLogger.reportOrThrow(new Throwable("Video scrubber used before calling setVideoView"));
    } else {
      int position = this._textureView.getCurrentPosition();
      int duration = this._textureView.getDuration();
      // A negative duration such as -1 is clamped to 0, so the seek bar max is 0 and formatTime
      // gives "0:00".
      if (duration < 0)
        duration = 0; 
      this._fullscreenCurrentTime.setText(formatTime(position));
      this._fullscreenTotalTime.setText(formatTime(duration));
      // Seek bar units are milliseconds, matching the values passed to seekTo and setProgress.
      this._fullscreenProgressBar.setMax(duration);
    } 
    if (this._textureView == null) {
      ErrorLogger.reportOrThrow(new Throwable("Video scrubber used before calling setVideoView"));
    } else {
      this.progressHandler.sendEmptyMessage(57005);
    } 
    HeadphoneUnpluggedReceiver.getInstance().register(this);
  }
  
  @Override
  protected final void setupPlayControls() {
    // With no playbackState nothing is wired, not even the pause icon's click listener.
    if (playbackState == null)
      return; 
    this._videoPauseIcon.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View clicked) {
            if (!FullControlVideoMediaItemFragment.this.isScrubbing)
              FullControlVideoMediaItemFragment.this.pause(); 
          }
        });
    // markStarted runs before play, so auto-play happens once per playbackState; later calls with
    // the same state show the play icon instead.
    if (!playbackState.hasStarted() && isPlayable()) {
      this._videoPlayIcon.setVisibility(8);
      playbackState.markStarted();
      play();
      return;
    } 
    this._videoPlayIcon.setVisibility(0);
  }
  
  @Override
  protected final void resetPlayback() {
    // The loop stops before the thumb and label are set to 0, otherwise a queued poll could move
    // them back; the video is then rewound to 0.
    stopProgress();
    updateProgress(0);
    setPlaybackActive(false);
    ViewUtils.show(new View[] { this._fullscreenScrubber });
    showPlayIcon();
    this._textureView.setResumePosition(0);
    this._textureView.seekTo(0);
  }
  
  @Override
  protected final void stopProgress() {
    super.stopProgress();
    // After the superclass stop, any queued poll message is removed, which ends the loop.
    cancelProgressUpdates();
  }
  
  @Override
  protected final void showPlayIcon() {
    // The play icon takes the pause icon's place, which would cover it. Scrubbing pauses quietly,
    // so the controls stay as they are.
    if (this.isScrubbing)
      return; 
    ViewUtils.show(new View[] { this._videoPlayIcon });
    ViewUtils.hide(new View[] { this._videoPauseIcon });
  }
  
  private void updateProgress(int position) {
    if (this._textureView == null) {
      ErrorLogger.reportOrThrow(new Throwable("Video scrubber used before calling setVideoView"));
    } else {
      this._fullscreenProgressBar.setProgress(position);
      updateCurrentTime(position);
    } 
  }
  
  private void cancelProgressUpdates() {
    this.progressHandler.removeMessages(57005);
  }
  
  private void updateCurrentTime(int position) {
    this._fullscreenCurrentTime.setText(formatTime(position));
  }
  
  // Formats milliseconds as m:ss.
  private static String formatTime(int millis) {
    // Integer division truncates: 75500 ms is 75 s, giving "1:15", and 5000 ms gives "0:05"
    // through the zero pad. Minutes are not capped, so 3600000 ms shows as "60:00".
    int totalSeconds = millis / 1000;
    int minutes = totalSeconds / 60;
    int seconds = totalSeconds % 60;
    if (seconds < 10)
      return minutes + ":0" + seconds; 
    return minutes + ":" + seconds;
  }
  
  @Override
  public final void onAudioBecomingNoisy() {
    // Only active playback reacts to an unplug; a null view or a stopped video is left alone.
    if (this._textureView != null && this._textureView.isPlaying())
      pause(); 
  }
}
