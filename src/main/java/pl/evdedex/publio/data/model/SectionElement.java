/*
 * One entry of a section page, with an id, name, link to more items, kind, and nested child
 * elements, so entries can form a tree. The setters return the same object so calls can be
 * chained; the link has only a getter.
 */
package pl.evdedex.publio.data.model;

import java.util.List;

public class SectionElement {
  private int id;
  private String name;
  private String moreLink;
  private List<SectionElement> lists;
  private Type type;

  public int getId() {
    return id;
  }

  public SectionElement setId(int id) {
    this.id = id;
    return this;
  }

  public Type getType() {
    return type;
  }

  public SectionElement setType(Type type) {
    this.type = type;
    return this;
  }

  public String getName() {
    return name;
  }

  public SectionElement setName(String name) {
    this.name = name;
    return this;
  }

  public List<SectionElement> getLists() {
    return lists;
  }

  public SectionElement setLists(List<SectionElement> lists) {
    this.lists = lists;
    return this;
  }

  public String getMoreLink() {
    return moreLink;
  }

  /**
   * The type field is null until setType is called.
   */
  public enum Type {LIST, CONTAINER, RECENT}
}
