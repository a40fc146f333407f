// Stand-in for the consent SDK's (com.lansano.otpublishers, a renamed OneTrust headless SDK) entry point.
// It downloads nothing: startSDK succeeds at once, the active profile and the consent of each
// group live in this process, and setupUI tells the listeners that the banner is shown.
package com.lansano.otpublishers.headless.Public;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import com.lansano.otpublishers.headless.Public.DataModel.OTProfileSyncParams;
import com.lansano.otpublishers.headless.Public.DataModel.OTRenameProfileParams;
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class OTPublishersHeadlessSDK {

    /** Shared by every instance, as the real SDK keeps its data in the app's storage. */
    private static final Object LOCK = new Object();
    private static String activeProfile;
    private static boolean started;
    private static boolean consentGiven;
    private static String countryCode;
    private static String languageCode;
    private static final Map<String, Integer> consentByGroup = new HashMap<>();

    private final Context context;
    private final List<OTEventListener> listeners = new ArrayList<>();

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context;
    }

    public void startSDK(String domainUrl, String domainId, String languageCode, OTSdkParams params,
            OTCallback callback) {
        synchronized (LOCK) {
            OTPublishersHeadlessSDK.languageCode = languageCode;
            OTPublishersHeadlessSDK.countryCode = params != null ? params.getOTCountryCode() : null;
            OTProfileSyncParams sync = params != null ? params.getProfileSyncParams() : null;
            String identifier = sync != null ? sync.getIdentifier() : null;
            if (identifier != null && !identifier.isEmpty()) {
                activeProfile = identifier;
            } else if (activeProfile == null) {
                activeProfile = UUID.randomUUID().toString();
            }
            started = true;
        }
        if (callback != null) {
            callback.onSuccess(new OTResponse("OneTrust", 200, "OneTrust Data Download Success",
                    "{\"country\":\"" + countryCode + "\",\"language\":\"" + languageCode + "\"}"));
        }
    }

    public String getCurrentActiveProfile() {
        synchronized (LOCK) {
            return activeProfile;
        }
    }

    public void renameProfile(OTRenameProfileParams params, OTCallback callback) {
        boolean renamed;
        synchronized (LOCK) {
            String oldId = params.getOldProfileID();
            renamed = params.getNewProfileID() != null && !params.getNewProfileID().isEmpty()
                    && (oldId == null || oldId.isEmpty() || oldId.equals(activeProfile));
            if (renamed) {
                activeProfile = params.getNewProfileID();
            }
        }
        if (callback == null) {
            return;
        }
        if (renamed) {
            callback.onSuccess(new OTResponse("OneTrust", 200, "Profile renamed", params.getNewProfileID()));
        } else {
            callback.onFailure(new OTResponse("OneTrust", 404, "Profile not found", params.getOldProfileID()));
        }
    }

    public void addEventListener(OTEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** True once the SDK has started and no consent choice has been saved yet. */
    public boolean shouldShowBanner() {
        synchronized (LOCK) {
            return started && !consentGiven;
        }
    }

    /** Shows the banner: the listeners hear onShowBanner when the banner is due. */
    public void setupUI(FragmentActivity activity, int uiType) {
        if (!shouldShowBanner()) {
            return;
        }
        for (OTEventListener listener : new ArrayList<>(listeners)) {
            listener.onShowBanner(new OTUIDisplayReason(101, "Banner shown for consent"));
        }
    }

    /** Records the user's choice for one group, as the banner's switches do; saveConsent keeps it. */
    public void updatePurposeConsent(String groupId, boolean consent) {
        synchronized (LOCK) {
            consentByGroup.put(groupId, consent ? 1 : 0);
        }
    }

    /** Saves the choices made (a test plays the user's banner choice with these two calls). */
    public void saveConsent(String interactionType) {
        synchronized (LOCK) {
            consentGiven = true;
        }
        for (OTEventListener listener : new ArrayList<>(listeners)) {
            listener.allSDKViewsDismissed(interactionType);
        }
    }

    /** Records one choice for every SDK id in sdkIds (the "all SDKs" switch of the SDK list). */
    public void updateAllSDKConsentStatus(org.json.JSONArray sdkIds, boolean consent) {
        synchronized (LOCK) {
            for (int i = 0; i < sdkIds.length(); i++) {
                String sdkId = sdkIds.optString(i, null);
                if (sdkId != null) {
                    consentBySdk.put(sdkId, consent ? 1 : 0);
                }
            }
        }
    }

    /** Records one choice for every vendor of the list mode (the "all vendors" switch). */
    public void updateAllVendorsConsentLocal(String vendorListMode, boolean consent) {
        synchronized (LOCK) {
            consentByVendorListMode.put(vendorListMode, consent ? 1 : 0);
        }
    }

    /** Records the user's choice for one vendor of the list mode (a vendor's own switch). */
    public void updateVendorConsent(String vendorListMode, String vendorId, boolean consent) {
        synchronized (LOCK) {
            consentByVendor.put(vendorListMode + "/" + vendorId, consent ? 1 : 0);
        }
    }

    private static final Map<String, Integer> consentByVendor = new HashMap<>();
    private static final Map<String, Integer> consentBySdk = new HashMap<>();
    private static final Map<String, Integer> consentByVendorListMode = new HashMap<>();

    /** 1 consent given, 0 refused, -1 no choice yet. */
    public int getConsentStatusForGroupId(String groupId) {
        synchronized (LOCK) {
            Integer status = consentByGroup.get(groupId);
            return status != null ? status : -1;
        }
    }
}
