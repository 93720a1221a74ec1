/*
 * Build step run by the pom before compiling: it does for the Android libraries what Android's
 * Gradle plugin would. It jetifies the AARs built on the old support library, unpacks every AAR,
 * puts their classes in the build's class folder (the compile and test class path), makes their resources readable to
 * Debian's aapt, links the app's and the libraries' resources with aapt (R classes and a
 * resource APK) and writes the test config Robolectric reads.
 *
 * Arguments: <target dir> <manifest> <app res dir> <framework-res.apk> <R packages, ':'-separated>
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class PrepareAndroid {
    /**
     * Steps run in a fixed order: jetified AARs must land in the aars folder before the unpack
     * loop reads it. The unpack loop collects the resource folders and packages that the aapt
     * command needs. The config is written last because it names the APK that aapt has just
     * written.
     */
    public static void main(String[] args) throws Exception {
        Path target = Path.of(args[0]);
        Path manifest = Path.of(args[1]);
        Path appRes = Path.of(args[2]);
        String frameworkRes = args[3];
        // The LinkedHashSet keeps the given order and drops repeats. For "a.b:c.d" it holds a.b
        // then c.d, library packages found later are appended after them, and one equal to an app
        // package is passed only once.
        Set<String> packages = new LinkedHashSet<>(List.of(args[4].split(":")));

        Path aars = target.resolve("aars");
        Set<FileMapping> mappings = new HashSet<>();
        // Each AAR in aars-support maps to a file of the same name under aars, so the unpack loop
        // below reads the jetified copies along with the AARs already there.
        for (Path p : list(target.resolve("aars-support"))) {
            mappings.add(new FileMapping(p.toFile(), aars.resolve(p.getFileName()).toFile()));
        }
        // With no support AARs the processor is not created at all.
        if (!mappings.isEmpty()) {
            Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                    false, false, true, false, false, null).transform2(mappings, true, false);
        }

        Path unpacked = target.resolve("aar");
        List<String> resDirs = new ArrayList<>();
        Path classes = target.resolve("classes");
        // list returns names in sorted order, so the -S folders and extra packages reach aapt in
        // the same order on every run.
        for (Path aar : list(aars)) {
            // Only a trailing ".aar" is cut, so "core-1.aar" unpacks into aar/core-1.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = unpacked.resolve(name);
            unzip(aar, dir);
            // Every library's classes.jar and libs jars unpack into the same classes folder.
            // Because unzip replaces existing files, a class present in two jars ends up as the
            // copy from the jar unpacked last.
            if (Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), classes);
            for (Path jar : list(dir.resolve("libs"))) unzip(jar, classes);
            // Only the first package attribute in the manifest is taken, and a manifest without
            // one adds nothing. An AAR with no AndroidManifest.xml makes readString throw and
            // stops the step.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                    .matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            if (m.find()) packages.add(m.group(1));
            Path res = dir.resolve("res");
            // Only AARs that carry a res folder get rewritten and passed to aapt.
            if (Files.isDirectory(res)) {
                rewriteResources(res);
                resDirs.add(res.toString());
            }
        }

        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        Path apk = target.resolve("resources.ap_");
        // -f overwrites earlier output, and -m writes each R class into package folders under the
        // -J directory. The app's own res comes first, and the library folders follow in sorted
        // order.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "-J", gen.toString(),
                "-M", manifest.toString(), "-S", appRes.toString()));
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        // --auto-add-overlay lets a later -S folder add resources that the earlier ones lack. -I
        // links against the framework APK, -F names the resource APK, and --extra-packages makes
        // an R class for every collected package.
        cmd.addAll(List.of("--auto-add-overlay", "-I", frameworkRes, "-F", apk.toString(),
                "--extra-packages", String.join(":", packages)));
        // inheritIO puts aapt's messages in the build output. A nonzero exit stops the step before
        // the test config is written.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Placed under test-classes, the file sits on the test class path at
        // com/android/tools/test_config.properties.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The custom package is taken from the raw argument, not from the set, so it is the first
        // one given: "a.b:c.d" yields a.b, and library packages never reach this line.
        Files.writeString(config, "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_custom_package=" + args[4].split(":")[0] + "\n");
    }

    private static List<Path> list(Path dir) throws IOException {
        // A missing folder gives an empty list, so an absent aars-support or libs folder simply
        // skips its loop.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.sorted().toList();
        }
    }

    private static void unzip(Path zip, Path dir) throws IOException {
        try (ZipFile z = new ZipFile(zip.toFile())) {
            for (ZipEntry e : java.util.Collections.list(z.entries())) {
                // An entry whose normalized path falls outside the target folder, such as "../x",
                // is skipped and not written.
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    // The parent folder is made for each file because a zip may list files without
                    // listing their folders.
                    Files.createDirectories(out.getParent());
                    try (InputStream in = z.getInputStream(e)) {
                        // Existing files are replaced, so reruns and overlapping jars overwrite
                        // earlier copies.
                        Files.copy(in, out, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    /** Writes what aapt 1 cannot read in the form it reads. */
    private static void rewriteResources(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            // Each XML file is handled by the name of its folder: values-v21 counts as values and
            // layout-land counts as layout, while other folders are left as they are.
            for (Path f : s.filter(p -> p.toString().endsWith(".xml")).toList()) {
                String dir = f.getParent().getFileName().toString();
                String xml = Files.readString(f, StandardCharsets.UTF_8);
                String out = xml;
                if (dir.startsWith("values")) {
                    // <id name="icon"/> becomes <item type="id" name="icon"/>. The second pattern
                    // only matches when format comes before name and the name starts with
                    // android:, so <attr format="color" name="android:textColor" becomes <attr
                    // name="android:textColor".
                    out = out.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                            .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                } else if (dir.startsWith("layout")) {
                    // Every "@id/ reference becomes "@+id/, which declares the id where no values
                    // file does.
                    out = out.replace("\"@id/", "\"@+id/");
                }
                // Files are written back only when a pattern changed them.
                if (!out.equals(xml)) Files.writeString(f, out, StandardCharsets.UTF_8);
            }
        }
    }
}
