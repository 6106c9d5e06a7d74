/*
 * A group of format strings with a description; ProductDownloadStatisticsDto holds a list of
 * these.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;
import java.util.List;

public class ProductFormatSetsDto implements Serializable {
    private List<String> formats;
    private String description;

    public List<String> getFormats() {
        return this.formats;
    }

    public String getDescription() {
        return this.description;
    }
}
