/*
 * The two purchase states that PurchaseStatus holds.
 */
package pl.evdedex.publio.data.model;

public enum PurchaseEnumStatus {
  PURCHASED,
  NOT_PURCHASED,
}
