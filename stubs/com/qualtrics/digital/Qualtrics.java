// Stand-in for the Qualtrics Digital SDK's Qualtrics (com.qualtrics:digital), which is not served here.
package com.qualtrics.digital;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's singleton: project initialization, targeting evaluation and survey display. No
 * survey service is reachable here: a project initializes with no intercepts, an intercept passes
 * only when a caller has set it to pass with {@link #setTargetingResult}, and displayTarget only
 * records the survey URL it was asked to show.
 */
public final class Qualtrics {

    private static final Qualtrics INSTANCE = new Qualtrics();

    private final Map<String, TargetingResult> results = new HashMap<>();
    private String lastDisplayedUrl;

    private Qualtrics() {
    }

    public static Qualtrics instance() {
        return INSTANCE;
    }

    public void initializeProject(String brandId, String projectId, Context context,
            IQualtricsProjectInitializationCallback callback) {
        callback.run(Collections.<String, InitializationResult>emptyMap());
    }

    public void evaluateTargetingLogic(String interceptId, IQualtricsCallback callback) {
        TargetingResult result = results.get(interceptId);
        callback.run(result != null ? result : new TargetingResult(false, null));
    }

    public void displayTarget(Context context, String surveyUrl) {
        lastDisplayedUrl = surveyUrl;
    }

    /** Sets what evaluateTargetingLogic answers for this intercept. */
    public void setTargetingResult(String interceptId, TargetingResult result) {
        results.put(interceptId, result);
    }

    /** The survey URL last passed to displayTarget, or null. */
    public String getLastDisplayedUrl() {
        return lastDisplayedUrl;
    }
}
