/*
 * Wraps the customer's full name as a FullNameDto, with no setter.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class CustomerFullNameResponseDto implements Serializable {
    private FullNameDto fullName;

    public FullNameDto getFullName() {
        return fullName;
    }
}
