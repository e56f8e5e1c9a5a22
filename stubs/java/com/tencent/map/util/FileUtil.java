package com.tencent.map.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Navigation SDK utility (missing from the first commit): files under the SDK's folder. */
public final class FileUtil {
    private FileUtil() {
    }

    public static boolean mkdirs(String path) {
        File f = new File(path);
        return f.isDirectory() || f.mkdirs();
    }

    public static File createFile(String path) {
        File f = new File(path);
        try {
            if (f.getParentFile() != null) f.getParentFile().mkdirs();
            f.createNewFile();
        } catch (IOException e) {
            return null;
        }
        return f;
    }

    /** A file under the SDK's navigation folder. */
    public static File getFile(Context c, String relative) {
        return new File(NaviDirUtil.getNaviDirPath(c), relative);
    }

    public static boolean fileExists(Context c, String relative) {
        return getFile(c, relative).exists();
    }

    public static boolean delete(File f) {
        return f != null && f.delete();
    }

    /** Deletes a file or a folder with its content; returns the bytes freed. */
    public static long deleteFiles(File f) {
        if (f == null || !f.exists()) return 0;
        long size = 0;
        File[] children = f.listFiles();
        if (children != null) {
            for (File child : children) size += deleteFiles(child);
        } else {
            size = f.length();
        }
        f.delete();
        return size;
    }

    public static long getDirectorySize(File dir) {
        if (dir == null || !dir.exists()) return 0;
        File[] children = dir.listFiles();
        if (children == null) return dir.length();
        long size = 0;
        for (File child : children) size += getDirectorySize(child);
        return size;
    }

    /** MD5 of the bytes as lower-case hex. */
    public static String digest(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
