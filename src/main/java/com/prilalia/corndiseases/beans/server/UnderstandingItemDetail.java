/*
 * Response carrying one understanding or diagnostic chapter, typed as UnderstandingItemList.Data,
 * in data.
 */
package com.prilalia.corndiseases.beans.server;

public class UnderstandingItemDetail extends GeneralResponse {

  public UnderstandingItemList.Data data;

  public UnderstandingItemList.Data getData() {
    return data;
  }

  public void setData(UnderstandingItemList.Data data) {
    this.data = data;
  }
}
