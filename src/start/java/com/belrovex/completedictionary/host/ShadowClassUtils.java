/*
 * Replaces ARouter's class lookup under Robolectric by listing the classes that sit directly in a
 * package. getFileNameByPackageName splits java.class.path and hands each entry to scan, which
 * reads folders and jars and follows a jar manifest's Class-Path. Every entry gets a fresh seen
 * set, so a manifest chain that loops stops at the first repeat. The shared LinkedHashSet keeps
 * names in the order they are found and drops duplicates.
 */
package com.belrovex.completedictionary.host;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * The host's part of ARouter's start: on a device ARouter finds its generated route tables by
 * scanning the app's dex files; a JVM has none, so this lists the classes of the package from the
 * class path (folders and jars, following a jar manifest's Class-Path).
 */
@Implements(value = ClassUtils.class, isInAndroidSdk = false)
public class ShadowClassUtils {

    @Implementation
    protected static Set<String> getFileNameByPackageName(Context context, String packageName) {
        Set<String> names = new LinkedHashSet<>();
        // The trailing slash keeps a sibling such as "com/a/routesX" from matching the prefix
        // "com/a/routes/".
        String prefix = packageName.replace('.', '/') + "/";
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            scan(new File(entry), prefix, names, new LinkedHashSet<>());
        }
        return names;
    }

    private static void scan(File file, String prefix, Set<String> names, Set<File> seen) {
        if (!file.exists() || !seen.add(file)) {
            return;
        }
        if (file.isDirectory()) {
            // listFiles returns null when the package folder is absent, and only direct children
            // are read.
            File[] classes = new File(file, prefix).listFiles();
            if (classes != null) {
                for (File c : classes) {
                    String n = c.getName();
                    if (c.isFile() && n.endsWith(".class")) {
                        // Removes the six characters of ".class", e.g. "com/a/routes/" +
                        // "Foo.class" gives "com.a.routes.Foo".
                        names.add((prefix + n.substring(0, n.length() - 6)).replace('/', '.'));
                    }
                }
            }
            return;
        }
        // A file that is not a jar, or a bad manifest path, throws and is skipped.
        try (JarFile jar = new JarFile(file)) {
            Enumeration<JarEntry> entries = jar.entries();
            while (entries.hasMoreElements()) {
                String n = entries.nextElement().getName();
                // A slash after the prefix marks a subpackage entry, e.g.
                // "com/a/routes/sub/X.class", which is left out.
                if (n.startsWith(prefix) && n.endsWith(".class") && n.indexOf('/', prefix.length()) < 0) {
                    names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                }
            }
            Manifest manifest = jar.getManifest();
            String classPath = manifest == null ? null : manifest.getMainAttributes().getValue("Class-Path");
            if (classPath != null) {
                for (String p : classPath.trim().split("\\s+")) {
                    // A "file:" entry is an absolute URI; any other entry is resolved against the
                    // jar's own folder.
                    scan(p.startsWith("file:") ? new File(java.net.URI.create(p)) : new File(file.getParentFile(), p),
                            prefix, names, seen);
                }
            }
        } catch (IOException | IllegalArgumentException ignored) {
            // not a jar
        }
    }
}
