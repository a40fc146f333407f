// Stand-in for the consent SDK's (com.lansano.otpublishers, a renamed OneTrust headless SDK) start parameters.
package com.lansano.otpublishers.headless.Public.DataModel;

public class OTSdkParams {
    private final String otCountryCode;
    private final OTProfileSyncParams profileSyncParams;

    public OTSdkParams(SdkParamsBuilder builder) {
        this.otCountryCode = builder.otCountryCode;
        this.profileSyncParams = builder.profileSyncParams;
    }

    public String getOTCountryCode() {
        return otCountryCode;
    }

    public OTProfileSyncParams getProfileSyncParams() {
        return profileSyncParams;
    }

    public static class SdkParamsBuilder {
        private String otCountryCode;
        private OTProfileSyncParams profileSyncParams;

        public SdkParamsBuilder setOTCountryCode(String otCountryCode) {
            this.otCountryCode = otCountryCode;
            return this;
        }

        public SdkParamsBuilder setProfileSyncParams(OTProfileSyncParams profileSyncParams) {
            this.profileSyncParams = profileSyncParams;
            return this;
        }
    }
}
