// Part of the ARouter stand-in: the real runtime reads route tables generated into the APK's dex files, which
// don't exist here; this finds the app's @Route classes itself by reading the compiled class files.
package com.alibaba.android.arouter.core;

import android.util.Log;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Path to class name of every class on the app's class path annotated with ARouter's {@code @Route}. The
 * annotation has class retention, so it is read from the class files' RuntimeInvisibleAnnotations. The table is
 * built at first use.
 */
public final class RouteTable {
    private static final String ROUTE = "Lcom/alibaba/android/arouter/facade/annotation/Route;";
    private static final byte[] MARK = ROUTE.getBytes(StandardCharsets.UTF_8);
    private static Map<String, String> routes;

    private RouteTable() {
    }

    /** The class name holding the path, or null. */
    public static synchronized String find(String path) {
        if (routes == null) {
            routes = new HashMap<>();
            try {
                scan();
            } catch (IOException e) {
                Log.e("ARouter", "route scan failed", e);
            }
        }
        return routes.get(path);
    }

    /** Reads the class-path root (folder or jar) that holds the app's classes, the one this class came from. */
    private static void scan() throws IOException {
        String self = RouteTable.class.getName().replace('.', '/') + ".class";
        URL url = RouteTable.class.getClassLoader().getResource(self);
        // When there is no URL, or the URL is neither a jar nor a folder, nothing is read and the
        // table stays empty, so every path is unknown.
        if (url == null) return;
        String s = url.toString();
        if (s.startsWith("jar:file:")) {
            try (JarFile jar = new JarFile(new File(s.substring(9, s.indexOf("!/"))))) {
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    JarEntry entry = e.nextElement();
                    if (entry.getName().endsWith(".class")) {
                        try (InputStream in = jar.getInputStream(entry)) {
                            read(in.readAllBytes());
                        }
                    }
                }
            }
        } else if (s.startsWith("file:")) {
            try {
                File root = new File(url.toURI());
                for (int i = self.split("/").length; i > 0; i--) root = root.getParentFile();
                walk(root);
            } catch (java.net.URISyntaxException e) {
                throw new IOException(e);
            }
        }
    }

    private static void walk(File dir) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) walk(f);
            else if (f.getName().endsWith(".class")) read(Files.readAllBytes(f.toPath()));
        }
    }

    private static void read(byte[] b) throws IOException {
        if (!contains(b, MARK)) return;
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(b));
        in.skipBytes(8);
        int count = in.readUnsignedShort();
        Object[] pool = new Object[count];
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            switch (tag) {
                case 1: pool[i] = in.readUTF(); break;
                case 7: case 8: case 16: case 19: case 20: pool[i] = in.readUnsignedShort(); break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: in.skipBytes(4); break;
                case 5: case 6: in.skipBytes(8); i++; break;
                case 15: in.skipBytes(3); break;
                default: throw new IOException("constant tag " + tag);
            }
        }
        in.skipBytes(2);
        String name = (String) pool[(Integer) pool[in.readUnsignedShort()]];
        in.skipBytes(2);
        in.skipBytes(2 * in.readUnsignedShort());
        for (int members = 0; members < 2; members++) {
            for (int n = in.readUnsignedShort(); n > 0; n--) {
                in.skipBytes(6);
                skipAttributes(in);
            }
        }
        for (int n = in.readUnsignedShort(); n > 0; n--) {
            String attr = (String) pool[in.readUnsignedShort()];
            int length = in.readInt();
            if (!attr.equals("RuntimeInvisibleAnnotations")) {
                in.skipBytes(length);
                continue;
            }
            for (int a = in.readUnsignedShort(); a > 0; a--) {
                boolean route = ROUTE.equals(pool[in.readUnsignedShort()]);
                for (int p = in.readUnsignedShort(); p > 0; p--) {
                    String key = (String) pool[in.readUnsignedShort()];
                    int tag = in.readUnsignedByte();
                    // Only a string path value is read and the group element is skipped, so routes
                    // are keyed by the full path alone; the real router groups routes, by default
                    // under the path's first segment.
                    if (route && key.equals("path") && tag == 's') {
                        routes.put((String) pool[in.readUnsignedShort()], name.replace('/', '.'));
                    } else {
                        skipValue(in, tag);
                    }
                }
            }
        }
    }

    private static void skipAttributes(DataInputStream in) throws IOException {
        for (int n = in.readUnsignedShort(); n > 0; n--) {
            in.skipBytes(2);
            in.skipBytes(in.readInt());
        }
    }

    private static void skipValue(DataInputStream in, int tag) throws IOException {
        if (tag == 'e') in.skipBytes(4);
        else if (tag == '@') {
            in.skipBytes(2);
            for (int p = in.readUnsignedShort(); p > 0; p--) {
                in.skipBytes(2);
                skipValue(in, in.readUnsignedByte());
            }
        } else if (tag == '[') {
            for (int n = in.readUnsignedShort(); n > 0; n--) skipValue(in, in.readUnsignedByte());
        } else in.skipBytes(2);
    }

    private static boolean contains(byte[] b, byte[] mark) {
        outer:
        for (int i = 0; i <= b.length - mark.length; i++) {
            for (int j = 0; j < mark.length; j++) if (b[i + j] != mark[j]) continue outer;
            return true;
        }
        return false;
    }
}
