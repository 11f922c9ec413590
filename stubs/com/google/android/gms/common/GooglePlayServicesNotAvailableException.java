// Stand-in for Google Play services' "not available" exception (play-services-basement).
package com.google.android.gms.common;

public final class GooglePlayServicesNotAvailableException extends Exception {
}
