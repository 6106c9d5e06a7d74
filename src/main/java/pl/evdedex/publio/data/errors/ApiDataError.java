/*
 * Classifies a request failure; the flag is true only for API_EXCEPTION, an HTTP error response.
 */
package pl.evdedex.publio.data.errors;

public enum  ApiDataError {
  UNKNOWN(false),
  NO_INTERNET_CONNECTION(false),
  API_EXCEPTION(true);

  private final boolean isApiError;

  ApiDataError(boolean isApiError) {
    this.isApiError = isApiError;
  }

  public boolean isApiError() {
    return isApiError;
  }
}
