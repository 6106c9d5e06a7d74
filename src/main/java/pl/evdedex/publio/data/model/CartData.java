/*
 * Serializable cart whose fields map to the JSON keys named on each one: an id, allowed payment
 * types, promotions, order items, and the buyer's name and surname. Only the id has a setter; the
 * other fields can only be read.
 */
package pl.evdedex.publio.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CartData implements Serializable {
  @SerializedName("id")
  private Integer id;
  @SerializedName("paytypes")
  private List<CartData.PayType> payTypes;
  @SerializedName("promotions")
  private List<Object> promotions;
  @SerializedName("orderItems")
  private List<OrderItem> orderItems;
  @SerializedName("name")
  private String name;
  @SerializedName("surname")
  private String surname;

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public List<CartData.PayType> getPayTypes() {
    return payTypes;
  }

  public List<Object> getPromotions() {
    return promotions;
  }

  public List<OrderItem> getOrderItems() {
    return orderItems;
  }

  public String getName() {
    return name;
  }

  public String getSurname() {
    return surname;
  }

  /**
   * Values under the paytypes key map by constant name, for example QUICKPURCHASE.
   */
  public enum PayType {
    QUICKPURCHASE,
    TRADITIONAL,
    FREE
  }
}
