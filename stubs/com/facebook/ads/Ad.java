/* Stand-in for the Facebook Audience Network SDK, which is not served here: no ads are fetched. */
package com.facebook.ads;

/**
 * An ad that can be loaded.
 */
public interface Ad {
}
