/*
 * One file format name with its total file size, boxed as a Long so it may be null.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class ProductFileFormatDto implements Serializable {
    private String format;
    private Long totalFileSize;

    public String getFormat() {
        return this.format;
    }

    public Long getTotalFileSize() {
        return this.totalFileSize;
    }
}
