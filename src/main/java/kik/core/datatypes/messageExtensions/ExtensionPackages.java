/*
 * Answers whether a package string belongs to a fixed, immutable set of five extension package
 * names, using exact, case-sensitive matching.
 */
package kik.core.datatypes.messageExtensions;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

public final class ExtensionPackages {
    private static final Set<String> knownExtensionPackages;

    static {
        knownExtensionPackages = ImmutableSet.of("com.fenterex.ext.camera", "com.fenterex.ext.gallery", "com.fenterex.ext.video-gallery", "com.fenterex.ext.video-camera", "com.fenterex.ext.gif");
    }

    public ExtensionPackages() {
        super();
    }

    public static boolean isKnownExtension(String extensionPackage) {
        // Null is turned away before the set lookup, so callers may pass a missing package name
        // and get false.
        return extensionPackage != null && ExtensionPackages.knownExtensionPackages.contains(extensionPackage);
    }
}
