/*
 * Runs as a fixed sequence: unpackAll unzips the main and test AARs and copies their jar classes
 * into classes and test-classes, then one aapt run links the app's res and assets with those of
 * the main AARs, then readSymbols loads the app's R.txt and writeLibraryR writes an R for each
 * main library from that map. The order matters because aapt's folder arguments come from the
 * unpacked AARs, and the library R classes need the R.txt that only a successful aapt run writes.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step, run by Maven with the JDK source launcher before compiling:
 * unpacks the AARs that Maven resolved, puts their classes on the class path (the output
 * folders), links the app's res/ with theirs through Debian's aapt, and writes the app's R
 * and one R per library package with the symbols that the library reads.
 *
 * Arguments: project folder, build folder, framework-res.apk.
 */
public class AndroidResources {

    /**
     * Expects the three arguments in the order shown; with fewer, ArrayIndexOutOfBoundsException
     * is thrown before any work is done.
     */
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        Path target = Paths.get(args[1]);
        String framework = args[2];

        // Only the main AAR folders are kept, in list-file order: they feed aapt's -S and -A lists
        // and get library R classes, while test AARs only add classes to test-classes.
        List<Path> mainAars = unpackAll(target, "aar-main.txt", "aar", target.resolve("classes"));
        unpackAll(target, "aar-test.txt", "aar-test", target.resolve("test-classes"));

        Path gen = target.resolve("generated-sources/r");
        Path symbols = target.resolve("r-symbols");
        Files.createDirectories(gen);
        Files.createDirectories(symbols);

        // The app's res is passed first, then each AAR's res; aapt treats later -S folders as
        // overlays, and --auto-add-overlay lets them add resources the app does not define.
        List<String> cmd = new ArrayList<>();
        cmd.add("aapt");
        cmd.add("package");
        cmd.add("-f");
        cmd.add("-m");
        cmd.add("--auto-add-overlay");
        cmd.add("-M");
        cmd.add(base.resolve("src/main/AndroidManifest.xml").toString());
        cmd.add("-S");
        cmd.add(base.resolve("src/main/res").toString());
        // An AAR without a res or assets folder is left off the command.
        for (Path aar : mainAars) {
            if (Files.isDirectory(aar.resolve("res"))) {
                cmd.add("-S");
                cmd.add(aar.resolve("res").toString());
            }
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        for (Path aar : mainAars) {
            if (Files.isDirectory(aar.resolve("assets"))) {
                cmd.add("-A");
                cmd.add(aar.resolve("assets").toString());
            }
        }
        // -I links against the framework-res.apk argument, -J receives the R sources, -F the
        // packaged resources, and --output-text-symbols puts R.txt in r-symbols, which readSymbols
        // reads below.
        cmd.add("-I");
        cmd.add(framework);
        cmd.add("-J");
        cmd.add(gen.toString());
        cmd.add("-F");
        cmd.add(target.resolve("resources.ap_").toString());
        cmd.add("--output-text-symbols");
        cmd.add(symbols.toString());
        // Written before aapt runs, with shell line continuations, so the exact command can be
        // rerun by hand even when aapt fails.
        Files.write(target.resolve("aapt-command.txt"), String.join(" \\\n  ", cmd).getBytes(StandardCharsets.UTF_8));

        // inheritIO sends aapt's output to the build's console; a nonzero exit stops the build
        // before any R.txt is read.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        }

        Map<String, String> ids = readSymbols(symbols.resolve("R.txt"));
        // Each library R takes its values from the app's R.txt wherever the same symbol exists
        // there.
        for (Path aar : mainAars) {
            writeLibraryR(aar, ids, gen);
        }
    }

    /** Unpacks each AAR named in the list file; returns the folders, in list order. */
    private static List<Path> unpackAll(Path target, String listName, String folder, Path classes) throws IOException {
        List<Path> result = new ArrayList<>();
        Path list = target.resolve(listName);
        // A missing or blank list file yields an empty list and leaves the classes folder
        // uncreated.
        if (!Files.exists(list)) {
            return result;
        }
        String text = new String(Files.readAllBytes(list), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return result;
        }
        Files.createDirectories(classes);
        // Entries are split on the platform path separator, and each is expected under
        // .../repository/group/artifact/version/file.aar: for
        // .../repository/com/example/lib/1.0/lib-1.0.aar, version is 1.0, artifact lib, group
        // com.example, and the folder becomes aar/com.example_lib-1.0.
        for (String entry : text.split(File.pathSeparator)) {
            Path aar = Paths.get(entry.trim());
            Path version = aar.getParent();
            Path artifact = version.getParent();
            String group = groupOf(artifact.getParent());
            Path dir = target.resolve(folder).resolve(group + "_" + artifact.getFileName() + "-" + version.getFileName());
            Path stamp = dir.resolve(".unpacked");
            // The stamp is written only after a full unzip, so an interrupted unzip, or an AAR
            // newer than its stamp, is unpacked again; files from an earlier unpack are
            // overwritten but not removed.
            if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
                unzip(aar, dir);
                Files.write(stamp, new byte[0]);
            }
            // Class extraction runs on every call, even when the unzip was skipped; a class found
            // in several jars ends up as the copy from the last jar processed.
            extractJar(dir.resolve("classes.jar"), classes);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                // Files.list is closed by the try block; only .jar files directly inside libs are
                // taken, without descending into subfolders.
                try (java.util.stream.Stream<Path> jars = Files.list(libs)) {
                    for (Path jar : (Iterable<Path>) jars::iterator) {
                        if (jar.toString().endsWith(".jar")) {
                            extractJar(jar, classes);
                        }
                    }
                }
            }
            result.add(dir);
        }
        return result;
    }

    /** The groupId from the folders under the local repository that hold the artifact. */
    private static String groupOf(Path groupDir) {
        List<String> parts = new ArrayList<>();
        Path p = groupDir;
        // Walks upward collecting folder names until one is named repository or the root is
        // reached; for /home/u/.m2/repository/com/example this gives com.example. With no
        // repository folder above, every name up to the root joins the group.
        while (p != null && p.getFileName() != null && !p.getFileName().toString().equals("repository")) {
            parts.add(0, p.getFileName().toString());
            p = p.getParent();
        }
        return String.join(".", parts);
    }

    private static void unzip(Path zip, Path dir) throws IOException {
        try (ZipFile file = new ZipFile(zip.toFile())) {
            for (ZipEntry e : java.util.Collections.list(file.entries())) {
                // Entries whose normalized path falls outside dir, such as ../x, are skipped
                // rather than written.
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) {
                    continue;
                }
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    // Parent folders are created here because a zip need not list directory
                    // entries before the files inside them.
                    Files.createDirectories(out.getParent());
                    try (InputStream in = file.getInputStream(e)) {
                        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    private static void extractJar(Path jar, Path classes) throws IOException {
        if (!Files.exists(jar)) {
            return;
        }
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                // Directory entries are skipped because parents are created per file; META-INF
                // content of the jars is never copied into the class folder.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) {
                    continue;
                }
                Path out = classes.resolve(e.getName()).normalize();
                if (!out.startsWith(classes)) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                // Copying from the ZipInputStream reads only the current entry's bytes and leaves
                // the stream open, so the loop can move on to the next entry.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** "int id foo 0x7f..." lines keyed by "int id foo". */
    private static Map<String, String> readSymbols(Path file) throws IOException {
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            // The limit of 4 keeps spaces in the value: int[] styleable Foo { 0x7f010000,
            // 0x7f010001 } maps key int[] styleable Foo to { 0x7f010000, 0x7f010001 }. Shorter
            // lines are ignored, and a repeated key keeps its last value.
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) {
                ids.put(parts[0] + " " + parts[1] + " " + parts[2], parts[3]);
            }
        }
        return ids;
    }

    /** Writes the library's own R with the symbols of its R.txt and the ids the app was given. */
    private static void writeLibraryR(Path aar, Map<String, String> ids, Path gen) throws IOException {
        Path rtxt = aar.resolve("R.txt");
        Path manifest = aar.resolve("AndroidManifest.xml");
        // Nothing is written for an AAR without an R.txt or a manifest, or with an empty R.txt.
        if (!Files.exists(rtxt) || !Files.exists(manifest) || Files.size(rtxt) == 0) {
            return;
        }
        // The package is the first package="..." found anywhere in the manifest text; if there is
        // none, no R is written.
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"")
                .matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
        if (!m.find()) {
            return;
        }
        String pkg = m.group(1);
        // The TreeMap sorts the inner classes by resource type name, while fields within each type
        // keep their R.txt order.
        Map<String, List<String>> byType = new TreeMap<>();
        for (String line : Files.readAllLines(rtxt, StandardCharsets.UTF_8)) {
            String[] parts = line.split(" ", 4);
            if (parts.length < 4) {
                continue;
            }
            // A symbol that the app's R.txt also has gets the app's value; any other symbol keeps
            // the library's own value from its R.txt.
            String value = ids.getOrDefault(parts[0] + " " + parts[1] + " " + parts[2], parts[3]);
            byType.computeIfAbsent(parts[1], k -> new ArrayList<>())
                    .add("    public static " + parts[0] + " " + parts[2] + " = " + value + ";");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, List<String>> type : byType.entrySet()) {
            src.append("  public static final class ").append(type.getKey()).append(" {\n");
            for (String field : type.getValue()) {
                src.append("  ").append(field).append('\n');
            }
            src.append("  }\n");
        }
        src.append("}\n");
        // The package becomes folders under gen, so com.example.lib gives com/example/lib/R.java,
        // overwriting any file already there.
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.write(out, src.toString().getBytes(StandardCharsets.UTF_8));
    }
}
