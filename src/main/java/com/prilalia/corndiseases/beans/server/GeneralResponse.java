package com.prilalia.corndiseases.beans.server;

/**
 * The envelope of every backend answer: success says whether data holds a result.
 */
public class GeneralResponse {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
