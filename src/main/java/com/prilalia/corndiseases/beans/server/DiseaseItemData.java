/*
 * Response shape for one disease. Its Data holds every field a detail screen can show: name, type,
 * the HTML text sections, a map image URL and keywords. Data is an inner, non-static class, so
 * code that builds one outside parsing needs an outer instance first, as in new
 * DiseaseItemData().new Data(). The setters let callers such as DiseaseRulesTest fill one by hand.
 */
package com.prilalia.corndiseases.beans.server;

import com.google.gson.annotations.SerializedName;

/**
 * Single-disease response; Data is also the shape of every entry of the lists.
 */
public class DiseaseItemData extends GeneralResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * A disease, disorder or group. type is "disease" or "disorder" on the groups.
     */
    public class Data {
        /**
         * Stays 0 on a hand-built Data unless setId is called.
         */
        private int id;
        private String name;
        /**
         * Has no setter, so a hand-built Data keeps this null.
         */
        private String type;
        private String description;
        private String management;
        /**
         * The SerializedName annotations map snake_case JSON keys onto these camelCase fields. The
         * other fields match their keys by name.
         */
        @SerializedName("map_image") private String mapImage;
        @SerializedName("symptoms_and_signs") private String symptomsAndSigns;
        /**
         * DiseaseRulesTest sets this to an empty string and expects no section for it, so an empty
         * value is dropped the same way as a missing one when the detail sections are built.
         */
        @SerializedName("most_commonly_confused") private String mostCommonlyConfused;
        /**
         * In DiseaseRulesTest, "Rain" here ends up as the only child of the fourth title's
         * section.
         */
        @SerializedName("favorable_conditions") private String favorableConditions;
        /**
         * According to DiseaseRulesTest's name, the disease list filter also matches on this text,
         * not only on the name.
         */
        private String keywords;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getManagement() {
            return management;
        }

        public void setManagement(String management) {
            this.management = management;
        }

        public String getMapImage() {
            return mapImage;
        }

        public void setMapImage(String mapImage) {
            this.mapImage = mapImage;
        }

        public String getSymptomsAndSigns() {
            return symptomsAndSigns;
        }

        public void setSymptomsAndSigns(String symptomsAndSigns) {
            this.symptomsAndSigns = symptomsAndSigns;
        }

        public String getMostCommonlyConfused() {
            return mostCommonlyConfused;
        }

        public void setMostCommonlyConfused(String mostCommonlyConfused) {
            this.mostCommonlyConfused = mostCommonlyConfused;
        }

        public String getFavorableConditions() {
            return favorableConditions;
        }

        public void setFavorableConditions(String favorableConditions) {
            this.favorableConditions = favorableConditions;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }
    }
}
