package model;

/** One picture of the device: its file path. */
public final class ImageInfo {
    public final String imageuri;

    public ImageInfo(String imageuri) {
        this.imageuri = imageuri;
    }
}
