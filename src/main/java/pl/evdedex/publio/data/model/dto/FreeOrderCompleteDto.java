/*
 * Serializable holder for the referer and marketing-source details, filled through its setters.
 * Both fields stay null until set, and the getters return the stored references unchanged.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class FreeOrderCompleteDto implements Serializable {
    private RefererDto referer;
    private MarketingSourceParametersDto marketingSource;

    public RefererDto getReferer() {
        return this.referer;
    }

    public MarketingSourceParametersDto getMarketingSource() {
        return this.marketingSource;
    }

    public void setReferer(RefererDto referer) {
        this.referer = referer;
    }

    public void setMarketingSource(MarketingSourceParametersDto marketingSourceParameters) {
        this.marketingSource = marketingSourceParameters;
    }
}
