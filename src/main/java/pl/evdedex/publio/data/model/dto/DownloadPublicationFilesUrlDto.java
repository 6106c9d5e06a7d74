/*
 * Holds two download URLs for publication files, url and directDownloadUrl, both read-only here.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class DownloadPublicationFilesUrlDto implements Serializable {
    private String url;
    private String directDownloadUrl;

    public String getUrl() {
        return url;
    }

    public String getDirectDownloadUrl() {
        return directDownloadUrl;
    }

}
