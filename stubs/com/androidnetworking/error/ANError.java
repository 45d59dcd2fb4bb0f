package com.androidnetworking.error;

/** Stand-in for Fast Android Networking's ANError. */
public class ANError extends Exception {
    /**
     * Carries only a message and cause, with no error code or error body, unlike the library's
     * ANError.
     */
    public ANError(String message, Throwable cause) {
        super(message, cause);
    }
}
