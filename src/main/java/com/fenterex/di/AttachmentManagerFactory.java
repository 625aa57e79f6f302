/*
 * Builds an IAttachmentManager for Dagger: createAttachmentManager captures a module and eight
 * providers. Each get() call draws one value from every provider, adds the current platform, packs
 * them into an AttachmentDependencies and wraps that in a new AttachmentManager. No state is kept
 * between calls, so each get() returns a separate manager unless scoping outside this class caches
 * it.
 */
package com.fenterex.di;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.content.AttachmentDependencies;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kik.core.content.AttachmentManager;
import kik.core.content.IAttachmentManager;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.KeyValueStore;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.StringResolver;
import kik.core.net.ConnectionConfig;

import lynx.stock.internal.platform.PlatformHelper;
import lynx.stock.net.http.HttpClient;

public final class AttachmentManagerFactory
  implements Factory
{
  private final AttachmentManagerModule module;
  /**
   * Each provider is queried once per get(), so a provider that makes new objects yields fresh
   * ones for every manager built.
   */
  private final Provider<HttpClient> httpClientProvider;
  private final Provider<KikVolleyImageLoader> imageLoaderProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<ConnectionConfig> connectionConfigProvider;
  private final Provider<KeyValueStore> keyValueStoreProvider;
  private final Provider<LocalStorage> localStorageProvider;
  private final Provider<IConversation> conversationProvider;
  private final Provider<StringResolver> stringResolverProvider;

  /**
   * Private, so instances come only from createAttachmentManager. The asserts reject null
   * arguments only when the JVM runs with assertions enabled; otherwise a null provider surfaces
   * later as a NullPointerException inside get().
   */
  private AttachmentManagerFactory(AttachmentManagerModule module, Provider<HttpClient> httpClientProvider, Provider<KikVolleyImageLoader> imageLoaderProvider, Provider<Mixpanel> mixpanelProvider, Provider<ConnectionConfig> connectionConfigProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<LocalStorage> localStorageProvider, Provider<IConversation> conversationProvider, Provider<StringResolver> stringResolverProvider)
  {
    assert module != null;
    this.module = module;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert connectionConfigProvider != null;
    this.connectionConfigProvider = connectionConfigProvider;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert conversationProvider != null;
    this.conversationProvider = conversationProvider;
    assert stringResolverProvider != null;
    this.stringResolverProvider = stringResolverProvider;
  }

  /**
   * Arguments are stored as given, and no provider is called until get() runs.
   */
  public static Factory<IAttachmentManager> createAttachmentManager(AttachmentManagerModule module, Provider<HttpClient> httpClientProvider, Provider<KikVolleyImageLoader> imageLoaderProvider, Provider<Mixpanel> mixpanelProvider, Provider<ConnectionConfig> connectionConfigProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<LocalStorage> localStorageProvider, Provider<IConversation> conversationProvider, Provider<StringResolver> stringResolverProvider)
  {
    return new AttachmentManagerFactory(module, httpClientProvider, imageLoaderProvider, mixpanelProvider, connectionConfigProvider, keyValueStoreProvider, localStorageProvider, conversationProvider, stringResolverProvider);
  }

  @Override
  public final Object get()
  {
    // Providers are resolved in this fixed order on every call, before anything is constructed, so
    // any work they do to create these dependencies happens in this sequence.
    HttpClient httpClient = this.httpClientProvider.get();
    KikVolleyImageLoader imageLoader = this.imageLoaderProvider.get();
    Mixpanel mixpanel = this.mixpanelProvider.get();
    ConnectionConfig connectionConfig = this.connectionConfigProvider.get();
    KeyValueStore keyValueStore = this.keyValueStoreProvider.get();
    LocalStorage localStorage = this.localStorageProvider.get();
    IConversation conversation = this.conversationProvider.get();
    StringResolver stringResolver = this.stringResolverProvider.get();
    // The platform comes from PlatformHelper at call time rather than from a provider. The
    // argument order must match the AttachmentDependencies constructor, with the platform first.
    AttachmentDependencies dependencies = new AttachmentDependencies(PlatformHelper.getPlatform(), httpClient, imageLoader, mixpanel, connectionConfig, keyValueStore, localStorage, conversation, stringResolver);
    // checkNotNull throws a NullPointerException with this message if given null; a freshly
    // constructed object is never null, so it passes here.
    return (IAttachmentManager)Preconditions.checkNotNull(new AttachmentManager(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
