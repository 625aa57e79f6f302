/*
 * Browser plugin callbacks bound to one WebView and one context, where only URL opening does any
 * work. Every other callback does nothing or returns a fixed value: null promises and a null URL,
 * progress 0, and false for secure, back, loading and enabled.
 */
package com.fenterex.view.adapters;

import android.content.Context;
import android.webkit.WebView;

import com.fenterex.cards.web.CardsWebViewFragment;
import com.fenterex.cards.web.browser.BrowserPlugin;
import com.fenterex.cards.web.picker.PickerRequest;
import com.fenterex.events.Promise;

import lynx.stock.chat.activity.KActivityLauncher;

import org.json.JSONObject;

public final class WebViewBrowserPlugin implements BrowserPlugin.BrowserPluginCallbacks {

  private final Context context;
  private final WebView webView;

  public WebViewBrowserPlugin(final Context context, final WebView webView) {
    this.context = context;
    this.webView = webView;
  }

  @Override
  public final void onEvent(final String name) {

  }

  @Override
  public final Promise<JSONObject> requestPicker(final String pickerType,
      final PickerRequest request) {
    // Returns null instead of a promise, so callers get no picker result from here.
    return null;
  }

  @Override
  public final Promise<String> requestText(final String sessionToken, final String userInfoString) {
    return null;
  }

  @Override
  public final int getProgress() {
    return 0;
  }

  @Override
  public final String getUrl() {
    return null;
  }

  @Override
  public final boolean isSecure() {
    return false;
  }

  @Override
  public final boolean canGoBack() {
    return false;
  }

  @Override
  public final boolean isLoading() {
    return false;
  }

  @Override
  public final boolean isEnabled() {
    return false;
  }

  @Override
  public final void onProgress(final int progress) {

  }

  @Override
  public final void handleJson(final JSONObject json) {
  }

  @Override
  public final void openUrl(final String url, final boolean isWebClient) {
    // A URL that is not meant for the web client loads straight into the held WebView and replaces
    // its current page.
    if (!isWebClient) {
      webView.loadUrl(url);
    } else {
      // Otherwise a cards web view fragment is built with the URL and started through the
      // launcher, using the stored context.
      CardsWebViewFragment.Builder fragmentBuilder = new CardsWebViewFragment.Builder();
      fragmentBuilder.setUrl(url);
      KActivityLauncher.forFragment(fragmentBuilder, context).start();
    }
  }

  @Override
  public final void setFullscreen(boolean fullscreen) {

  }

  @Override
  public final void onClose() {
  }

  @Override
  public final void reload() {

  }
}
