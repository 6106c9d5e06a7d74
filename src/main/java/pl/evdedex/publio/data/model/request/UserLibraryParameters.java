/*
 * Holds the optional parameters for a user library request in boxed fields, so a value that was
 * never set stays null rather than defaulting to zero. The constructors set the thumbnail size,
 * and the longer one also sets the press title and paging. The format and section lists and the
 * remaining values are filled through setters. Three nested String annotations list the allowed
 * format, section and sort codes, which lint checks wherever a parameter carries them.
 */
package pl.evdedex.publio.data.model.request;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class UserLibraryParameters {

  /**
   * Both lists stay null until their varargs setter runs, so callers must handle null as well as
   * empty.
   */
  private List<String> supportedFormats;
  private List<String> sections;
  private Integer thumbnailMinWidth;
  private Integer thumbnailMinHeight;

  /**
   * Stays null unless set, because neither constructor assigns it.
   */
  private Long lastDownloadedVersion;

  private Integer pressTitleId;

  private String mutationId;

  /**
   * Paging values are given only by the five-argument constructor or the setters; the two-argument
   * constructor leaves them null.
   */
  private Integer page;
  private Integer itemsOnPage;

  /**
   * Only the thumbnail bounds are set here; every other field, including both lists, starts as
   * null.
   */
  public UserLibraryParameters(Integer thumbnailMinWidth, Integer thumbnailMinHeight) {
    this.thumbnailMinWidth = thumbnailMinWidth;
    this.thumbnailMinHeight = thumbnailMinHeight;
  }

  public UserLibraryParameters(Integer thumbnailMinWidth, Integer thumbnailMinHeight, Integer pressTitleId, Integer page, Integer itemsOnPage) {
    this.thumbnailMinWidth = thumbnailMinWidth;
    this.thumbnailMinHeight = thumbnailMinHeight;
    this.pressTitleId = pressTitleId;
    this.page = page;
    this.itemsOnPage = itemsOnPage;
  }

  /**
   * Builds a new list on each call, replacing any earlier one, so formats do not accumulate across
   * calls. Calling it with no arguments stores an empty list rather than null. Passing a null
   * array throws NullPointerException in the loop.
   */
  public void setSupportedFormats(@SupportedFormat String... formats) {
    supportedFormats = new ArrayList<>();
    for(String format : formats) {
      supportedFormats.add(format);
    }
  }

  /**
   * Returns the stored list itself, so changes the caller makes to it show up in this object.
   */
  public List<String> getSupportedFormats() {
    return supportedFormats;
  }

  public List<String> getSections() {
    return sections;
  }

  /**
   * Works like setSupportedFormats: each call replaces the list, and no arguments gives an empty
   * list.
   */
  public void setSections(@Section String... sections) {
    this.sections = new ArrayList<>();
    for(String section : sections) {
      this.sections.add(section);
    }
  }

  public Integer getThumbnailMinWidth() {
    return thumbnailMinWidth;
  }

  public void setThumbnailMinWidth(Integer thumbnailMinWidth) {
    this.thumbnailMinWidth = thumbnailMinWidth;
  }

  public Integer getThumbnailMinHeight() {
    return thumbnailMinHeight;
  }

  public void setThumbnailMinHeight(Integer thumbnailMinHeight) {
    this.thumbnailMinHeight = thumbnailMinHeight;
  }

  public Long getLastDownloadedVersion() {
    return lastDownloadedVersion;
  }

  public void setLastDownloadedVersion(Long lastDownloadedVersion) {
    this.lastDownloadedVersion = lastDownloadedVersion;
  }

  public Integer getPressTitleId() {
    return pressTitleId;
  }

  public void setPressTitleId(Integer pressTitleId) {
    this.pressTitleId = pressTitleId;
  }

  public String getMutationId() {
    return mutationId;
  }

  public void setMutationId(String mutationId) {
    this.mutationId = mutationId;
  }

  public Integer getPage() {
    return page;
  }

  public void setPage(Integer page) {
    this.page = page;
  }

  public Integer getItemsOnPage() {
    return itemsOnPage;
  }

  public void setItemsOnPage(Integer itemsOnPage) {
    this.itemsOnPage = itemsOnPage;
  }

  /**
   * Source retention means the annotation only guides lint and is dropped at compile time. Nothing
   * stops another String from reaching the setter at run time.
   */
  @StringDef({
      SupportedFormat.PNG,
      SupportedFormat.JPG,
      SupportedFormat.GIF,
      SupportedFormat.PDF,
      SupportedFormat.AAC,
      SupportedFormat.MP3,
      SupportedFormat.MOV,
      SupportedFormat.MPEG,
      SupportedFormat.EPUB,
      SupportedFormat.MOBI,
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface SupportedFormat {

    String PNG = "PNG";
    String JPG = "JPG";
    String GIF = "GIF";
    String PDF = "PDF";
    String AAC = "AAC";
    String MP3 = "MP3";
    String MOV = "MOV";
    String MPEG = "MPEG";
    String EPUB = "EPUB";
    String MOBI = "MOBI";
  }

  @StringDef({
      Section.EMAGAZINE,
      Section.EBOOK,
      Section.AUDIOBOOK,
      Section.EMAGAZINE_PART,
      Section.MINIBOOK,
      Section.ADDED,
      Section.UNKNOWN
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface Section {
    String EMAGAZINE = "EMAGAZINE";
    String EBOOK = "EBOOK";
    String AUDIOBOOK = "AUDIOBOOK";
    String EMAGAZINE_PART = "EMAGAZINE_PART";
    String MINIBOOK = "MINIBOOK";
    String ADDED = "ADDED";
    String UNKNOWN = "UNKNOWN";
  }

  /**
   * Not used by any field here; ApiManagerInterface applies it to the sortField parameter of its
   * library calls.
   */
  @StringDef({
      LibrarySortField.PURCHASE_DATE_ASCENDING,
      LibrarySortField.PURCHASE_DATE_DESCENDING,
      LibrarySortField.TITLE_ASCENDING,
      LibrarySortField.TITLE_DESCENDING
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface LibrarySortField {
    String PURCHASE_DATE_ASCENDING = "PURCHASE_DATE_ASCENDING";
    String PURCHASE_DATE_DESCENDING = "PURCHASE_DATE_DESCENDING";
    String TITLE_ASCENDING = "TITLE_ASCENDING";
    String TITLE_DESCENDING = "TITLE_DESCENDING";
  }


}
