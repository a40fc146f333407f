// Stand-in for the Qualtrics Digital SDK's TargetingResult (com.qualtrics:digital), which is not served here.
package com.qualtrics.digital;

/** Whether an intercept's targeting logic passed, and the survey it leads to. */
public class TargetingResult {

    private final boolean passed;
    private final String surveyUrl;

    public TargetingResult(boolean passed, String surveyUrl) {
        this.passed = passed;
        this.surveyUrl = surveyUrl;
    }

    public boolean passed() {
        return passed;
    }

    public String getSurveyUrl() {
        return surveyUrl;
    }
}
