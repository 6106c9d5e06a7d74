/*
 * Describes one order line: its product and optional mutation, its kind, two prices, readiness,
 * renewal flags, subscription counts and first issue, and cover. Every field has a getter, and all
 * have setters except mutationId and cover. DummyTitleCover takes its id, title and issue label
 * from an instance of this class.
 */
package pl.evdedex.publio.data.model;

public class OrderItem {
  private int id;
  private int productId;
  private SimpleProductLibrary.Mutation mutation;
  /**
   * A boxed Integer, so unlike the int ids it can be null when the data has no value.
   */
  private Integer mutationId;
  private Type type;
  /**
   * Prices are floats, so an amount such as 19.99 is held only approximately; compare with a
   * tolerance, not ==.
   */
  private float price;
  private float currentPrice;
  private int recentIssueId;
  private boolean canBeManuallyRenewed;
  private String productTitle;
  private String issueLabel;
  /**
   * A boxed Boolean that reads false until set, but setIsReady(null) makes getIsReady return null,
   * and unboxing that into a boolean throws.
   */
  private Boolean isReady = false;
  /**
   * This and the remaining-count field stay null until set; unboxing either into an int while it
   * is null throws a NullPointerException.
   */
  private Integer subscriptionIssueCount;
  private Integer subscriptionRemainingIssueCount;
  private String subscriptionFirstIssueLabel;
  private SimpleProductLibrary.Cover cover;
  private boolean autoRenewalEnabled;


  public Type getType() {
    return type;
  }

  public void setType(Type type) {
    this.type = type;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getProductId() {
    return productId;
  }

  public void setProductId(int productId) {
    this.productId = productId;
  }

  public int getRecentIssueId() {
    return recentIssueId;
  }

  public void setRecentIssueId(int recentIssueId) {
    this.recentIssueId = recentIssueId;
  }

  public boolean isCanBeManuallyRenewed() {
    return canBeManuallyRenewed;
  }

  public void setCanBeManuallyRenewed(boolean canBeManuallyRenewed) {
    this.canBeManuallyRenewed = canBeManuallyRenewed;
  }

  public String getProductTitle() {
    return productTitle;
  }

  public void setProductTitle(String productTitle) {
    this.productTitle = productTitle;
  }

  public Boolean getIsReady() {
    return isReady;
  }

  public void setIsReady(Boolean ready) {
    isReady = ready;
  }

  public String getIssueLabel() {
    return issueLabel;
  }

  public void setIssueLabel(String issueLabel) {
    this.issueLabel = issueLabel;
  }

  public SimpleProductLibrary.Mutation getMutation() {
    return mutation;
  }

  public Integer getMutationId() {
    return mutationId;
  }

  public void setMutation(SimpleProductLibrary.Mutation mutation) {
    this.mutation = mutation;
  }

  public float getPrice() {
    return price;
  }

  public void setPrice(float price) {
    this.price = price;
  }

  public float getCurrentPrice() {
    return currentPrice;
  }

  public void setCurrentPrice(float currentPrice) {
    this.currentPrice = currentPrice;
  }

  public Integer getSubscriptionIssueCount() {
    return subscriptionIssueCount;
  }

  public void setSubscriptionIssueCount(Integer subscriptionIssueCount) {
    this.subscriptionIssueCount = subscriptionIssueCount;
  }

  public Integer getSubscriptionRemainingIssueCount() {
    return subscriptionRemainingIssueCount;
  }

  public void setSubscriptionRemainingIssueCount(Integer subscriptionRemainingIssueCount) {
    this.subscriptionRemainingIssueCount = subscriptionRemainingIssueCount;
  }

  public String getSubscriptionFirstIssueLabel() {
    return subscriptionFirstIssueLabel;
  }

  public void setSubscriptionFirstIssueLabel(String subscriptionFirstIssueLabel) {
    this.subscriptionFirstIssueLabel = subscriptionFirstIssueLabel;
  }

  public boolean isAutoRenewalEnabled() {
    return autoRenewalEnabled;
  }

  public void setAutoRenewalEnabled(boolean autoRenewalEnabled) {
    this.autoRenewalEnabled = autoRenewalEnabled;
  }

  public SimpleProductLibrary.Cover getCover() {
    return cover;
  }

  /**
   * The type field starts as null, so a switch on getType() throws unless null is checked first.
   */
  public enum Type {
    PRODUCT, PREPAYMENT, SUBSCRIPTION
  }


}
