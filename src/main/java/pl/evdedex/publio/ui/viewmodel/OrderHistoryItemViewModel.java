/*
 * Fills observable display fields for one order-history row from a LibraryPublicationDto, so a
 * data-bound layout can show the cover, title, author, order date, section and a gift line. Each
 * call to bind overwrites the fields, so one instance can be reused for different rows. All three
 * click handlers pass the last bound order to the single onRenew callback.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.dto.LibraryPublicationBasicInfoDto;
import pl.evdedex.publio.data.model.dto.LibraryPublicationDto;
import pl.evdedex.publio.data.model.dto.ProductTileDto;
import pl.evdedex.publio.ui.adapters.Bindable;
import pl.evdedex.publio.utils.ImageUrlHelper;
import pl.evdedex.publio.utils.OnItemClick;

public class OrderHistoryItemViewModel extends BaseViewModel implements Bindable<LibraryPublicationDto> {
    private final ObservableField<String> cover = new ObservableField<>("");
    private final ObservableField<String> title = new ObservableField<>("");
    private final ObservableField<String> author = new ObservableField<>("");
    private final ObservableInt authorVisibility = new ObservableInt(View.GONE);
    private final ObservableInt giftVisibility = new ObservableInt(View.GONE);
    private final ObservableField<String> giftFor = new ObservableField<>("");
    private final ObservableField<String> giftFrom = new ObservableField<>("");
    private final ObservableField<String> orderNumber = new ObservableField<>("");
    private final ObservableField<String> orderDate = new ObservableField<>("");
    private final ObservableInt orderDateVisibility = new ObservableInt(View.GONE);
    private final ObservableField<String> productSection = new ObservableField<>("");
    private final Context context;
    /**
     * Last order passed to bind. It is null until the first bind, and every click handler hands it
     * to onRenew.
     */
    private LibraryPublicationDto order;
    private final OnItemClick<LibraryPublicationDto> onRenew;

    public OrderHistoryItemViewModel(Context context, OnItemClick<LibraryPublicationDto> onRenew) {
        this.context = context;
        this.onRenew = onRenew;
    }

    @Override
    public void bind(LibraryPublicationDto order) {
        this.order = order;
        LibraryPublicationBasicInfoDto publication = order.getPublication();
        // Requires a non-null publication and cover, and the cover URI is formatted by
        // ImageUrlHelper with the productCover setting.
        cover.set(ImageUrlHelper.getFormatedUrl(publication.getCover().getUri(), ImageUrlHelper.productCover, true));
        title.set(publication.getTitle());
        // A null author and an empty author both end up hidden: null clears the text directly,
        // while an empty string is kept but fails the length check.
        if (publication.getAuthor() != null) {
            author.set(publication.getAuthor());
            authorVisibility.set(author.get().length() > 0 ? View.VISIBLE : View.GONE);
        } else {
            author.set("");
            authorVisibility.set(View.GONE);
        }
        // The order number is cleared on every bind and never filled here.
        orderNumber.set("");
        // The type must be non-null. Only "SINGLE" orders show the purchase date; any other type
        // hides and clears it.
        if (order.getType().equals("SINGLE")) {
            orderDate.set(order.getPurchaseDate());
            orderDateVisibility.set(View.VISIBLE);
        } else {
            orderDateVisibility.set(View.GONE);
            orderDate.set("");
        }
        // section.stringRes is a string resource id resolved through the context; without a
        // section the label is empty.
        ProductTileDto.Section section = publication.getSection();
        if (section != null) {
            productSection.set(context.getString(section.stringRes));
        } else {
            productSection.set("");
        }
        // A sent gift takes priority over a received one. With both present the line uses the
        // "gift for" template and the sent gift's email. Both variants are formatted from resource
        // templates and stored in giftFor.
        if (order.getSentGift() != null || order.getReceivedGift() != null) {
            String gif = order.getSentGift() != null
                    ? String.format(context.getString(R.string.order_history_item__gift_for), order.getSentGift().getEmail())
                    : String.format(context.getString(R.string.order_history_item__gift_from), order.getReceivedGift().getName());
            giftFor.set(gif);
            giftVisibility.set(View.VISIBLE);
        } else {
            // Only the visibility is reset here, so giftFor keeps the text from the previous bind
            // but stays hidden.
            giftVisibility.set(View.GONE);
        }
    }

    public ObservableField<String> getCover() {
        return cover;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableField<String> getAuthor() {
        return author;
    }

    public ObservableInt getAuthorVisibility() {
        return authorVisibility;
    }

    public ObservableField<String> getOrderNumber() {
        return orderNumber;
    }

    public ObservableField<String> getOrderDate() {
        return orderDate;
    }

    public ObservableField<String> getProductSection() {
        return productSection;
    }

    public ObservableInt getGiftVisibility() {
        return giftVisibility;
    }

    public ObservableField<String> getGiftFor() {
        return giftFor;
    }

    /**
     * A row tap, the renew switch and the renew button all route to the same callback with the
     * current order, and a click before bind passes null.
     */
    public void onItemClick(View v) {
        onRenew.onInvoked(order);
    }

    public void onRenewSwitchClick(View v) {
        onRenew.onInvoked(order);
    }
    public void onRenewButtonClick(View v) {
        onRenew.onInvoked(order);
    }

    public ObservableInt getOrderDateVisibility() {
        return orderDateVisibility;
    }

    public int getPlaceholder() {
        return R.drawable.product_placeholder;
    }
}
