/*
 * Shows a shopping cart in a RecyclerView from one mixed list: CartItemDetailsDto entries become
 * order rows, a CartPromoCodeViewModel becomes the promo-code row, and any other object becomes a
 * loading row. The delete button on an order row and the button on the promo-code row each start a
 * request through the row view model's mApiManager. The result goes to the CartSectionActivity
 * binding model through updateCartData, and an error goes to handleErrorAsGeneric. These result
 * handlers cast mBaseActivity, so the adapter must be given a CartSectionActivity. Request
 * subscriptions are held in one CompositeDisposable that is disposed on detach, which stops
 * pending results from reaching the activity, and is replaced on the next attach.
 */
package pl.evdedex.publio.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.data.model.dto.CartItemDetailsDto;
import pl.evdedex.publio.data.model.dto.PromotionCodeRequestDto;
import pl.evdedex.publio.databinding.ItemCartOrderBinding;
import pl.evdedex.publio.databinding.ItemCartPromoCodeBinding;
import pl.evdedex.publio.ui.activities.CartSectionActivity;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.viewmodel.CartItemViewModel;
import pl.evdedex.publio.ui.viewmodel.CartPromoCodeViewModel;
import pl.evdedex.publio.utils.views.BetterImageView;

public class CartItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds switched on in onCreateViewHolder.
     */
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_LOADING = 1;
    private static final int VIEW_TYPE_BUY = 2;
    private static final int VIEW_TYPE_PROMO_CODE = 3;

    /**
     * Set by CartItemsAdapter_MembersInjector through direct field assignment, so it cannot be
     * private; it stays null until injection runs.
     */
    @Inject
    public
    AnalyticsManager mAnalyticsManager;

    /**
     * The constructor copies the given elements into this list, but updateItems stores the
     * caller's list itself, so removeItem then also removes from the caller's list.
     */
    private List<Object> mDisplayedItems = new ArrayList<>();
    private CartItemClickListener mItemClickListener;
    private CartItemClickListener mItemDeleteListener;
    private final BaseActivity mBaseActivity;
    private CompositeDisposable disposables = new CompositeDisposable();

    public BaseActivity getBaseActivity() {
        return mBaseActivity;
    }

    public interface CartItemClickListener {
        void onItemClick(CartItemDetailsDto item);
    }

    public CartItemsAdapter(final BaseActivity baseActivity, List<Object> publications, CartItemClickListener itemClickListener, CartItemClickListener itemDeleteListener) {
        mBaseActivity = baseActivity;
        mDisplayedItems.addAll(publications);
        mItemClickListener = itemClickListener;
        mItemDeleteListener = itemDeleteListener;
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A disposed CompositeDisposable disposes anything added to it at once, so a new one is
        // needed before requests can run after re-attaching.
        if (disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        disposables.dispose();
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's class alone picks the row type, so a CartPromoCodeViewModel gets the promo
        // layout and, for example, a String falls through to loading.
        final Object item = mDisplayedItems.get(position);
        if (item instanceof CartItemDetailsDto)
            return VIEW_TYPE_ITEM;

        if (item instanceof CartPromoCodeViewModel)
            return VIEW_TYPE_PROMO_CODE;

        return VIEW_TYPE_LOADING;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final @NonNull ViewGroup parent, final int viewType) {
        final RecyclerView.ViewHolder holder;
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding loadingViewBinding;
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                ItemCartOrderBinding mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_cart_order, parent, false);
                holder = new CartItemViewHolder(mBinding, mBaseActivity);
                break;
            case VIEW_TYPE_BUY:
                loadingViewBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_cart_buy_button, parent, false);
                holder = new BuyViewHolder(loadingViewBinding);
                break;
            case VIEW_TYPE_PROMO_CODE:
                ItemCartPromoCodeBinding promoBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_cart_promo_code, parent, false);
                holder = new PromoCodeViewHolder(promoBinding, mBaseActivity);
                break;
            default:
                loadingViewBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_loading, parent, false);
                holder = new LoadingViewHolder(loadingViewBinding);
        }
        return holder;
    }

    /**
     * Reads the cart id and the code currently held by the row, shows the row's busy indicator,
     * and sends the removal; the list itself is not edited here, and the refreshed cart data goes
     * to the activity model.
     */
    private void removePromoCode(CartPromoCodeViewModel promoCodeViewModel, int positionToRemove) {
        String userCartId = promoCodeViewModel.mUserManager.getCartId();
        String code = promoCodeViewModel.getCode().get();
        PromotionCodeRequestDto requestDto = new PromotionCodeRequestDto();
        requestDto.setCode(code);
        // The busy indicator is cleared in both the success and the error branch.
        promoCodeViewModel.getIsBusy().set(View.VISIBLE);
        disposables.add(promoCodeViewModel.mApiManager.removePromotionCode(userCartId, requestDto)
                .subscribe(cartDetailsDto -> {
                    promoCodeViewModel.getIsBusy().set(View.GONE);
                    ((CartSectionActivity) mBaseActivity).getmBinding().getModel().updateCartData(cartDetailsDto);
                }, error -> {
                    promoCodeViewModel.getIsBusy().set(View.GONE);
                    ((CartSectionActivity) mBaseActivity).getmBinding().getModel().handleErrorAsGeneric(error);
                    error.printStackTrace();
                }));
    }

    /**
     * Runs only when the latest user is logged in. On success the row that was at the given
     * position when the request started is removed before the cart totals are refreshed. On error the busy state is cleared and the
     * error goes to the activity model's generic handler.
     */
    private void removeItemFromCart(CartItemViewModel item, int positionToRemove) {
        if (item.mUserManager.getLatestUserLoggedIn()) {
            item.setIsBusy(View.VISIBLE);
            String userCartId = item.mUserManager.getCartId();
            String cartItemId = item.getItemId();
            // The entry object is kept instead of the index because rows can shift or be replaced
            // while the request runs; on success indexOf finds its current place, or returns -1 if
            // it is gone, and then nothing is removed.
            final Object entryToRemove = mDisplayedItems.get(positionToRemove);
            // The delete listener is told before the request is sent, whatever its outcome.
            mItemDeleteListener.onItemClick(item.getOrderItem());
            disposables.add(item.mApiManager.removeFromCart(userCartId, cartItemId)
                    .subscribe(cartDetailsDto -> {
                        item.setIsBusy(View.GONE);
                        int currentPosition = mDisplayedItems.indexOf(entryToRemove);
                        if (currentPosition >= 0) {
                            removeItem(currentPosition);
                        }
                        ((CartSectionActivity) mBaseActivity).getmBinding().getModel().updateCartData(cartDetailsDto);
                    }, error -> {
                        item.setIsBusy(View.GONE);
                        ((CartSectionActivity) mBaseActivity).getmBinding().getModel().handleErrorAsGeneric(error);
                        error.printStackTrace();
                    }));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int pos) {
        // The listeners below capture this position, not pos, so a click removes the row at the
        // position the holder had when it was bound.
        final int position = holder.getAbsoluteAdapterPosition();
        final Object item = mDisplayedItems.get(position);
        if (item instanceof CartItemDetailsDto) {
            // Both listeners are set again on every bind and replace those of the row the recycled
            // holder showed before.
            final ImageButton imageButton = holder.itemView.findViewById(R.id.imageButton);
            final BetterImageView coverView = holder.itemView.findViewById(R.id.cover);

            final CartItemViewHolder dataHolder = (CartItemViewHolder) holder;
            coverView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view model is read from the binding at click time, so the click acts on
                    // whatever item the holder shows then.
                    final CartItemViewModel bind = dataHolder.mBinding.getBind();
                    mItemClickListener.onItemClick(bind.getOrderItem());
                }
            });
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final CartItemViewModel bind = dataHolder.mBinding.getBind();
                    removeItemFromCart(bind, position);
                }
            });
            ((CartItemViewHolder) holder).bind((CartItemDetailsDto) item);
        }
        if (item instanceof CartPromoCodeViewModel) {
            // The promo-code layout reuses the imageButton id, but there it is a Button.
            final Button promoCodeBtn = holder.itemView.findViewById(R.id.imageButton);
            final PromoCodeViewHolder dataHolder = (PromoCodeViewHolder) holder;
            promoCodeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final CartPromoCodeViewModel bind = dataHolder.mBinding.getModel();
                    removePromoCode(bind, position);
                }
            });
            dataHolder.bind((CartPromoCodeViewModel) item);
        }

    }

    @Override
    public int getItemCount() {
        return mDisplayedItems.size();
    }

    /**
     * Returns the count left after removal, e.g. 5 entries, remove position 2 and 4 is returned.
     * The range-changed call covers the entries from the position to the end of the list.
     */
    public int removeItem(int position) {
        // With 5 entries and position 2, the changed range starts at 2 and spans 5 - 2 - 1 = 2
        // entries.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mDisplayedItems.size() - position - 1);
        mDisplayedItems.remove(position);
        return mDisplayedItems.size();
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
        }
    }

    public class BuyViewHolder extends RecyclerView.ViewHolder {
        public BuyViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
        }
    }

    /**
     * Keeps the binding so the click listener set in onBindViewHolder can read the current model
     * from it.
     */
    public class PromoCodeViewHolder extends RecyclerView.ViewHolder {
        private final ItemCartPromoCodeBinding mBinding;

        public PromoCodeViewHolder(@NonNull ItemCartPromoCodeBinding binding, BaseActivity baseActivity) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bind(CartPromoCodeViewModel viewModel) {
            mBinding.setModel(viewModel);
        }
    }

    /**
     * Static, so it gets the activity through its constructor to resolve the section name.
     */
    public static class CartItemViewHolder extends RecyclerView.ViewHolder {

        private final BaseActivity mBaseActivity;
        private final ItemCartOrderBinding mBinding;
        private CartItemDetailsDto mBindingItem;

        public CartItemViewHolder(@NonNull ItemCartOrderBinding binding, BaseActivity baseActivity) {
            super(binding.getRoot());
            mBinding = binding;
            this.mBaseActivity = baseActivity;
        }

        public void bind(CartItemDetailsDto item) {
            mBindingItem = item;
            // The section's string resource is turned into text with the activity as the resource
            // context.
            String sectionName = mBaseActivity.getString(mBindingItem.getSection().stringRes);
            // On the first bind a view model is created; later binds of a recycled holder update
            // that same model in place.
            if (mBinding.getBind() == null) {
                CartItemViewModel item2 = new CartItemViewModel(mBindingItem, sectionName);
                mBinding.setBind(item2);
            } else {
                mBinding.getBind().setOrderItem(mBindingItem, sectionName);
            }
        }
    }

    /**
     * Notifies a full data set change, so all rows are rebound and no item animations run.
     */
    public void updateItems(final List<Object> publicationList) {
        mDisplayedItems = publicationList;
        notifyDataSetChanged();
    }
}
