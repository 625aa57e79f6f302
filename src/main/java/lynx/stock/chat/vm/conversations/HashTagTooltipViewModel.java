/*
 * Keeps the hash tag tooltip's visibility in a subject that views observe. show() and hide() set
 * the hidden flag, then read the one-time flag from the conversation store and map it through
 * HashTagTooltipVisibilityMapper, which also uses the experiments, preferences and shouldShow(); a
 * value is pushed only if that read succeeds. The injected fields stay null until attach() runs,
 * so show() and hide() need attach() first.
 */
package lynx.stock.chat.vm.conversations;

import com.fenterex.components.CoreComponent;
import com.fenterex.events.PromiseCallback;
import com.fenterex.events.Promises;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.LocalStorage;
import kik.core.storage.OneTimeUseFlagStore;

import lynx.stock.chat.vm.ViewModelHost;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Implementation of HashTagTooltipContract, views can register callbacks to be notified 
 * of changes in the visibility state of the hash tag tooltip.
 */
public abstract class HashTagTooltipViewModel 
    implements HashTagTooltipContract {


  @Inject protected ExperimentManager experiments;

  @Inject OneTimeUseFlagStore conversationStore;

  @Inject protected LocalStorage userPreferences;

  /**
   * Starts at false and replays its latest value to each new subscriber.
   */
  BehaviorSubject<Boolean> visibilitySubject = BehaviorSubject.create(false);

  boolean hidden = false;

  HashTagTooltipViewModel() {}

  @Override public final void show() {
    hidden = false;
    publishVisibility();
  }

  @Override public final void hide() {
    hidden = true;
    publishVisibility();
  }

  abstract protected boolean shouldShow();

  @Override public final Observable<Boolean> observeVisible() {
    return visibilitySubject.asObservable();
  }

  @Override public final void attach(CoreComponent component, ViewModelHost host) {
    component.injectHashTagTooltipViewModel(this);
  }
  
  @Override public final void detach() {}

  private void publishVisibility() {
    Promises.map(conversationStore.getFlagOne(), HashTagTooltipVisibilityMapper.create(this))
        .addListener(new PromiseCallback<Boolean>() {
          @Override public void succeeded(Boolean visible) {
            visibilitySubject.onNext(visible);
          }
        });
  }

  /**
   * The mapper uses six times this as its window after install.
   */
  static final long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);
}
