package model;

/** One video of the device: its file path. */
public final class VideoInfo {
    public final String path;

    public VideoInfo(String path) {
        this.path = path;
    }
}
