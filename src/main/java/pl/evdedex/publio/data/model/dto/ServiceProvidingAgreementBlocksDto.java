/*
 * Groups three agreement blocks: agreement, advice and card info. They are exposed through getters
 * only, and no setter or constructor assigns them.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class ServiceProvidingAgreementBlocksDto implements Serializable {
    private AgreementBlockDto agreement;

    private AgreementBlockDto advice;

    private AgreementBlockDto cardInfo;

    public AgreementBlockDto getAgreement() {
        return agreement;
    }

    public AgreementBlockDto getAdvice() {
        return advice;
    }

    public AgreementBlockDto getCardInfo() {
        return cardInfo;
    }
}
