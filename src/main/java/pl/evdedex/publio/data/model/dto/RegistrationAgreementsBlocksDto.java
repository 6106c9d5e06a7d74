/*
 * Groups four AgreementBlockDto values: terms of service and a registration clause, plus a
 * newsletter agreement and a newsletter clause. There are only getters, and no constructor or
 * setter assigns the fields, so each is null on a plain new instance.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class RegistrationAgreementsBlocksDto implements Serializable {
    private AgreementBlockDto termsOfService;
    private AgreementBlockDto registrationClause;

    /* newsletter agreements */
    private AgreementBlockDto newsletterAgreement;
    private AgreementBlockDto newsletterClause;

    public AgreementBlockDto getTermsOfService() {
        return termsOfService;
    }

    public AgreementBlockDto getRegistrationClause() {
        return registrationClause;
    }

    public AgreementBlockDto getNewsletterAgreement() {
        return newsletterAgreement;
    }

    public AgreementBlockDto getNewsletterClause() {
        return newsletterClause;
    }
}
