/*
 * Pairs whether an agreement was accepted with the BlockVersionsDto it refers to. Both values can
 * be changed through setters, and agreed is false until it is set.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class ServiceProvidingPaymentAgreementDto implements Serializable {
    private boolean agreed;
    private BlockVersionsDto blockVersions;

    public boolean isAgreed() {
        return agreed;
    }

    public BlockVersionsDto getBlockVersions() {
        return blockVersions;
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }

    public void setBlockVersions(BlockVersionsDto blockVersionsDto) {
        this.blockVersions = blockVersionsDto;
    }
}
