package com.tencent.map.fileutils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collection;

/** Navigation SDK utility (missing from the first commit): listing files. */
public final class FileUtils {
    private FileUtils() {
    }

    /** Files whose name ends with the suffix ("" for all files). */
    public static FileFilter createFilter(final String suffix) {
        return f -> f.isFile() && f.getName().endsWith(suffix);
    }

    /** The files of dir the filter accepts, and of the sub-folders dirFilter accepts (none when null). */
    public static Collection<File> listFiles(File dir, FileFilter filter, FileFilter dirFilter) {
        ArrayList<File> out = new ArrayList<>();
        File[] children = dir.listFiles();
        if (children == null) return out;
        for (File f : children) {
            if (f.isDirectory()) {
                if (dirFilter != null && dirFilter.accept(f)) out.addAll(listFiles(f, filter, dirFilter));
            } else if (filter == null || filter.accept(f)) {
                out.add(f);
            }
        }
        return out;
    }
}
