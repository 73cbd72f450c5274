/*
 * Stand-in for the ads SDK's interstitial ad, which no reachable registry serves. PlayerActivity
 * only declares a field of this type.
 */
package com.google.android.gms.ads;

/**
 * Unlike the SDK's InterstitialAd, this has no load or show methods.
 */
public class InterstitialAd {
}
