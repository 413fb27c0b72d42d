// Stand-in for the Facebook Audience Network SDK (an ad service): the stand-in never fails, so no
// error is ever made.
package com.facebook.ads;

/**
 * No error code or message, unlike the SDK's AdError.
 */
public class AdError {
}
