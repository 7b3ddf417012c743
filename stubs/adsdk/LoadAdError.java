// Stand-in for the mobile ads SDK's LoadAdError (the SDK is not served): why a load failed.
package adsdk;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
