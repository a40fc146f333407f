// Stand-in for the consent SDK's (com.lansano.otpublishers, a renamed OneTrust headless SDK) result callback.
package com.lansano.otpublishers.headless.Public;

import com.lansano.otpublishers.headless.Public.Response.OTResponse;

public interface OTCallback {
    void onSuccess(OTResponse otSuccessResponse);

    void onFailure(OTResponse otErrorResponse);
}
