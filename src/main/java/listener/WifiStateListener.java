package listener;

/** Told when an item of profile data comes or goes, and asked whether it fits. */
public interface WifiStateListener {
    void onItemChanged(ProfileData data, boolean isRemove);

    boolean isCompatible(ProfileData profileBytes);

    boolean isEmpty();
}
