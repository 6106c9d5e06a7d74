package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

/**
 * Body of the download-link request: the server ids of the files to download.
 */
public class DownloadFileIdsDto implements Serializable {
    private String[] ids;

    public String[] getIds() {
        return ids;
    }

    public void setIds(String[] ids) {
        this.ids = ids;
    }
}
