/*
 * Describes one file by id, name and size in bytes; the size is an int, so it cannot exceed
 * 2147483647 bytes.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class FileInfoDto implements Serializable {
    private String id;
    private String name;
    private int sizeBytes;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSizeBytes() {
        return sizeBytes;
    }
}
