package com.prilalia.corndiseases.beans.server;

import java.util.List;

/**
 * The chapters of the understanding or diagnostic guide; description is HTML with <img .../> tags.
 */
public class UnderstandingItemList extends GeneralResponse {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private int id;
        private String name;
        private String description;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }
    }
}
