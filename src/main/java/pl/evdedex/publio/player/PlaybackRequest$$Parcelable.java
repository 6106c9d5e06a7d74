/*
 * Parceler wrapper for PlaybackRequest: write emits an identity int and, on the first occurrence
 * only, type then id. read consumes the same order and rebuilds the request through its
 * two-argument constructor. A per-parcel IdentityCollection makes repeated references to one
 * request come back as one instance.
 */
package pl.evdedex.publio.player;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PlaybackRequest$$Parcelable
    implements Parcelable, ParcelWrapper<pl.evdedex.publio.player.PlaybackRequest>
{

  private pl.evdedex.publio.player.PlaybackRequest playbackRequest$$0;

  public PlaybackRequest$$Parcelable(pl.evdedex.publio.player.PlaybackRequest playbackRequest$$2) {
    playbackRequest$$0 = playbackRequest$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(playbackRequest$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(pl.evdedex.publio.player.PlaybackRequest playbackRequest$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey (playbackRequest$$1);
    // A repeat of an object already in this parcel costs a single int.
    if (identity$$0  != -1) {
      parcel$$1.writeInt(identity$$0 );
    } else {
      parcel$$1.writeInt(identityMap$$0 .put (playbackRequest$$1));
      // type must come before id to match read, which passes them to the constructor in that
      // order.
      parcel$$1.writeInt(playbackRequest$$1.type);
      parcel$$1.writeInt(playbackRequest$$1.id);
    }
  }

  @Override
  public pl.evdedex.publio.player.PlaybackRequest getParcel() {
    return playbackRequest$$0;
  }

  public static final Parcelable.Creator<pl.evdedex.publio.player.PlaybackRequest$$Parcelable> CREATOR = new Parcelable.Creator<pl.evdedex.publio.player.PlaybackRequest$$Parcelable>() {


    @Override
    public pl.evdedex.publio.player.PlaybackRequest$$Parcelable createFromParcel(Parcel parcel$$2) {
      // A fresh IdentityCollection per top-level read keeps identities scoped to one parcel.
      return new pl.evdedex.publio.player.PlaybackRequest$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public pl.evdedex.publio.player.PlaybackRequest$$Parcelable[] newArray(int size) {
      return new pl.evdedex.publio.player.PlaybackRequest$$Parcelable[size];
    }

  }
  ;

  public static pl.evdedex.publio.player.PlaybackRequest read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      // A reserved identity means the object is still being built, so returning it would hand back
      // an incomplete value; deserialisation stops instead.
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((pl.evdedex.publio.player.PlaybackRequest) identityMap$$1 .get(identity$$1));
    } else {
      // Reserving before reading the fields keeps the slot taken while the constructor arguments
      // are assembled.
      int key$$0 = identityMap$$1 .reserve();
      // fields
      int type$$0 = parcel$$3 .readInt();
      int id$$0 = parcel$$3 .readInt();
      // done reading fields
      pl.evdedex.publio.player.PlaybackRequest playbackRequest$$15 = new pl.evdedex.publio.player.PlaybackRequest(type$$0, id$$0);
      // Stored under both the reserved key and the parcel's identity, so both resolve to the
      // finished request.
      identityMap$$1 .put(key$$0, playbackRequest$$15);
      identityMap$$1 .put(identity$$1, playbackRequest$$15);
      return playbackRequest$$15;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
