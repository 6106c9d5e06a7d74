/*
 * Holds the fields of an account registration request: username, phone number, password, the
 * accepted terms-of-use version, and agreement flags, each paired with an optional accepted
 * version. The constructor takes the four basic fields. Agreements start as false and null and are
 * filled through setters or through the nested Builder, which collects every value first and
 * copies them into a new instance in build(). No method checks its input, so nulls and any version
 * numbers are stored exactly as given.
 */
package pl.evdedex.publio.data.model.request;

public class RegistrationData {
    private String username;
    private String phoneNumber;
    private String password;
    /**
     * A primitive int that must be passed to the constructor, unlike the agreement versions, which
     * are Integer and may be null.
     */
    private int termsOfUseVersion;

    /**
     * Each agreement below is a boolean flag plus an Integer version, with the flag defaulting to
     * false and the version to null. The two are set independently, so any combination of flag and
     * version can be stored.
     */
    private boolean personalDataProcessingAgreementAccepted;
    private Integer personalDataProcessingAgreementAcceptedVersion;

    private boolean emailAgreementAccepted;
    private Integer emailAgreementAcceptedVersion;
    private boolean contractorsEmailAgreementAccepted;
    private Integer contractorsEmailAgreementAcceptedVersion;
    private boolean newsletterAccepted;
    private Integer newsletterAcceptedVersion;
    /**
     * The SMS newsletter has only a version field and no boolean flag, unlike the other
     * agreements.
     */
    private Integer smsNewsletterAcceptedVersion;

    /**
     * Sets only the four basic fields. Every agreement keeps its default until a setter or
     * Builder.build assigns it.
     */
    public RegistrationData(String username, String phoneNumber, String password, int termsOfUseVersion) {
        this.username = username;
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.termsOfUseVersion = termsOfUseVersion;

    }

    public String getUsername() {
        return username;
    }

    /**
     * These setters let any field change after construction, including on an instance returned by
     * Builder.build.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getTermsOfUseVersion() {
        return termsOfUseVersion;
    }

    public void setTermsOfUseVersion(int termsOfUseVersion) {
        this.termsOfUseVersion = termsOfUseVersion;
    }

    public boolean isPersonalDataProcessingAgreementAccepted() {
        return personalDataProcessingAgreementAccepted;
    }

    public void setPersonalDataProcessingAgreementAccepted(boolean personalDataProcessingAgreementAccepted) {
        this.personalDataProcessingAgreementAccepted = personalDataProcessingAgreementAccepted;
    }

    public Integer getPersonalDataProcessingAgreementAcceptedVersion() {
        return personalDataProcessingAgreementAcceptedVersion;
    }

    public void setPersonalDataProcessingAgreementAcceptedVersion(Integer personalDataProcessingAgreementAcceptedVersion) {
        this.personalDataProcessingAgreementAcceptedVersion = personalDataProcessingAgreementAcceptedVersion;
    }

    public boolean isEmailAgreementAccepted() {
        return emailAgreementAccepted;
    }

    public void setEmailAgreementAccepted(boolean emailAgreementAccepted) {
        this.emailAgreementAccepted = emailAgreementAccepted;
    }

    public Integer getEmailAgreementAcceptedVersion() {
        return emailAgreementAcceptedVersion;
    }

    public void setEmailAgreementAcceptedVersion(Integer emailAgreementAcceptedVersion) {
        this.emailAgreementAcceptedVersion = emailAgreementAcceptedVersion;
    }

    public boolean isContractorsEmailAgreementAccepted() {
        return contractorsEmailAgreementAccepted;
    }

    public void setContractorsEmailAgreementAccepted(boolean contractorsEmailAgreementAccepted) {
        this.contractorsEmailAgreementAccepted = contractorsEmailAgreementAccepted;
    }

    public Integer getContractorsEmailAgreementAcceptedVersion() {
        return contractorsEmailAgreementAcceptedVersion;
    }

    public void setContractorsEmailAgreementAcceptedVersion(Integer contractorsEmailAgreementAcceptedVersion) {
        this.contractorsEmailAgreementAcceptedVersion = contractorsEmailAgreementAcceptedVersion;
    }

    public boolean isNewsletterAccepted() {
        return newsletterAccepted;
    }

    public void setNewsletterAccepted(boolean newsletterAccepted) {
        this.newsletterAccepted = newsletterAccepted;
    }

    public Integer getNewsletterAcceptedVersion() {
        return newsletterAcceptedVersion;
    }

    public void setNewsletterAcceptedVersion(Integer newsletterAcceptedVersion) {
        this.newsletterAcceptedVersion = newsletterAcceptedVersion;
    }

    public Integer getSmsNewsletterAcceptedVersion() {
        return smsNewsletterAcceptedVersion;
    }

    public void setSmsNewsletterAcceptedVersion(Integer smsNewsletterAcceptedVersion) {
        this.smsNewsletterAcceptedVersion = smsNewsletterAcceptedVersion;
    }

    /**
     * Collects registration values in its own fields and copies them into a new RegistrationData
     * only when build() is called. Changes made after build() do not affect instances already
     * built.
     */
    public static class Builder {
        private String mUsername;
        private String mPhoneNumber;
        private String mPassword;
        private int mTermsOfUseVersion;

        /**
         * These defaults match those of RegistrationData: false for flags and null for versions.
         * An agreement whose setter is never called therefore ends up as not accepted, with no
         * version.
         */
        private boolean mPersonalDataProcessingAgreementAccepted = false;
        private Integer mPersonalDataProcessingAgreementAcceptedVersion = null;

        private boolean mEmailAgreementAccepted = false;
        private Integer mEmailAgreementAcceptedVersion = null;
        private boolean mContractorsEmailAgreementAccepted = false;
        private Integer mContractorsEmailAgreementAcceptedVersion = null;
        private boolean mNewsletterAccepted = false;
        private Integer mNewsletterAcceptedVersion = null;
        private Integer mSmsNewsletterAcceptedVersion = null;

        /**
         * The four basic values are required up front and are passed to the RegistrationData
         * constructor inside build().
         */
        public Builder(String username, String phoneNumber, String password, int termsOfUseVersion) {
            mUsername = username;
            mPhoneNumber = phoneNumber;
            mPassword = password;
            mTermsOfUseVersion = termsOfUseVersion;
        }

        /**
         * Each setter overwrites one pending value and returns this so calls can be chained, e.g.
         * new Builder(u, p, pw,
         * 3).setNewsletterAccepted(true).setNewsletterAcceptedVersion(2).build().
         */
        public Builder setUsername(String username) {
            mUsername = username;
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            mPhoneNumber = phoneNumber;
            return this;
        }

        public Builder setPassword(String password) {
            mPassword = password;
            return this;
        }

        public Builder setTermsOfUseVersion(int termsOfUseVersion) {
            mTermsOfUseVersion = termsOfUseVersion;
            return this;
        }

        public Builder setPersonalDataProcessingAgreementAccepted(boolean personalDataProcessingAgreementAccepted) {
            mPersonalDataProcessingAgreementAccepted = personalDataProcessingAgreementAccepted;
            return this;
        }

        /**
         * Passing null clears a version set earlier.
         */
        public Builder setPersonalDataProcessingAgreementAcceptedVersion(Integer personalDataProcessingAgreementAcceptedVersion) {
            mPersonalDataProcessingAgreementAcceptedVersion = personalDataProcessingAgreementAcceptedVersion;
            return this;
        }

        public Builder setEmailAgreementAccepted(boolean emailAgreementAccepted) {
            mEmailAgreementAccepted = emailAgreementAccepted;
            return this;
        }

        public Builder setEmailAgreementAcceptedVersion(Integer emailAgreementAcceptedVersion) {
            mEmailAgreementAcceptedVersion = emailAgreementAcceptedVersion;
            return this;
        }

        public Builder setContractorsEmailAgreementAccepted(boolean contractorsEmailAgreementAccepted) {
            mContractorsEmailAgreementAccepted = contractorsEmailAgreementAccepted;
            return this;
        }

        public Builder setContractorsEmailAgreementAcceptedVersion(Integer contractorsEmailAgreementAcceptedVersion) {
            mContractorsEmailAgreementAcceptedVersion = contractorsEmailAgreementAcceptedVersion;
            return this;
        }

        /**
         * Setting the newsletter flag does not set its version; both must be supplied separately.
         */
        public Builder setNewsletterAccepted(boolean newsletterAccepted) {
            mNewsletterAccepted = newsletterAccepted;
            return this;
        }

        public Builder setNewsletterAcceptedVersion(Integer newsletterAcceptedVersion) {
            mNewsletterAcceptedVersion = newsletterAcceptedVersion;
            return this;
        }

        /**
         * The SMS newsletter is recorded by version alone, with no flag setter to pair it with.
         */
        public Builder setSmsNewsletterAcceptedVersion(Integer smsNewsletterAcceptedVersion) {
            mSmsNewsletterAcceptedVersion = smsNewsletterAcceptedVersion;
            return this;
        }

        /**
         * Creates a new instance on every call, so one Builder can produce several objects. The
         * agreement fields are written directly, which works because a nested class can reach the
         * outer class's private fields.
         */
        public RegistrationData build() {
            RegistrationData registrationData = new RegistrationData(mUsername, mPhoneNumber, mPassword, mTermsOfUseVersion);
            // Every agreement field is copied, so the object reflects the Builder's state at the
            // moment build() runs.
            registrationData.personalDataProcessingAgreementAccepted = mPersonalDataProcessingAgreementAccepted;
            registrationData.personalDataProcessingAgreementAcceptedVersion = mPersonalDataProcessingAgreementAcceptedVersion;
            registrationData.emailAgreementAccepted = mEmailAgreementAccepted;
            registrationData.emailAgreementAcceptedVersion = mEmailAgreementAcceptedVersion;
            registrationData.contractorsEmailAgreementAccepted = mContractorsEmailAgreementAccepted;
            registrationData.contractorsEmailAgreementAcceptedVersion = mContractorsEmailAgreementAcceptedVersion;
            registrationData.newsletterAccepted = mNewsletterAccepted;
            registrationData.newsletterAcceptedVersion = mNewsletterAcceptedVersion;
            registrationData.smsNewsletterAcceptedVersion = mSmsNewsletterAcceptedVersion;
            return registrationData;
        }
    }
}
