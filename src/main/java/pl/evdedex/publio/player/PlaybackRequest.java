/*
 * Identifies what to play as a pair of request type and numeric id, built from a library product,
 * a sample product, a demo or a bookmark. equals and hashCode both use the two fields, and
 * Parceler restores instances through the annotated constructor.
 */
package pl.evdedex.publio.player;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

import pl.evdedex.publio.data.model.Bookmark;
import pl.evdedex.publio.data.model.SimpleProductLibrary;
import pl.evdedex.publio.data.model.dto.ProductDetailsDto;

@Parcel
public final class PlaybackRequest {
    /**
     * With source retention and no listed values it only marks intent; it does not restrict which
     * int is passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SAMPLE = 1;

    public final
    @Type
    int type;
    public final int id;

    @ParcelConstructor
    PlaybackRequest(@Type int type, int id) {
        this.type = type;
        this.id = id;
    }

    public static PlaybackRequest forSimpleProductLibrary(SimpleProductLibrary productLibrary) {
        return new PlaybackRequest(TYPE_NORMAL, productLibrary.getId());
    }

    public static PlaybackRequest forSample(ProductDetailsDto product) {
        return new PlaybackRequest(TYPE_SAMPLE, product.getId());
    }

    /**
     * Demo requests use TYPE_SAMPLE, so forDemo and forSample with the same id are equal.
     */
    public static PlaybackRequest forDemo(SimpleProductLibrary productLibrary) {
        return new PlaybackRequest(TYPE_SAMPLE, productLibrary.getId());
    }

    public static PlaybackRequest fromBookmark(Bookmark bookmark) {
        // The bookmark's stored type is taken as it is, so it may be any int.
        return new PlaybackRequest(bookmark.getType(), bookmark.getProductId());
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Type 1 with id 57 gives S57; an unrecognised type adds no prefix, giving just 57.
        switch (type) {
            case TYPE_NORMAL:
                sb.append('N');

                break;
            case TYPE_SAMPLE:
                sb.append('S');
                break;
        }
        sb.append(id);
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlaybackRequest)) return false;

        PlaybackRequest that = (PlaybackRequest) o;

        if (type != that.type) return false;
        return id == that.id;
    }

    @Override
    public int hashCode() {
        // For example, type 1 with id 57 gives 31 + 57 = 88, the same as type 0 with id 88; equals
        // still tells the two apart.
        int result = type;
        result = 31 * result + id;
        return result;
    }
}
