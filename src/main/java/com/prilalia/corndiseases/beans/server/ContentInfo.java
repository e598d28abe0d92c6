/*
 * Response shape for a single content page: one data object that wraps the page's content string,
 * inside the shared envelope.
 */
package com.prilalia.corndiseases.beans.server;

/**
 * One content page; content is HTML.
 */
public class ContentInfo extends GeneralResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
