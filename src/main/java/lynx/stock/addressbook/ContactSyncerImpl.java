package lynx.stock.addressbook;

import com.fenterex.events.Promise;
import com.fenterex.events.Promises;
import com.google.common.hash.BloomFilter;
import com.google.common.hash.Funnels;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import kik.core.datatypes.AddressBookEntry;
import kik.core.datatypes.Contact;
import kik.core.datatypes.ContactSettings;
import kik.core.datatypes.Message;
import kik.core.datatypes.UserJid;
import kik.core.datatypes.messageExtensions.FriendAttributeMessageAttachment;
import kik.core.interfaces.ContactSyncer;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import kik.core.net.outgoing.OutgoingRequest;
import kik.core.storage.ProtoStorage;
import kik.core.util.StringUtils;

/**
 * The address book upload for friend matching. A sync sends the entries of the phone's address
 * book that were not sent before (a Bloom filter of the values sent, kept in a file) to the server
 * in chunks, with the user's own number and choices. The server answers each chunk with the
 * registered people whose phone number or email address it holds: each is added to the roster and
 * gets an address-book-matching attribution in their chat, where the address book screen finds it.
 */
@Singleton
public class ContactSyncerImpl implements ContactSyncer {
    static final int CHUNK_SIZE = 50;
    static final String FILTER_FILE = "abm_uploaded.bloom";
    private static final int EXPECTED_ENTRIES = 5000;
    private static final long WAIT_MILLIS = 30000L;

    /** Where a sync takes what it uploads. */
    interface Source {
        List<AddressBookEntry> readEntries();

        String getDetectedPhoneNumber();

        ContactSettings getContactSettings();
    }

    private final Provider<ICommunication> communication;
    private final Provider<RosterStore> roster;
    private final Provider<IConversation> conversations;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "address-book-sync");
        t.setDaemon(true);
        return t;
    });

    private Source source;
    private LocalStorage fileStorage;
    private Promise<Object> ready = Promises.resolved(null);
    private Promise<Object> auth = Promises.resolved(null);
    private volatile boolean syncing;
    private volatile boolean stopRequested;
    private volatile Boolean syncState;
    private boolean filterReady = true;
    private volatile int resets;
    private Promise<Boolean> complete;
    private Promise<ContactSettings> result = new Promise<>();

    @Inject
    public ContactSyncerImpl(Provider<ICommunication> communication, Provider<RosterStore> roster, Provider<IConversation> conversations) {
        this.communication = communication;
        this.roster = roster;
        this.conversations = conversations;
    }

    void setSource(Source source) {
        this.source = source;
    }

    /** The file store keeps the filter; a sync waits for both promises. The proto store is not used. */
    @Override
    public synchronized void initSync(ProtoStorage protoStorage, LocalStorage fileStorage, Promise<Object> readyPromise, Promise<Object> authPromise) {
        this.fileStorage = fileStorage;
        this.ready = readyPromise;
        this.auth = authPromise;
    }

    /** The values uploaded before, from the filter's file; empty when there is none or it was reset. */
    @Override
    public synchronized BloomFilter<CharSequence> buildContactFilter() throws IOException {
        File file = filterFile();
        if (filterReady && file != null && file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                return BloomFilter.readFrom(in, Funnels.stringFunnel(StandardCharsets.UTF_8));
            }
        }
        return BloomFilter.create(Funnels.stringFunnel(StandardCharsets.UTF_8), EXPECTED_ENTRIES, 0.01);
    }

    @Override
    public synchronized void setFilterReady(Boolean state) {
        filterReady = Boolean.TRUE.equals(state);
        File file = filterFile();
        if (!filterReady && file != null) {
            file.delete();
        }
    }

    /** Sends one chunk and takes in the people the server matched; fails when the server does not answer. */
    @Override
    public void uploadContacts(List<AddressBookEntry> chunk) throws IOException {
        int generation = resets;
        UploadRequest request = new UploadRequest(source == null ? null : source.getDetectedPhoneNumber(),
                source == null ? new ContactSettings(null, true) : source.getContactSettings(), chunk);
        Promise<OutgoingRequest> sent = communication.get().sendPacket(request);
        try {
            Promises.awaitResult(sent, WAIT_MILLIS);
            if (!sent.isSucceeded()) {
                throw new IOException("address book upload failed: " + (sent.getError() == null ? "no answer" : sent.getError().getMessage()));
            }
            for (JsonObject match : request.matches) {
                addMatch(match);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted", e);
        }
        synchronized (this) {
            BloomFilter<CharSequence> filter = buildContactFilter();
            for (AddressBookEntry entry : chunk) {
                filter.put(entry.getValue());
            }
            File file = filterFile();
            if (file != null && generation == resets) {
                try (OutputStream out = new FileOutputStream(file)) {
                    filter.writeTo(out);
                }
                filterReady = true;
            }
        }
        ContactSettings settings = new ContactSettings(request.discoverable, request.sync);
        synchronized (this) {
            if (result.isDone()) {
                result = new Promise<>();
            }
            result.resolve(settings);
        }
    }

    /** The matched person joins the roster, then their chat gets the attribution message. */
    private void addMatch(JsonObject match) throws InterruptedException {
        String jid = str(match, "jid");
        if (jid == null) {
            return;
        }
        long now = System.currentTimeMillis();
        FriendAttributeMessageAttachment attribution = new FriendAttributeMessageAttachment(
                FriendAttributeMessageAttachment.ADDRESS_BOOK_MATCHING_STRING, null, null, null, null, false, null, now, false);
        Contact contact = Promises.awaitResult(roster.get().addFriendAttribute(attribution, UserJid.parse(jid)), WAIT_MILLIS);
        if (contact != null) {
            contact.setUsername(str(match, "username"));
            String name = ((StringUtils.nullToEmpty(str(match, "first")) + " " + StringUtils.nullToEmpty(str(match, "last"))).trim());
            contact.setDisplayName(name.isEmpty() ? str(match, "username") : name);
            roster.get().updateContact(contact);
        }
        Message message = Message.createIncoming(UUID.randomUUID().toString(), jid, "", now);
        message.addAttachment(attribution);
        conversations.get().addMessage(message);
    }

    @Override
    public synchronized Promise<Boolean> isSyncComplete() {
        return complete != null ? complete : Promises.resolved(Boolean.TRUE.equals(syncState));
    }

    /** Starts a sync in the background, unless one is running. */
    @Override
    public synchronized void startSync() {
        if (syncing) {
            return;
        }
        syncing = true;
        stopRequested = false;
        final Promise<Boolean> done = new Promise<>();
        complete = done;
        executor.execute(() -> finish(done, runSync()));
    }

    private boolean runSync() {
        try {
            if (!settled(ready) || !settled(auth) || source == null) {
                return false;
            }
            BloomFilter<CharSequence> filter = buildContactFilter();
            List<AddressBookEntry> fresh = new ArrayList<>();
            for (AddressBookEntry entry : source.readEntries()) {
                if (!filter.mightContain(entry.getValue())) {
                    fresh.add(entry);
                }
            }
            // An empty upload still sends the user's choices and number.
            int i = 0;
            do {
                if (stopRequested) {
                    return false;
                }
                uploadContacts(new ArrayList<>(fresh.subList(i, Math.min(i + CHUNK_SIZE, fresh.size()))));
                i += CHUNK_SIZE;
            } while (i < fresh.size());
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    private static boolean settled(Promise<Object> promise) {
        try {
            Promises.awaitResult(promise, WAIT_MILLIS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
        return promise.isSucceeded();
    }

    private void finish(Promise<Boolean> done, boolean succeeded) {
        synchronized (this) {
            syncing = false;
            syncState = succeeded;
        }
        done.resolve(succeeded);
    }

    /** Stops a running sync before its next chunk; what was uploaded stays known. */
    @Override
    public void stopSync() {
        stopRequested = true;
    }

    /** The user's choices as the server kept them at the last upload. */
    @Override
    public synchronized Promise<ContactSettings> fetchSyncResult() {
        return result;
    }

    @Override
    public boolean isSyncing() {
        return syncing;
    }

    /** Null before any sync, then whether the last one went through. */
    @Override
    public Boolean getSyncState() {
        return syncState;
    }

    /** Forgets what was uploaded, so the next sync sends the whole address book. */
    @Override
    public synchronized void resetSync() {
        resets++;
        setFilterReady(false);
        syncState = null;
        result = new Promise<>();
    }

    @Override
    public void cancelSync() {
        stopSync();
        resetSync();
    }

    private File filterFile() {
        return fileStorage == null ? null : fileStorage.getFile(FILTER_FILE);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Uploads entries of the address book; the reply holds the choices kept and the people matched. */
    static final class UploadRequest extends OutgoingRequest {
        private final String phone;
        private final ContactSettings settings;
        private final List<AddressBookEntry> entries;
        final List<JsonObject> matches = new ArrayList<>();
        Boolean discoverable;
        Boolean sync;

        UploadRequest(String phone, ContactSettings settings, List<AddressBookEntry> entries) {
            super(null);
            this.phone = phone;
            this.settings = settings;
            this.entries = entries;
        }

        @Override
        public String getOperation() {
            return "abm.upload";
        }

        @Override
        protected void writeRequest(JsonObject out) {
            out.addProperty("phone", phone);
            out.addProperty("discoverable", settings.getDiscoverable());
            out.addProperty("sync", settings.getSyncWithPhone());
            JsonArray list = new JsonArray();
            for (AddressBookEntry entry : entries) {
                JsonObject e = new JsonObject();
                e.addProperty("name", entry.getName());
                e.addProperty("value", entry.getValue());
                list.add(e);
            }
            out.add("entries", list);
        }

        @Override
        protected void parseResponse(JsonObject in) {
            discoverable = in.has("discoverable") ? in.get("discoverable").getAsBoolean() : null;
            sync = in.has("sync") ? in.get("sync").getAsBoolean() : null;
            if (in.has("matches") && in.get("matches").isJsonArray()) {
                for (JsonElement e : in.getAsJsonArray("matches")) {
                    matches.add(e.getAsJsonObject());
                }
            }
        }
    }
}
