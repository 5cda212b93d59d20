/*
 * Holds a set of advanced-settings values in boxed fields, any of which can be null. Callers pass
 * every value to the full constructor, or use one of the narrower constructors, each of which
 * fills a fixed group of fields and leaves the rest null, or build the object from JSON. The JSON
 * constructor and toJson hand the work to FePrivateAdvancedSettingsUpdateConverter. Getters and
 * setters return and store the same references they are given, lists included, without copying.
 */
package io.zalnetia.common.model;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.util.List;

/**
 * Marks the class as a Vert.x data object with a converter, the
 * FePrivateAdvancedSettingsUpdateConverter called by the JSON constructor and by toJson.
 */
@DataObject(generateConverter = true)
public class FePrivateAdvancedSettingsUpdate {

  /**
   * Every field is a boxed or reference type, so each can hold null. The narrower constructors
   * rely on this to leave the groups they do not take unset.
   */
  private List<FeThrottlingDay> uploadThrottlingSchedule;
  private List<FeThrottlingDay> downloadThrottlingSchedule;
  private Long defaultUploadThrottling;
  private Long defaultDownloadThrottling;
  private Long maxDBTotalSize;
  private Boolean isCacheEncryptionEnabled;
  private Boolean isDataPrefetchingEnabled;
  private Boolean isS3DebugEnabled;
  /**
   * Only the six-argument constructor and the setter assign this field; every other constructor
   * leaves it at null.
   */
  private Long maxLatenciesLogSize;
  private Boolean isSystemDebugEnabled;
  private Boolean isAggregateBlocksUploadedEnabled;
  private Integer numOfAggregationsInFragment;
  /**
   * Kept as a String, unlike the numeric settings around it. Nothing in this class parses or
   * checks its format.
   */
  private String minimumRetentionTime;
  /**
   * This is a single Integer here, while FePrivateAdvancedSettingsConverter handles
   * idealAggregationSize and maxAggregableBlockSize as maps from string keys to integers.
   */
  private Integer idealAggregationSize;
  private Integer maxAggregableBlockSize;
  private Integer openAggregationWaitTimeMillis;
  private Integer numOfCacheFolderLevels;

  /**
   * The parameter order differs from the field order: isSystemDebugEnabled comes before
   * isS3DebugEnabled. Swapping those two Boolean arguments still compiles but sets the wrong
   * switch. maxLatenciesLogSize has no parameter here and stays null.
   */
  public FePrivateAdvancedSettingsUpdate(
      List<FeThrottlingDay> uploadThrottlingSchedule,
      List<FeThrottlingDay> downloadThrottlingSchedule,
      Long defaultUploadThrottling,
      Long defaultDownloadThrottling,
      Long maxDBTotalSize,
      Boolean isCacheEncryptionEnabled,
      Boolean isDataPrefetchingEnabled,
      Boolean isSystemDebugEnabled,
      Boolean isS3DebugEnabled,
      Boolean isAggregateBlocksUploadedEnabled,
      Integer numOfAggregationsInFragment,
      String minimumRetentionTime,
      Integer idealAggregationSize,
      Integer maxAggregableBlockSize,
      Integer openAggregationWaitTimeMillis,
      Integer numOfCacheFolderLevels) {
    this.uploadThrottlingSchedule = uploadThrottlingSchedule;
    this.downloadThrottlingSchedule = downloadThrottlingSchedule;
    this.defaultUploadThrottling = defaultUploadThrottling;
    this.defaultDownloadThrottling = defaultDownloadThrottling;
    this.maxDBTotalSize = maxDBTotalSize;
    this.isCacheEncryptionEnabled = isCacheEncryptionEnabled;
    this.isDataPrefetchingEnabled = isDataPrefetchingEnabled;
    this.isSystemDebugEnabled = isSystemDebugEnabled;
    this.isS3DebugEnabled = isS3DebugEnabled;
    this.isAggregateBlocksUploadedEnabled = isAggregateBlocksUploadedEnabled;
    this.minimumRetentionTime = minimumRetentionTime;
    this.numOfAggregationsInFragment = numOfAggregationsInFragment;
    this.idealAggregationSize = idealAggregationSize;
    this.maxAggregableBlockSize = maxAggregableBlockSize;
    this.openAggregationWaitTimeMillis = openAggregationWaitTimeMillis;
    this.numOfCacheFolderLevels = numOfCacheFolderLevels;
  }

  /**
   * Sets only the two schedules; all other fields are set to null explicitly. This constructor and
   * the next both take two reference arguments, so a call with two bare null literals is ambiguous
   * and does not compile until a cast picks one.
   */
  public FePrivateAdvancedSettingsUpdate(
      List<FeThrottlingDay> uploadThrottlingSchedule, List<FeThrottlingDay> downloadThrottlingSchedule) {
    this.uploadThrottlingSchedule = uploadThrottlingSchedule;
    this.downloadThrottlingSchedule = downloadThrottlingSchedule;
    this.defaultUploadThrottling = null;
    this.defaultDownloadThrottling = null;
    this.maxDBTotalSize = null;
    this.isCacheEncryptionEnabled = null;
    this.isDataPrefetchingEnabled = null;
    this.isSystemDebugEnabled = null;
    this.isS3DebugEnabled = null;
    this.isAggregateBlocksUploadedEnabled = null;
    this.numOfAggregationsInFragment = null;
    this.minimumRetentionTime = null;
    this.idealAggregationSize = null;
    this.maxAggregableBlockSize = null;
    this.openAggregationWaitTimeMillis = null;
    this.numOfCacheFolderLevels = null;
  }

  /**
   * Sets only the two default throttling values and leaves the schedules and every other field
   * null.
   */
  public FePrivateAdvancedSettingsUpdate(
      Long defaultUploadThrottling, Long defaultDownloadThrottling) {
    this.uploadThrottlingSchedule = null;
    this.downloadThrottlingSchedule = null;
    this.defaultUploadThrottling = defaultUploadThrottling;
    this.defaultDownloadThrottling = defaultDownloadThrottling;
    this.maxDBTotalSize = null;
    this.isCacheEncryptionEnabled = null;
    this.isDataPrefetchingEnabled = null;
    this.isSystemDebugEnabled = null;
    this.isS3DebugEnabled = null;
    this.isAggregateBlocksUploadedEnabled = null;
    this.numOfAggregationsInFragment = null;
    this.minimumRetentionTime = null;
    this.idealAggregationSize = null;
    this.maxAggregableBlockSize = null;
    this.openAggregationWaitTimeMillis = null;
    this.numOfCacheFolderLevels = null;
  }

  /**
   * The only constructor that sets maxLatenciesLogSize. It leaves the throttling and aggregation
   * fields null.
   */
  public FePrivateAdvancedSettingsUpdate(
      Long maxDBTotalSize,
      Boolean isCacheEncryptionEnabled,
      Boolean isDataPrefetchingEnabled,
      Boolean isSystemDebugEnabled,
      Boolean isS3DebugEnabled,
      Long maxLatenciesLogSize) {
    this.uploadThrottlingSchedule = null;
    this.downloadThrottlingSchedule = null;
    this.defaultUploadThrottling = null;
    this.defaultDownloadThrottling = null;
    this.maxDBTotalSize = maxDBTotalSize;
    this.isCacheEncryptionEnabled = isCacheEncryptionEnabled;
    this.isDataPrefetchingEnabled = isDataPrefetchingEnabled;
    this.isSystemDebugEnabled = isSystemDebugEnabled;
    this.isS3DebugEnabled = isS3DebugEnabled;
    this.maxLatenciesLogSize = maxLatenciesLogSize;
    this.isAggregateBlocksUploadedEnabled = null;
    this.numOfAggregationsInFragment = null;
    this.minimumRetentionTime = null;
    this.idealAggregationSize = null;
    this.maxAggregableBlockSize = null;
    this.openAggregationWaitTimeMillis = null;
    this.numOfCacheFolderLevels = null;
  }

  /**
   * Sets the aggregation and cache-folder fields. isS3DebugEnabled and maxLatenciesLogSize are not
   * assigned here and keep their default null, like the fields this constructor sets to null
   * explicitly.
   */
  public FePrivateAdvancedSettingsUpdate(
      Boolean isAggregateBlocksUploadedEnabled,
      Integer numOfAggregationsInFragment,
      String minimumRetentionTime,
      Integer idealAggregationSize,
      Integer maxAggregableBlockSize,
      Integer openAggregationWaitTimeMillis,
      Integer numOfCacheFolderLevels) {
    this.uploadThrottlingSchedule = null;
    this.downloadThrottlingSchedule = null;
    this.defaultUploadThrottling = null;
    this.defaultDownloadThrottling = null;
    this.maxDBTotalSize = null;
    this.isCacheEncryptionEnabled = null;
    this.isDataPrefetchingEnabled = null;
    this.isSystemDebugEnabled = null;
    this.isAggregateBlocksUploadedEnabled = isAggregateBlocksUploadedEnabled;
    this.numOfAggregationsInFragment = numOfAggregationsInFragment;
    this.minimumRetentionTime = minimumRetentionTime;
    this.idealAggregationSize = idealAggregationSize;
    this.maxAggregableBlockSize = maxAggregableBlockSize;
    this.openAggregationWaitTimeMillis = openAggregationWaitTimeMillis;
    this.numOfCacheFolderLevels = numOfCacheFolderLevels;
  }

  /**
   * Fills the fields through FePrivateAdvancedSettingsUpdateConverter.fromJson. Any field the
   * converter does not set keeps Java's default null.
   */
  public FePrivateAdvancedSettingsUpdate(JsonObject json) {
    FePrivateAdvancedSettingsUpdateConverter.fromJson(json, this);
  }

  /**
   * Creates a new JsonObject on every call and lets the converter fill it.
   */
  public JsonObject toJson() {
    JsonObject json = new JsonObject();
    FePrivateAdvancedSettingsUpdateConverter.toJson(this, json);
    return json;
  }

  public List<FeThrottlingDay> getUploadThrottlingSchedule() {
    return uploadThrottlingSchedule;
  }

  /**
   * Stores the caller's list reference as it is, so later changes to that list are visible through
   * the getter.
   */
  public void setUploadThrottlingSchedule(List<FeThrottlingDay> uploadThrottlingSchedule) {
    this.uploadThrottlingSchedule = uploadThrottlingSchedule;
  }

  public List<FeThrottlingDay> getDownloadThrottlingSchedule() {
    return downloadThrottlingSchedule;
  }

  public void setDownloadThrottlingSchedule(List<FeThrottlingDay> downloadThrottlingSchedule) {
    this.downloadThrottlingSchedule = downloadThrottlingSchedule;
  }

  public Long getDefaultUploadThrottling() {
    return defaultUploadThrottling;
  }

  public void setDefaultUploadThrottling(Long defaultUploadThrottling) {
    this.defaultUploadThrottling = defaultUploadThrottling;
  }

  public Long getDefaultDownloadThrottling() {
    return defaultDownloadThrottling;
  }

  public void setDefaultDownloadThrottling(Long defaultDownloadThrottling) {
    this.defaultDownloadThrottling = defaultDownloadThrottling;
  }

  public Long getMaxDBTotalSize() {
    return maxDBTotalSize;
  }

  public void setMaxDBTotalSize(Long maxDBTotalSize) {
    this.maxDBTotalSize = maxDBTotalSize;
  }

  public Boolean getIsCacheEncryptionEnabled() {
    return isCacheEncryptionEnabled;
  }

  public void setIsCacheEncryptionEnabled(Boolean isCacheEncryptionEnabled) {
    this.isCacheEncryptionEnabled = isCacheEncryptionEnabled;
  }

  public Boolean getIsDataPrefetchingEnabled() {
    return isDataPrefetchingEnabled;
  }

  public void setIsDataPrefetchingEnabled(Boolean isDataPrefetchingEnabled) {
    this.isDataPrefetchingEnabled = isDataPrefetchingEnabled;
  }

  public Boolean getIsAggregateBlocksUploadedEnabled() {
    return isAggregateBlocksUploadedEnabled;
  }

  public void setIsAggregateBlocksUploadedEnabled(Boolean isAggregateBlocksUploadedEnabled) {
    this.isAggregateBlocksUploadedEnabled = isAggregateBlocksUploadedEnabled;
  }

  public Boolean getIsS3DebugEnabled() {
    return isS3DebugEnabled;
  }

  public void setIsS3DebugEnabled(Boolean s3DebugEnabled) {
    isS3DebugEnabled = s3DebugEnabled;
  }

  public Long getMaxLatenciesLogSize() {
    return maxLatenciesLogSize;
  }

  public void setMaxLatenciesLogSize(Long maxLatenciesLogSize) {
    this.maxLatenciesLogSize = maxLatenciesLogSize;
  }

  public Boolean getIsSystemDebugEnabled() {
    return isSystemDebugEnabled;
  }

  public void setIsSystemDebugEnabled(Boolean systemDebugEnabled) {
    isSystemDebugEnabled = systemDebugEnabled;
  }

  /**
   * This is named openAggregationWaitTimeMillis here, while FePrivateAdvancedSettingsConverter
   * reads and writes the key openAggregationTimeMillis.
   */
  public Integer getOpenAggregationWaitTimeMillis() {
    return openAggregationWaitTimeMillis;
  }

  public void setOpenAggregationWaitTimeMillis(Integer openAggregationWaitTimeMillis) {
    this.openAggregationWaitTimeMillis = openAggregationWaitTimeMillis;
  }

  public String getMinimumRetentionTime() {
    return minimumRetentionTime;
  }

  public void setMinimumRetentionTime(String minimumRetentionTime) {
    this.minimumRetentionTime = minimumRetentionTime;
  }

  public Integer getMaxAggregableBlockSize() {
    return maxAggregableBlockSize;
  }

  public void setMaxAggregableBlockSize(Integer maxAggregableBlockSize) {
    this.maxAggregableBlockSize = maxAggregableBlockSize;
  }

  public Integer getIdealAggregationSize() {
    return idealAggregationSize;
  }

  public void setIdealAggregationSize(Integer idealAggregationSize) {
    this.idealAggregationSize = idealAggregationSize;
  }

  public Integer getNumOfAggregationsInFragment() {
    return numOfAggregationsInFragment;
  }

  public void setNumOfAggregationsInFragment(Integer numOfAggregationsInFragment) {
    this.numOfAggregationsInFragment = numOfAggregationsInFragment;
  }

  public Integer getNumOfCacheFolderLevels() {
    return numOfCacheFolderLevels;
  }

  public void setNumOfCacheFolderLevels(Integer numOfCacheFolderLevels) {
    this.numOfCacheFolderLevels = numOfCacheFolderLevels;
  }
}
