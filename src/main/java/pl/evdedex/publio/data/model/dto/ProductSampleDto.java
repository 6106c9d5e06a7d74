/*
 * A product sample, made up of its format string and the URL where it can be fetched.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class ProductSampleDto implements Serializable {

    private String format;
    private String url;

    public String getFormat() {
        return this.format;
    }

    public String getUrl() {
        return this.url;
    }
}
