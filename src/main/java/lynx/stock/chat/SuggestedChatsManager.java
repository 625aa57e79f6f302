/*
 * Maintains up to four suggested chat jids, persisted in LocalStorage under indexed chat_jid keys
 * and published through a BehaviorSubject. Candidates come from ChatStorage filtered by
 * isSuggestable, which rejects ignored jids, unknown, blocked or non-roster contacts, and groups
 * with one member or marked inactive. refreshSuggestions and replaceChat both rebuild the list
 * from the stored suggestions plus candidates, then save it and push it to the subject. Roster bio
 * events trigger replaceChat for suggestions that stop qualifying. Ignored jids live in a
 * separately persisted string set, loaded on first use.
 */
package lynx.stock.chat;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import kik.core.datatypes.Contact;
import kik.core.datatypes.Group;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import kik.core.util.StringUtils;

import com.fenterex.events.EventListener;
import com.fenterex.events.SubscriptionBag;
import com.fenterex.storage.ChatStorage;

import rx.Observable;
import rx.subjects.BehaviorSubject;

@Singleton
public final class SuggestedChatsManager implements kik.core.suggestions.SuggestedChatsStore
{
  private final ChatStorage storage;
  private final LocalStorage userPreferences;
  private final RosterStore friendRepository;
  private final ExperimentManager experiments;
  /**
   * Package-visible so SuggestedChatsManagerListener can read the last published list.
   */
  final BehaviorSubject<List<String>> suggestionsSubject;
  /**
   * Null until first needed; after that always an immutable copy, replaced wholesale rather than
   * edited.
   */
  private Set<String> ignoredJids;
  private final SubscriptionBag eventSubscriptions = new SubscriptionBag();
  private final EventListener<String> contactListener = SuggestedChatsManagerListener.create(this);

  @Inject
  public SuggestedChatsManager(ChatStorage storage, LocalStorage userPreferences, RosterStore friendRepository, ExperimentManager experiments)
  {
    this.suggestionsSubject = BehaviorSubject.create(Lists.newArrayList());
    this.userPreferences = userPreferences;
    this.storage = storage;
    this.friendRepository = friendRepository;
    this.experiments = experiments;
    // Runs after userPreferences is assigned because loadSuggestions reads it; subscribers then
    // see the persisted list rather than the empty seed.
    this.suggestionsSubject.onNext(loadSuggestions());
    // The subscription keeps the listener attached until close is called.
    this.eventSubscriptions.subscribe(friendRepository.getBioEvents(), this.contactListener);
  }

  public final void close()
  {
    this.eventSubscriptions.unsubscribeAll();
  }

  @Override
  public final List<String> getCachedSuggestions()
  {
    return loadSuggestions();
  }

  @Override
  public final com.fenterex.events.Promise<List<String>> fetchSuggestions()
  {
    // The refresh runs synchronously, so the returned promise is already resolved with the freshly
    // saved list.
    refreshSuggestions();
    return com.fenterex.events.Promises.resolved(loadSuggestions());
  }

  public final Observable<List<String>> getSuggestionsObservable()
  {
    return this.suggestionsSubject;
  }

  public final void ignoreChat(String jid)
  {
    if (this.ignoredJids == null)
      loadIgnoredJids();

    // Copies into a mutable set because ignoredJids is immutable. The set is persisted before the
    // field changes, and then the jid is swapped out of the current suggestions.
    Set ignored = com.google.common.collect.Sets.newHashSet(this.ignoredJids);
    ignored.add(jid);
    this.userPreferences.putStringSet("lynx.stock.chat.SuggestedChatsManager.ignored_chat_jids", ignored);
    this.ignoredJids = ImmutableSet.copyOf(ignored);
    replaceChat(jid);
  }

  /**
   * Acts only when jid is currently suggested. Every other entry keeps its place. jid's slot takes
   * the first candidate that is in neither the new nor the old list, and if none exists the list
   * just shrinks. Example: current [a,b,c,d] with candidates [a,c,e]; replacing b gives [a,e,c,d].
   */
  final void replaceChat(String jid)
  {
    List current = loadSuggestions();
    if (current.contains(jid))
    {
      List candidates = loadCandidateJids();
      ArrayList updated = new ArrayList();
      Iterator currentIterator = current.iterator();
      while (currentIterator.hasNext())
      {
        String suggestion = (String)currentIterator.next();
        if (suggestion.equals(jid))
        {
          Iterator candidateIterator = candidates.iterator();
          while (candidateIterator.hasNext())
          {
            String candidate = (String)candidateIterator.next();
            if ((updated.contains(candidate)) || (current.contains(candidate)))
              continue;
            updated.add(candidate);
            break;
          }
        }
        else
        {
          updated.add(suggestion);
        }
      }
      saveSuggestions(updated);
      this.suggestionsSubject.onNext(updated);
    }
  }

  /**
   * Entries still among the candidates keep their places, and each other entry is swapped for the
   * first unused candidate not already suggested. Example: current [a,b] with candidates
   * [a,c,d,e,f]: a stays, b becomes c, then the top-up adds d and e, giving [a,c,d,e].
   */
  public final void refreshSuggestions()
  {
    List current = loadSuggestions();
    List candidates = loadCandidateJids();
    ArrayList updated = new ArrayList();
    Iterator currentIterator = current.iterator();
    while (currentIterator.hasNext())
    {
      String suggestion = (String)currentIterator.next();
      if (candidates.contains(suggestion))
      {
        updated.add(suggestion);
      }
      else
      {
        Iterator candidateIterator = candidates.iterator();
        while (candidateIterator.hasNext())
        {
          String candidate = (String)candidateIterator.next();
          if ((updated.contains(candidate)) || (current.contains(candidate)))
            continue;
          updated.add(candidate);
          break;
        }
      }
    }
    // Tops the list up to four from the candidates in order, skipping ones already chosen.
    if (updated.size() < 4)
      for (int i = 0; (i < candidates.size()) && (updated.size() < 4); i++)
      {
        Object candidate = candidates.get(i);
        if (updated.contains(candidate))
          continue;
        updated.add(candidate);
      }
    saveSuggestions(updated);
    this.suggestionsSubject.onNext(updated);
  }

  private List<String> loadCandidateJids()
  {
    return this.storage.findJids(SuggestedChatFilter.create(this));
  }

  final boolean isSuggestable(String jid)
  {
    if (this.ignoredJids == null)
      loadIgnoredJids();
    boolean result;
    if (this.ignoredJids.contains(jid))
    {
      result = false;
    }
    else
    {
      Contact contact = this.friendRepository.getContactOrNull(jid, false);
      if (contact == null)
      {
        result = false;
      }
      else if (contact.isBlocked())
      {
        result = false;
      }
      else if (!contact.isInRoster())
      {
        result = false;
      }
      else if (contact.isGroup())
      {
        Group group = (Group)contact;
        if (group.getMemberCount() == 1)
          result = false;
        else if (group.isInactive())
          result = false;
        else
          result = true;
      }
      else
      {
        result = true;
      }
    }
    return result;
  }

  private void saveSuggestions(List<String> suggestions)
  {
    int i = 0;
    Iterator iterator = suggestions.iterator();
    while (iterator.hasNext())
    {
      String suggestion = (String)iterator.next();
      this.userPreferences.setString(String.format(Locale.US, "lynx.stock.chat.SuggestedChatsManager.chat_jid_%d", new Object[] { Integer.valueOf(i++) }), suggestion);
    }
    // Clears the leftover slots up to index 3, so a shorter list does not leave behind stale jids
    // from an earlier, longer save.
    while (i < 4)
      this.userPreferences.setString(String.format(Locale.US, "lynx.stock.chat.SuggestedChatsManager.chat_jid_%d", new Object[] { Integer.valueOf(i++) }), null);
  }

  private List<String> loadSuggestions()
  {
    ArrayList suggestions = new ArrayList();
    int i = 0;
    // Null or empty slots are skipped, so stored gaps compact: slots [a, empty, c, d] load as
    // [a,c,d].
    do
    {
      String suggestion = this.userPreferences.getHash(String.format(Locale.US, "lynx.stock.chat.SuggestedChatsManager.chat_jid_%d", new Object[] { Integer.valueOf(i) }));
      if (!StringUtils.isNullOrEmpty(suggestion))
        suggestions.add(suggestion);
      i++;
    }
    while (i < 4);
    return ImmutableList.copyOf(suggestions);
  }

  private void loadIgnoredJids()
  {
    Set stored = this.userPreferences.getStringSet("lynx.stock.chat.SuggestedChatsManager.ignored_chat_jids");
    if (stored == null)
      this.ignoredJids = ImmutableSet.of();
    else
      this.ignoredJids = ImmutableSet.copyOf(stored);
  }
}
