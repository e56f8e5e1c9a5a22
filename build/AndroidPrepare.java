// Build helper run by Maven (generate-sources) with the JDK's single-file launcher:
//   java build/AndroidPrepare.java <basedir> <targetdir>
// It does what the Android Gradle plugin would: unpacks the AARs that Maven resolved, puts their classes on
// the class path, compiles the resources with Debian's aapt, and writes the R classes (the app's packages get
// the app's R; each library its own R from its R.txt). It also lays out the first-commit sources that the
// build compiles: everything in src/main/java but the R$*.java tables and the files named in build/excluded.txt.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Prepares an Android build for Maven in a fixed order. It links the chosen sources, then unpacks
 * each listed AAR into its own folder and the AAR's jar classes into the class output. It then
 * pins resource ids, runs aapt over the app's and the libraries' resources, and writes each
 * library's R from aapt's symbol file. The steps share only the static base and target paths and
 * the files under target: aars-main.txt and aars-test.txt going in, then public.xml,
 * aapt-symbols/R.txt and generated-sources/aapt. pinIds must run before aapt, which compiles the
 * public.xml it writes, and writeLibraryRs must run after aapt.
 */
public class AndroidPrepare {
    /**
     * Added to the own-package set in writeLibraryRs, so an AAR that declares this package gets no
     * separate R.
     */
    static final String APP_PACKAGE = "com.jsh.transfer.horseman";
    /**
     * Colon-separated: passed whole to aapt's --extra-packages, and split on ':' in
     * writeLibraryRs, where these packages are skipped because aapt's -J output already holds
     * their R.
     */
    static final String OWN_PACKAGES = "com.cq.jsh.start:com.cq.jsh.shop:com.cq.jsh.user:com.common.library:com.tencent.map.navisdk";
    /**
     * Absolute paths set once by main before any other step; every helper resolves its files
     * against them.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        selectSources();
        List<Path> mainAars = list(target.resolve("aars-main.txt"));
        List<Path> testAars = list(target.resolve("aars-test.txt"));
        List<Path> resDirs = new ArrayList<>();
        List<String[]> libs = new ArrayList<>();
        for (Path aar : mainAars) {
            // Every main AAR is unpacked, but only a res folder with entries goes on aapt's -S
            // list, and only an AAR with a non-empty R.txt gets an R class.
            Path dir = unpack(aar, target.resolve("classes"));
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                try (Stream<Path> entries = Files.list(res)) {
                    if (entries.findAny().isPresent()) resDirs.add(res);
                }
            }
            Path rtxt = dir.resolve("R.txt");
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) libs.add(new String[]{packageOf(dir), rtxt.toString()});
        }
        // Test AARs only add classes to test-classes; their resources and R.txt are not used.
        for (Path aar : testAars) unpack(aar, target.resolve("test-classes"));
        pinIds(List.of(base.resolve("src/main/res"), base.resolve("stubs/res")));
        aapt(resDirs);
        writeLibraryRs(libs);
    }

    static List<Path> list(Path file) throws IOException {
        // A missing or blank list file means no AARs rather than an error; otherwise entries split
        // on the platform path separator, so a.aar:b.aar on Unix gives two paths.
        if (!Files.exists(file)) return List.of();
        String s = Files.readString(file).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    /** Symlinks every compiled first-commit source into target/generated-sources/selected. */
    static void selectSources() throws IOException {
        Path src = base.resolve("src/main/java");
        Path out = target.resolve("generated-sources/selected");
        // Clears the links of a previous run; Files.walk does not follow symbolic links by
        // default, so only the links are removed, not the sources they point to.
        deleteTree(out);
        Set<String> excluded = new HashSet<>();
        Path ex = base.resolve("build/excluded.txt");
        if (Files.exists(ex)) {
            for (String line : Files.readAllLines(ex)) {
                // Text after # is dropped, so 'a/B.java # old' yields 'a/B.java'.
                line = line.replaceAll("#.*", "").trim();
                if (!line.isEmpty()) excluded.add(line);
            }
        }
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Forward slashes, so the exclusion entries match on any platform.
                String rel = src.relativize(f).toString().replace('\\', '/');
                // The R$*.java tables stay out of the compiled sources; pinIds reads them instead.
                if (f.getFileName().toString().matches("R\\$\\w+\\.java")) continue;
                boolean skip = false;
                // An entry matches one file exactly or, as a directory, everything below it: 'a/b'
                // skips 'a/b/C.java' but not 'a/bc/D.java'.
                for (String e : excluded) if (rel.equals(e) || rel.startsWith(e.endsWith("/") ? e : e + "/")) skip = true;
                if (skip) continue;
                Path link = out.resolve(rel);
                Files.createDirectories(link.getParent());
                Files.createSymbolicLink(link, f);
            }
        }
    }

    static Path unpack(Path aar, Path classesOut) throws IOException {
        // The file name without .aar names both the unpack folder and the markers, so two AARs
        // with the same file name share one folder.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aars").resolve(name);
        Path stamp = dir.resolve(".done");
        // Skipped only when both markers exist: .done in the unpack folder and .aar-<name> in this
        // class output. An AAR listed for both main and test is therefore copied into each class
        // folder, and an interrupted run leaves no marker, so the AAR is redone from scratch.
        if (Files.exists(stamp) && Files.exists(classesOut.resolve(".aar-" + name))) return dir;
        deleteTree(dir);
        unzip(Files.newInputStream(aar), dir, null);
        Files.createDirectories(classesOut);
        Path classes = dir.resolve("classes.jar");
        // Manifests are skipped so that jars copied into one folder don't overwrite each other's;
        // any other entry with the same name is overwritten by the later jar.
        if (Files.exists(classes)) unzip(Files.newInputStream(classes), classesOut, "META-INF/MANIFEST.MF");
        Path libsDir = dir.resolve("libs");
        if (Files.isDirectory(libsDir)) {
            try (Stream<Path> jars = Files.list(libsDir)) {
                for (Path j : (Iterable<Path>) jars.filter(p -> p.toString().endsWith(".jar"))::iterator)
                    unzip(Files.newInputStream(j), classesOut, "META-INF/MANIFEST.MF");
            }
        }
        // Runs after unpacking so that aapt reads the rewritten files; because of the markers,
        // this happens once per unpack.
        if (Files.isDirectory(dir.resolve("res"))) fixResources(dir.resolve("res"));
        // Markers are written last, so a failure above leaves the AAR to be unpacked again on the
        // next run.
        Files.writeString(stamp, "");
        Files.writeString(classesOut.resolve(".aar-" + name), "");
        return dir;
    }

    static void unzip(InputStream in, Path out, String skip) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // Names containing '..' are dropped so that no entry resolves outside out; skip
                // names one exact entry, or nothing when it is null.
                if (e.getName().equals(skip) || e.getName().contains("..")) continue;
                Path p = out.resolve(e.getName());
                if (e.isDirectory()) { Files.createDirectories(p); continue; }
                Files.createDirectories(p.getParent());
                // Class files pass through jetify and other files stream to disk; both ways
                // overwrite an existing file.
                if (e.getName().endsWith(".class")) Files.write(p, jetify(zip.readAllBytes()));
                else Files.copy(zip, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Support-library classes that served AARs still name (SmartRefreshLayout), and their AndroidX names. */
    static final Map<String, String> SUPPORT_TO_ANDROIDX = Map.ofEntries(
            Map.entry("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
            Map.entry("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
            Map.entry("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
            Map.entry("android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"),
            Map.entry("android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager"),
            Map.entry("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
            Map.entry("android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"),
            Map.entry("android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"),
            Map.entry("android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"),
            Map.entry("android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"),
            Map.entry("android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"),
            Map.entry("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"),
            Map.entry("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
            Map.entry("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
            Map.entry("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"));
    /**
     * Group 1 marks a support annotation. Because [\w/] stops at ';' or '$', in
     * 'android/support/v4/view/ViewPager$Listener;' only the outer name is matched and mapped, and
     * the '$Listener;' suffix stays.
     */
    static final Pattern SUPPORT_NAME = Pattern.compile("android/support/(annotation/)?[\\w/]+");

    /**
     * What Jetifier does for a Gradle build: the class names of the table above (and the support annotations)
     * are rewritten to their AndroidX names in the class file's constant pool; other classes come back unchanged.
     */
    static byte[] jetify(byte[] c) {
        // A quick scan of the raw bytes: a class that never mentions android/support/ is returned
        // as the same array, without being parsed.
        if (!new String(c, StandardCharsets.ISO_8859_1).contains("android/support/")) return c;
        ByteArrayOutputStream out = new ByteArrayOutputStream(c.length + 256);
        // Copies the magic number and the minor and major versions (bytes 0 to 7) plus
        // constant_pool_count at bytes 8 and 9 unchanged, following the JVM class-file layout.
        out.write(c, 0, 10);
        int count = ((c[8] & 0xff) << 8) | (c[9] & 0xff), i = 10;
        // Pool indices run from 1 to count-1. Only Utf8 entries change size, and the rest of the
        // class refers to pool entries by index rather than byte offset, so longer strings need no
        // other fixups.
        for (int n = 1; n < count; n++) {
            int tag = c[i] & 0xff, len;
            // Tag 1 is CONSTANT_Utf8: a two-byte length followed by modified UTF-8 bytes.
            // ISO-8859-1 maps each byte to one char and back, so non-ASCII bytes come through
            // unchanged while the ASCII class names are replaced.
            if (tag == 1) {
                int l = ((c[i + 1] & 0xff) << 8) | (c[i + 2] & 0xff);
                String text = new String(c, i + 3, l, StandardCharsets.ISO_8859_1);
                Matcher m = SUPPORT_NAME.matcher(text);
                StringBuffer sb = new StringBuffer();
                while (m.find()) {
                    // For an annotation, the first 27 characters, 'android/support/annotation/',
                    // become 'androidx/annotation/', so .../annotation/NonNull becomes
                    // androidx/annotation/NonNull. Other names come from SUPPORT_TO_ANDROIDX, and
                    // a name not listed there is written back unchanged.
                    String to = m.group(1) != null ? "androidx/annotation/" + m.group().substring(27) : SUPPORT_TO_ANDROIDX.get(m.group());
                    m.appendReplacement(sb, Matcher.quoteReplacement(to != null ? to : m.group()));
                }
                m.appendTail(sb);
                byte[] b = sb.toString().getBytes(StandardCharsets.ISO_8859_1);
                // Writes the tag and the new big-endian length; ByteArrayOutputStream.write(int)
                // keeps only the low byte of each value.
                out.write(1); out.write(b.length >> 8); out.write(b.length); out.write(b, 0, b.length);
                i += 3 + l;
                continue;
            }
            // Entry sizes including the tag byte, as the class-file format fixes them; an unknown
            // tag throws instead of misreading the rest of the pool.
            len = switch (tag) {
                case 7, 8, 16, 19, 20 -> 3;
                case 15 -> 4;
                case 3, 4, 9, 10, 11, 12, 17, 18 -> 5;
                case 5, 6 -> 9;
                default -> throw new IllegalStateException("constant pool tag " + tag);
            };
            // Long and double constants take two pool slots, so the counter also skips the
            // unusable second slot.
            if (tag == 5 || tag == 6) n++;
            out.write(c, i, len);
            i += len;
        }
        // Everything after the pool (access flags, fields, methods, attributes) is copied
        // unchanged.
        out.write(c, i, c.length - i);
        return out.toByteArray();
    }

    /** Rewrites the aapt2-only spellings of newer AARs into what aapt1 reads. */
    static void fixResources(Path res) throws IOException {
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                String s = Files.readString(f, StandardCharsets.UTF_8), t = s;
                // The first two rules turn <id name="x"/> and <id name="x"></id> into <item
                // type="id" name="x"/>; the next two drop the format attribute of an android:
                // attr, in either attribute order.
                t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                t = t.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                t = t.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                t = t.replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
                // Applies only to folders named layout or layout-<qualifier>; a file is written
                // back only when some rule changed it.
                if (f.getParent().getFileName().toString().startsWith("layout")) t = declareIdsFirst(t);
                if (!t.equals(s)) Files.writeString(f, t, StandardCharsets.UTF_8);
            }
        }
    }

    /** aapt1 rejects "@id/x" before "@+id/x" in one file: make every reference a declaration. */
    static String declareIdsFirst(String s) {
        return s.replaceAll("\"@id/([\\w.]+)\"", "\"@+id/$1\"");
    }

    /**
     * The R$*.java types whose values pinIds keeps; tables of other types are ignored.
     */
    static final List<String> PINNED = List.of("id", "layout", "mipmap", "integer", "bool", "animator");

    /**
     * Writes src/main/res/values/public.xml: each resource that exists and that a first-commit R$*.java table
     * names keeps the value given there (anim can't be pinned with aapt1, whose type 0x01 must be attr).
     */
    static void pinIds(List<Path> resDirs) throws IOException {
        Map<String, String> given = new TreeMap<>();
        // Values may be hex or decimal. Decimal becomes eight hex digits and hex is lower-cased,
        // so 2131230720 becomes 0x7f080000 and equal ids compare equal in the uniqueness check
        // below.
        Pattern field = Pattern.compile("public static final int (\\w+) = (0x[0-9a-fA-F]+|\\d+);");
        try (Stream<Path> s = Files.walk(base.resolve("src/main/java"))) {
            for (Path f : (Iterable<Path>) s.filter(p -> p.getFileName().toString().matches("R\\$\\w+\\.java"))::iterator) {
                String type = f.getFileName().toString().replaceAll("R\\$(\\w+)\\.java", "$1");
                if (!PINNED.contains(type)) continue;
                Matcher m = field.matcher(Files.readString(f));
                // With putIfAbsent, when two tables give the same type/name, the file walked first
                // wins.
                while (m.find()) given.putIfAbsent(type + "/" + m.group(1), m.group(2).startsWith("0x")
                        ? m.group(2).toLowerCase() : String.format("0x%08x", Long.parseLong(m.group(2))));
            }
        }
        Set<String> existing = new HashSet<>(), declaredInValues = new HashSet<>();
        // Four ways a resource is declared: @+id/x anywhere, an <item> of type id with type before
        // or after name, and an <integer> or <bool> by name.
        Pattern decl = Pattern.compile("@\\+id/([\\w.]+)|<item[^>]*type=\"id\"[^>]*name=\"(\\w+)\"|<item[^>]*name=\"(\\w+)\"[^>]*type=\"id\"|<(integer|bool) name=\"(\\w+)\"");
        for (Path res : resDirs) {
            if (!Files.isDirectory(res)) continue;
            try (Stream<Path> s = Files.walk(res)) {
                for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    // The qualifier is cut from the folder and the extension from the file, so
                    // layout-land/main.xml and mipmap-hdpi/ic.9.png count as layout/main and
                    // mipmap/ic.
                    String dir = f.getParent().getFileName().toString().replaceAll("-.*", "");
                    String name = f.getFileName().toString().replaceAll("\\..*", "");
                    if (List.of("layout", "mipmap", "animator").contains(dir)) existing.add(dir + "/" + name);
                    // public.xml is skipped so that the previous output cannot make its own ids
                    // count as existing.
                    if (!f.toString().endsWith(".xml") || f.getFileName().toString().equals("public.xml")) continue;
                    Matcher m = decl.matcher(Files.readString(f, StandardCharsets.UTF_8));
                    while (m.find()) {
                        if (m.group(1) != null) existing.add("id/" + m.group(1));
                        else if (m.group(2) != null || m.group(3) != null) {
                            String id = "id/" + (m.group(2) != null ? m.group(2) : m.group(3));
                            existing.add(id);
                            // The folder name has its qualifier cut, so ids declared in values-v21
                            // count as declared in values too.
                            if (dir.equals("values")) declaredInValues.add(id);
                        }
                        else existing.add(m.group(4) + "/" + m.group(5));
                    }
                }
            }
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- Generated by build/AndroidPrepare.java from the"
                + " first-commit R tables: the ids those tables give. -->\n<resources>\n");
        Set<String> values = new HashSet<>();
        for (Map.Entry<String, String> e : given.entrySet()) {
            // A key is pinned only if its resource exists and its value is not yet taken. Because
            // given is sorted, the earlier key keeps a shared value: if id/a and id/b both give
            // 0x7f080001, only id/a is pinned.
            if (!existing.contains(e.getKey()) || !values.add(e.getValue())) continue;
            String[] tn = e.getKey().split("/");
            // aapt1 only counts ids declared in values as defined, so an id that only layouts give (@+id) is
            // declared here as well.
            if (tn[0].equals("id") && !declaredInValues.contains(e.getKey()))
                sb.append("    <item type=\"id\" name=\"").append(tn[1]).append("\" />\n");
            sb.append("    <public type=\"").append(tn[0]).append("\" name=\"").append(tn[1]).append("\" id=\"")
                    .append(e.getValue()).append("\" />\n");
        }
        sb.append("</resources>\n");
        Path out = base.resolve("src/main/res/values/public.xml");
        // Written only when the content differs, so an unchanged file keeps its timestamp.
        if (!Files.exists(out) || !Files.readString(out).equals(sb.toString())) Files.writeString(out, sb.toString());
    }

    static String packageOf(Path aarDir) throws IOException {
        // Takes the first package attribute in the manifest; null when there is none, and such an
        // AAR gets no R.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(aarDir.resolve("AndroidManifest.xml")));
        return m.find() ? m.group(1) : null;
    }

    static void aapt(List<Path> libRes) throws Exception {
        Path gen = target.resolve("generated-sources/aapt");
        // Cleared on each run so that R classes of dropped packages don't remain; writeLibraryRs
        // later writes into the same folder.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path symbols = target.resolve("aapt-symbols");
        Files.createDirectories(symbols);
        // -m with -J writes R.java into package folders, --extra-packages writes the same R into
        // each own package, and --output-text-symbols produces the R.txt that writeLibraryRs
        // reads.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "--min-sdk-version", "21", "--target-sdk-version", "29",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "--extra-packages", OWN_PACKAGES));
        // The app's folders come before the libraries' on the -S list. An app folder that doesn't
        // exist is left out; library folders are passed as they are, since main kept only ones
        // with entries.
        for (Path r : List.of(base.resolve("src/main/res"), base.resolve("stubs/res")))
            if (Files.isDirectory(r)) { cmd.add("-S"); cmd.add(r.toString()); }
        for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        cmd.addAll(List.of("-J", gen.toString(), "--output-text-symbols", symbols.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build here; aapt's messages have already reached the console
        // through inheritIO.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    /** Each library's R, from its own R.txt, with the ids that aapt gave the app. */
    static void writeLibraryRs(List<String[]> libs) throws IOException {
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(target.resolve("aapt-symbols/R.txt"))) {
            // A line reads 'type class name value': 'int id title 0x7f080001' maps 'id title' to
            // 'int 0x7f080001'. The limit of four parts keeps a styleable's whole brace list as
            // its value.
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) values.put(parts[1] + " " + parts[2], parts[0] + " " + parts[3]);
        }
        Set<String> own = new HashSet<>(Arrays.asList(OWN_PACKAGES.split(":")));
        own.add(APP_PACKAGE);
        Map<String, Map<String, Set<String>>> byPackage = new TreeMap<>();
        for (String[] lib : libs) {
            // AARs with no package or with an own package are skipped because aapt already wrote
            // their R; AARs that share a package merge into one R.
            if (lib[0] == null || own.contains(lib[0])) continue;
            Map<String, Set<String>> types = byPackage.computeIfAbsent(lib[0], k -> new TreeMap<>());
            for (String line : Files.readAllLines(Paths.get(lib[1]))) {
                String[] parts = line.split(" ", 4);
                if (parts.length < 3) continue;
                // Only the class and name are taken from the library's line; each value comes from
                // the app's symbols.
                types.computeIfAbsent(parts[1], k -> new TreeSet<>()).add(parts[2]);
            }
        }
        for (Map.Entry<String, Map<String, Set<String>>> pkg : byPackage.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + pkg.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, Set<String>> type : pkg.getValue().entrySet()) {
                sb.append("  public static final class ").append(type.getKey()).append(" {\n");
                for (String name : type.getValue()) {
                    String v = values.get(type.getKey() + " " + name);
                    // A name that the app's aapt run did not produce is left out of the library's
                    // R.
                    if (v == null) continue;
                    String[] tv = v.split(" ", 2);
                    // int[] styleable arrays keep that type; everything else is int.
                    String javaType = tv[0].equals("int[]") ? "int[]" : "int";
                    String value = tv[1];
                    sb.append("    public static final ").append(javaType).append(' ').append(name).append(" = ")
                            .append(value).append(";\n");
                }
                sb.append("  }\n");
            }
            sb.append("}\n");
            Path f = target.resolve("generated-sources/aapt").resolve(pkg.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.toString());
        }
    }

    static void deleteTree(Path p) throws IOException {
        // Checked with NOFOLLOW_LINKS so that a dangling symbolic link still counts as present and
        // is deleted.
        if (!Files.exists(p, LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse lexical order lists every child before its parent, so each directory is
            // already empty when it is deleted.
            for (Path q : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(q);
        }
    }
}
