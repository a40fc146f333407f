// Stand-in for the Qualtrics Digital SDK's IQualtricsCallback (com.qualtrics:digital), which is not served here.
package com.qualtrics.digital;

/** Receives the result of evaluating an intercept's targeting logic. */
public interface IQualtricsCallback {
    void run(TargetingResult result);
}
