/*
 * Declares the backend's HTTP calls for Retrofit, which builds the implementation from these
 * annotations. Each call returns an RxJava Observable of the parsed response type. GET calls read
 * disease, disorder, reference and screen content, and two form-encoded POSTs register a device
 * token and link it to an app.
 */
package com.prilalia.corndiseases.api;

import com.prilalia.corndiseases.beans.server.APSPress;
import com.prilalia.corndiseases.beans.server.ContentInfo;
import com.prilalia.corndiseases.beans.server.DiseaseGroupItem;
import com.prilalia.corndiseases.beans.server.DiseaseItem;
import com.prilalia.corndiseases.beans.server.DiseaseItemData;
import com.prilalia.corndiseases.beans.server.DisorderItem;
import com.prilalia.corndiseases.beans.server.GeneralResponse;
import com.prilalia.corndiseases.beans.server.UnderstandingItemDetail;
import com.prilalia.corndiseases.beans.server.UnderstandingItemList;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface CornApi {

  @GET("/corn_diseases/worldwide")
  Observable<GeneralResponse> getWorldwideDiseases();

  /**
   * Sends device_token and device_type as form fields in the POST body.
   */
  @FormUrlEncoded @POST("/notifications/get-device-token")
  Observable<GeneralResponse> registerDevice(@Field("device_token") String deviceToken,
      @Field("device_type") String deviceType);

  /**
   * Sends the app name in the apps form field, next to the same device token.
   */
  @FormUrlEncoded @POST("/notifications/device-app")
  Observable<GeneralResponse> connectAppToDevice(@Field("device_token") String deviceToken,
      @Field("apps") String appName);

  /**
   * getDiseases, getDisorders and the combined list all share the DiseaseItem response type.
   */
  @GET("/corn_diseases/disease") Observable<DiseaseItem> getDiseases();

  @GET("/corn_diseases/disorder") Observable<DiseaseItem> getDisorders();

  @GET("/corn_diseases/list") Observable<DiseaseItem> getDiseasesAndDisorders();

  /**
   * The id is placed into the URL path, so an id of 12 requests /corn_diseases/disease/12.
   */
  @GET("/corn_diseases/disease/{id}") Observable<DiseaseItemData> getDiseasesById(
      @Path("id") int id);

  /**
   * The image argument is sent as the expand query parameter; Retrofit leaves a null query value
   * out of the URL.
   */
  @GET("/corn_diseases/children/{id}") Observable<DiseaseGroupItem> getDiseaseChildren(
      @Path("id") int id, @Query("expand") String image);

  @GET("/corn_diseases/subs/{id}") Observable<DisorderItem> getDisorderChildren(
      @Path("id") int id, @Query("expand") String image);

  /**
   * The keyword is sent as the key query parameter on the search path.
   */
  @GET("/corn_diseases/search/") Observable<DiseaseItem> getSearchResult(
      @Query("key") String keyword);

  /**
   * Understanding and diagnostic chapters use the same list and detail response types, with the
   * chapter id in the path for details.
   */
  @GET("/corn_diseases/understanding") Observable<UnderstandingItemList>
  getUnderstandingInfo();

  @GET("/corn_diseases/understanding/{id}") Observable<UnderstandingItemDetail>
  getUnderstandingDetail(@Path("id") int chapterId);

  @GET("/corn_diseases/diagnostic") Observable<UnderstandingItemList> getDiagnosticInfo();

  @GET("/corn_diseases/diagnostic/{id}") Observable<UnderstandingItemDetail> getDiagnosticDetail(
      @Path("id") int chapterId);

  /**
   * screenName is sent as the screen query parameter.
   */
  @GET("/corn_diseases/app-content/content") Observable<ContentInfo> getContent(
      @Query("screen") String screenName);

  @GET("/corn_diseases/aps") Observable<APSPress> getApsPress();

  @GET("/corn_diseases/usage/content") Observable<ContentInfo> getUsageContent();
}
