package pl.evdedex.publio.data.model;

import pl.evdedex.publio.data.model.dto.AgreementBlockDto;

/**
 * An agreement text with its version, keyed by type.
 */
public class Agreement extends AgreementBlockDto {

    public enum Type {
        TERMS_OF_SERVICE,
        REGISTRATION_CLAUSE,
        NEWSLETTER_AGREEMENT,
        NEWSLETTER_CLAUSE,
        CHANGED_TERMS_OF_SERVICE
    }
}
