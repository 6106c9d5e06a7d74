/*
 * Holds the list of registration errors; the field is package-private and null until set.
 */
package pl.evdedex.publio.data.model;

import java.util.List;

public class RegisterErrorResponse {

  List<RegisterError> errors;

  public List<RegisterError> getErrors() {
    return errors;
  }

  public void setErrors(List<RegisterError> errors) {
    this.errors = errors;
  }
}
