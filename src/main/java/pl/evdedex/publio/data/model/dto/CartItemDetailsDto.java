/*
 * Describes one cart line: product identity, section, titles, author and company names, issue
 * label, current and original prices, cover and mutation. Besides the plain getters, it derives a
 * cover thumbnail URL from the cover through ImageUrlHelper.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

import pl.evdedex.publio.data.model.SimpleProductLibrary;
import pl.evdedex.publio.utils.ImageUrlHelper;

public class CartItemDetailsDto implements Serializable {
    private int id;
    private String type;

    /**
     * Uses the Section type nested in ProductTileDto, so cart items and product tiles share the
     * same section values.
     */
    private ProductTileDto.Section section;

    private String title;
    private String subtitle;
    private String productId;
    private String pressTitleId;

    private String authorName;
    private String companyName;
    private String issueLabel;

    /**
     * Both prices are floats, so they carry the usual binary rounding of decimal amounts.
     */
    private float currentPrice;
    private float originalPrice;

    private CoverDto cover;

    /**
     * Uses the Mutation type nested in SimpleProductLibrary.
     */
    private SimpleProductLibrary.Mutation mutation;

    public CartItemDetailsDto() {
    }


    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public ProductTileDto.Section getSection() {
        return section;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getProductId() {
        return productId;
    }

    public String getPressTitleId() {
        return pressTitleId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getIssueLabel() {
        return issueLabel;
    }

    public CoverDto getCover() {
        return cover;
    }

    public float getCurrentPrice() {
        return currentPrice;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    /**
     * Passes the cover's URI, the productCover setting and true to ImageUrlHelper.getFormatedUrl.
     * When there is no cover it returns an empty string instead of null, so callers can use the
     * result without a null check.
     */
    public String getCoverThumbnailUrl() {
        if (cover != null) {
            return ImageUrlHelper.getFormatedUrl(cover.getUri(), ImageUrlHelper.productCover, true);
        }
        return "";
    }

    public SimpleProductLibrary.Mutation getMutation() {
        return mutation;
    }
}
