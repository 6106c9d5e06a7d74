/*
 * Carries login state: user name, password and its hash, cart id, app and refresh tokens, fbToken,
 * registration data and user status. A new object, which is also what getNotLoggedIn returns, has
 * an empty user name and hash and every other field null. cleanAfterSuccessLogin clears the
 * registration data and status and returns the same object, so it can be chained.
 */
package pl.evdedex.publio.data.model;

import pl.evdedex.publio.data.model.request.RegistrationData;

public class LoginData {
  protected String userName = "";
  protected String password;
  protected String passwordHash = "";
  protected String cartId = null;
  protected String appToken = null;
  protected String appRefreshToken = null;
  protected String fbToken = null;
  protected RegistrationData registrationData = null;
  protected UserStatus userStatus = null;

  public LoginData() {
  }

  public static LoginData getNotLoggedIn() {
    return new LoginData();
  }

  public String getUserName() {
    return this.userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public String getPasswordHash() {
    return this.passwordHash;
  }

  public void setPasswordHash(String passwordHash) {
    this.passwordHash = passwordHash;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public void setCartId(String cartId) {
    this.cartId = cartId;
  }

  public String getCartId() {
    return this.cartId;
  }

  public RegistrationData getRegistrationData() {
    return this.registrationData;
  }

  public void setRegistrationData(RegistrationData registrationData) {
    this.registrationData = registrationData;
  }

  public void setUserStatus(UserStatus userStatus) {
    this.userStatus = userStatus;
  }

  public UserStatus getUserStatus() {
    return this.userStatus;
  }

  public LoginData cleanAfterSuccessLogin() {
    this.registrationData = null;
    this.userStatus = null;
    return this;
  }

  public String getAppToken() {
    return this.appToken;
  }

  public String getAppRefreshToken() {
    return this.appRefreshToken;
  }

  public String getFbToken() {
    return this.fbToken;
  }

  public void setAppToken(String appToken) {
    this.appToken = appToken;
  }

  public void setAppRefreshToken(String appRefreshToken) {
    this.appRefreshToken = appRefreshToken;
  }

  public void setFbToken(String fbToken) {
    this.fbToken = fbToken;
  }

  public String getPassword() {
    return this.password;
  }

  /**
   * True only for a non-null, non-empty fbToken, so setting it to either null or "" turns this
   * check false.
   */
  public boolean isFBLogin() {
    return this.fbToken != null && this.fbToken.length() > 0;
  }
}
