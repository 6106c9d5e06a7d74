/*
 * Marks a chapter and playback position in a product, with a type and a time, and sorts bookmarks
 * by position. The id is built from the numbers at construction, and the display time is built on
 * first request and then cached.
 */
package pl.evdedex.publio.data.model;

import com.google.gson.annotations.Expose;

import java.util.TimeZone;

import pl.evdedex.publio.utils.DateTimeUtils;

public class Bookmark implements Comparable<Bookmark>{

  /**
   * Set from the numbers only in the constructor; the position and type setters below leave it
   * unchanged.
   */
  private String bookmarkId;
  private int productId;
  private int type;
  private int chapterPosition;
  private int playbackPosition;
  private long timestamp;

  /**
   * With both flags false, a Gson instance that honours Expose skips this cached string in both
   * directions, since it can be rebuilt from the timestamp.
   */
  @Expose(serialize = false, deserialize = false)
  private String formattedTimestamp;

  public Bookmark(int productId, int type, int chapterPosition, int playbackPosition,
      long timestamp) {
    // Joins the four numbers with separators, so productId 12, type 3, chapter 4 and playback 5
    // give "12_3_4_5", and chapter 1 at 23 never reads as chapter 12 at 3.
    this.bookmarkId = String.format("%s_%s_%s_%s", productId, type, chapterPosition, playbackPosition);
    this.productId = productId;
    this.type = type;
    this.chapterPosition = chapterPosition;
    this.playbackPosition = playbackPosition;
    this.timestamp = timestamp;
  }

  public String getBookmarkId() {
    return bookmarkId;
  }

  public void setBookmarkId(String bookmarkId) {
    this.bookmarkId = bookmarkId;
  }

  public int getProductId() {
    return productId;
  }

  public void setProductId(int productId) {
    this.productId = productId;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public int getChapterPosition() {
    return chapterPosition;
  }

  public void setChapterPosition(int chapterPosition) {
    this.chapterPosition = chapterPosition;
  }

  public int getPlaybackPosition() {
    return playbackPosition;
  }

  public void setPlaybackPosition(int playbackPosition) {
    this.playbackPosition = playbackPosition;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public String getFormattedTimestamp() {
    // Shifts the epoch milliseconds by the default zone's offset at that instant before printing,
    // so +3,600,000 ms turns 10:00 into 11:00; a later setTimestamp call does not refresh the
    // cached string.
    if (formattedTimestamp == null)
      formattedTimestamp = DateTimeUtils.getBookmarkDateTimeFormatter()
          .print(timestamp + TimeZone.getDefault().getOffset(timestamp));
    return formattedTimestamp;
  }


  /**
   * The chapter decides first and playback only breaks ties, so chapter 2 at 900 sorts before
   * chapter 3 at 0; equal positions give 0 even when type or time differ.
   */
  public int compareTo(Bookmark otherBookmark) {
    if (chapterPosition == otherBookmark.chapterPosition) {
      if (playbackPosition > otherBookmark.playbackPosition)
        return 1;
      else if (playbackPosition < otherBookmark.playbackPosition)
        return -1;
      else
        return 0;
    } else if (chapterPosition > otherBookmark.chapterPosition)
      return 1;
    else
      return -1;
  }
}
