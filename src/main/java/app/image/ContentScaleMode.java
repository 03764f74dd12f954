/*
 * The two ways an image may be scaled: FIT or CROP.
 */
package app.image;

public enum ContentScaleMode {
    FIT,
    CROP
}
