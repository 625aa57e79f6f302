/*
 * Bridges an Observable of Boolean to BotAttributionMessageViewModel.openBotProfile: create fixes
 * the view model, bot info and navigation params, and each emission calls openBotProfile with
 * those same values plus the emitted flag.
 */
package lynx.stock.chat.vm.messaging;

import kik.core.datatypes.BotInfo;

import lynx.stock.chat.analytics.ChatAttribution;

import rx.functions.Action1;

/**
 * Binds the view model, bot info and navigation params. It passes each emitted Boolean to
 * openBotProfile.
 */
final class OpenBotProfileAction implements Action1 {

  private final BotAttributionMessageViewModel viewModel;
  private final BotInfo botInfo;
  private final ChatAttribution.ChatNavigationParams params;

  private OpenBotProfileAction(
      BotAttributionMessageViewModel viewModel,
      BotInfo botInfo, ChatAttribution.ChatNavigationParams params) {
    this.viewModel = viewModel;
    this.botInfo = botInfo;
    this.params = params;
  }

  public static Action1 create(
      BotAttributionMessageViewModel viewModel,
      BotInfo botInfo, ChatAttribution.ChatNavigationParams params) {
    return new OpenBotProfileAction(viewModel, botInfo, params);
  }

  @Override
  public final void call(Object value) {
    // A non-Boolean emission throws ClassCastException here; a null passes through as a null flag.
    BotAttributionMessageViewModel.openBotProfile(viewModel, botInfo, params, (Boolean) value);
  }
}
