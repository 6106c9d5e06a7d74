/*
 * Holds the version strings of the agreement and advice blocks. They can be set field by field or
 * through the two-argument constructor.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class BlockVersionsDto implements Serializable {
    private String agreementVersion;
    private String adviceVersion;

    public String getAgreementVersion() {
        return agreementVersion;
    }
    public String getAdviceVersion() {
        return adviceVersion;
    }

    public void setAgreementVersion(String agreementVersion) {
        this.agreementVersion = agreementVersion;
    }

    public void setAdviceVersion(String adviceVersion) {
        this.adviceVersion = adviceVersion;
    }

    public BlockVersionsDto() {

    }

    /**
     * The arguments come advice first, then agreement, which is the reverse of the field order, so
     * swapped arguments silently store each version in the other field.
     */
    public BlockVersionsDto(String adviceVersion, String agreementVersion) {
        this.adviceVersion = adviceVersion;
        this.agreementVersion = agreementVersion;
    }
}
