/*
 * Supplies a SuggestedResponsePresenter by delegating to a ChatPresentationProvider. Each get()
 * pulls a Mixpanel, a RosterStore and an image loader from its providers and passes them to
 * provideSuggestedResponsePresenter. Because that method caches its presenter, every get() through
 * one ChatPresentationProvider returns the same object, and only the dependencies from the first
 * call are used.
 */
package com.fenterex.factory.presentation;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kik.core.interfaces.RosterStore;

import lynx.stock.chat.presentation.SuggestedResponsePresenter;

public final class ChatPresenterProviderFactory
  implements Factory
{
  private final ChatPresentationProvider module;
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<RosterStore> rosterStoreProvider;
  private final Provider<KikVolleyImageLoader> imageLoaderProvider;

  /**
   * The asserts reject null arguments only when assertions are enabled. The module is kept because
   * get() calls it.
   */
  private ChatPresenterProviderFactory(ChatPresentationProvider module, Provider<Mixpanel> mixpanelProvider, Provider<RosterStore> rosterStoreProvider, Provider<KikVolleyImageLoader> imageLoaderProvider)
  {
    assert module != null;
    this.module = module;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert rosterStoreProvider != null;
    this.rosterStoreProvider = rosterStoreProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static Factory<SuggestedResponsePresenter> createChatPresenterProvider(ChatPresentationProvider module, Provider<Mixpanel> mixpanelProvider, Provider<RosterStore> rosterStoreProvider, Provider<KikVolleyImageLoader> imageLoaderProvider)
  {
    return new ChatPresenterProviderFactory(module, mixpanelProvider, rosterStoreProvider, imageLoaderProvider);
  }

  @Override
  public final Object get()
  {
    // All three providers are still queried on each call, even after the presenter exists and
    // their values are ignored.
    Mixpanel mixpanel = this.mixpanelProvider.get();
    RosterStore rosterStore = this.rosterStoreProvider.get();
    KikVolleyImageLoader imageLoader = this.imageLoaderProvider.get();
    return (SuggestedResponsePresenter)Preconditions.checkNotNull(this.module.provideSuggestedResponsePresenter(mixpanel, rosterStore, imageLoader), "Cannot return null from a non-@Nullable @Provides method");
  }
}
