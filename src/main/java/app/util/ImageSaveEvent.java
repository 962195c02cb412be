/*
 * Carries one image address in the public, mutable url field.
 */
package app.util;

/**
 * Posted by the web page's save-image request; GeneralH5Activity saves the image at url.
 */
public class ImageSaveEvent {
    public String url;
}
