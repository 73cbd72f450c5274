/*
 * Stand-in for the ads SDK's banner view, which no reachable registry serves. PlayerActivity only
 * declares a field of this type.
 */
package com.google.android.gms.ads;

/**
 * Unlike the SDK's AdView, a view group that loads banners, this has no members.
 */
public class AdView {
}
