/*
 * Holds a free purchase's number, status and service blocks, together with two related value sets.
 * One is an enum for the starting issue; the other is an annotation that limits status strings to
 * three constants.
 */
package pl.evdedex.publio.data.model;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FreePurchase {

  private String nr;
  private String status;
  private ServiceProvidingBlock[] serviceProvidingBlocks;

  public String getNr() {
    return nr;
  }

  public void setNr(String nr) {
    this.nr = nr;
  }

  public void setServiceProvidingBlocks(ServiceProvidingBlock[] serviceProvidingBlocks) {
    this.serviceProvidingBlocks = serviceProvidingBlocks;
  }

  public ServiceProvidingBlock[] getServiceProvidingBlocks() {
    return serviceProvidingBlocks;
  }

  public enum StartingIssue {
    CURRENT, NEXT;

    StartingIssue() {
    }
  }

  /**
   * Kept only in source, so lint can check String values against the three constants, and nothing
   * of it remains at run time.
   */
  @StringDef({Status.FAILURE, Status.SUCCESS, Status.UNKNOWN})
  @Retention(RetentionPolicy.SOURCE)
  public @interface Status {
    String FAILURE = "FAILURE";
    String SUCCESS = "SUCCESS";
    String UNKNOWN = "UNKNOWN";
  }

}
