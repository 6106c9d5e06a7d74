/*
 * Shows the user's clipboard (favorites) products in a RecyclerView and handles three row actions:
 * removing an item from favorites, moving it to the cart, and opening it from its cover. Each
 * network action runs as an Rx Single kept in one CompositeDisposable, which is disposed when the
 * adapter is detached from its RecyclerView and recreated when it is attached again. Moving to the
 * cart first fetches product details. Products with mutations go through a selection dialog first;
 * then every path adds the item to the cart and removes it from favorites. Successful removals
 * shrink mDisplayedItems through removeItem, which reports the new list to the
 * ItemsChangeListener.
 */
package pl.evdedex.publio.ui.adapters;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.errors.ErrorHandler;
import pl.evdedex.publio.data.managers.ClipboardManager;
import pl.evdedex.publio.data.managers.PaymentsController;
import pl.evdedex.publio.data.managers.UserManager;
import pl.evdedex.publio.data.model.dto.BasicErrorDto;
import pl.evdedex.publio.data.model.dto.ClipboardItemDto;
import pl.evdedex.publio.data.model.dto.NamedEntityDto;
import pl.evdedex.publio.data.model.dto.ProductDetailsDto;
import pl.evdedex.publio.data.rest.ApiManagerInterface;
import pl.evdedex.publio.databinding.DialogListBinding;
import pl.evdedex.publio.databinding.ItemCartPromoCodeBinding;
import pl.evdedex.publio.databinding.ItemClipboardOrderBinding;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.viewmodel.CartPromoCodeViewModel;
import pl.evdedex.publio.ui.viewmodel.ClipboardActivityViewModel;
import pl.evdedex.publio.ui.viewmodel.ClipboardItemViewModel;
import pl.evdedex.publio.utils.OnItemClick;
import pl.evdedex.publio.utils.views.BetterImageView;

import retrofit2.HttpException;

/**
 * Adapter for clipboard (favorites) items.
 */
public class ClipboardItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The only view type getItemViewType returns, so every row uses the clipboard-order layout
     * created in onCreateViewHolder.
     */
    private static final int VIEW_TYPE_ITEM = 0;

    /**
     * Filled by the application component in the constructor. userManager reads and stores the
     * cart id, paymentsController adds to the cart, clipboardManager removes favorites, apiManager
     * loads product details and mGson parses 400 error bodies.
     */
    @Inject
    UserManager userManager;
    @Inject
    ClipboardManager clipboardManager;
    @Inject
    PaymentsController paymentsController;
    @Inject
    ApiManagerInterface apiManager;
    @Inject
    Gson mGson;

    /**
     * Rows in display order. It starts as a copy of the constructor list, but updateItems replaces
     * it with the caller's own list object. Callbacks find rows with indexOf on a captured DTO
     * rather than by position, so a row that shifted is still found and a row that is already gone
     * is skipped.
     */
    private List<ClipboardItemDto> mDisplayedItems = new ArrayList<>();
    private final BaseActivity mBaseActivity;
    /**
     * Told about every removal, every successful move to the cart, and cover clicks.
     */
    private final ClipboardActivityViewModel.ItemsChangeListener itemsChangeListener;

    /**
     * Not final because a disposed CompositeDisposable disposes anything added to it later, so
     * onAttachedToRecyclerView swaps in a fresh one.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The mutation dialog while it is shown, kept so that picking an entry can dismiss it; it is
     * reset to null after dismissal.
     */
    private AlertDialog selectMutationDialog;

    public ClipboardItemsAdapter(BaseActivity baseActivity, List<ClipboardItemDto> items, ClipboardActivityViewModel.ItemsChangeListener itemsChangeListener) {
        // Injection must run before any click handler uses the managers, so it happens first in
        // the constructor.
        PublioAgoraApplication.getComponent(PublioAgoraApplication.get()).inject(this);
        this.mBaseActivity = baseActivity;
        this.mDisplayedItems.addAll(items);
        this.itemsChangeListener = itemsChangeListener;
    }

    public BaseActivity getBaseActivity() {
        return this.mBaseActivity;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Without a new container after a detach, subscriptions added on reattach would be
        // cancelled as soon as they were added.
        if (this.disposables.isDisposed()) {
            this.disposables = new CompositeDisposable();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Cancels in-flight remove and move requests so their callbacks no longer touch rows of a
        // detached list.
        this.disposables.dispose();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        ItemClipboardOrderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_clipboard_order, parent, false);
        return new ClipboardItemViewHolder(binding, mBaseActivity);
    }


    /**
     * Does nothing unless the user manager reports a logged-in user. The busy indicator is hidden
     * only on error, because on success the whole row is removed.
     */
    private void removeItemFromClipboard(ClipboardItemViewModel currentBindingItem, int position) {
        if (currentBindingItem.mUserManager.getLatestUserLoggedIn()) {
            // Captured before the request so that the callback can look the row up by identity
            // even if positions have shifted in the meantime.
            ClipboardItemDto removedItem = mDisplayedItems.get(position);
            currentBindingItem.setIsBusy(View.VISIBLE);
            disposables.add(currentBindingItem.mClipboardManager.removeFromFavorites(currentBindingItem.getProductId().get())
                    .subscribe(updatedItems -> {
                                int index = mDisplayedItems.indexOf(removedItem);
                                if (index >= 0) {
                                    removeItem(index);
                                }
                            },
                            throwable -> currentBindingItem.setIsBusy(View.GONE)));
        }
    }

    /**
     * Adds the product to the current cart, saves the cart id the server returns, then removes the
     * product from favorites and emits true. Saving the id first means the next add reuses the
     * same cart. Errors never reach the subscriber: they become true or false below.
     */
    private Single<Boolean> moveToCart(int productId, String mutationId) {
        return paymentsController.addItemToCart(userManager.getCartId(), productId, mutationId)
                .flatMap(dto -> {
                    userManager.saveCartId(dto.getCartId());
                    return clipboardManager.removeFromFavorites(productId).flatMap(updatedItems -> Single.just(true));
                })
                .onErrorResumeNext(throwable -> {
                    if (throwable instanceof HttpException) {
                        // Only the ALREADY_IN_CART case returns true here; it still removes the
                        // favorite, so the row closes as if the move had succeeded.
                        if (handleAddToCartError((HttpException) throwable)) {
                            return clipboardManager.removeFromFavorites(productId).flatMap(updatedItems -> Single.just(true));
                        }
                        return Single.just(false);
                    }
                    // Non-HTTP failures end in false, so the caller only hides the busy indicator.
                    return Single.just(false);
                });
    }

    /**
     * Shows any user-facing dialog and returns whether the failed add should still count as a
     * move. For example, a 400 error with ALREADY_IN_CART returns true with no dialog, and a 401
     * shows the login-expired message and returns false.
     */
    private boolean handleAddToCartError(HttpException exception) {
        switch (exception.code()) {
            case 400:
                // Reads the response's error body as JSON into BasicErrorDto, whose message
                // selects the branch below.
                BasicErrorDto error = mGson.fromJson(exception.response().errorBody().charStream(), BasicErrorDto.class);
                if (error != null) {
                    switch (error.getErrorMessage()) {
                        case "ALREADY_IN_LIBRARY": {
                            new AlertDialog.Builder(mBaseActivity)
                                    .setTitle(R.string.alert_unknown_error__warning)
                                    .setMessage(R.string.purchase_error__already_in_libary)
                                    .setPositiveButton(R.string.all_alert_close, null).show();
                            return false;
                        }
                        case "ALREADY_IN_CART": {
                            return true;
                        }
                        // Any other 400 message from the server is shown as it is, as the dialog
                        // text.
                        default: {
                            new AlertDialog.Builder(mBaseActivity)
                                    .setTitle(R.string.alert_unknown_error__title)
                                    .setMessage(error.getErrorMessage())
                                    .setPositiveButton(R.string.all_alert_close, null).show();
                            return false;
                        }
                    }
                } else {
                    ErrorHandler.displayGenericError(mBaseActivity);
                    return false;
                }
            case 401:
                new AlertDialog.Builder(mBaseActivity)
                        .setTitle(R.string.alert_unknown_error__title)
                        .setMessage(R.string.login__login_expired)
                        .setPositiveButton(R.string.all_alert_close, null).show();
                return false;
            // Closing this dialog calls saveCartId(null), so the stored cart id is replaced by
            // null before the next add.
            case 404:
                new AlertDialog.Builder(mBaseActivity)
                        .setTitle(R.string.alert_unknown_error__warning)
                        .setMessage(R.string.product_cart_not_available)
                        .setPositiveButton(R.string.all_alert_close, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                userManager.saveCartId(null);
                            }
                        }).show();
                return false;
            // Other status codes show nothing and return false.
            default:
                return false;
        }
    }

    /**
     * Lists the available mutations in a single-choice dialog whose positive button only closes
     * it. Picking an entry starts selectItemForMoveToCart with the entry's id as a string, then
     * dismisses the dialog.
     */
    private void selectMutationAndMoveToCart(final int productId, ClipboardItemViewModel currentBindingItem, ClipboardItemDto movedItem, List<NamedEntityDto> mediaType) {
        DialogListBinding dialogBinding = DialogListBinding.inflate(LayoutInflater.from(mBaseActivity));
        AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity, R.style.DialogTheme);
        builder.setTitle(R.string.product_details__select_city);
        builder.setView(dialogBinding.getRoot());
        builder.setPositiveButton(R.string.all_alert_cancel, null);
        SingleChoiceListAdapter adapter = new SingleChoiceListAdapter<>(mBaseActivity, mediaType,
                NamedEntityDto::getLabel, NamedEntityDto::getId, null, new OnItemClick<NamedEntityDto>() {
            @Override
            public void onInvoked(NamedEntityDto viewModel) {
                ClipboardItemsAdapter.this.selectItemForMoveToCart(productId, currentBindingItem, movedItem, String.valueOf(viewModel.getId()));
                // The field is assigned only when builder.show returns, hence the null check
                // before dismissing.
                if (selectMutationDialog != null) {
                    selectMutationDialog.dismiss();
                    ClipboardItemsAdapter.this.selectMutationDialog = null;
                }
            }
        });
        dialogBinding.listview.setAdapter(adapter);
        selectMutationDialog = builder.show();
    }

    /**
     * Continues a move after a mutation has been picked. It shows the busy indicator again,
     * because moveItemToCart hid it when it handed over to the dialog.
     */
    private void selectItemForMoveToCart(int productId, ClipboardItemViewModel currentBindingItem, ClipboardItemDto movedItem, String mutationId) {
        currentBindingItem.setIsBusy(View.VISIBLE);
        disposables.add(moveToCart(productId, mutationId)
                .subscribe(shouldClose -> {
                    if (shouldClose) {
                        int index = mDisplayedItems.indexOf(movedItem);
                        if (index >= 0) {
                            removeItem(index);
                        }
                        // The second argument is true only when this was the last row. For
                        // example, with one row left, removeItem leaves a size of 0.
                        itemsChangeListener.onItemMovedToCart(movedItem, mDisplayedItems.size() == 0);
                    } else {
                        currentBindingItem.setIsBusy(View.GONE);
                    }
                }, e -> currentBindingItem.setIsBusy(View.GONE)));
    }

    /**
     * Fetches product details first. When getMutations is null, it moves the item at once with a
     * null mutation id; otherwise the choice goes through the dialog.
     */
    private void moveItemToCart(ClipboardItemViewModel currentBindingItem, int position) {
        ClipboardItemDto movedItem = mDisplayedItems.get(position);
        currentBindingItem.setIsBusy(View.VISIBLE);
        Single<ProductDetailsDto> newPostSingle = apiManager.getProduct(currentBindingItem.getProductId().get());
        disposables.add(newPostSingle
                .<Boolean>flatMap(productDto -> {
                    if (productDto.getMutations() == null) {
                        return moveToCart(currentBindingItem.getProductId().get(), null);
                    } else {
                        // the user picks a mutation in a dialog, which continues the move on its own
                        selectMutationAndMoveToCart(currentBindingItem.getProductId().get(), currentBindingItem, movedItem, productDto.getMutations().getAvailableMutations());
                        // False here only hides the busy indicator; the item has not been moved
                        // yet, and the dialog's callback continues the move.
                        return Single.just(false);
                    }
                })
                .subscribe(shouldClose -> {
                    if (shouldClose) {
                        int index = mDisplayedItems.indexOf(movedItem);
                        if (index >= 0) {
                            removeItem(index);
                        }
                        itemsChangeListener.onItemMovedToCart(movedItem, mDisplayedItems.size() == 0);
                    } else {
                        currentBindingItem.setIsBusy(View.GONE);
                    }
                }, e -> currentBindingItem.setIsBusy(View.GONE)));
    }

    /**
     * Listeners are set again on every bind and capture this bind's position. Each click reads the
     * row's view model from the binding at click time, so it acts on the item currently shown.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ClipboardItemDto currentBindingItem = mDisplayedItems.get(position);
        ImageButton removeFromClipboardButton = viewHolder.itemView.findViewById(R.id.removeFromClipboardButton);
        ImageButton moveToCartButton = viewHolder.itemView.findViewById(R.id.moveToCartButton);
        BetterImageView cover = viewHolder.itemView.findViewById(R.id.cover);
        final ClipboardItemViewHolder dataHolder = (ClipboardItemViewHolder) viewHolder;
        removeFromClipboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardItemViewModel currentBindingItem = dataHolder.mBinding.getBind();
                removeItemFromClipboard(currentBindingItem, position);
            }
        });
        moveToCartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardItemViewModel currentBindingItem = dataHolder.mBinding.getBind();
                moveItemToCart(currentBindingItem, position);
            }
        });
        cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardItemViewModel currentBindingItem = dataHolder.mBinding.getBind();
                itemsChangeListener.onItemClicked(currentBindingItem.getOrderItem());
            }
        });
        // Binding after the listeners are set keeps the view model current for the handlers above.
        dataHolder.bind(currentBindingItem);
    }

    @Override
    public int getItemCount() {
        return mDisplayedItems.size();
    }

    /**
     * Tells RecyclerView about the removal, then drops the item, reports the remaining list and
     * returns its size. For example, removing position 1 of 3 leaves 2 and tells RecyclerView
     * about one row after it.
     */
    public int removeItem(int position) {
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mDisplayedItems.size() - position - 1);
        mDisplayedItems.remove(position);
        itemsChangeListener.onItemRemoved(mDisplayedItems);
        return mDisplayedItems.size();
    }

    /**
     * Keeps a reference to the caller's list, so later removals change that same list object; the
     * whole view is then redrawn.
     */
    public void updateItems(List<ClipboardItemDto> items) {
        this.mDisplayedItems = items;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_ITEM;
    }

    /**
     * Wraps a binding's root view and holds no other state.
     */
    public class BuyViewHolder extends RecyclerView.ViewHolder {

        public BuyViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
        }
    }

    /**
     * Keeps the promo-code binding so that bind can swap in a new view model.
     */
    public class PromoCodeViewHolder extends RecyclerView.ViewHolder {
        private final ItemCartPromoCodeBinding mBinding;

        public PromoCodeViewHolder(ItemCartPromoCodeBinding binding, BaseActivity baseActivity) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        public void bind(CartPromoCodeViewModel promoViewModel) {
            mBinding.setModel(promoViewModel);
        }
    }

    /**
     * Static, so it gets the activity passed in explicitly to look up the section labels.
     */
    public static class ClipboardItemViewHolder extends RecyclerView.ViewHolder {
        private ClipboardItemDto mBindingItem;
        private final ItemClipboardOrderBinding mBinding;
        private final BaseActivity mBaseActivity;

        public ClipboardItemViewHolder(ItemClipboardOrderBinding binding, BaseActivity baseActivity) {
            super(binding.getRoot());
            this.mBinding = binding;
            this.mBaseActivity = baseActivity;
        }

        public void bind(ClipboardItemDto item) {
            this.mBindingItem = item;

            String productSection;
            // Maps related sections to one label: AUDIOBOOK and AUDIOMAGAZINE share the audiobook
            // text, EBOOK and MINIBOOK the ebook text, and any unlisted section gets an empty
            // string.
            switch (item.getProduct().getSection()) {
                case AUDIOBOOK:
                case AUDIOMAGAZINE:
                    productSection = mBaseActivity.getString(R.string.section_audiobook);
                    break;
                case EBOOK:
                case MINIBOOK:
                    productSection = mBaseActivity.getString(R.string.section_ebook);
                    break;
                case EMAGAZINE:
                    productSection = mBaseActivity.getString(R.string.section_epress);
                    break;
                default:
                    productSection = "";
            }

            // The first bind creates the view model; when a holder is reused, the same model is
            // updated in place.
            if (this.mBinding.getBind() == null) {
                ClipboardItemViewModel itemModel = new ClipboardItemViewModel(this.mBindingItem, productSection);
                this.mBinding.setBind(itemModel);
            } else {
                this.mBinding.getBind().setOrderItem(this.mBindingItem, productSection);
            }
        }
    }

}
