// Stand-in for the mobile ads SDK's AdError (the SDK is not served): an error code and message.
package adsdk;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
