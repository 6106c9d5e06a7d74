/*
 * Serializable agreement flag with its list of service blocks; FreePurchase holds the same block
 * type as an array rather than a list.
 */
package pl.evdedex.publio.data.model;

import java.io.Serializable;
import java.util.List;

public class ServiceProviding implements Serializable {
  private boolean isAgreed;
  private List<ServiceProvidingBlock> blocks;

  public boolean isAgreed() {
    return this.isAgreed;
  }

  public void setAgreed(boolean agreed) {
    this.isAgreed = agreed;
  }

  public List<ServiceProvidingBlock> getBlocks() {
    return this.blocks;
  }

  public void setBlocks(List<ServiceProvidingBlock> blocks) {
    this.blocks = blocks;
  }
}
