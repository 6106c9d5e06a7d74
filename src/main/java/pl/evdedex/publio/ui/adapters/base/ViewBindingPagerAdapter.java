/*
 * Lets a ViewPager reuse page bindings. instantiateItem takes a binding from a small queue or has
 * the subclass create one, binds it to the position, adds its root to the container and returns
 * the binding itself as the page key. destroyItem removes the root, unbinds the binding and
 * returns it to the queue, which keeps at most RECYCLED_POOL entries and drops the rest.
 */
package pl.evdedex.publio.ui.adapters.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayDeque;
import java.util.Queue;

public abstract class ViewBindingPagerAdapter<T extends ViewDataBinding> extends PagerAdapter {

    private static final int RECYCLED_POOL = 3;

    private final Queue<T> recycledPool = new ArrayDeque<>(RECYCLED_POOL);

    private void putToPool(T binding) {
        if (recycledPool.size() < RECYCLED_POOL) {
            recycledPool.offer(binding);
        }
    }

    private T getOrCreate(ViewGroup container) {
        T binding = recycledPool.poll();
        if (binding == null) {
            binding = createBindings(LayoutInflater.from(container.getContext()), container);
        }
        return binding;
    }

    /**
     * Page keys are the bindings returned by instantiateItem, so a view belongs to a key when it
     * is that binding's root.
     */
    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == ((T) object).getRoot();
    }

    @Override
    public final T instantiateItem(ViewGroup container, int position) {
        T binding = getOrCreate(container);
        bind(binding, position);
        container.addView(binding.getRoot(), 0);
        return binding;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        T binding = (T) object;
        container.removeView(binding.getRoot());
        binding.unbind();
        putToPool(binding);
    }

    @NonNull
    protected abstract T createBindings(LayoutInflater inflater, ViewGroup container);
    protected abstract void bind(T binding, int position);
}
