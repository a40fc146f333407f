// Stand-in for the Flutter embedding (not served here): how a Flutter view would draw. Nothing is
// drawn here; the mode is only carried in the fragment's arguments.
package io.flutter.embedding.android;

public enum RenderMode {
    surface,
    texture,
    image
}
