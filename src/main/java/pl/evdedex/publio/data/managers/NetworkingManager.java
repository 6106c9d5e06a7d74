/*
 * Watches connectivity and exposes it as a stream of booleans. The constructor asks the system for
 * a network with internet capability over Wi-Fi or cellular. The callback pushes true when such a
 * network becomes available and false when it is lost. Because the subject is a BehaviorSubject,
 * late subscribers get the latest state, but nothing is emitted before the first callback.
 */
package pl.evdedex.publio.data.managers;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import androidx.annotation.NonNull;

import io.reactivex.subjects.BehaviorSubject;

import pl.mivelio.library.epubreader.internal.log.Logger;

public class NetworkingManager {
  private final BehaviorSubject<Boolean> availabilityChanged = BehaviorSubject.create();
  private ConnectivityManager connectivityManager;

  /**
   * These callbacks are delivered on a framework thread rather than the main thread, so
   * subscribers must switch threads themselves where needed.
   */
  private ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
    @Override
    public void onAvailable(@NonNull Network network) {
      super.onAvailable(network);
      Logger.e("NET", "Connection available");
      availabilityChanged.onNext(true);
    }

    @Override
    public void onLost(@NonNull Network network) {
      super.onLost(network);
      Logger.e("NET", "Connection lost");
      availabilityChanged.onNext(false);
    }

    @Override
    public void onCapabilitiesChanged(@NonNull Network network, NetworkCapabilities networkCapabilities) {
      super.onCapabilitiesChanged(network, networkCapabilities);
      networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
    }
  };


  public NetworkingManager(Application application) {
    NetworkRequest.Builder builder = new NetworkRequest.Builder();
    NetworkRequest networkRequest = builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build();
    // getSystemService(Class) requires API level 23 or higher.
    connectivityManager = (ConnectivityManager) application.getSystemService(ConnectivityManager.class);
    connectivityManager.requestNetwork(networkRequest, networkCallback);
  }

  public BehaviorSubject<Boolean> getAvailabilityChanged() {
    return availabilityChanged;
  }
}
