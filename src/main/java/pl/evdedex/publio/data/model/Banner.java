/*
 * Holds one banner's id, relative image path and alternative text; the setters return the same
 * object, so calls can be chained.
 */
package pl.evdedex.publio.data.model;

public class Banner {

  private int id;
  private String imageUrl;
  private String alternativeText;

  public int getId() {
    return id;
  }

  public Banner setId(int id) {
    this.id = id;
    return this;
  }

  /**
   * Puts the fixed site address, ending in a slash, before the stored path; a null path stays null
   * instead of becoming just the prefix.
   */
  public String getImageFullUrl() {
    return imageUrl == null ? null : "https://publio.pl/" + imageUrl;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public Banner setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
    return this;
  }

  public String getAlternativeText() {
    return alternativeText;
  }

  public Banner setAlternativeText(String alternativeText) {
    this.alternativeText = alternativeText;
    return this;
  }
}
