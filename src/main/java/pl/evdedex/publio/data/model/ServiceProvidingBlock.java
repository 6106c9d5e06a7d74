package pl.evdedex.publio.data.model;

import pl.evdedex.publio.data.model.dto.AgreementBlockDto;

/**
 * One service-providing block shown before a purchase, with its version and text. The types match
 * the blocks of ServiceProvidingAgreementBlocksDto.
 */
public class ServiceProvidingBlock extends AgreementBlockDto {

    public enum Type {
        AGREEMENT,
        ADVICE,
        CARD_INFO
    }
}
