// Stand-in for Xiaomi's GetApps install-referrer client (not served): the referrer of an install.
package com.miui.referrer.api;

public final class GetAppsReferrerDetails {
    public String getInstallReferrer() { return null; }

    public long getReferrerClickTimestampSeconds() { return 0; }

    public long getInstallBeginTimestampSeconds() { return 0; }

    public long getReferrerClickTimestampServerSeconds() { return 0; }

    public long getInstallBeginTimestampServerSeconds() { return 0; }

    public String getInstallVersion() { return null; }
}
