/*
 * Serializable result for one cart item. The id and error type can only be read, while the name
 * can also be set.
 */
package pl.evdedex.publio.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CartErrorElement implements Serializable {
  @SerializedName("id")
  private int id;
  @SerializedName("errorType")
  private CartErrorElement.ErrorType errorType;
  private String name;

  public CartErrorElement() {
  }

  public int getId() {
    return this.id;
  }

  public CartErrorElement.ErrorType getErrorType() {
    return this.errorType;
  }

  public String getName() {
    return this.name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * OK is one of the values, so an element in the result does not always mean the item failed.
   */
  public enum ErrorType {
    OK,
    NOT_FOUND,
    PRICE_MISMATCH,
    NEW_ADDED,
    ALREADY_PURCHASED;

    private ErrorType() {
    }
  }
}
