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
   * Static, so one presenter is shared across all instances until another instance is constructed.
   */
  private static SuggestedResponsePresenterImpl suggestedResponsePresenter;
  private SuggestionListener suggestionListener;

  public ChatPresentationProvider()
  {
    // Every new provider drops the shared presenter.
    suggestedResponsePresenter = null;
    this.suggestionListener = null;
  }

  final SuggestedResponsePresenter provideSuggestedResponsePresenter(Mixpanel mixpanel, RosterStore rosterStore, @Named("ContentImageLoader") KikVolleyImageLoader imageLoader)
  {
    // Arguments are used only when the presenter is built. Later calls return the cached one and
    // ignore them. The constructor leaves the view listener null.
    if (suggestedResponsePresenter == null)
    {
      suggestedResponsePresenter = new SuggestedResponsePresenterImpl(mixpanel, rosterStore, imageLoader);
      suggestedResponsePresenter.setView(this.suggestionListener);
    }
    return suggestedResponsePresenter;
  }
}
