package listener;

/** Data a Wi-Fi state listener is told of. */
public interface ProfileData {
}
