/*
 * Adds to GeneralResponse a list of disease entries, held in data.
 */
package com.prilalia.corndiseases.beans.server;

import java.util.List;

public class DiseaseItem extends GeneralResponse {

  private List<DiseaseItemData.Data> data;

  public List<DiseaseItemData.Data> getData() {
    return data;
  }

  public void setData(List<DiseaseItemData.Data> data) {
    this.data = data;
  }
}
