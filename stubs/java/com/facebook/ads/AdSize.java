// Stand-in for the Facebook Audience Network SDK (an ad service): the banner size the app asks for.
package com.facebook.ads;

/**
 * The SDK offers more sizes than this one.
 */
public enum AdSize {
    BANNER_HEIGHT_90
}
