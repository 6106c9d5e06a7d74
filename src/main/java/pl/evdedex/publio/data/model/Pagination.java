/*
 * Describes one page of a list: page number, page size and total item count. The page size
 * defaults to 25 when the no-argument constructor is used.
 */
package pl.evdedex.publio.data.model;

import androidx.core.util.Pair;

import java.util.List;

public class Pagination {
  private int pageNumber;
  private int itemsOnPage = 25;
  private int itemCount;

  public Pagination() {
  }

  public Pagination(int pageNumber,
      int itemsOnPage,
      int itemCount) {
    this.pageNumber = pageNumber;
    this.itemsOnPage = itemsOnPage;
    this.itemCount = itemCount;
  }

  public int getPageNumber() {
    return pageNumber;
  }

  public void setPageNumber(int pageNumber) {
    this.pageNumber = pageNumber;
  }

  public int getItemsOnPage() {
    return itemsOnPage;
  }

  public void setItemsOnPage(int itemsOnPage) {
    this.itemsOnPage = itemsOnPage;
  }

  public int getItemCount() {
    return itemCount;
  }

  public void setItemCount(int itemCount) {
    this.itemCount = itemCount;
  }

  /**
   * Wraps an already complete list as a single page; a list of 7 gives page 1, 7 per page and 7
   * items, and an empty list gives a page size of 0.
   */
  public static <T> Pair<Pagination, List<T>> addPaginationInfo(List<T> list) {
    final Pagination pagination = new Pagination();

    pagination.setItemCount(list.size());
    pagination.setItemsOnPage(list.size());
    pagination.setPageNumber(1);

    return Pair.create(pagination, list);
  }
}
