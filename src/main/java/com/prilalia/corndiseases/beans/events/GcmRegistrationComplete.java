package com.prilalia.corndiseases.beans.events;

/**
 * Posted when the push service hands out a new device token.
 */
public class GcmRegistrationComplete {

    private final String token;

    public GcmRegistrationComplete(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
