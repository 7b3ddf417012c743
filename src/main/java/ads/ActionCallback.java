package ads;

/**
 * The step that runs once the interstitial flow is over: after the ad closes, fails, or is skipped.
 */
public interface ActionCallback {
    void onAdClosed();
}
