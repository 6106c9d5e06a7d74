/*
 * Serializable set of four agreements used at registration: terms of service, newsletter consent,
 * and personal data clauses for registration and for the newsletter. Each is a UserAgreement with
 * a plain getter and setter, and each stays null until set. Java serialization of this object
 * works only if UserAgreement is itself serializable or these fields are null.
 */
package pl.evdedex.publio.data.model;

import java.io.Serializable;

public class RegisterUserData implements Serializable {

  private UserAgreement termsOfService;
  private UserAgreement newsletterAgreement;
  private UserAgreement registrationPersonalDataClause;
  private UserAgreement newsletterPersonalDataClause;

  public UserAgreement getTermsOfService() {
    return termsOfService;
  }

  public void setTermsOfService(UserAgreement termsOfService) {
    this.termsOfService = termsOfService;
  }

  public UserAgreement getNewsletterAgreement() {
    return newsletterAgreement;
  }

  public void setNewsletterAgreement(UserAgreement newsletterAgreement) {
    this.newsletterAgreement = newsletterAgreement;
  }

  public UserAgreement getRegistrationPersonalDataClause() {
    return registrationPersonalDataClause;
  }

  public void setRegistrationPersonalDataClause(
      UserAgreement registrationPersonalDataClause) {
    this.registrationPersonalDataClause = registrationPersonalDataClause;
  }

  public UserAgreement getNewsletterPersonalDataClause() {
    return newsletterPersonalDataClause;
  }

  public void setNewsletterPersonalDataClause(
      UserAgreement newsletterPersonalDataClause) {
    this.newsletterPersonalDataClause = newsletterPersonalDataClause;
  }
}
