/*
 * Serializable marketing-source parameters that default to the source id "publio.pl" and an empty
 * OptionalPropertyDto, so a new instance holds usable values without any setter calls.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class MarketingSourceParametersDto implements Serializable {
    private String marketingSourceId = "publio.pl";
    private OptionalPropertyDto optionalParameters = new OptionalPropertyDto();

    public String getMarketingSourceId() {
        return this.marketingSourceId;
    }

    public OptionalPropertyDto getOptionalParameters() {
        return this.optionalParameters;
    }

    public void setMarketingSourceId(String marketingSourceId) {
        this.marketingSourceId = marketingSourceId;
    }

    /**
     * There is no null check, so passing null replaces the default empty object.
     */
    public void setOptionalParameters(OptionalPropertyDto optionalParameters) {
        this.optionalParameters = optionalParameters;
    }
}
