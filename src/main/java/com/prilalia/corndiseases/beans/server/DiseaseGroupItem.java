/*
 * Response shape for one group. data.childDiseases lists its members in the same Data shape as a
 * single disease, so CornAdapter can list them.
 */
package com.prilalia.corndiseases.beans.server;

import java.util.List;

/**
 * A disease group expanded with its diseases.
 */
public class DiseaseGroupItem extends GeneralResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<DiseaseItemData.Data> childDiseases;

        public List<DiseaseItemData.Data> getChildDiseases() {
            return childDiseases;
        }
    }
}
