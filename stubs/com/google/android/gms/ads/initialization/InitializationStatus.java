// Stand-in for Google Mobile Ads (play-services-ads) InitializationStatus: the stand-in has no mediation
// adapters, so the status carries nothing more than that initialization completed.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
