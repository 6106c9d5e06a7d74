/*
 * A SimpleProduct with only the id, title and issue label set. The factory uses the order item's
 * product id, not the item's own id, as this id.
 */
package pl.evdedex.publio.data.model;

public class DummyTitleCover extends SimpleProduct {

  public DummyTitleCover(int odrerItemId, String title, String issueLabel) {
    setId(odrerItemId);
    setTitle(title);
    setIssueLabel(issueLabel);
  }


  public static DummyTitleCover fromOrderItem(OrderItem orderItem) {
    return new DummyTitleCover(orderItem.getProductId(), orderItem.getProductTitle(),
        orderItem.getIssueLabel());
  }
}
