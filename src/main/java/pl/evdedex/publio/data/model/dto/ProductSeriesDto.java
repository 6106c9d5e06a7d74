/*
 * A named entity extended with a series number and a series notice, both kept as strings;
 * ProductDetailsDto uses it for its series.
 */
package pl.evdedex.publio.data.model.dto;

public class ProductSeriesDto extends NamedEntityDto {
    private String seriesNumber;
    private String seriesNotice;

    public String getSeriesNotice() {
        return this.seriesNotice;
    }

    public String getSeriesNumber() {
        return this.seriesNumber;
    }
}
