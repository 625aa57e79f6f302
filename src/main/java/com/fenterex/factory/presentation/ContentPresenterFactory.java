/*
 * Supplies a MatchesBarPresenter: createContentPresenter captures a PresentationModule and three
 * providers. Each get() pulls an image loader, a RosterStore and a Mixpanel and builds a new
 * MatchesBarPresenterImpl from them. Unlike the suggested-response path, nothing is cached, so
 * every call yields a separate presenter with freshly provided dependencies.
 */
package com.fenterex.factory.presentation;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kik.core.interfaces.RosterStore;

import lynx.stock.chat.presentation.MatchesBarPresenter;
import lynx.stock.chat.presentation.MatchesBarPresenterImpl;

public final class ContentPresenterFactory
  implements Factory
{
  private final PresentationModule module;
  private final Provider<KikVolleyImageLoader> imageLoaderProvider;
  private final Provider<RosterStore> rosterStoreProvider;
  private final Provider<Mixpanel> mixpanelProvider;

  /**
   * The parameter order is image loader, roster store, then Mixpanel, and createContentPresenter
   * passes them in that same order.
   */
  private ContentPresenterFactory(PresentationModule module, Provider<KikVolleyImageLoader> imageLoaderProvider, Provider<RosterStore> rosterStoreProvider, Provider<Mixpanel> mixpanelProvider)
  {
    assert module != null;
    this.module = module;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert rosterStoreProvider != null;
    this.rosterStoreProvider = rosterStoreProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
  }

  public static Factory<MatchesBarPresenter> createContentPresenter(PresentationModule module, Provider<KikVolleyImageLoader> imageLoaderProvider, Provider<RosterStore> rosterStoreProvider, Provider<Mixpanel> mixpanelProvider)
  {
    return new ContentPresenterFactory(module, imageLoaderProvider, rosterStoreProvider, mixpanelProvider);
  }

  @Override
  public final Object get()
  {
    KikVolleyImageLoader imageLoader = this.imageLoaderProvider.get();
    RosterStore rosterStore = this.rosterStoreProvider.get();
    Mixpanel mixpanel = this.mixpanelProvider.get();
    // Arguments go in the order the MatchesBarPresenterImpl constructor takes them, which differs
    // from the Mixpanel-first order used for SuggestedResponsePresenterImpl.
    MatchesBarPresenterImpl matchesBarPresenter = new MatchesBarPresenterImpl(imageLoader, rosterStore, mixpanel);
    return (MatchesBarPresenter)Preconditions.checkNotNull(matchesBarPresenter, "Cannot return null from a non-@Nullable @Provides method");
  }
}
