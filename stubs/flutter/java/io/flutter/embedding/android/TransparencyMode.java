// Stand-in for the Flutter embedding (io.flutter), written from the app's calls.
package io.flutter.embedding.android;

/** Whether a Flutter page paints its own background (opaque) or lets the host show through. */
public enum TransparencyMode {
    opaque,
    transparent
}
