/*
 * Serializable policy with a name and content; only the content has a getter.
 */
package pl.evdedex.publio.data.model;

import java.io.Serializable;

public class PrivacyPolicyData implements Serializable {

  private String name;
  private String content;

  public PrivacyPolicyData() {
  }

  public String getContent() {
    return this.content;
  }
}
