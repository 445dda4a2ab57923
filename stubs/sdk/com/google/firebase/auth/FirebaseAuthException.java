// Stand-in for Firebase Auth (not served): an error with its code.
package com.google.firebase.auth;

/**
 * Unchecked here; Firebase's extends FirebaseException, a checked exception.
 */
public class FirebaseAuthException extends RuntimeException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
