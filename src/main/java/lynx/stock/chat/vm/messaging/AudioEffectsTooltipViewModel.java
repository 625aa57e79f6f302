/*
 * Decides whether the audio effects tooltip may appear, and records each showing in local storage.
 * isSelected allows it only when more than one day has passed since the last recorded display and
 * fewer than three displays are recorded. toggle writes the current time, increments the count and
 * reports an analytics event, so each call moves the tooltip closer to its three-display limit.
 */
package lynx.stock.chat.vm.messaging;

import com.fenterex.components.CoreComponent;
import com.elrorel.kik.analytics.IReporter;
import com.elrorel.kik.analytics.group.VoiceMessageBaseEvents;

import javax.inject.Inject;

import kik.core.interfaces.LocalStorage;
import kik.core.util.TimeUtils;
import lynx.stock.chat.vm.BaseViewModel;
import lynx.stock.chat.vm.ViewModelHost;

public final class AudioEffectsTooltipViewModel extends BaseViewModel implements Selectable {
	@Inject
	IReporter reporter;
	@Inject
	LocalStorage settings;

	@Override
	public final void attach(CoreComponent component, ViewModelHost host) {
		// Fields are injected before the base attach runs.
		component.injectAudioEffectsTooltipViewModel(this);
		super.attach(component, host);
	}

	@Override
	public final boolean isSelected() {
		long now = TimeUtils.now();

		final int maxTimesToShowToolTip = 3;

		int timesShown = settings.getIntValue("times_audio_effects_tooltip_display", 0);

		// 1000 * 60 * 60 * 24 is 86,400,000 ms, which is one day. For example, a count of 2 with
		// the last display 25 hours ago gives true. Once toggle raises the count to 3, the result
		// stays false.
		boolean shouldShowAudioEffectsTooltip = (((now - settings.getLongValue("last_audio_effects_tooltip_display")) > (1000L * 60L * 60 * 24)) && (timesShown < maxTimesToShowToolTip));

		return shouldShowAudioEffectsTooltip;
	}

	@Override
	public final void toggle() {
		long now = TimeUtils.now();

		int timesShown = settings.getIntValue("times_audio_effects_tooltip_display", 0);

		timesShown++;

		// These keys must match the ones read in isSelected, or the day gap and the display limit
		// stop applying.
		settings.putLong("last_audio_effects_tooltip_display", now);
		settings.putInteger("times_audio_effects_tooltip_display", timesShown);

		reporter.report(VoiceMessageBaseEvents.VOICEMESSAGE_EFFECTSHINT_SHOW.builder());
	}
}
