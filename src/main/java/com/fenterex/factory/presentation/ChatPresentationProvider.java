/*
 * Builds the suggested-response presenter lazily and keeps it. The first
 * provideSuggestedResponsePresenter call creates and stores it, and later calls on the same
 * instance return that stored object.
 */
package com.fenterex.factory.presentation;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Named;

import kik.core.interfaces.RosterStore;

import lynx.stock.chat.presentation.SuggestedResponsePresenter;
import lynx.stock.chat.presentation.SuggestedResponsePresenterImpl;
import lynx.stock.chat.view.text.SuggestionListener;

public class ChatPresentationProvider
{
  /**
   * Per instance, so each provider keeps the presenter built from its own dependencies.
   */
  private SuggestedResponsePresenterImpl suggestedResponsePresenter;
  private SuggestionListener suggestionListener;

  public ChatPresentationProvider()
  {
    // Every new provider starts without a presenter.
    suggestedResponsePresenter = null;
    this.suggestionListener = null;
  }

  /**
   * Arguments matter only on the first call. For example, a first call with Mixpanel A and a
   * second with Mixpanel B both return the presenter built with A.
   */
  final SuggestedResponsePresenter provideSuggestedResponsePresenter(Mixpanel mixpanel, RosterStore rosterStore, @Named("ContentImageLoader") KikVolleyImageLoader imageLoader)
  {
    if (suggestedResponsePresenter == null)
    {
      suggestedResponsePresenter = new SuggestedResponsePresenterImpl(mixpanel, rosterStore, imageLoader);
      // The view is set once, from suggestionListener as it stands when the presenter is first
      // built.
      suggestedResponsePresenter.setView(this.suggestionListener);
    }
    return suggestedResponsePresenter;
  }
}
