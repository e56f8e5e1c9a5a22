/*
 * Stores byte arrays as files under one root directory, with an optional subfolder, and keeps a
 * running byte count so the total stays near a limit. Before each write, hasSpaceFor checks the
 * limit and the free space on the volume. When the data does not fit, it deletes top-level entries
 * until a third of the limit is freed. Reads go through getFile as well, so they also create the
 * subfolder and update its timestamp. openFile returns null on failure, and the caller must close
 * the returned stream.
 */
package com.tencent.map.util;

import android.os.StatFs;

import com.tencent.map.navi.support.logutil.TLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileStore {

    private String directoryPath;
    private File directory;
    private long maxSize;
    private long currentSize;
    private Object lock;

    public FileStore(String directoryPath, long maxSize) {
        this.directoryPath = directoryPath;
        directory = new File(directoryPath);
        // -1 marks the size as not yet measured; hasSpaceFor scans the directory lazily on first
        // need.
        currentSize = -1L;
        if (!directory.exists()) {
            directory.mkdir();
        }
        this.maxSize = maxSize;
        lock = new Object();
    }

    private long getMinCacheSize(int newFileLength) {
        // Ignores its argument and returns a third of maxSize.
        return maxSize / 3;
    }

    private boolean hasSpaceFor(int newFileLength) {
        long availableSpace = getAvailableSpace(directoryPath);
        if (currentSize < 0) {
            currentSize = FileUtil.getDirectorySize(directory);
        }
        // Example: maxSize 30 MB, 29 MB used, 2 MB incoming: the limit check fails, so entries are
        // deleted until at least 10 MB is freed, and the write proceeds once that happens.
        if ((currentSize + newFileLength <= maxSize && availableSpace >= newFileLength) || evictFiles(getMinCacheSize(newFileLength), directory)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean writeFile(String path, String name, byte[] data) {
        if (!hasSpaceFor(data.length)) {
            return false;
        }

        File file = getFile(path, name);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(data);
            // The count only grows after write() succeeds; a failed write leaves it unchanged.
            currentSize += data.length;
            return true;
        } catch (FileNotFoundException e) {
            TLog.e("FileStore", 1, e, new Object[0]);
        } catch (IOException e) {
            TLog.e("FileStore", 1, e, new Object[0]);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    TLog.e("FileStore", 1, e, new Object[0]);
                }
            }
        }
        return false;
    }

    /**
     * An empty path resolves to the root directory itself.
     */
    public boolean writeFile(String name, byte[] data) {
        return writeFile("", name, data);
    }

    private File getFile(String path, String name) {
        synchronized (lock) {
            File folder = new File(directory, path);
            if (!folder.exists()) {
                folder.mkdir();
            }
            // The folder's timestamp is updated on every lookup, whether the caller is reading or
            // writing.
            folder.setLastModified(System.currentTimeMillis());
            File file = new File(folder, name);
            return file;
        }
    }

    @SuppressWarnings("deprecation")
    private long getAvailableSpace(String path) {
        long availableBlocks;
        long blockSize;
        try {
            StatFs statFs = new StatFs(path);
            blockSize = statFs.getBlockSize();
            availableBlocks = statFs.getAvailableBlocks();
        } catch (Exception e) {
            TLog.e("FileStore", 1, e, new Object[0]);
            return 0;
        }
        return blockSize * availableBlocks;
    }

    private boolean evictFiles(long sizeNeed, File dir) {
        // Deletes entries of dir until at least sizeNeed bytes have been freed.
        if (!dir.exists()) {
            return false;
        }

        long removeSize = 0;
        File[] files = dir.listFiles();
        if (files == null || files.length < 1) {
            return false;
        }
        // listFiles order is unspecified, so which entries are removed first is not controlled;
        // each entry is deleted whole, and the size FileUtil.deleteFiles reports is taken off the
        // running count.
        for (File file : files) {
            long deletedSize = FileUtil.deleteFiles(file);
            removeSize += deletedSize;
            currentSize -= deletedSize;

            if (removeSize >= sizeNeed) {
                return true;
            }
        }
        return false;
    }

    public InputStream openFile(String path) {
        return openFile("", path);
    }

    public InputStream openFile(String folderName, String fileName) {
        InputStream is;
        File file = getFile(folderName, fileName);
        // getFile has already created the folder if it was missing, even when the file turns out
        // to be absent.
        if (!file.exists()) {
            TLog.e("navisdk", 2, "file not found: " + fileName);
            return null;
        }
        try {
            is = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            TLog.e("FileStore", 1, e, new Object[0]);
            return null;
        }
        return is;
    }
}
