/*
 * A page made of banners and a list of section elements, with setters that can be chained; the
 * nested SectionName lists five page names.
 */
package pl.evdedex.publio.data.model;

import java.util.List;

public class SectionPage {

  public enum SectionName {
    HOMEPAGE, AUDIOBOOK, EBOOK, EMAGAZINE, MINIBOOK
  }

  private List<Banner> banners;

  private List<SectionElement> elements;

  public List<Banner> getBanners() {
    return banners;
  }

  public SectionPage setBanners(List<Banner> banners) {
    this.banners = banners;
    return this;
  }

  public List<SectionElement> getElements() {
    return elements;
  }

  public SectionPage setElements(List<SectionElement> elements) {
    this.elements = elements;
    return this;
  }
}
