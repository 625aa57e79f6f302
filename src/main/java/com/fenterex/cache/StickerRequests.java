package com.fenterex.cache;

import kik.core.datatypes.Account;
import kik.core.interfaces.UrlSigner;
import kik.core.interfaces.UserStore;

/**
 * Signs the sticker backend's URLs for the signed-in account.
 */
final class StickerRequests
{
    private StickerRequests()
    {
    }

    /** The URL signed for the current account; unsigned while no account is signed in. */
    static String sign(String url, String body, UserStore session, UrlSigner signer)
    {
        Account account = session == null ? null : session.getCurrentAccount();
        if (account == null || signer == null) {
            return url;
        }
        return signer.sign(account.userId, url, false, null, body);
    }
}
