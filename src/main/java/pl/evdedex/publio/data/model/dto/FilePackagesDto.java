/*
 * Lists the file packages of a publication together with its id, plus two flags: whether a service
 * has started and whether a service agreement can be made. The package list may be null.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;
import java.util.List;

public class FilePackagesDto implements Serializable {
    private List<PackageDto> packages;
    private boolean serviceStarted;
    private boolean canMakeServiceAgreement;

    private String publicationId;

    public String getPublicationId() {
        return publicationId;
    }

    public boolean isServiceStarted() {
        return serviceStarted;
    }

    public boolean isCanMakeServiceAgreement() {
        return canMakeServiceAgreement;
    }

    public List<PackageDto> getPackages() {
        return packages;
    }
}
