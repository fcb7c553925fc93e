/* Stand-in for the Facebook Audience Network SDK, which is not served here: no ads are fetched. */
package com.facebook.ads;

/**
 * Why an ad did not load.
 */
public class AdError {
    public static final AdError NETWORK_ERROR = new AdError(1000, "Network Error");

    /**
     * Unlike the SDK, there is no getErrorCode or getErrorMessage.
     */
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
