// Stand-in for Xiaomi's GetApps install-referrer client (not served), which the AppsFlyer SDK asks at
// its start. There is no GetApps store here: the service is never available.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
