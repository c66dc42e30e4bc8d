// The host's stand-in for the app's dex file under Robolectric (no registry part, no app code):
// a shadow of dalvik.system.DexFile that lists ARouter's route tables from the JVM class path, so
// that ARouter.init finds them. Registered through robolectric.properties (shadows=).
package com.selvenex.stubs;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDexFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import dalvik.system.DexFile;

@Implements(DexFile.class)
public class ShadowRouteDexFile extends ShadowDexFile {

    private static final String ROUTES = "com/alibaba/android/arouter/routes/";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected void close() {
    }

    /** The names of the classes under com/alibaba/android/arouter/routes/ in every class-path entry. */
    @Implementation
    protected Enumeration<String> entries() throws IOException {
        List<String> names = new ArrayList<>();
        for (String path : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File entry = new File(path);
            if (entry.isDirectory()) {
                File[] files = new File(entry, ROUTES).listFiles();
                if (files != null) {
                    for (File file : files) {
                        addClassName(names, ROUTES + file.getName());
                    }
                }
            } else if (entry.isFile() && path.endsWith(".jar")) {
                try (JarFile jar = new JarFile(entry)) {
                    Enumeration<JarEntry> jarEntries = jar.entries();
                    while (jarEntries.hasMoreElements()) {
                        String name = jarEntries.nextElement().getName();
                        if (name.startsWith(ROUTES) && name.indexOf('/', ROUTES.length()) < 0) {
                            addClassName(names, name);
                        }
                    }
                }
            }
        }
        return Collections.enumeration(names);
    }

    private static void addClassName(List<String> names, String path) {
        if (path.endsWith(".class")) {
            names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
        }
    }
}
