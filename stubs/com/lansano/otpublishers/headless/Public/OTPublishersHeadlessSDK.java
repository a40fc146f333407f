// Stand-in for the consent SDK's (com.lansano.otpublishers, a renamed OneTrust headless SDK) entry point.
// It downloads nothing: startSDK succeeds at once. Like the SDK, it keeps what it knows in the app's
// storage (a preferences file of its own), so every instance of one app sees the same active profile,
// the same saved choice and the same consent of each group, and a new install starts with none:
// the banner is due until a choice is saved. setupUI tells the listeners that the banner is shown;
// a test plays the user's choice with updatePurposeConsent and saveConsent.
package com.lansano.otpublishers.headless.Public;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.fragment.app.FragmentActivity;
import com.lansano.otpublishers.headless.Public.DataModel.OTProfileSyncParams;
import com.lansano.otpublishers.headless.Public.DataModel.OTRenameProfileParams;
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class OTPublishersHeadlessSDK {

    /** The SDK's own preferences file in the app's storage. */
    static final String STORAGE = "com.lansano.otpublishers.headless";
    private static final String KEY_ACTIVE_PROFILE = "active_profile";
    private static final String KEY_DATA_DOWNLOADED = "data_downloaded";
    private static final String KEY_CONSENT_SAVED = "consent_saved";
    private static final String KEY_COUNTRY = "country_code";
    private static final String KEY_LANGUAGE = "language_code";
    private static final String PREFIX_GROUP = "group.";
    private static final String PREFIX_SDK = "sdk.";
    private static final String PREFIX_VENDOR = "vendor.";
    private static final String PREFIX_VENDOR_LIST = "vendor_list.";

    private static final Object LOCK = new Object();

    private final Context context;
    private final List<OTEventListener> listeners = new ArrayList<>();

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context;
    }

    private SharedPreferences storage() {
        return context.getApplicationContext().getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
    }

    public void startSDK(String domainUrl, String domainId, String languageCode, OTSdkParams params,
            OTCallback callback) {
        String countryCode = params != null ? params.getOTCountryCode() : null;
        synchronized (LOCK) {
            SharedPreferences storage = storage();
            SharedPreferences.Editor editor = storage.edit()
                    .putString(KEY_LANGUAGE, languageCode)
                    .putString(KEY_COUNTRY, countryCode)
                    .putBoolean(KEY_DATA_DOWNLOADED, true);
            OTProfileSyncParams sync = params != null ? params.getProfileSyncParams() : null;
            String identifier = sync != null ? sync.getIdentifier() : null;
            if (identifier != null && !identifier.isEmpty()) {
                editor.putString(KEY_ACTIVE_PROFILE, identifier);
            } else if (storage.getString(KEY_ACTIVE_PROFILE, null) == null) {
                editor.putString(KEY_ACTIVE_PROFILE, UUID.randomUUID().toString());
            }
            editor.commit();
        }
        if (callback != null) {
            callback.onSuccess(new OTResponse("OneTrust", 200, "OneTrust Data Download Success",
                    "{\"country\":\"" + countryCode + "\",\"language\":\"" + languageCode + "\"}"));
        }
    }

    /** The active profile; null until the SDK has started once on this install. */
    public String getCurrentActiveProfile() {
        synchronized (LOCK) {
            return storage().getString(KEY_ACTIVE_PROFILE, null);
        }
    }

    /**
     * Renames the active profile (an empty old id means the active one). A rename to an empty id,
     * or from an id that is not the active profile, fails.
     */
    public void renameProfile(OTRenameProfileParams params, OTCallback callback) {
        boolean renamed;
        synchronized (LOCK) {
            String activeProfile = storage().getString(KEY_ACTIVE_PROFILE, null);
            String oldId = params.getOldProfileID();
            renamed = params.getNewProfileID() != null && !params.getNewProfileID().isEmpty()
                    && (oldId == null || oldId.isEmpty() || oldId.equals(activeProfile));
            if (renamed) {
                storage().edit().putString(KEY_ACTIVE_PROFILE, params.getNewProfileID()).commit();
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

    /** True once the SDK's data is downloaded and no consent choice has been saved on this install. */
    public boolean shouldShowBanner() {
        synchronized (LOCK) {
            SharedPreferences storage = storage();
            return storage.getBoolean(KEY_DATA_DOWNLOADED, false) && !storage.getBoolean(KEY_CONSENT_SAVED, false);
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
            storage().edit().putInt(PREFIX_GROUP + groupId, consent ? 1 : 0).commit();
        }
    }

    /**
     * Saves the choices made and closes the SDK's views (a test plays the user's banner choice with
     * updatePurposeConsent and this call); the listeners hear allSDKViewsDismissed.
     */
    public void saveConsent(String interactionType) {
        synchronized (LOCK) {
            storage().edit().putBoolean(KEY_CONSENT_SAVED, true).commit();
        }
        for (OTEventListener listener : new ArrayList<>(listeners)) {
            listener.allSDKViewsDismissed(interactionType);
        }
    }

    /** Records one choice for every SDK id in sdkIds (the "all SDKs" switch of the SDK list). */
    public void updateAllSDKConsentStatus(org.json.JSONArray sdkIds, boolean consent) {
        synchronized (LOCK) {
            SharedPreferences.Editor editor = storage().edit();
            for (int i = 0; i < sdkIds.length(); i++) {
                String sdkId = sdkIds.optString(i, null);
                if (sdkId != null) {
                    editor.putInt(PREFIX_SDK + sdkId, consent ? 1 : 0);
                }
            }
            editor.commit();
        }
    }

    /** Records one choice for every vendor of the list mode (the "all vendors" switch). */
    public void updateAllVendorsConsentLocal(String vendorListMode, boolean consent) {
        synchronized (LOCK) {
            storage().edit().putInt(PREFIX_VENDOR_LIST + vendorListMode, consent ? 1 : 0).commit();
        }
    }

    /** Records the user's choice for one vendor of the list mode (a vendor's own switch). */
    public void updateVendorConsent(String vendorListMode, String vendorId, boolean consent) {
        synchronized (LOCK) {
            storage().edit().putInt(PREFIX_VENDOR + vendorListMode + "/" + vendorId, consent ? 1 : 0).commit();
        }
    }

    /** 1 consent given, 0 refused, -1 no choice yet. */
    public int getConsentStatusForGroupId(String groupId) {
        synchronized (LOCK) {
            return storage().getInt(PREFIX_GROUP + groupId, -1);
        }
    }
}
