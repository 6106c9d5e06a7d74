/*
 * Marketing labels of a product: a promotion flag and label text, exclusive, novelty and
 * bestseller flags, a premiere date string and an issue partner.
 * ProductDetailsDto.getPremiereLabel reads only premiereDate and treats a null or empty value as
 * no premiere.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class ProductLabelsDto implements Serializable {

    private boolean inPromotion;
    private String inPromotionLabel;
    private boolean exclusive;
    private boolean novelty;
    private boolean bestseller;
    private String premiereDate;
    private String issuePartner;

    public boolean isInPromotion() {
        return this.inPromotion;
    }

    public String getInPromotionLabel() {
        return this.inPromotionLabel;
    }

    public boolean isExclusive() {
        return this.exclusive;
    }

    public boolean isNovelty() {
        return this.novelty;
    }

    public boolean isBestseller() {
        return this.bestseller;
    }

    public String getPremiereDate() {
        return this.premiereDate;
    }

    public String getIssuePartner() {
        return this.issuePartner;
    }
}
