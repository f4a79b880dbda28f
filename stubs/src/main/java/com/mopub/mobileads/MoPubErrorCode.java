// Stand-in for the ad network's error codes: only the type is used, and the stand-in never fails.
package com.mopub.mobileads;

public enum MoPubErrorCode {
}
