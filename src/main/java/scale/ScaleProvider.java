package scale;

/** A scale and offset, and whether a new scale is taken. */
public interface ScaleProvider {
    float getScale();

    boolean canScale(float newScale);

    float getOffset();

    boolean shouldRefresh(float scale);
}
