/*
 * Stand-in for the AdMob SDK, which is an ad service that is not to be had here. It never has an ad
 * to show; only the members that the app calls are here.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
