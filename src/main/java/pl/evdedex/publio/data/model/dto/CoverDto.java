/*
 * Holds a cover image URI, which CartItemDetailsDto formats into a thumbnail URL.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class CoverDto implements Serializable {
    private String uri;

    public String getUri() {
        return uri;
    }
}
