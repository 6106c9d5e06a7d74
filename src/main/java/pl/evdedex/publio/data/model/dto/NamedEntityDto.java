package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

/**
 * An id with a display label: an author, publisher, category node, mutation and the like.
 */
public class NamedEntityDto implements Serializable {

    private int id;
    private String label;

    public NamedEntityDto() {
    }

    public NamedEntityDto(int id, String label) {
        this.id = id;
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }
}
