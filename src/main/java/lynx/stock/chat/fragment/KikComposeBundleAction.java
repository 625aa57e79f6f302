/*
 * Rx action that casts each emitted item to Bundle and passes it, with the stored fragment, to
 * KikComposeFragment.access$5900.
 */
package lynx.stock.chat.fragment;

import android.os.Bundle;

import rx.functions.Action1;

final class KikComposeBundleAction implements Action1 {
  private final KikComposeFragment fragment;

  private KikComposeBundleAction(KikComposeFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(KikComposeFragment fragment) {
    return new KikComposeBundleAction(fragment);
  }

  @Override
  public void call(Object object) {
    // An item that is not a Bundle throws ClassCastException before the call.
    KikComposeFragment.access$5900(fragment, (Bundle) object);
  }
}
