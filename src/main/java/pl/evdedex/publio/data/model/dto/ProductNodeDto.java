/*
 * One parent-and-child pair of named-entity nodes attached to a product, kept as two references.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class ProductNodeDto implements Serializable {
    private NamedEntityDto parentNode;
    private NamedEntityDto childNode;

    public NamedEntityDto getParentNode() {
        return this.parentNode;
    }

    public NamedEntityDto getChildNode() {
        return this.childNode;
    }
}
