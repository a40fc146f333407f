// Stand-in for the Qualtrics Digital SDK's InitializationResult (com.qualtrics:digital), which is not served here.
package com.qualtrics.digital;

/** The outcome of initializing one intercept of a project. */
public class InitializationResult {

    private final boolean passed;
    private final String message;

    public InitializationResult(boolean passed, String message) {
        this.passed = passed;
        this.message = message;
    }

    public boolean passed() {
        return passed;
    }

    public String getMessage() {
        return message;
    }
}
