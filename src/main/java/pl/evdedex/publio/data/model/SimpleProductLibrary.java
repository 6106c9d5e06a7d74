/*
 * Holds one library entry as the app keeps it: catalogue fields from the server together with the
 * device's download state. The two static from factories build an entry from either a library
 * publication DTO or a product details DTO, the latter marked as a downloaded demo. copyData
 * brings over catalogue fields and copyExtraDataFromOtherProduct brings over local state, so a
 * refreshed entry can take new server data and keep what the device knows. reset clears the local
 * download state, and getStateOfItem folds the separate download flags into one ItemState value.
 */
package pl.evdedex.publio.data.model;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.dto.AuthorRoleDto;
import pl.evdedex.publio.data.model.dto.FormatSetDto;
import pl.evdedex.publio.data.model.dto.GiftDto;
import pl.evdedex.publio.data.model.dto.LibraryPublicationDto;
import pl.evdedex.publio.data.model.dto.ProductAuthorDto;
import pl.evdedex.publio.data.model.dto.ProductDetailsDto;
import pl.evdedex.publio.data.model.dto.ProductSampleDto;
import pl.evdedex.publio.utils.ImageUrlHelper;

import timber.log.Timber;

public class SimpleProductLibrary {

    private Integer id;
    private String orderNumber;
    private String title;
    private String subtitle;
    private String section;
    private List<String> availableFormats;
    private String issueLabel;
    private String releaseDate;
    private String releaseDateRaw;
    private String currentIssueLabel;
    private Cover cover;
    private List<String> authors;
    private String authorsSortField;

    private String publisher;
    private Long dateOfPurchase;
    private Integer numberOfParts;
    private LastPart lastPart;
    private Boolean waitingForPayment;
    private Boolean isServiceStarted;
    private List<Mutation> mutations;
    /**
     * Starts at the epoch (time 0) rather than null, and reset puts the same value back, so
     * getLastUsedDate returns null only if a caller sets null.
     */
    private Date lastUsedDate = new Date(0);
    /**
     * The download and removal flags below are independent booleans, so several may be true at
     * once; getStateOfItem reads them in a fixed priority to give a single state.
     */
    private boolean isDownloaded = false;
    private String localUri = null;
    private boolean isWatermarking = false;
    private boolean isDownloading = false;
    private boolean isMarkToRemove = false;
    private boolean isRemoving = false;
    private int progressPercent = 0;
    private boolean isLastUsed = false;
    private Integer parentId = null;
    /**
     * Order index from the server; getDisplayOrder returns it, and copyExtraDataFromOtherProduct
     * overwrites it with the other entry's value.
     */
    private int apiOrder;
    private boolean hasInserts = false;
    private Integer displayOrder = 0;
    private long downloadTimestamp;
    private String premiereDate = null;
    private boolean isDemo = false;



    private String pressTitleId;
    /**
     * Holds the same id as the id field but as text; both factories set the two together.
     */
    private String productId;

    /**
     * downloadInfoId and itemDigest come only from a library listing; the product-details factory
     * sets both to null.
     */
    private String downloadInfoId;

    private String itemDigest;

    /**
     * Gift data from the library listing; it stays null for entries built from product details.
     */
    private GiftDto sentGit = null;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public List<String> getAvailableFormats() {
        return availableFormats;
    }

    public void setAvailableFormats(List<String> availableFormats) {
        this.availableFormats = availableFormats;
    }

    public Cover getCover() {
        return cover;
    }

    public void setCover(Cover cover) {
        this.cover = cover;
    }

    public List<String> getAuthors() {
        return authors;
    }

    /**
     * Joins the authors with a comma and no space, so a list holding A and B gives "A,B";
     * StringUtils.join returns null for a null list and an empty string for an empty one.
     */
    public String getAuthorsAsString() {
        return StringUtils.join(authors, ",");
    }

    public void setAuthors(List<String> authors) {
        this.authors = authors;
    }

    public String getAuthorsSortField() {
        return authorsSortField;
    }

    public void setAuthorsSortField(String authorsSortField) {
        this.authorsSortField = authorsSortField;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public Integer getNumberOfParts() {
        return numberOfParts;
    }

    public void setNumberOfParts(Integer numberOfParts) {
        this.numberOfParts = numberOfParts;
    }

    public LastPart getLastPart() {
        return lastPart;
    }

    public void setLastPart(LastPart lastPart) {
        this.lastPart = lastPart;
    }

    /**
     * Treats a missing (null) flag as false, so callers always get a non-null Boolean; copyData
     * still copies the raw field, null included.
     */
    public Boolean getWaitingForPayment() {
        return this.waitingForPayment == null ? false: this.waitingForPayment;
    }

    public void setWaitingForPayment(Boolean waitingForPayment) {
        this.waitingForPayment = waitingForPayment;
    }

    public String getIssueLabel() {
        return issueLabel;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public static class LastPart {

        private Integer id;

        private String type;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

    }
    /**
     * Cover image location; the public constructor takes a ready URL, so thumbnailUrl and checksum
     * are filled only through their setters.
     */
    public static class Cover {

        private String thumbnailUrl;
        private String checksum;
        private String fullUrl;

        /**
         * Prefers the full URL; when it is null, builds one by appending thumbnailUrl to a fixed
         * shop address, and if thumbnailUrl is also null the result ends in the text "null".
         */
        public String getUrl() {
            if (fullUrl != null) {
                return fullUrl;
            } else {
                return "https://bookshop.example/" + thumbnailUrl;
            }
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }

        public String getChecksum() {
            return checksum;
        }

        public void setChecksum(String checksum) {
            this.checksum = checksum;
        }

        public Cover(String url) {
            this.fullUrl = url;
        }
    }

    public String getReleaseDateRaw() {

        return releaseDateRaw;
    }

    public void setReleaseDateRaw(String releaseDateRaw) {

        this.releaseDateRaw = releaseDateRaw;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }



    public Date getLastUsedDate() {
        return lastUsedDate;
    }

    public void setLastUsedDate(Date lastUsedDate) {
        this.lastUsedDate = lastUsedDate;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public String getLocalUri() {
        return localUri;
    }

    public void setLocalUri(String localUri) {
        this.localUri = localUri;
    }

    public boolean isWatermarking() {
        return isWatermarking;
    }

    public void setWatermarking(boolean watermarking) {
        // Logs the new value with the object's identity hash, so a change can be tied to one
        // instance when entries are copied between objects.
        Timber.d("setWatermarking "+watermarking + " "+System.identityHashCode(this));
        isWatermarking = watermarking;
    }

    public boolean isMarkToRemove() {
        return isMarkToRemove;
    }

    public void setMarkToRemove(boolean markToRemove) {
        isMarkToRemove = markToRemove;
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    public void setDownloading(boolean downloading) {
        isDownloading = downloading;
    }



    /**
     * With SOURCE retention the annotation is dropped from the class file; it only marks int
     * values such as the result of getStateOfItem.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemState {
        int NOT_DOWNLOADED = 0;
        int WATERMARKING = 1;
        int DOWNLOADING = 2;
        int DOWNLOADED = 3;
        int MARK_TO_REMOVE = 4;
        int REMOVING = 5;
        int PART_CONTAINER = 6;
    }

    public boolean isRemoving() {
        return isRemoving;
    }

    public void setRemoving(boolean removing) {
        isRemoving = removing;
    }

    public int getProgressPercent() {
        return progressPercent;
    }

    public void setProgressPercent(int progressPercent) {
        this.progressPercent = progressPercent;
    }

    public boolean isLastUsed() {
        return isLastUsed;
    }

    public void setLastUsed(boolean lastUsed) {
        isLastUsed = lastUsed;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public int getApiOrder() {
        return apiOrder;
    }

    public void setApiOrder(int apiOrder) {
        this.apiOrder = apiOrder;
    }

    public Integer getDisplayOrder() {
        // display order follows the apiOrder
        return apiOrder;
    }

    public void setHasInserts(boolean hasInserts) {
        this.hasInserts = hasInserts;
    }

    public boolean getHasInserts() {
        return hasInserts;
    }

    /**
     * Boxes the primitive field, so the result is never null and is 0 after reset.
     */
    public Long getDownloadTimestamp() {
        return downloadTimestamp;
    }

    public void setDownloadTimestamp(long downloadTimestamp) {
        this.downloadTimestamp = downloadTimestamp;
    }

    public String getPremiereDate() {
        return premiereDate;
    }

    public void setPremiereDate(String premiereDate) {
        this.premiereDate = premiereDate;
    }

    public boolean isDemo() {
        return isDemo;
    }

    public void setDemo(boolean demo) {
        isDemo = demo;
    }

    public List<Mutation> getMutations() {
        return mutations;
    }

    public void setMutations(List<Mutation> mutations) {
        this.mutations = mutations;
    }

    /**
     * Implements Serializable, unlike the other nested types here, so it can go through Java
     * serialization.
     */
    public static class Mutation implements Serializable {

        private Integer id;

        private String name;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    public static class Series {

        private Integer id;

        private String name;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    public static class Lector {

        private Integer id;

        private String name;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }


    private SourceOrderItem sourceOrderItem;

    public SourceOrderItem getSourceOrderItem() {
        return sourceOrderItem;
    }

    public void setSourceOrderItem(SourceOrderItem sourceOrderItem) {
        this.sourceOrderItem = sourceOrderItem;
    }

    /**
     * Source-only string constants marking order-type values; nothing stops other strings being
     * used.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderType {
        String BASIC = "BASIC";
        String SUBSCRIPTION = "SUBSCRIPTION";
    }

    /**
     * Source-only string constants marking book-format values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BookType {
        String EPUB = "EPUB";
        String PDF = "PDF";
        String UNKNOWN = "UNKNOWN";
    }

    public static class SourceOrderItem {

        private Integer id;
        private String type;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Returns local download state to the field defaults, except that localUri becomes an empty
     * string instead of null; isMarkToRemove, isRemoving, progressPercent, parentId and apiOrder
     * keep their values. Going through setWatermarking also logs the change.
     */
    public void reset() {
        setLastUsedDate(new Date(0));
        setDownloaded(false);
        setDownloading(false);
        setWatermarking(false);
        setLocalUri("");
        setLastUsed(false);
        setDownloadTimestamp(0);
    }

    /**
     * Maps the section name to a string resource: ADDED and EBOOK share the e-book label,
     * EMAGAZINE and EMAGAZINE_PART share the press label, and any other name gets the empty
     * resource. A null section throws NullPointerException, because a switch on a String calls
     * hashCode on it.
     */
    public int getSectionStringRes() {
        switch (section) {
            case "AUDIOBOOK":
                return R.string.section_audiobook;
            case "ADDED":
            case "EBOOK":
                return R.string.section_ebook;
            case "EMAGAZINE":
            case "EMAGAZINE_PART":
                return R.string.section_epress;
            default:
                return R.string.empty;
        }
    }

    /**
     * Copies catalogue fields by reference, so the lists and the cover object are shared with item
     * afterwards. Of local state only lastUsedDate is taken; productId, pressTitleId,
     * downloadInfoId, itemDigest, premiereDate, isDemo, sentGit, hasInserts and all download flags
     * keep this object's values.
     */
    public void copyData(SimpleProductLibrary item) {
        this.id = item.id;
        this.orderNumber = item.orderNumber;
        this.title = item.title;
        this.subtitle = item.subtitle;
        this.section = item.section;
        this.availableFormats = item.availableFormats;
        this.cover = item.cover;
        this.authors = item.authors;
        this.authorsSortField = item.authorsSortField;
        this.publisher = item.publisher;
        this.dateOfPurchase = item.dateOfPurchase;
        this.numberOfParts = item.numberOfParts;
        this.lastPart = item.lastPart;
        this.waitingForPayment = item.waitingForPayment;
        this.isServiceStarted = item.isServiceStarted;
        this.issueLabel = item.issueLabel;
        this.releaseDateRaw = item.releaseDateRaw;
        this.currentIssueLabel = item.currentIssueLabel;
        this.releaseDate = item.releaseDate;
        this.mutations = item.mutations;
        this.lastUsedDate = item.lastUsedDate;
    }

    /**
     * Takes over device-side state from product (download and removal flags, progress, last use,
     * parent id, apiOrder and download time) and leaves catalogue fields untouched. Together with
     * copyData, this lets an entry be rebuilt from server data without losing what the device
     * already knows.
     */
    public void copyExtraDataFromOtherProduct(SimpleProductLibrary product) {
        this.lastUsedDate = product.getLastUsedDate();
        this.isDownloaded = product.isDownloaded();
        this.localUri = product.getLocalUri();
        this.isWatermarking = product.isWatermarking();
        Timber.d("copyExtraDataFromOtherProduct "+this.isWatermarking+" "+this.id+" "+System.identityHashCode(this)+" "+System.identityHashCode(product));
        this.isDownloading = product.isDownloading();
        this.isMarkToRemove = product.isMarkToRemove();
        this.isRemoving = product.isRemoving();
        this.progressPercent = product.getProgressPercent();
        this.isLastUsed = product.isLastUsed();
        this.parentId = product.getParentId();
        Timber.d("apiOrder "+this.apiOrder+" item.getApiOrder() "+product.getApiOrder());
        this.apiOrder = product.getApiOrder();
        this.downloadTimestamp = product.getDownloadTimestamp();
    }


    /**
     * Builds an entry from a library listing. The publication id string is parsed to an int for id
     * and also kept as text in productId, so a non-numeric id throws NumberFormatException.
     * Authors are wrapped with Arrays.asList, which gives a fixed-size list that rejects add and
     * remove.
     */
    public static SimpleProductLibrary from(LibraryPublicationDto libraryPublicationDto) {
        SimpleProductLibrary result = new SimpleProductLibrary();

        result.setId(Integer.parseInt(libraryPublicationDto.getPublication().getId()));
        result.setCover(new SimpleProductLibrary.Cover(ImageUrlHelper.getFormatedUrl(libraryPublicationDto.getPublication().getCover().getUri(), ImageUrlHelper.productCover, true )));
        result.setProductId(libraryPublicationDto.getPublication().getId());
        result.setPressTitleId(libraryPublicationDto.getPublication().getPressTitleId());
        result.setTitle(libraryPublicationDto.getPublication().getTitle());
        result.setAuthors(Arrays.asList(libraryPublicationDto.getPublication().getAuthor()));

        // Stored as the enum constant's name, which is the text getSectionStringRes matches.
        result.setSection(libraryPublicationDto.getPublication().getSection().name());
        result.setDownloadInfoId(libraryPublicationDto.getDownloadInfoId());
        result.setItemDigest(libraryPublicationDto.getItemDigest());
        // The paid flag is inverted, so an unpaid publication reads as waiting for payment.
        result.setWaitingForPayment(!libraryPublicationDto.isPaid());
        // A SINGLE type gives 0 parts and any other type gives 1; equals is called on getType(),
        // so a null type throws.
        result.setNumberOfParts(libraryPublicationDto.getType().equals("SINGLE")?0:1);

        result.setReleaseDate(libraryPublicationDto.getPublication().getReleaseDate());
        result.setPremiereDate(libraryPublicationDto.getPremiereDate());

        result.setSentGit(libraryPublicationDto.getSentGift());
        // Concatenates the formats of every format set in order, keeping duplicates; a null
        // formatSets gives an empty list rather than null.
        List<String> list = new ArrayList<>();
        if (libraryPublicationDto.getFormatSets() != null) {
            for(FormatSetDto formatSetDto : libraryPublicationDto.getFormatSets()) {
                list.addAll(formatSetDto.getFormats());
            }
        }
        result.setAvailableFormats(list);
        return result;
    }



    /**
     * Builds a demo entry from product details: it is marked downloaded and demo, has no download
     * info, digest or gift, is never waiting for payment, and takes its formats from the samples.
     */
    public static SimpleProductLibrary from(ProductDetailsDto productDetailsDto) {
        SimpleProductLibrary result = new SimpleProductLibrary();

        result.setId(productDetailsDto.getId());
        result.setCover(new SimpleProductLibrary.Cover(ImageUrlHelper.getFormatedUrl(productDetailsDto.getCover().getUri(), ImageUrlHelper.productCover, true )));
        result.setProductId(String.valueOf(productDetailsDto.getId()));
        result.setPressTitleId(String.valueOf(productDetailsDto.getPressTitleId()));
        result.setTitle(productDetailsDto.getTitle());
        List<String> authors = new ArrayList<>();
        // Collects, in the order returned, only the names of authors with the autor role.
        if(!productDetailsDto.getAuthors(AuthorRoleDto.autor).isEmpty()){
            for(ProductAuthorDto author: productDetailsDto.getAuthors(AuthorRoleDto.autor)){
                authors.add(author.getName());
            }
        }

        result.setAuthors(authors);

        result.setSection(productDetailsDto.getSection().name());
        result.setDownloadInfoId(null);
        result.setItemDigest(null);
        result.setWaitingForPayment(false);
        result.setNumberOfParts(0);

        result.setReleaseDate(productDetailsDto.getReleaseDate());

        // Marked downloaded so that getStateOfItem reports DOWNLOADED for the demo unless a
        // removal flag is set later.
        result.setDownloaded(true);
        result.setWatermarking(false);
        result.setDemo(true);

        // One format per sample, duplicates kept; null samples give an empty list.
        List<String> list = new ArrayList<>();
        if (productDetailsDto.getSamples() != null) {
            for(ProductSampleDto productSampleDto : productDetailsDto.getSamples()) {
                list.add(productSampleDto.getFormat());
            }
        }
        result.setAvailableFormats(list);
        return result;
    }


    /**
     * A downloaded item is MARK_TO_REMOVE first, then REMOVING, else DOWNLOADED; an item that is
     * not downloaded is WATERMARKING before DOWNLOADING, else NOT_DOWNLOADED. For example,
     * isDownloaded false with both isWatermarking and isDownloading true gives WATERMARKING, and
     * isRemoving on an item that is not downloaded is ignored.
     */
    @ItemState
    public int getStateOfItem() {
        if (isDownloaded()) {
            if (isMarkToRemove()) {
                return ItemState.MARK_TO_REMOVE;
            } else if (isRemoving()) {
                return ItemState.REMOVING;
            } else {
                return ItemState.DOWNLOADED;
            }
        } else {
            if (isWatermarking()) {
                return ItemState.WATERMARKING;
            } else if (isDownloading()) {
                return ItemState.DOWNLOADING;
            }
        }
        return ItemState.NOT_DOWNLOADED;
    }



    public String getDownloadInfoId() {
        return downloadInfoId;
    }

    public String getItemDigest() {
        return itemDigest;
    }

    public void setDownloadInfoId(String downloadInfoId) {
        this.downloadInfoId = downloadInfoId;
    }

    public void setItemDigest(String itemDigest) {
        this.itemDigest = itemDigest;
    }

    public String getPressTitleId() {
        return pressTitleId;
    }

    public String getProductId() {
        return productId;
    }

    public void setPressTitleId(String pressTitleId) {
        this.pressTitleId = pressTitleId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSentGit(GiftDto sentGit) {
        this.sentGit = sentGit;
    }

    public GiftDto getSentGit() {
        return sentGit;
    }
}
