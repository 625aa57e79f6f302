/*
 * Loads bot profiles by jid, serving a cached copy first and then asking BotService, with results
 * delivered through a keyed request holder. The constructor subscribes BotProfileLoadCallback to
 * pendingRequests.requestedKeys, so a cached profile can answer a request. fetchProfile then sends
 * fetchBot, and its listener turns the reply into a put or fail on the same jid. Only a full bot
 * answer updates profileCache. Not-found, retriable and error-code-101 replies fall back to a
 * default profile only when nothing is cached.
 */
package kik.core.chat.profile;

import com.fenterex.entity.mobile.EntityService;
import com.fenterex.entity.model.ElementCommon;
import com.fenterex.entity.model.EntityCommon;
import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.events.PromiseCallback;

import java.util.Date;

import javax.annotation.Nonnull;

import kik.core.net.StanzaException;
import kik.core.util.TimeUtils;
import kik.core.xiphias.BotService;

import rx.Observable;

public final class BotProfileRepository implements IBotProfileRepository {

  @Nonnull
  @Override
  public Observable<BotProfile> fetchProfile(@Nonnull Jid jid) {
    // A fresh fetchBot is sent on every call, even while a request for the same jid is still
    // outstanding.
    final Observable<BotProfile> result = pendingRequests.request(jid);
    fetchProfile(jid, result);
    return result;
  }

  private void fetchProfile(@Nonnull Jid jid, Observable<BotProfile> promise) {
    botService.fetchBot(jid).addListener(new PromiseCallback() {
      @Override
      public void succeeded(Object response) {
        EntityService.GetBotsResponse botsResponse = (EntityService.GetBotsResponse) response;
        // The counts are checked in this order and the first nonzero one decides, so a response
        // with one failed id and one bot still fails the request.
        if (botsResponse.getFailedIdsCount() > 0) {
          pendingRequests.fail(jid, new RequestFailedException(jid));
        } else if (botsResponse.getNotFoundIdsCount() > 0) {
          // With a cached profile nothing is put here; the cached value is the one
          // BotProfileLoadCallback put when the key was requested.
          if (profileCache.profileForJid(jid) == null) {
            pendingRequests.put(jid, BotProfile.createDefault(jid));
          }
        } else if (botsResponse.getRetriableIdsCount() > 0) {
          if (profileCache.profileForJid(jid) == null) {
            pendingRequests.put(jid, BotProfile.createDefault(jid));
          }
        } else if (botsResponse.getBotsCount() > 0) {
          // Only the first bot entry is read; any further entries are ignored.
          EntityCommon.EntityBot botEntity = botsResponse.getBots(0);

          Date regDate = null;
          if (botEntity.hasRegistrationElement() && botEntity.getRegistrationElement().hasCreationDate()) {
            regDate = TimeUtils.toDate(botEntity.getRegistrationElement().getCreationDate());
          }

          Theme theme = null;
          if (botEntity.hasBackgroundProfilePicExtension() && botEntity.getBackgroundProfilePicExtension().hasExtension()) {
            String themeKey = botEntity.getBackgroundProfilePicExtension().getExtension().getTheme().getKey();
            // An unknown theme key gives a null name, which leaves the theme null.
            Theme.Name themeName = Theme.Name.forKey(themeKey);
            if (themeName != null) {
              theme = new Theme(themeName);
            }
          }

          Rating rating = null;
          if (botEntity.hasRatingSummary()) {
            ElementCommon.RatingSummary ratingSummary = botEntity.getRatingSummary();
            rating = new Rating((float) ratingSummary.getAverageRating(), ratingSummary.getTotalRatingsCount());
          }

          Bio bio;
          // A missing bio element becomes an empty Bio, so a fetched profile never carries a null
          // bio.
          if (botEntity.hasBioElement()) {
            bio = new Bio(botEntity.getBioElement().getText());
          } else {
            bio = new Bio("");
          }

          BotProfile profile = new BotProfile.BotProfileBuilder(jid)
              .setBio(bio)
              .setRegDate(regDate)
              .setTheme(theme)
              .setRating(rating)
              .build();

          // The new profile resolves the request and then replaces the cached copy.
          pendingRequests.put(jid, profile);
          profileCache.storeProfile(jid, profile);
        } else {
          pendingRequests.fail(jid, new RequestFailedException(jid));
        }
      }

      @Override
      public void failed(Throwable throwable) {
        // Error code 101 gets the same fallback as a not-found reply; every other failure fails
        // the request.
        if (throwable instanceof StanzaException && ((StanzaException) throwable).getErrorCode() == 101) {
          if (profileCache.profileForJid(jid) == null) {
            pendingRequests.put(jid, BotProfile.createDefault(jid));
          }
        } else {
          // fail takes an Exception, so an Error or other non-Exception Throwable is wrapped.
          pendingRequests.fail(jid, throwable instanceof Exception ? (Exception) throwable : new Exception(throwable));
        }
      }
    });
  }

  public BotProfileRepository(BotService botService, IBotProfileCache profileCache) {
    this.profileCache = profileCache;
    this.botService = botService;

    // Field initializers run before this body, so pendingRequests already exists here.
    // profileCache is assigned first because the callback reads it.
    pendingRequests.requestedKeys().subscribe(BotProfileLoadCallback.create(this));
  }

  /**
   * Package-visible, like profileCache, because BotProfileLoadCallback reads both.
   */
  final com.github.requestcoalescer.KeyedRequests<Jid, BotProfile> pendingRequests =
      new com.github.requestcoalescer.KeyedRequests<>();

  final IBotProfileCache profileCache;
  private final BotService botService;


}
