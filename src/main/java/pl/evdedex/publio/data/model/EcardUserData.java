/*
 * Holds a name and surname that can be read; the class has no setters.
 */
package pl.evdedex.publio.data.model;

public class EcardUserData {

  private String name;
  private String surname;

  public EcardUserData() {
  }

  public String getName() {
    return this.name;
  }

  public String getSurname() {
    return this.surname;
  }
}
