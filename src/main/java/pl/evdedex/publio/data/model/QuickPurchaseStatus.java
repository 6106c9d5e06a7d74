/*
 * Serializable quick-purchase state read from the status and card JSON keys, with no setters. The
 * card is a plain string, and the status is one of five enum values.
 */
package pl.evdedex.publio.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuickPurchaseStatus implements Serializable {
  @SerializedName("status")
  private Status status;
  @SerializedName("card")
  private String card;

  public QuickPurchaseStatus() {
  }

  public QuickPurchaseStatus.Status getStatus() {
    return this.status;
  }

  public String getCard() {
    return this.card;
  }

  public enum Status {
    AVAILABLE,
    NOT_CONFIGURED,
    EXPIRED,
    NOT_VISIBLE,
    TRANSACTION_LIMIT_EXCEEDED;

    private Status() {
    }
  }
}
