/*
 * Maps one saved disease entry to a row of the SavedItems table through ActiveAndroid, with each
 * field bound to a named column. The Gson names let the same class be filled from server JSON.
 * Static helpers read back all rows or one row by its database id.
 */
package com.prilalia.corndiseases.beans.local;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Table(name = "SavedItems")
public class DatabaseItem extends Model {

  /**
   * The server's id is stored in id_item, separate from the Id primary key that the ActiveAndroid
   * Model base class adds.
   */
  @Column(name = "id_item") @SerializedName("id") private int idItem;
  @Column(name = "name") private String name;
  @Column(name = "description") private String description;
  @Column(name = "management") private String management;
  /**
   * Fields without private have package access; their JSON names use underscores to match the
   * column names.
   */
  @Column(name = "map_image") @SerializedName("map_image") String mapImage;
  @Column(name = "symptoms_and_signs") @SerializedName("symptoms_and_signs")
  String symptomsAndSigns;
  @Column(name = "most_commonly_confused") @SerializedName("most_commonly_confused")
  String mostCommonlyConfused;
  @Column(name = "favorable_conditions") @SerializedName("favorable_conditions")
  String favorableConditions;
  @Column(name = "keywords") private String keywords;

  public int getIdItem() {
    return idItem;
  }

  public void setIdItem(int idItem) {
    this.idItem = idItem;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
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

  /**
   * Loads every saved row, in whatever order the unsorted query returns them; an empty table gives
   * an empty list.
   */
  public static List<DatabaseItem> getAll() {
    return new Select().from(DatabaseItem.class).execute();
  }

  /**
   * Looks up by the row's Id primary key, not by the server id in id_item; executeSingle returns
   * null when no row matches.
   */
  public static DatabaseItem getItemById(long itemId) {
    return new Select().from(DatabaseItem.class).where("Id = ?", itemId).executeSingle();
  }
}
