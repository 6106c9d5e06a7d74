/*
 * Wraps one PurchaseEnumStatus; the field is package-private and null until set.
 */
package pl.evdedex.publio.data.model;

public class PurchaseStatus {
  PurchaseEnumStatus status;


  public PurchaseEnumStatus getStatus() {
    return status;
  }

  public void setStatus(PurchaseEnumStatus status) {
    this.status = status;
  }
}
