/*
 * Exposes a bot profile's score, enabled flag and subtitle as streams tied to the component
 * lifecycle.
 */
package lynx.stock.chat.vm.profile;

import lynx.stock.chat.vm.ComponentLifecycle;

import rx.Observable;

public interface BotProfileState extends ComponentLifecycle {
    Observable<Float> observeScore();

    Observable<Boolean> observeEnabled();

    Observable<String> observeSubtitle();
}
