/*
 * Parceler wrapper that lets a NotificationInfo travel in an Android Parcel. write and read share
 * one layout: an identity int, followed only on the first occurrence by the seven fields in a
 * fixed order. One IdentityCollection per top-level parcel maps identities to instances, so an
 * object met twice is written once and read back as the same instance.
 */
package pl.evdedex.publio.player;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationInfo$$Parcelable
    implements Parcelable, ParcelWrapper<pl.evdedex.publio.player.NotificationInfo>
{

  private pl.evdedex.publio.player.NotificationInfo notificationInfo$$0;

  public NotificationInfo$$Parcelable(pl.evdedex.publio.player.NotificationInfo notificationInfo$$2) {
    notificationInfo$$0 = notificationInfo$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(notificationInfo$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(pl.evdedex.publio.player.NotificationInfo notificationInfo$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey (notificationInfo$$1);
    // The object was already written to this parcel, so only its identity goes out, and read
    // returns the earlier instance.
    if (identity$$0  != -1) {
      parcel$$1.writeInt(identity$$0 );
    } else {
      // put records the object and returns its new identity, which is written before the fields so
      // that read can register them under the same number.
      parcel$$1.writeInt(identityMap$$0 .put (notificationInfo$$1));
      parcel$$1.writeString(notificationInfo$$1.bookTitle);
      parcel$$1.writeString(notificationInfo$$1.chapterTitle);
      parcel$$1.writeString(notificationInfo$$1.author);
      parcel$$1.writeString(notificationInfo$$1.coverUrl);
      // Booleans are written as 1 or 0, and read treats only 1 as true.
      parcel$$1.writeInt(notificationInfo$$1.hasNext ?1: 0);
      parcel$$1.writeInt(notificationInfo$$1.hasPrevious ?1: 0);
      parcel$$1.writeInt(notificationInfo$$1.productId);
    }
  }

  @Override
  public pl.evdedex.publio.player.NotificationInfo getParcel() {
    return notificationInfo$$0;
  }

  public static final Parcelable.Creator<pl.evdedex.publio.player.NotificationInfo$$Parcelable> CREATOR = new Parcelable.Creator<pl.evdedex.publio.player.NotificationInfo$$Parcelable>() {


    @Override
    public pl.evdedex.publio.player.NotificationInfo$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Each createFromParcel starts a fresh IdentityCollection, so identities only mean something
      // within one parcel.
      return new pl.evdedex.publio.player.NotificationInfo$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public pl.evdedex.publio.player.NotificationInfo$$Parcelable[] newArray(int size) {
      return new pl.evdedex.publio.player.NotificationInfo$$Parcelable[size];
    }

  }
  ;

  public static pl.evdedex.publio.player.NotificationInfo read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((pl.evdedex.publio.player.NotificationInfo) identityMap$$1 .get(identity$$1));
    } else {
      // The key is reserved before any field is read, so a nested reference back to this identity
      // during the build finds it reserved and aborts instead of recursing.
      int key$$0 = identityMap$$1 .reserve();
      // fields
      String bookTitle$$0 = ((String) parcel$$3 .readString());
      String chapterTitle$$0 = ((String) parcel$$3 .readString());
      String author$$0 = ((String) parcel$$3 .readString());
      String coverUrl$$0 = ((String) parcel$$3 .readString());
      boolean hasNext$$0 = (parcel$$3 .readInt() == 1);
      boolean hasPrevious$$0 = (parcel$$3 .readInt() == 1);
      int productId$$0 = parcel$$3 .readInt();
      // done reading fields
      pl.evdedex.publio.player.NotificationInfo notificationInfo$$15 = new pl.evdedex.publio.player.NotificationInfo(bookTitle$$0, chapterTitle$$0, author$$0, coverUrl$$0, hasNext$$0, hasPrevious$$0, productId$$0);
      // The instance is stored under both the reserved key and the identity read from the parcel,
      // so later references to either resolve to it.
      identityMap$$1 .put(key$$0, notificationInfo$$15);
      identityMap$$1 .put(identity$$1, notificationInfo$$15);
      return notificationInfo$$15;
    }
  }

  @Override
  public int describeContents() {
    // Returns zero because the layout holds only strings and ints, with no file descriptors.
    return 0;
  }

}
