/*
 * Request body for accepting the terms of service: the versions of the terms and the registration
 * clause, the newsletter choice with its agreement and clause versions, and a subscription URL.
 * Each field has a getter and a setter and starts null or false.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class FacebookAcceptTOSDto implements Serializable {
    private String termsOfServiceVersion;
    private String registrationClauseVersion;

    /**
     * A primitive, so when unset it reads false rather than absent. The newsletter version fields
     * are separate strings, and nothing here clears them when this flag is false.
     */
    private boolean newsletterAccepted;
    private String newsletterAgreementVersion;
    private String newsletterClauseVersion;

    /**
     * A plain string with no format check here.
     */
    private String subscriptionUrl;

    public String getTermsOfServiceVersion() {
        return termsOfServiceVersion;
    }

    public String getRegistrationClauseVersion() {
        return registrationClauseVersion;
    }

    public boolean isNewsletterAccepted() {
        return newsletterAccepted;
    }

    public String getNewsletterAgreementVersion() {
        return newsletterAgreementVersion;
    }

    public String getNewsletterClauseVersion() {
        return newsletterClauseVersion;
    }

    public String getSubscriptionUrl() {
        return subscriptionUrl;
    }

    public void setTermsOfServiceVersion(String termsOfServiceVersion) {
        this.termsOfServiceVersion = termsOfServiceVersion;
    }

    public void setRegistrationClauseVersion(String registrationClauseVersion) {
        this.registrationClauseVersion = registrationClauseVersion;
    }

    public void setNewsletterAccepted(boolean newsletterAccepted) {
        this.newsletterAccepted = newsletterAccepted;
    }

    public void setNewsletterAgreementVersion(String newsletterAgreementVersion) {
        this.newsletterAgreementVersion = newsletterAgreementVersion;
    }

    public void setNewsletterClauseVersion(String newsletterClauseVersion) {
        this.newsletterClauseVersion = newsletterClauseVersion;
    }

    public void setSubscriptionUrl(String subscriptionUrl) {
        this.subscriptionUrl = subscriptionUrl;
    }


}
