/*
 * Builds the player's details panel from two sources. The constructor resolves a Details object
 * from the playback request through the playback manager. getProductDetails fetches the product
 * from the API and turns it into a list of label and value pairs, which it pushes into a
 * BehaviorSubject. Views read that list through getDetailedInfo, and a late subscriber still
 * receives the last list pushed. A failed fetch still pushes a list holding the file size row.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.view.View;

import androidx.core.util.Pair;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.StreamSupport;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.dto.AuthorRoleDto;
import pl.evdedex.publio.data.model.dto.ProductAuthorDto;
import pl.evdedex.publio.player.Details;
import pl.evdedex.publio.player.PlaybackManager;
import pl.evdedex.publio.player.PlaybackRequest;
import pl.evdedex.publio.ui.activities.base.BaseActivity;

public class PlayerDetailsFragmentViewModel extends BaseViewModel {

    @Inject
    PlaybackManager mPlaybackManager;

    /**
     * Replays the most recent list to each new subscriber and holds nothing until
     * getProductDetails has finished with success or failure.
     */
    private final BehaviorSubject<List<Pair<String, Object>>> detailedInfo = BehaviorSubject.create();

    private final ObservableInt detailsVisibility = new ObservableInt(View.VISIBLE);

    private final ObservableField<Details> details;

    public PlayerDetailsFragmentViewModel(BaseActivity activity, PlaybackRequest request) {

        PublioAgoraApplication.getComponent(activity).inject(this);
        setActivity(activity);

        // Built after inject because mPlaybackManager is only set by injection.
        details = new ObservableField<>(mPlaybackManager.getDetails(request));
    }

    /**
     * Needs details to hold a Details object with a product id; the request's subscription is
     * added to disposableObservables.
     */
    public void getProductDetails() {
        disposableObservables.add(
                mApiManager.getProduct(details.get().getProductId()).subscribe(d -> {

                    List<Pair<String, Object>> info = new ArrayList<>();

                    // Authors with the lector role are joined by name with ", " into one row, and
                    // the row is left out when there are none.
                    List<ProductAuthorDto> lectors = d.getAuthors(AuthorRoleDto.lektor);
                    if (lectors.size() > 0) {
                        info.add(Pair.create(mBaseActivity.getString(R.string.product_details__info__lector),
                                StringUtils.join(StreamSupport.stream(lectors).map(ProductAuthorDto::getName).toArray(), ", ")));
                    }

                    if (d.getDurationSeconds() != null && d.getDurationSeconds() > 0) {
                        int duration = d.getDurationSeconds();
                        // Formats whole seconds as hours, minutes and seconds; for example, 3725
                        // gives 3725/3600 = 1, (3725 % 3600)/60 = 2 and 3725 % 60 = 5, printed as
                        // 1h 02' 05''.
                        info.add(Pair.create(mBaseActivity.getString(R.string.product_details__info__publication_duration), String.format("%dh %02d' %02d''", duration / 3600, (duration % 3600) / 60, duration % 60)));
                    }
                    // The file size comes from the locally resolved details, not from the API
                    // response.
                    info.add(Pair.create(mBaseActivity.getString(R.string.player_details__size), details.get().getFileSize()));
                    info.add(Pair.create(mBaseActivity.getString(R.string.player_details__publisher), d.getCompany().getLabel()));
                    info.add(Pair.create(mBaseActivity.getString(R.string.player_details__publish_date), String.format("%s %d", d.getPublishingPlace(), d.getPublishingYear())));

                    detailedInfo.onNext(info);
                    detailsVisibility.set(View.VISIBLE);
                }, t -> {
                    // On error the list has only the size row, taken from the local details, so
                    // the panel still shows something.
                    List<Pair<String, Object>> info = new ArrayList<>();
                    info.add(Pair.create(mBaseActivity.getString(R.string.player_details__size), details.get().getFileSize()));
                    detailedInfo.onNext(info);
                    detailsVisibility.set(View.VISIBLE);
                })
        );
    }

    public ObservableField<Details> getDetails() {
        return details;
    }

    public ObservableInt getDetailsVisibility() {
        return detailsVisibility;
    }

    public Observable<List<Pair<String, Object>>> getDetailedInfo() {
        // The disposable of each view subscription is added to disposableObservables at the moment
        // of subscribing.
        return detailedInfo
                .doOnSubscribe(disposableObservables::add);
    }
}
