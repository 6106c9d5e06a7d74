/*
 * Holds one optional string property that starts empty instead of null.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class OptionalPropertyDto implements Serializable {
    private String additionalProp1 = "";

    public String getAdditionalProp1() {
        return this.additionalProp1;
    }
}
