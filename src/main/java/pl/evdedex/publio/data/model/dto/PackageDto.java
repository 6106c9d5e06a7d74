/*
 * Serializable package description: id, label, total size in bytes as a long, and the list of its
 * file infos. The total is stored as given, not summed from the files.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;
import java.util.List;

public class PackageDto implements Serializable {
    private String id;
    private String label;
    private long totalSizeBytes;
    private List<FileInfoDto> fileInfos;

    public String getId() {
        return this.id;
    }

    public String getLabel() {
        return this.label;
    }

    public long getTotalSizeBytes() {
        return this.totalSizeBytes;
    }

    public List<FileInfoDto> getFileInfos() {
        return this.fileInfos;
    }
}
