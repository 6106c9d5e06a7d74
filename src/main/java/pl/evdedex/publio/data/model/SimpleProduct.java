package pl.evdedex.publio.data.model;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

import pl.evdedex.publio.data.model.dto.CartItemDetailsDto;
import pl.evdedex.publio.data.model.dto.NamedEntityDto;
import pl.evdedex.publio.data.model.dto.ProductTileDto;
import pl.evdedex.publio.utils.DateTimeUtils;
import pl.evdedex.publio.utils.text.TextUtils;

/**
 * Catalogue tile shown in product grids. The id, titles, prices, cover and section come from
 * BaseProduct. price is the regular price and promoPrice the price to pay, so a tile shows a
 * discount when the two differ. Parsed directly from the product-list endpoint and built from the
 * newer tile and cart DTOs by the two mappers below.
 */
public class SimpleProduct extends BaseProduct {

    private List<Author> authors;
    /**
     * Raw issue date as the server sends it; getIssueReleaseDateFormatted formats it for display.
     */
    private String issueReleaseDate;

    public List<Author> getAuthors() {
        return authors;
    }

    public void setAuthors(List<Author> authors) {
        this.authors = authors;
    }

    public String getIssueReleaseDate() {
        return issueReleaseDate;
    }

    public void setIssueReleaseDate(String issueReleaseDate) {
        this.issueReleaseDate = issueReleaseDate;
    }

    /**
     * Author names joined with ", ", skipping empty names. Null when there are no authors.
     */
    public String getAuthorsAsString() {
        if (authors == null || authors.isEmpty()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (Author author : authors) {
            if (author == null || TextUtils.isEmptyString(author.getName())) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(author.getName());
        }
        return builder.toString();
    }

    /**
     * An ISO date (for example "2021-05-01") is printed with the product date pattern. Any other
     * text is already meant for display and is returned unchanged. Null when there is no date.
     */
    public String getIssueReleaseDateFormatted() {
        if (TextUtils.isEmptyString(issueReleaseDate)) {
            return null;
        }
        try {
            return DateTimeUtils.getDateProductFormatter().print(LocalDate.parse(issueReleaseDate));
        } catch (IllegalArgumentException e) {
            return issueReleaseDate;
        }
    }

    /**
     * The id is the tile's productOrIssueId, the id the details screen, the clipboard and the
     * recently viewed list use. Tiles that carry only id fall back to it.
     */
    public static SimpleProduct fromProductTileDto(ProductTileDto productTileDto) {
        SimpleProduct product = new SimpleProduct();
        product.setId(productTileDto.getProductOrIssueId() != 0 ? productTileDto.getProductOrIssueId() : productTileDto.getId());
        product.setTitle(productTileDto.getTitle());
        product.setSubtitle(productTileDto.getSubtitle());
        product.setIssueLabel(productTileDto.getIssueLabel());
        product.setSection(productTileDto.getSection());
        product.setPromoPrice(productTileDto.getCurrentPrice());
        // A tile without a regular price shows the current one, so no discount is shown.
        product.setPrice(productTileDto.getNormalPrice() > 0 ? productTileDto.getNormalPrice() : productTileDto.getCurrentPrice());
        product.setMinHistoryPrice(productTileDto.getMinHistoryPrice());
        String coverUrl = productTileDto.getCoverThumbnailUrl(true);
        product.setCoverThumbnailUrl(TextUtils.isEmptyString(coverUrl) ? null : coverUrl);
        product.setIssueReleaseDate(productTileDto.getReleaseDate());
        List<Author> authors = new ArrayList<>();
        if (productTileDto.getAuthors() != null) {
            for (NamedEntityDto author : productTileDto.getAuthors()) {
                authors.add(new Author(author.getId(), author.getLabel()));
            }
        }
        product.setAuthors(authors);
        return product;
    }

    /**
     * The id is the cart item's productId (parsed from text), not the id of the cart line.
     */
    public static SimpleProduct fromCartItemDto(CartItemDetailsDto cartItem) {
        SimpleProduct product = new SimpleProduct();
        product.setId(Integer.parseInt(cartItem.getProductId()));
        product.setTitle(cartItem.getTitle());
        product.setSubtitle(cartItem.getSubtitle());
        product.setIssueLabel(cartItem.getIssueLabel());
        product.setSection(cartItem.getSection());
        product.setPromoPrice(cartItem.getCurrentPrice());
        product.setPrice(cartItem.getOriginalPrice() > 0 ? cartItem.getOriginalPrice() : cartItem.getCurrentPrice());
        String coverUrl = cartItem.getCoverThumbnailUrl();
        product.setCoverThumbnailUrl(TextUtils.isEmptyString(coverUrl) ? null : coverUrl);
        List<Author> authors = new ArrayList<>();
        if (!TextUtils.isEmptyString(cartItem.getAuthorName())) {
            authors.add(new Author(0, cartItem.getAuthorName()));
        }
        product.setAuthors(authors);
        return product;
    }

    /**
     * File formats by their server names.
     */
    public enum Format {
        EPUB,
        PDF,
        MOBI,
        MP3
    }

    public static class Author {

        private int id;

        private String name;

        public Author() {
        }

        public Author(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
