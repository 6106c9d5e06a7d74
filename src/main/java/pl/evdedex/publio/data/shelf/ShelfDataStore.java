/*
 * Persists shelf state in two private SharedPreferences files. One file holds JSON lists of
 * library items, recent product tiles and order files under fixed keys. The other holds one JSON
 * DownloadedSample per product id. Samples are also kept in an LruCache and a WeakHashMap, which
 * getSample consults before the file, so writes and removals update both the file and these maps.
 * Each preferences file is opened lazily on first use.
 */
package pl.evdedex.publio.data.shelf;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.LruCache;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import pl.evdedex.publio.data.model.OrderFile;
import pl.evdedex.publio.data.model.SimpleProductLibrary;
import pl.evdedex.publio.data.model.dto.ProductTileDto;
import pl.evdedex.publio.utils.FileUtils;
import pl.mivelio.library.epubreader.internal.log.Logger;

public class ShelfDataStore {
	private static final String NAME_PREFERENCES = "shelf_preferences";
	private static final String NAME_SAMPLES = "shelf_samples";

	private static final String KEY_LOCAL_ITEMS = "local_items";
	private static final String KEY_RECENT_ITEMS = "recent_items";
	private static final String KEY_ITEM_FILES = "item_files";

	private final Context mContext;
	private final Gson mGson;
	private SharedPreferences mShelfPreferences;
	private SharedPreferences mShelfSamples;

	public ShelfDataStore(Context context, Gson gson) {
		this.mContext = context;
		this.mGson = gson;
	}

	/**
	 * Clears the in-memory maps as well. Otherwise getSample, which checks the weak map first,
	 * could still return a sample after its file entry is gone.
	 */
	public void resetAllPreferences() {
		preferences().edit().clear().apply();
		samples().edit().clear().apply();
		sampleCache.evictAll();
		weakSampleReferences.clear();
	}

	private SharedPreferences preferences() {
		// Opened on first access rather than in the constructor, so other methods go through
		// preferences() instead of reading the field.
		if (mShelfPreferences == null) {
			mShelfPreferences = mContext.getSharedPreferences(NAME_PREFERENCES, Context.MODE_PRIVATE);
		}
		return mShelfPreferences;
	}

	private SharedPreferences samples() {
		if (mShelfSamples == null) {
			mShelfSamples = mContext.getSharedPreferences(NAME_SAMPLES, Context.MODE_PRIVATE);
		}
		return mShelfSamples;
	}

	// LOCAL ITEMS =====================================================================================================
	List<SimpleProductLibrary> getLocalItems() {
		List<SimpleProductLibrary> items;
		try {
			// A missing key gives a null string, which Gson turns into null; that case is handled
			// below.
			items = mGson.fromJson(preferences().getString(KEY_LOCAL_ITEMS, null),
					new TypeToken<List<SimpleProductLibrary>>() {
					}.getType());
			if (items == null) {
				items = new ArrayList<>(0);
			}
		} catch (Throwable t) {
			// Unparseable JSON is reported to Crashlytics and treated as an empty list instead of
			// failing the caller.
			FirebaseCrashlytics.getInstance().recordException(t);
			items = new ArrayList<>(0);
		}
		return items;
	}

	void clearLocalItems() {
		preferences().edit().remove(KEY_LOCAL_ITEMS).apply();
	}

	void saveLocalItems(List<SimpleProductLibrary> simpleProductsLibrary) {
		// Copying into an ArrayList fixes the runtime type Gson serializes, whatever List
		// implementation the caller passed.
		preferences().edit().putString(KEY_LOCAL_ITEMS, mGson.toJson(new ArrayList<>(simpleProductsLibrary))).apply();
	}

	// RECENT ITEMS =====================================================================================================
	public List<ProductTileDto> getRecentItems() {
		List<ProductTileDto> items;
		try {
			items = mGson.fromJson(preferences().getString(KEY_RECENT_ITEMS, null),
					new TypeToken<List<ProductTileDto>>() {
					}.getType());
			if (items == null) {
				items = new ArrayList<>(0);
			}
		} catch (Throwable t) {
			// Unlike getLocalItems, a parse failure here is dropped without being reported.
			items = new ArrayList<>(0);
		}
		return items;
	}

	public void clearRecentItems() {
		preferences().edit().remove(KEY_RECENT_ITEMS).apply();
	}

	public void saveRecentItems(List<ProductTileDto> products) {
		preferences().edit().putString(KEY_RECENT_ITEMS, mGson.toJson(new ArrayList<>(products))).apply();
	}

	// ITEM FILES =====================================================================================================
	List<OrderFile> getItemFiles() {
		// Gson parse errors are not caught here and reach the caller. An absent key yields an
		// empty list.
		List<OrderFile> files = mGson.fromJson(preferences().getString(KEY_ITEM_FILES, null),
				new TypeToken<List<OrderFile>>() {
				}.getType());
		if (files == null) {
			files = new ArrayList<>(0);
		}
		return files;
	}

	void saveItemFiles(List<OrderFile> files) {
		preferences().edit().putString(KEY_ITEM_FILES, mGson.toJson(new ArrayList<>(files))).apply();
	}

	void clearItemFiles() {
		preferences().edit().remove(KEY_ITEM_FILES).apply();
	}

	// DOWNLOADED SAMPLES ==============================================================================================
	private LruCache<Integer, DownloadedSample> sampleCache = new LruCache<>(12);
	/**
	 * Works alongside the 12-entry LruCache above. The keys are sample objects held weakly, so a
	 * sample evicted from the cache but still referenced elsewhere can be found again until it is
	 * garbage-collected.
	 */
	private WeakHashMap<DownloadedSample, Integer> weakSampleReferences = new WeakHashMap<>(4);

	private void putSample(DownloadedSample sample) {
		int productId = sample.getProductId();
		// Stored under the decimal product id, so product 42 becomes key "42". apply() updates
		// memory at once and writes to disk in the background.
		samples().edit()
				.putString(Integer.toString(productId), mGson.toJson(sample))
				.apply();
		sampleCache.put(productId, sample);
		weakSampleReferences.put(sample, sample.getProductId());
	}

	private void removeSample(int productId) {
		sampleCache.remove(productId);
		// drop stale weak references so a removed sample is not returned again
		Iterator<DownloadedSample> iterator = weakSampleReferences.keySet().iterator();
		while (iterator.hasNext()) {
			DownloadedSample sampleRef = iterator.next();
			if (sampleRef != null && sampleRef.getProductId() == productId) {
				iterator.remove();
			}
		}
		samples().edit()
				.remove(Integer.toString(productId))
				.apply();
	}

	private DownloadedSample getSample(int productId) {
		DownloadedSample sample;
		// check if the requested sample is present in weak references map
		for (DownloadedSample sampleRef : weakSampleReferences.keySet()) {
			if (sampleRef.getProductId() == productId) {
				// Re-inserts the found object into the LRU so it counts as recently used.
				sampleCache.put(sampleRef.getProductId(), sampleRef);
				return sampleRef;
			}
		}
		String rawJson = samples().getString(Integer.toString(productId),
				null);
		// Without stored JSON, any cached entry is dropped and null is returned.
		if (rawJson == null) {
			sampleCache.remove(productId);
			return null;
		}
		sample = sampleCache.get(productId);
		if (sample == null) {
			// On a cache miss, deserializes a new instance and registers it in both maps, so later
			// calls return this same object.
			sample = mGson.fromJson(rawJson, DownloadedSample.class);
			sampleCache.put(sample.getProductId(), sample);
			weakSampleReferences.put(sample, productId);
		}
		return sample;
	}

	private boolean hasSample(int productId) {
		// Checks only the preferences file, not the in-memory maps.
		return samples().contains(Integer.toString(productId));
	}

	public void saveDownloadedSample(DownloadedSample downloadedSample) {
		// Removing first clears weak references to older instances with this id, which getSample
		// would otherwise return before the new one.
		removeSample(downloadedSample.getProductId());
		putSample(downloadedSample);
	}

	public void removeDownloadedSample(int productId) {
		removeSample(productId);
	}

	public boolean isSampleDownloaded(int productId) {
		return hasSample(productId);
	}

	public DownloadedSample getDownloadedSample(int productId) {
		return getSample(productId);
	}

	public void deleteSamples() {
		// Deletes each sample's local file, then its stored entry. A failure on one entry is
		// logged and the loop moves on to the next.
		for (Map.Entry<String, ?> elem : samples().getAll().entrySet()) {
			try {
				DownloadedSample data = mGson.fromJson(elem.getValue().toString(), DownloadedSample.class);
				FileUtils.removeFileFromStorage(data.getFileLocalUri());
				removeSample(data.getProductId());
				Logger.d("samples", data.getFileLocalUri());
			} catch (Exception e) {
				Logger.e("samples", e.getMessage());
			}
		}
	}

	public int getSamplesCount() {
		// Counts every entry in the samples file, one per product id.
		return samples().getAll().size();
	}
}
