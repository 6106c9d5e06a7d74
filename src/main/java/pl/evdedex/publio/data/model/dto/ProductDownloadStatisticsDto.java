/*
 * Download statistics for a product: a count of downloaded files, per-format size entries, and the
 * format sets with their descriptions, all returned as stored.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;
import java.util.List;

public class ProductDownloadStatisticsDto implements Serializable {
    private int filesDownloadCount;
    private List<ProductFileFormatDto> formats;
    private List<ProductFormatSetsDto> formatSets;

    public int getFilesDownloadCount() {
        return this.filesDownloadCount;
    }

    public List<ProductFileFormatDto> getFormats() {
        return this.formats;
    }

    public List<ProductFormatSetsDto> getFormatSets() {
        return this.formatSets;
    }
}
