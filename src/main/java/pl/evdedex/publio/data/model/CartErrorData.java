/*
 * Serializable wrapper for an array of per-item cart results read from the orderItems key; it has
 * no setter.
 */
package pl.evdedex.publio.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CartErrorData implements Serializable {
  @SerializedName("orderItems")
  private CartErrorElement[] orderItems;

  public CartErrorData() {
  }

  public CartErrorElement[] getOrderItems() {
    return this.orderItems;
  }
}
