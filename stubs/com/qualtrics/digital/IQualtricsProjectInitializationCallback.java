// Stand-in for the Qualtrics Digital SDK's IQualtricsProjectInitializationCallback (com.qualtrics:digital), which is not served here.
package com.qualtrics.digital;

import java.util.Map;

/** Receives the initialization results of a project's intercepts, keyed by intercept id. */
public interface IQualtricsProjectInitializationCallback {
    void run(Map<String, InitializationResult> initializationResults);
}
