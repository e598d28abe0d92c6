/*
 * Response shape for one disorder group. data.subs lists its disorders in the same Data shape used
 * for diseases.
 */
package com.prilalia.corndiseases.beans.server;

import java.util.List;

/**
 * A disorder group expanded with its disorders.
 */
public class DisorderItem extends GeneralResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<DiseaseItemData.Data> subs;

        public List<DiseaseItemData.Data> getSubs() {
            return subs;
        }
    }
}
