/*
 * Carries the data for one product tile: ids, title, authors, publisher, section, cover, release
 * date and prices. Two static factories build a partial tile from a SimpleProduct or a
 * ProductDetailsDto and leave the other fields at their defaults. getCoverThumbnailUrl turns the
 * stored cover into a formatted URL through ImageUrlHelper. getProductBundle packs the tile into
 * an Android Bundle of string and number keys. The nested Section enum ties each product section
 * to a string resource used for display.
 */
package pl.evdedex.publio.data.model.dto;

import android.os.Bundle;

import androidx.annotation.StringRes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.SimpleProduct;
import pl.evdedex.publio.utils.ImageUrlHelper;

public class ProductTileDto implements Serializable {

    private int id;

    /**
     * Both factories fill this with the source product's id, but fromProductDetails sets only this
     * field, so id stays 0 on tiles it builds.
     */
    private int productOrIssueId;

    private Integer pressTitleId;

    private String title;

    String subtitle;

    private List<NamedEntityDto> authors;

    private NamedEntityDto publisher;

    private Section section;

    private CoverDto productImage;

    private String releaseDate;

    private boolean buyable;

    private float currentPrice;

    private float normalPrice;

    /**
     * Starts at -1 rather than 0 and keeps -1 unless setMinHistoryPrice is called, which neither
     * factory does.
     */
    private float minHistoryPrice = -1;

    private float savingPercent;

    private String issueLabel;

    public int getId() {
        return id;
    }

    public int getProductOrIssueId() {
        return productOrIssueId;
    }

    public Integer getPressTitleId() {
        return pressTitleId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<NamedEntityDto> getAuthors() {
        return authors;
    }

    public NamedEntityDto getPublisher() {
        return publisher;
    }

    public Section getSection() {
        return section;
    }

    public CoverDto getImage() {
        return productImage;
    }

    /**
     * Returns an empty string, not null, when there is no cover. Otherwise it passes the cover
     * URI, the productCover format and the wideImage flag to ImageUrlHelper.getFormatedUrl.
     */
    public String getCoverThumbnailUrl(boolean wideImage) {
        return productImage != null ? ImageUrlHelper.getFormatedUrl(productImage.getUri(), ImageUrlHelper.productCover, wideImage) : "";
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public boolean isBuyable() {
        return buyable;
    }

    public float getCurrentPrice() {
        return currentPrice;
    }

    public float getNormalPrice() {
        return normalPrice;
    }

    public float getMinHistoryPrice() {
        return minHistoryPrice;
    }

    public float getSavingPercent() {
        return savingPercent;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProductOrIssueId(int productOrIssueId) {
        this.productOrIssueId = productOrIssueId;
    }

    public void setPressTitleId(Integer pressTitleId) {
        this.pressTitleId = pressTitleId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setAuthors(List<NamedEntityDto> authors) {
        this.authors = authors;
    }

    public void setSection(Section section) {
        this.section = section;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setBuyable(boolean buyable) {
        this.buyable = buyable;
    }

    public void setCurrentPrice(float currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setNormalPrice(float normalPrice) {
        this.normalPrice = normalPrice;
    }

    public void setMinHistoryPrice(float minHistoryPrice) {
        this.minHistoryPrice = minHistoryPrice;
    }

    public void setSavingPercent(float savingPercent) {
        this.savingPercent = savingPercent;
    }

    public void setImage(CoverDto cover) {
        this.productImage = cover;
    }

    public String getIssueLabel() {
        return issueLabel;
    }

    /**
     * Copies only id, title and section, putting the same product id into both id and
     * productOrIssueId. Authors stay null, prices stay 0 and minHistoryPrice stays -1.
     */
    public static ProductTileDto fromSimpleProduct(SimpleProduct product) {
        ProductTileDto productTileDto = new ProductTileDto();
        productTileDto.setId(product.getId());
        productTileDto.setProductOrIssueId(product.getId());
        productTileDto.setTitle(product.getTitle());
        productTileDto.setSection(product.getSection());
        return productTileDto;
    }

    public static ProductTileDto fromProductDetails(ProductDetailsDto productDetails) {
        ProductTileDto productTileDto = new ProductTileDto();
        productTileDto.setProductOrIssueId(productDetails.getId());
        productTileDto.setTitle(productDetails.getTitle());
        productTileDto.setSection(productDetails.getSection());
        // The list is created before the loop because the loop adds to it through getAuthors().
        // With no matching authors the tile gets an empty list, not null.
        productTileDto.setAuthors(new ArrayList<>());
        // Only authors returned for the AuthorRoleDto.autor role are copied, each reduced to its
        // id and name.
        for (ProductAuthorDto author : productDetails.getAuthors(AuthorRoleDto.autor)) {
            productTileDto.getAuthors().add(new NamedEntityDto(author.getId(), author.getName()));
        }
        productTileDto.setImage(productDetails.getCover());
        return productTileDto;
    }

    public enum Section {
        EBOOK(R.string.section_ebook),
        AUDIOBOOK(R.string.section_audiobook),
        /**
         * EMAGAZINE and AUDIOMAGAZINE point at the same string resource, so both show the same
         * section label.
         */
        EMAGAZINE(R.string.section_epress),
        AUDIOMAGAZINE(R.string.section_epress),
        MINIBOOK(R.string.section_minibook);

        @StringRes
        public final int stringRes;

        Section(@StringRes int stringRes) {
            this.stringRes = stringRes;
        }

    }

    /**
     * Builds a new Bundle on each call from the current field values, with currency fixed to PLN
     * and quantity fixed to 1. The author and item_brand keys are left out when there is nothing
     * to put in them.
     */
    public Bundle getProductBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("currency", "PLN");
        // Going through String.valueOf keeps the float's short decimal form, so 19.99f becomes
        // 19.99 rather than the widened double 19.989999771118164.
        bundle.putDouble("value", Double.valueOf(String.valueOf(currentPrice)));

        bundle.putString("item_id", String.valueOf(getId()));
        bundle.putString("item_name", getTitle());
        if (getAuthors() != null && !getAuthors().isEmpty()) {
            bundle.putString("author", getAuthors().get(0).getLabel());
        }
        bundle.putString("affiliation", "pl.evdedex.publio");
        // Uses the enum constant name, e.g. EBOOK, not the string resource. Section must be set,
        // because toString is called on it directly.
        bundle.putString("item_variant", section.toString());
        if (getPublisher() != null) {
            bundle.putString("item_brand", getPublisher().getLabel());
        }

        float discount = 0f;
        // Stays 0 when normalPrice is 0 or below, which also avoids a division by zero, and when
        // both prices are equal. Otherwise it is currentPrice as a percentage of normalPrice,
        // rounded up: prices 30 and 40 give ceil(75.0) = 75.
        if (normalPrice > 0 && normalPrice != currentPrice) {
            discount = (float) Math.ceil(currentPrice * 100 / normalPrice);
        }

        bundle.putDouble("price", Double.parseDouble(String.valueOf(normalPrice)));
        bundle.putDouble("discount", discount);
        bundle.putString("currency", "PLN");
        bundle.putInt("quantity", 1);

        return bundle;
    }
}
