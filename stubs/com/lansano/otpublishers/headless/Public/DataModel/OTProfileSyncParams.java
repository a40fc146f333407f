// Stand-in for the consent SDK's (com.lansano.otpublishers, a renamed OneTrust headless SDK) cross-device profile parameters.
package com.lansano.otpublishers.headless.Public.DataModel;

public class OTProfileSyncParams {
    private final String identifier;

    private OTProfileSyncParams(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public static class OTProfileSyncParamsBuilder {
        private String identifier;

        public static OTProfileSyncParamsBuilder newInstance() {
            return new OTProfileSyncParamsBuilder();
        }

        public OTProfileSyncParamsBuilder setIdentifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public OTProfileSyncParams build() {
            return new OTProfileSyncParams(identifier);
        }
    }
}
