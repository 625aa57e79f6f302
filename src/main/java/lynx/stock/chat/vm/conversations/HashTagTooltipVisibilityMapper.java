package lynx.stock.chat.vm.conversations;

import com.fenterex.events.EventMapper;

import lynx.stock.util.ReminderUtils;

/**
 * Maps the flag's state to whether the tool tip should be displayed.
 * The tool tip is visible if and only if:
 * 1. The hashtags badging and return experiments are both enabled.
 * 2. The flag has not been set yet.
 * 3. It is not within the first 6 hours of an install without a recorded upgrade.
 * 4. The view model's {@code shouldShow()} allows it.
 */
final class HashTagTooltipVisibilityMapper implements EventMapper {

  /**
   * Holds the view model itself, so hidden and the injected fields are read when map runs.
   */
  public static EventMapper create(HashTagTooltipViewModel source) {
    return new HashTagTooltipVisibilityMapper(source);
  }

  /**
   * The value is the stored flag. A null flag throws when it is unboxed for isUnseen.
   */
  @Override public Object map(Object value) {
    Boolean isSeen = (Boolean)value;

    // Both experiments must be in "show". If either is off, the tooltip is hidden whatever the
    // flag says.
    final boolean isHashTagsFeatureEnabled = source.experiments
        .isExperimentEnabled("hashtags_badging", "show")
        && source.experiments.isExperimentEnabled("hashtags_return", "show");
    final boolean isUnseen = !isSeen;
    final long timeSinceInstall = ReminderUtils.elapsedSince(source.userPreferences.getInstallTime());
    final long timeSinceUpgrade = ReminderUtils.elapsedSince(
        source.userPreferences.getLongValue("kik.upgradetime"));

    // A value of -1 means the time is unknown.
    boolean conversationHasBeenActive =
        !(timeSinceInstall != -1L && timeSinceInstall < HashTagTooltipViewModel.ONE_HOUR_MILLIS * 6
            && timeSinceUpgrade == -1L);
    
    // Suppressed when install time is known, under 21,600,000 ms, and no upgrade time is known.
    // For example, 2 hours after a fresh install hides it, while 2 hours after an upgrade does
    // not.
    return isHashTagsFeatureEnabled && isUnseen && conversationHasBeenActive && source.shouldShow();
  }

  private HashTagTooltipVisibilityMapper(HashTagTooltipViewModel source) {
    this.source = source;
  }

  private final HashTagTooltipViewModel source;
}
