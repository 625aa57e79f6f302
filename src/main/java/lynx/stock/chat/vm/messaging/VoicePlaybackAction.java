package lynx.stock.chat.vm.messaging;

import kik.core.datatypes.BotInfo;

import lynx.stock.chat.analytics.EffectConfig;

import rx.functions.Action1;

/**
 * Binds the presenter, conversation and navigation options. It passes each emitted Boolean to
 * startVoicePlayback.
 */
final class VoicePlaybackAction implements Action1 {

  private final BotAttributionMessageViewModel presenter;
  private final BotInfo conversation;
  private final EffectConfig.ChatNavigationParams options;

  private VoicePlaybackAction(
      BotAttributionMessageViewModel presenter,
      BotInfo conversation, EffectConfig.ChatNavigationParams options) {
    this.presenter = presenter;
    this.conversation = conversation;
    this.options = options;
  }

  public static Action1 create(
      BotAttributionMessageViewModel presenter,
      BotInfo conversation, EffectConfig.ChatNavigationParams options) {
    return new VoicePlaybackAction(presenter, conversation, options);
  }

  @Override
  public final void call(Object value) {
    BotAttributionMessageViewModel.access$8200(presenter, conversation, options, (Boolean) value);
  }
}
