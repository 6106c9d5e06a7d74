/*
 * Holds a product tile's id, titles, issue label, cover path, three prices and catalogue section,
 * and exposes them through plain getters and setters. The only getter with logic is the cover
 * getter, which leaves absolute addresses as they are and prefixes relative ones. The minimum
 * historical price starts at -1, while the other two prices start at the default 0.
 */
package pl.evdedex.publio.data.model;

import pl.evdedex.publio.data.model.dto.ProductTileDto;

public class BaseProduct {
  private int id;
  private String title;
  private String subtitle;
  private String issueLabel;
  private String coverThumbnailUrl;
  private float price;
  private float promoPrice;
  /**
   * Reads -1 until setMinHistoryPrice is called, so an unset minimum can be told apart from a real
   * price of 0.
   */
  private float minHistoryPrice = -1.0f;
  private ProductTileDto.Section section;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  public String getIssueLabel() {
    return issueLabel;
  }

  public void setIssueLabel(String issueLabel) {
    this.issueLabel = issueLabel;
  }

  public String getCoverThumbnailUrl() {
    if (coverThumbnailUrl != null && coverThumbnailUrl.startsWith("http")) {
      // Already absolute, as SimpleProduct's mappers store it.
      return coverThumbnailUrl;
    }
    // This prefix has no trailing slash, so a relative path must begin with its own slash to join
    // correctly; a null path stays null.
    return coverThumbnailUrl == null ? null : "https://publio.pl" + coverThumbnailUrl;
  }

  public float getPrice() {
    return price;
  }

  public float getPromoPrice() {
    return promoPrice;
  }

  public float getMinHistoryPrice() {
    return minHistoryPrice;
  }

  public void setPrice(float price) {
    this.price = price;
  }

  public void setPromoPrice(float promoPrice) {
    this.promoPrice = promoPrice;
  }

  public void setMinHistoryPrice(float minHistoryPrice) {
    this.minHistoryPrice = minHistoryPrice;
  }

  public ProductTileDto.Section getSection() {
    return section;
  }

  public void setSection(ProductTileDto.Section section) {
    this.section = section;
  }

  public void setCoverThumbnailUrl(String coverThumbnailUrl) {
    this.coverThumbnailUrl = coverThumbnailUrl;
  }
}
