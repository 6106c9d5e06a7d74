/*
 * Read-only link to a related product made of a label, id, URL and icon type. The id here is a
 * String, unlike the int ids of ProductTileDto.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class RelatedProductDto implements Serializable {
    private String label;

    private String id;

    private String url;

    private IconTypeEnum iconType;

    public String getLabel() {
        return label;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public IconTypeEnum getIconType() {
        return iconType;
    }
}
