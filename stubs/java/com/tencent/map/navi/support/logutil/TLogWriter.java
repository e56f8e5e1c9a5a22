package com.tencent.map.navi.support.logutil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Navigation SDK class (missing from the first commit): the log file writer. */
public class TLogWriter extends FileWriter {
    public TLogWriter(File file, boolean append) throws IOException {
        super(file, append);
    }
}
