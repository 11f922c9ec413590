// Stand-in for Install Referrer's com.android.installreferrer.api.ReferrerDetails.
package com.android.installreferrer.api;

public class ReferrerDetails {
    private final String installReferrer;
    private final long referrerClickTimestampSeconds;
    private final long installBeginTimestampSeconds;

    ReferrerDetails(String installReferrer, long clickSeconds, long beginSeconds) {
        this.installReferrer = installReferrer;
        this.referrerClickTimestampSeconds = clickSeconds;
        this.installBeginTimestampSeconds = beginSeconds;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }

    public long getReferrerClickTimestampSeconds() {
        return referrerClickTimestampSeconds;
    }

    public long getInstallBeginTimestampSeconds() {
        return installBeginTimestampSeconds;
    }
}
