/*
 * Stores byte records as files under a root directory: a key alone maps to a file named key, and a
 * key with a subKey maps to the file subKey inside a directory named key. A hidden ".updated"
 * directory holds marker files named key or key.subKey, with a leading '_' when the entry was new.
 * putItem creates markers, listItems turns them back into records, and putItems and a null-data
 * updateItem remove them. All disk work runs as tasks on one single-thread executor, so tasks run
 * one at a time in the order submitted, and every method but clearItems returns a Promise that its
 * task resolves or fails.
 */
package kik.core.storage;

import com.fenterex.events.Promise;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kik.core.datatypes.DataRecord;
import kik.core.interfaces.DataStore;

public final class FileCache implements DataStore
{
    /**
     * Root of the store; listNames reports those of its entries whose names do not start with '.'.
     */
    private File cacheDir;
    /**
     * Marker directory inside cacheDir; its leading dot keeps it out of listNames, and clearItems
     * empties it without removing it.
     */
    private File pendingDir;

    /**
     * Single worker thread, so tasks never overlap and a task submitted later sees the effects of
     * every earlier one.
     */
    private ExecutorService executor;

    /**
     * File.mkdir creates only the last directory level and its result is ignored here, so dir's
     * parent must already exist. pendingDir is created second because it lives inside dir.
     */
    public FileCache(File dir) {
        this.cacheDir = dir;
        this.executor = Executors.newSingleThreadExecutor();
        if(!this.cacheDir.exists()) {
            this.cacheDir.mkdir();
        }

        this.pendingDir = new File(dir, ".updated");
        if(!this.pendingDir.exists()) {
            this.pendingDir.mkdir();
        }
    }

    /**
     * Resolves with the top-level names, which cover both single-file keys and directories of
     * subKey files; entries "abc", "xyz" and ".updated" give ["abc", "xyz"]. A missing root gives
     * an empty list rather than a failure.
     */
    @Override
    public final Promise<List<String>> listNames() {
        final Promise<List<String>> promise = new Promise<>();
        this.executor.submit(new Runnable() {
            @Override
            public void run() {
                List<String> keys = new ArrayList<String>();
                if(cacheDir.exists()) {
                    File[] files = cacheDir.listFiles();
                    for(File file : files) {
                        String name = file.getName();
                        if(!name.startsWith(".")) {
                            keys.add(name);
                        }
                    }
                }
                promise.resolve(keys);
            }
        });

        return promise;
    }

    /**
     * Joins the two parts with a dot: ("abc", "2") gives "abc.2", and a null subKey gives just
     * "abc".
     */
    private static String buildFileName(String key, String subKey) {
        if(subKey != null) {
            return key + "." + subKey;
        }
        return key;
    }

    /**
     * Clears the markers of each record, using getName as key and getKey as subKey. Both the plain
     * and the '_' form are deleted, so listItems stops reporting the record. Data files stay as
     * they are, and the promise resolves with the same list.
     */
    @Override
    public final Promise<List<DataRecord>> putItems(final List<DataRecord> items) {
        final Promise<List<DataRecord>> promise = new Promise<>();
        this.executor.submit(new Runnable() {
            @Override
            public void run() {
                for(DataRecord item : items) {
                    String fileName = buildFileName(item.getName(), item.getKey());
                    File existing = new File(pendingDir, fileName);
                    if(existing.exists()) {
                        existing.delete();
                    }

                    fileName = "_" + fileName;
                    File pending = new File(pendingDir, fileName);
                    if(pending.exists()) {
                        pending.delete();
                    }
                }
                promise.resolve(items);
            }
        });

        return promise;
    }

    /**
     * Rebuilds one DataRecord per marker file, reading its data from the cache; an IOException
     * other than a missing file fails the whole promise.
     */
    @Override
    public final Promise<List<DataRecord>> listItems() {
        final Promise<List<DataRecord>> promise = new Promise<>();
        this.executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    List<DataRecord> pending = new ArrayList<>();
                    File[] files = pendingDir.listFiles();
                    if(files != null) {
                        for(File file : files) {
                            String name = file.getName();
                            if(name.indexOf('_') == 0) {
                                name = name.substring(1);
                            }

                            // Marker names have the form key or key.subKey
                            String key, sub = null;
                            // Splits at the first dot, so "abc.2" gives key "abc" and sub "2",
                            // "a.b.c" gives key "a" and sub "b.c", and "abc" gives key "abc" with
                            // a null sub.
                            int index = name.indexOf('.');
                            if(index >= 0) {
                                key = name.substring(0, index);
                                sub = name.substring(index + 1);
                            } else {
                                key = name;
                            }

                            DataRecord item;
                            // A marker whose data file is missing or empty still yields a
                            // data-less DataRecord, so every marker produces exactly one item.
                            try {
                                item = readEntry(key, sub);
                                if(item == null) {
                                    throw new FileNotFoundException();
                                }
                                pending.add(item);
                            } catch(FileNotFoundException ex) {
                                item = new DataRecord(key, sub);
                                pending.add(item);
                            }
                        }
                    }
                    promise.resolve(pending);
                } catch (IOException ioex) {
                    promise.fail(ioex);
                }
            }
        });

        return promise;
    }

    /**
     * Writes the data file and then a marker so that listItems will report the entry. The marker
     * is "_key.subKey" when no data file existed before the call or a '_' marker is already there,
     * otherwise "key.subKey". Null data truncates an existing file rather than removing it.
     */
    @Override
    public final Promise<DataRecord> putItem(final String key, final String subKey, final byte[] data) {
        final Promise<DataRecord> promise = new Promise<>();
        this.executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean foundEntry = false;

                    String fileName = buildFileName(key, subKey);

                    // For a null subKey the search runs over cacheDir; for a subKey it runs inside
                    // cacheDir/key, and only if that is a directory, so a missing directory leaves
                    // foundEntry false.
                    File existing = cacheDir;
                    if(subKey != null) {
                        existing = new File(cacheDir, key);
                    }
                    if(subKey == null || (existing.exists() && existing.isDirectory())) {
                        String targetName = subKey != null ? subKey : key;
                        File[] files = existing.listFiles(new FilenameFilter() {
                            @Override
                            public boolean accept(File dir, String name) {
                                return name.equals(targetName);
                            }
                        });
                        foundEntry = files.length != 0;
                    }

                    // A leading '_' on the marker file flags an entry that was not yet cached
                    File pendingFile = new File(pendingDir, "_" + fileName);

                    // A first put of ("abc", "2") with no cacheDir/abc/2 gives marker "_abc.2". A
                    // later put keeps "_abc.2" because that marker exists. A put over an existing
                    // file with no '_' marker gives "abc.2".
                    if(pendingFile.exists() || !foundEntry) {
                        fileName = "_" + fileName;
                    }

                    File file = new File(pendingDir, fileName);
                    existing = cacheDir;
                    if(subKey != null) {
                        existing = new File(cacheDir, key);
                    }

                    if(!existing.exists()) {
                        existing.mkdir();
                    }

                    String targetName = subKey != null ? subKey : key;
                    existing = new File(existing, targetName);
                    // Delete then create leaves a zero-length file, which readEntry treats as
                    // holding no data; a missing file is not created.
                    if(data == null) {
                        if(existing.exists()) {
                            existing.delete();
                            existing.createNewFile();
                        }
                        // This removes the '_' marker, but the marker chosen above is created
                        // again at the end, so an entry judged new still ends up with a '_'
                        // marker.
                        existing = new File(pendingDir, "_" + buildFileName(key, subKey));
                        if(existing.exists()) {
                            existing.delete();
                        }
                    } else {
                        if(!existing.exists()) {
                            existing.createNewFile();
                        }
                        writeData(existing, data);
                    }

                    DataRecord entry = (data == null) ?
                        new DataRecord(key, subKey) : new DataRecord(key, subKey, data);
                    // The marker is made only after the data write succeeds; an IOException above
                    // fails the promise before any marker is created. createNewFile does nothing
                    // if the marker already exists.
                    if(!file.exists()) {
                        file.createNewFile();
                    }
                    promise.resolve(entry);
                } catch(IOException ioex) {
                    promise.fail(ioex);
                }
            }
        });

        return promise;
    }

    /**
     * Writes data just as putItem does but creates no marker, so listItems does not report the
     * change. Null data truncates the file and deletes only the '_' marker.
     */
    @Override
    public final Promise<DataRecord> updateItem(final String key, final String subKey, final byte[] data) {
        final Promise<DataRecord> promise = new Promise<>();
        this.executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    File existing = cacheDir;
                    if(subKey != null) {
                        existing = new File(cacheDir, key);
                    }

                    if(!existing.exists()) {
                        existing.mkdir();
                    }
                    String targetName = subKey != null ? subKey : key;
                    existing = new File(existing, targetName);
                    if(data == null) {
                        if(existing.exists()) {
                            existing.delete();
                            existing.createNewFile();
                        }
                        String fileName = buildFileName(key, subKey);
                        File pending = new File(pendingDir, "_" + fileName);
                        if(pending.exists()) {
                            pending.delete();
                        }
                    } else {
                        if(!existing.exists()) {
                            existing.createNewFile();
                        }
                        writeData(existing, data);
                    }

                    DataRecord entry = (data == null) ?
                        new DataRecord(key, subKey) : new DataRecord(key, subKey, data);
                    promise.resolve(entry);
                } catch(IOException ioex) {
                    promise.fail(ioex);
                }
            }
        });

        return promise;
    }
    
    /**
     * Reads nothing. It only makes sure cacheDir/key exists, creating it as a directory if absent,
     * and resolves with an empty record for key. A plain file already named key is left alone.
     */
    @Override
    public final Promise<DataRecord> getItemById(final String key) {
        final Promise<DataRecord> promise = new Promise<>();
        this.executor.submit(new Runnable() {
            @Override
            public void run() {
                File existing = new File(cacheDir, key);

                if(!existing.exists()) {
                    existing.mkdir();
                }
                promise.resolve(new DataRecord(key, null, null));
            }
        });
    
        return promise;
    }
    
    /**
     * Writes each record's data to its file, creating the key directory and the file as needed. A
     * record with null data gets an empty file if none existed and otherwise keeps its content.
     * Markers are not touched, and an IOException fails the promise after earlier records were
     * already written.
     */
    @Override
    public final Promise<List<DataRecord>> updateItems(final List<DataRecord> items) {
        final Promise<List<DataRecord>> promise = new Promise<>();
        this.executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    for(DataRecord record : items) {
                        String key = record.getName();
                        String subKey = record.getKey();
                        File existing = cacheDir;
                        if(subKey != null) {
                            existing = new File(cacheDir, key);
                        }
    
                        if(!existing.exists()) {
                            existing.mkdir();
                        }
                        String targetName = subKey != null ? subKey : key;
                        existing = new File(existing, targetName);
                        if(!existing.exists()) {
                            existing.createNewFile();
                        }
                        if(record.getData() != null) {
                            writeData(existing, record.getData());
                        }
                    }
                    promise.resolve(items);
                } catch(IOException ioex) {
                    promise.fail(ioex);
                }
            }
        });
    
        return promise;
    }

    /**
     * FileOutputStream truncates the file first, so the result holds exactly data; the stream is
     * closed even when the write throws.
     */
    private static void writeData(File file, byte[] data) throws IOException {
        FileOutputStream writer = new FileOutputStream(file);
        try {
            writer.write(data);
        } finally {
            writer.close();
        }
    }

    /**
     * Reads one file into a record. A missing path or a directory throws FileNotFoundException,
     * and an empty file returns null. The loop is needed because read may return fewer bytes than
     * asked, as when a 10-byte file arrives as 6 then 4 bytes; if reading stops early, the rest of
     * buf stays zero.
     */
    private static DataRecord readEntry(String pack, String item, File entry) throws IOException {
        DataRecord record = null;
        if(entry.exists() && !entry.isDirectory()) {
            FileInputStream reader = null;
            try {
                reader = new FileInputStream(entry);
                int bytesRead = 0;
                int length = (int)entry.length();
                if(length != 0) {
                    byte[] buf = new byte[length];
                    while(bytesRead < length) {
                        int read = reader.read(buf, bytesRead, length - bytesRead);
                        if(read > 0) {
                            bytesRead += read;
                        } else {
                            break;
                        }
                    }

                    record = new DataRecord(pack, item, buf);
                }
            } finally {
                if(reader != null) {
                    reader.close();
                }
            }
        } else {
            throw new FileNotFoundException();
        }

        return record;
    }

    /**
     * Finds and reads the file for pack or pack/item. Without item, a missing file throws
     * FileNotFoundException. With item, a missing pack directory throws, but a missing item file
     * returns null.
     */
    private DataRecord readEntry(String pack, String item) throws IOException {
        DataRecord record = null;
        File dir = cacheDir;
        boolean hasItem = item != null;
        if(hasItem) {
            dir = new File(cacheDir, pack);
            if(!dir.exists() || !dir.isDirectory()) {
                throw new FileNotFoundException();
            }
        }

        String targetName = item != null ? item : pack;
        File[] files = dir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.equals(targetName);
            }
        });

        if(files.length == 0) {
            if(!hasItem) {
                throw new FileNotFoundException();
            }
        } else {
            record = readEntry(pack, item, files[0]);
        }

        return record;
    }

    /**
     * Resolves with the record, or with null when the file is empty or a sub entry's file is
     * missing; fails when the key, or the directory for a sub entry, does not exist.
     */
    @Override
    public final Promise<DataRecord> getItem(final String key, final String item) {
        final Promise<DataRecord> promise = new Promise<>();
        this.executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    promise.resolve(readEntry(key, item));
                } catch(IOException ioex) {
                    promise.fail(ioex);
                }
            }
        });

        return promise;
    }

    /**
     * For a directory key, maps each file name to its record and skips empty files, so
     * cacheDir/abc holding a 3-byte "1" and an empty "2" yields {"1": record}. A nested directory
     * makes readEntry throw and fails the whole promise. A plain file key yields one entry under
     * "", and a missing key fails.
     */
    @Override
    public final Promise<Map<String, DataRecord>> getMap(final String key) {
        final Promise<Map<String, DataRecord>> promise = new Promise<>();
        this.executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, DataRecord> map = new HashMap<>();
                    File dir = new File(cacheDir, key);
                    if(dir.isDirectory()) {
                        File[] entries = dir.listFiles();
                        for(File entry : entries) {
                            String item = entry.getName();
                            DataRecord record = readEntry(key, item, entry);
                            if(record != null) {
                                map.put(item, record);
                            }
                        }
                        promise.resolve(map);
                    } else if(dir.exists()) {
                        DataRecord record = readEntry(key, null, dir);
                        if(record != null) {
                            map.put("", record);
                        }
                        promise.resolve(map);
                    } else {
                        throw new IOException("No cached files found");
                    }
                } catch(IOException ioex) {
                    promise.fail(ioex);
                }
            }
        });

        return promise;
    }

    /**
     * Returns nothing to wait on, but tasks submitted later on the same executor run only after it
     * has finished.
     */
    @Override
    public final void clearItems() {
        // Deletes every entry and marker on the cache's own thread; the cache stays usable.
        this.executor.submit(new Runnable() {
            @Override
            public void run() {
                for(File entry : cacheDir.listFiles()) {
                    // A plain file has no children, so listFiles gives null and the file goes
                    // straight to delete. Only one level is emptied, and File.delete does not
                    // remove a directory that still has contents.
                    File[] children = entry.listFiles();
                    if(children != null) {
                        for(File child : children) {
                            child.delete();
                        }
                    }
                    // pendingDir is emptied but kept, so later putItem calls can still write
                    // markers into it.
                    if(!entry.equals(pendingDir)) {
                        entry.delete();
                    }
                }
            }
        });
    }
}
