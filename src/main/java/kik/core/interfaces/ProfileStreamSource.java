package kik.core.interfaces;

import kik.core.chat.profile.ContactProfile;

import rx.Observable;

/*
 *  A Stream source used to convert ContactProfile Observables into paged sources of other data types.
 */
public interface ProfileStreamSource<I>
{
    public Observable<PagedSource<I>> mapProfiles(Observable<ContactProfile> from);
}
