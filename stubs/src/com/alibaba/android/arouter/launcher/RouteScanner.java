// Stand-in for ARouter's route discovery: the real one reads tables its annotation processor generates, found by scanning dex files, which a JVM does not have; this one finds the classes carrying @Route on the class path.
package com.alibaba.android.arouter.launcher;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Finds the route classes visible to a class loader.
 *
 * <p>Roots are the directories and jars of the loader: the URLs of every URLClassLoader in its
 * parent chain, {@code getResources("")} (directories), {@code getResources("META-INF/MANIFEST.MF")}
 * (jars), then the {@code java.class.path} entries. Every {@code .class} file under a root is read
 * as bytes and kept only if it contains the descriptor of {@link Route}; no other class is loaded.
 * The Android platform jar (the one holding {@code android/app/Activity.class}) is skipped: it
 * holds no app code and is very large. The candidates are then loaded with the loader, without
 * initialization, and their {@code @Route} is read. Roots are visited in the order found and the
 * files of a root in name order; when two classes declare the same path the first one is kept and
 * a warning names both.
 */
final class RouteScanner {

    static final byte[] ROUTE_DESCRIPTOR =
            "Lcom/alibaba/android/arouter/facade/annotation/Route;".getBytes(StandardCharsets.US_ASCII);

    private static final String PLATFORM_MARKER = "android/app/Activity.class";

    /** What a scan found. */
    static final class Result {
        /** Route path to destination class, in discovery order. */
        final Map<String, Class<?>> routes = new LinkedHashMap<>();
        /** Problems to report: duplicate paths, unreadable roots, classes that failed to load. */
        final List<String> warnings = new ArrayList<>();
    }

    /** A growable buffer holding the bytes of the class file read last. */
    private static final class Bytes {
        byte[] data = new byte[64 * 1024];
        int length;

        void readFrom(InputStream in, long sizeHint) throws IOException {
            if (sizeHint > data.length && sizeHint < Integer.MAX_VALUE - 8) {
                data = new byte[(int) sizeHint];
            }
            int n = 0;
            while (true) {
                if (n == data.length) {
                    data = Arrays.copyOf(data, data.length * 2);
                }
                int r = in.read(data, n, data.length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            length = n;
        }

        boolean contains(byte[] pattern) {
            int last = length - pattern.length;
            byte first = pattern[0];
            outer:
            for (int i = 0; i <= last; i++) {
                if (data[i] != first) {
                    continue;
                }
                for (int j = 1; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return true;
            }
            return false;
        }
    }

    private RouteScanner() {
    }

    static Result scan(ClassLoader loader) {
        Result result = new Result();
        Set<String> candidates = new LinkedHashSet<>();
        Bytes bytes = new Bytes();
        for (File root : roots(loader, result.warnings)) {
            try {
                if (root.isDirectory()) {
                    scanDirectory(root, "", candidates, bytes);
                } else if (root.isFile()) {
                    scanJar(root, candidates, bytes);
                }
            } catch (IOException e) {
                result.warnings.add("cannot read " + root + ": " + e);
            }
        }
        register(loader, candidates, result);
        return result;
    }

    /** The existing directories and jars the loader reads from, without duplicates, in the order found. */
    static List<File> roots(ClassLoader loader, List<String> warnings) {
        Set<File> roots = new LinkedHashSet<>();
        for (ClassLoader l = loader; l != null; l = l.getParent()) {
            if (l instanceof URLClassLoader) {
                for (URL url : ((URLClassLoader) l).getURLs()) {
                    addRoot(roots, url, warnings);
                }
            }
        }
        if (loader != null) {
            try {
                Enumeration<URL> dirs = loader.getResources("");
                while (dirs.hasMoreElements()) {
                    addRoot(roots, dirs.nextElement(), warnings);
                }
                Enumeration<URL> manifests = loader.getResources("META-INF/MANIFEST.MF");
                while (manifests.hasMoreElements()) {
                    addRoot(roots, manifests.nextElement(), warnings);
                }
            } catch (IOException e) {
                warnings.add("cannot list class path resources: " + e);
            }
        }
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            if (!entry.isEmpty()) {
                addFile(roots, new File(entry));
            }
        }
        return new ArrayList<>(roots);
    }

    private static void addRoot(Set<File> roots, URL url, List<String> warnings) {
        try {
            if ("file".equals(url.getProtocol())) {
                addFile(roots, new File(url.toURI()));
            } else if ("jar".equals(url.getProtocol())) {
                // jar:file:/path/x.jar!/META-INF/MANIFEST.MF
                String spec = url.getPath();
                int bang = spec.indexOf("!/");
                if (bang >= 0) {
                    spec = spec.substring(0, bang);
                }
                if (spec.startsWith("file:")) {
                    addFile(roots, new File(new URL(spec).toURI()));
                }
            }
        } catch (URISyntaxException | IOException | IllegalArgumentException e) {
            warnings.add("cannot use class path entry " + url + ": " + e);
        }
    }

    private static void addFile(Set<File> roots, File file) {
        File f;
        try {
            f = file.getCanonicalFile();
        } catch (IOException e) {
            f = file.getAbsoluteFile();
        }
        if (f.exists()) {
            roots.add(f);
        }
    }

    private static void scanDirectory(File dir, String prefix, Set<String> out, Bytes bytes)
            throws IOException {
        String[] names = dir.list();
        if (names == null) {
            return;
        }
        Arrays.sort(names);
        for (String name : names) {
            File f = new File(dir, name);
            if (name.endsWith(".class") && f.isFile()) {
                try (InputStream in = new FileInputStream(f)) {
                    bytes.readFrom(in, f.length());
                }
                if (bytes.contains(ROUTE_DESCRIPTOR)) {
                    out.add(toClassName(prefix + name));
                }
            } else if (f.isDirectory()) {
                scanDirectory(f, prefix + name + "/", out, bytes);
            }
        }
    }

    private static void scanJar(File jar, Set<String> out, Bytes bytes) throws IOException {
        try (ZipFile zip = new ZipFile(jar)) {
            if (zip.getEntry(PLATFORM_MARKER) != null) {
                return;
            }
            List<ZipEntry> classes = new ArrayList<>();
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry e = entries.nextElement();
                String name = e.getName();
                if (!e.isDirectory() && name.endsWith(".class") && !name.startsWith("META-INF/")) {
                    classes.add(e);
                }
            }
            classes.sort((a, b) -> a.getName().compareTo(b.getName()));
            for (ZipEntry e : classes) {
                try (InputStream in = zip.getInputStream(e)) {
                    bytes.readFrom(in, e.getSize());
                }
                if (bytes.contains(ROUTE_DESCRIPTOR)) {
                    out.add(toClassName(e.getName()));
                }
            }
        }
    }

    private static String toClassName(String path) {
        return path.substring(0, path.length() - ".class".length()).replace('/', '.');
    }

    private static void register(ClassLoader loader, Set<String> candidates, Result result) {
        for (String name : candidates) {
            Class<?> cls;
            try {
                cls = Class.forName(name, false, loader);
            } catch (ClassNotFoundException | LinkageError e) {
                result.warnings.add("cannot load route candidate " + name + ": " + e);
                continue;
            }
            Route route = cls.getAnnotation(Route.class);
            if (route == null) {
                continue; // the descriptor was there for another reason, e.g. a method signature
            }
            String path = route.path();
            Class<?> existing = result.routes.get(path);
            if (existing == null) {
                result.routes.put(path, cls);
            } else if (existing != cls) {
                result.warnings.add("path " + path + " is declared by " + existing.getName()
                        + " and " + cls.getName() + "; keeping " + existing.getName());
            }
        }
    }
}
