/*
 * Serializable record of one library item that pairs purchase data (ids, digest, format sets,
 * dates, gifts, API order) with local device state: download flags, local URI, progress and
 * last-used marking. The constructor resets the local state to not downloaded, with zero progress
 * and an epoch last-used date. getStateOfItem collapses the flag combination into a single code.
 * It checks isDownloaded first, so the removal flags count only for downloaded items, and the
 * watermarking and downloading flags only for items that are not downloaded.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class LibraryPublicationDto implements Serializable {
    private String publicationId;
    private String downloadInfoId;
    private String type;
    private String itemDigest;
    private boolean paid;
    private LibraryPublicationBasicInfoDto publication;
    private List<FormatSetDto> formatSets;
    private String premiereDate;
    private String purchaseDate;
    private boolean subscription;
    private GiftDto sentGift;
    private ReceivedGiftDto receivedGift;
    private Date lastUsedDate;
    private int apiOrder;
    private long downloadTimestamp;

    /**
     * The local state fields below are independent booleans, and getStateOfItem decides which one
     * wins when several are set at once.
     */
    private boolean isDownloaded;
    private String localUri;
    private boolean isWatermarking;
    private boolean isDownloading;
    private boolean isMarkToRemove;
    private boolean isRemoving;
    private int progressPercent;

    private boolean isLastUsed;
    private Integer parentId;
    //indicate that there are inserts attached to publication
    private boolean hasInserts;

    public LibraryPublicationDto() {
        // Starts at the epoch (time zero) rather than null, so getLastUsedDate yields a date even
        // for an item never marked as used.
        this.lastUsedDate = new Date(0);
        this.isDownloaded = false;
        this.localUri = null;
        this.isWatermarking = false;
        this.isDownloading = false;
        this.isMarkToRemove = false;
        this.isRemoving = false;
        this.progressPercent = 0;
        this.isLastUsed = false;
        this.parentId = null;
        this.hasInserts = false;
    }

    public String getPublicationId() {
        return this.publicationId;
    }

    public String getDownloadInfoId() {
        return this.downloadInfoId;
    }

    public String getType() {
        return this.type;
    }

    public String getItemDigest() {
        return this.itemDigest;
    }

    public boolean isPaid() {
        return this.paid;
    }

    public LibraryPublicationBasicInfoDto getPublication() {
        return this.publication;
    }

    public List<FormatSetDto> getFormatSets() {
        return this.formatSets;
    }

    public String getPremiereDate() {
        return this.premiereDate;
    }

    public String getPurchaseDate() {
        return this.purchaseDate;
    }

    public boolean isSubscription() {
        return this.subscription;
    }

    public GiftDto getSentGift() {
        return this.sentGift;
    }

    public ReceivedGiftDto getReceivedGift() {
        return this.receivedGift;
    }

    // 0 queued, 1 watermarking, 2 downloading, 3 downloaded, 4 marked to remove, 5 removing
    public int getStateOfItem() {
        // Downloaded items resolve to 3, 4 or 5 and all others to 0, 1 or 2, and within each group
        // the first true flag wins. For example, downloaded with both markToRemove and removing
        // gives 4, and not downloaded with both watermarking and downloading gives 1.
        if (this.isDownloaded()) {
            if (this.isMarkToRemove()) {
                return 4;
            } else if (this.isRemoving()) {
                return 5;
            } else {
                return 3;
            }
        } else {
            if (this.isWatermarking()) {
                return 1;
            } else if (this.isDownloading()) {
                return 2;
            } else {
                // Not downloaded and no activity flag set means queued (0), which is also the
                // state right after construction.
                return 0;
            }
        }
    }

    public Date getLastUsedDate() {
        return this.lastUsedDate;
    }

    public boolean isDownloaded() {
        return this.isDownloaded;
    }

    public String getLocalUri() {
        return this.localUri;
    }

    public boolean isWatermarking() {
        return this.isWatermarking;
    }

    public boolean isDownloading() {
        return this.isDownloading;
    }

    public boolean isMarkToRemove() {
        return this.isMarkToRemove;
    }

    public boolean isRemoving() {
        return this.isRemoving;
    }

    public int getProgressPercent() {
        return this.progressPercent;
    }

    public boolean isLastUsed() {
        return this.isLastUsed;
    }

    public Integer getParentId() {
        return this.parentId;
    }

    public int getApiOrder() {
        return this.apiOrder;
    }

    public long getDownloadTimestamp() {
        return this.downloadTimestamp;
    }

    public boolean isHasInserts() {
        return this.hasInserts;
    }
}
