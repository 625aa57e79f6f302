/*
 * View model for the row showing the outcome of a remote username lookup, placed last in its
 * section. The lookup promise is read at construction: a finished result or error is applied at
 * once, and otherwise loading is shown while a listener waits, which detach removes. State lives
 * in behavior subjects, so subscribers get the latest found, loading, not-found, error and roster
 * flags. Title, subtitle and avatar stay silent until a contact arrives. Tapping a found user
 * fetches its info and opens its profile.
 */
package lynx.stock.chat.vm.chats.search;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.Html;

import com.fenterex.components.CoreComponent;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseCallback;

import javax.inject.Inject;

import kik.core.datatypes.Contact;
import kik.core.interfaces.PagedSource;
import kik.core.interfaces.StreamSource;
import kik.core.net.StanzaException;

import lynx.stock.R;
import lynx.stock.chat.analytics.ChatAttribution;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.util.DisplayFormatUtil;

import com.fenterex.core.domain.users.UserDirectory;
import com.fenterex.core.network.xmpp.jid.Jid;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * View model for username search results
 */
public final class UsernameSearchResult extends AbstractChatsSearchResultViewModel implements IUsernameSearchResult{
    @Inject protected StreamSource<Bitmap> avatarLoader;
    @Inject protected UserDirectory userManager;
    @Inject protected Resources resources;

    private final String username;
    /**
     * Behavior subjects replay their latest value to each new subscriber, so the view sees the
     * current state whenever it binds; these flags start false.
     */
    private final BehaviorSubject<Boolean> foundSubject = BehaviorSubject.create(false);
    private final BehaviorSubject<Boolean> errorSubject = BehaviorSubject.create(false);
    private final BehaviorSubject<Boolean> loadingSubject = BehaviorSubject.create(false);
    private final BehaviorSubject<Boolean> userNotFoundSubject = BehaviorSubject.create(false);
    /**
     * Has no initial value, so title, subtitle and avatar emit nothing before a user is loaded.
     */
    private final BehaviorSubject<Contact> userSubject = BehaviorSubject.create();
    /**
     * Holds whether the loaded contact is in the roster, and isContact exposes it.
     */
    private final BehaviorSubject<Boolean> blockedSubject = BehaviorSubject.create(false);
    private final Promise<Contact> userPromise;

    /**
     * Routes promise completion to the same handlers the constructor fast path uses.
     */
    private final PromiseCallback<Contact> userCallback = new PromiseCallback<Contact>() {
        @Override
        public void succeeded(Contact contact) {
            onUserLoaded(contact);
        }

        @Override
        public void failed(Throwable ex) {
            UsernameSearchResult.this.onError(ex);
        }
    };

    // we always show this as the last item in the list
    protected UsernameSearchResult(Promise<Contact> userPromise, String username){
        super(true);
        // A null username becomes empty, so getId and the not-found message can use it.
        this.username = DisplayFormatUtil.nullToEmpty(username);
        this.userPromise = userPromise;

        // fast path
        if(userPromise.isSucceeded()){
            onUserLoaded(userPromise.getResult());
        } else if(userPromise.isFailed()){
            onError(userPromise.getError());
        } else {
            // wait for the search request to return
            loadingSubject.onNext(true);
            // The listener is added only while the promise is pending, and its handlers clear
            // loading when the promise finishes.
            userPromise.addListener(userCallback);
        }
    }

    @Override
    public final void attach(CoreComponent coreComponent, ViewModelHost navigator){
        coreComponent.injectUsernameSearchResult(this);
        super.attach(coreComponent, navigator);
    }

    @Override
    public final void detach(){
        // Stops promise callbacks from reaching this row after it is detached.
        userPromise.removeListener(userCallback);
        super.detach();
    }

    @Override
    public final LayoutType getLayoutType(){
        return LayoutType.UsernameSearch;
    }

    @Override
    public final Observable<PagedSource<Bitmap>> getAvatar() {
        return avatarLoader.mapContacts(userSubject);
    }

    @Override
    public final Observable<String> getTitle() {
        return userSubject.flatMap(ContactJidMapper.getInstance());
    }

    @Override
    public final Observable<String> getSubtitle() {
        return userSubject.flatMap(ContactNameMapper.getInstance());
    }

    @Override
    public final Observable<Boolean> isFound() {
        return foundSubject;
    }

    @Override
    public final Observable<Boolean> isLoading() {
        return loadingSubject;
    }

    @Override
    public final Observable<Boolean> isUserNotFound() {
        return userNotFoundSubject;
    }

    @Override
    public final Observable<Boolean> hasError() {
        return errorSubject;
    }

    @Override
    public final Observable<Boolean> isContact(){
        return blockedSubject;
    }

    @Override
    public final CharSequence getNotFoundMessage(){
        // The username, with its spaces escaped for HTML, fills the format string, and the result
        // is parsed as HTML.
        return Html.fromHtml(String.format(resources.getString(R.string.format_user_not_found),
                DisplayFormatUtil.escapeHtmlSpaces(username)));
    }

    @Override
    public final void onTapped(){
        // A tap does nothing unless the promise produced a contact.
        if(userPromise.getResult() != null){
            trackResultTapped();
            // Attribution params are created only when an analytics source is set; otherwise null
            // is passed on.
            ChatAttribution.ChatNavigationParams chatParams = getAnalyticsSource() != null ? new ChatAttribution.ChatNavigationParams(getAnalyticsSource(), null, null, null) : null;
            Jid jid = userPromise.getResult().getJid();
            // Takes the first user info, NullMapper turns errors into null, and the filter then
            // yields the boolean that StartChatAction passes as the profile's disabled flag.
            userManager.getUserInfo(jid).first().onErrorReturn(NullMapper.getInstance()).map(UserAvailableFilter.getInstance()).subscribe(StartChatAction.create(this, jid, chatParams));        }
    }

    @Override
    public final long getId(){
        // Based on the username, since the contact may not be known yet.
        return (long)username.hashCode();
    }

    /**
     * Found is set and loading is cleared before the contact is pushed, so views already show the
     * found state when the title arrives.
     */
    private void onUserLoaded(Contact contact){
        foundSubject.onNext(true);
        loadingSubject.onNext(false);
        userSubject.onNext(contact);
        blockedSubject.onNext(contact.isInRoster());
    }

    private void onError(Throwable error){
        // Stanza error code 101 is treated as user not found, and any other failure, including
        // non-stanza errors, sets the general error flag; loading is cleared in both cases.
        if(error instanceof StanzaException && ((StanzaException) error).getErrorCode() == 101){
            userNotFoundSubject.onNext(true);
        } else {
            errorSubject.onNext(true);
        }

        loadingSubject.onNext(false);
    }
}
