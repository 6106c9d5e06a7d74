/*
 * Opens the order history screen: after base setup, it sets the screen title and shows the order
 * history fragment.
 */
package pl.evdedex.publio.ui.activities;

import android.os.Bundle;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.fragments.OrderHistoryFragment;

public class OrderHistoryActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first, since both following lines use base activity fields.
        super.onCreate(savedInstanceState);
        mViewModel.setActivityTitle(getString(R.string.order_history__title));
        mNavigationController.replaceFragment(OrderHistoryFragment.newInstance());
    }
}
