/*
 * Response shape for the APS Press list: an array of named entries under data, inside the common
 * envelope that carries success.
 */
package com.prilalia.corndiseases.beans.server;

import java.util.List;

/**
 * The APS Press items; description is HTML.
 */
public class APSPress extends GeneralResponse {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String name;
        private String description;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }
    }
}
