/*
 * Plain bean that CardInfoDto and CustomerFullNameDto extend; the setters store values as given,
 * with no trimming, joining or checks, and the fields start null.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

/**
 * A person's first and last name. Either may be null.
 */
public class FullNameDto implements Serializable {
    private String firstName;
    private String lastName;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
