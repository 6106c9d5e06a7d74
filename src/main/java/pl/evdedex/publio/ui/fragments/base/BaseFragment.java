/*
 * Base for fragments that injects the shared bus when the fragment attaches, registers the
 * fragment with it, and unregisters it on detach, so bus events reach the fragment only while it
 * is attached.
 */
package pl.evdedex.publio.ui.fragments.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.bus.BusProvider;
import pl.evdedex.publio.ui.activities.base.BaseActivity;

public abstract class BaseFragment extends Fragment {

    @Inject
    protected BusProvider dataBus;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to run before register, because dataBus stays null until inject sets it.
        PublioAgoraApplication.getComponent(context).inject(this);
        dataBus.register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        dataBus.unregister(this);
    }

    protected BaseActivity getBaseActivity() {
        // Null when the fragment is not attached; the cast throws if the host activity is not a
        // BaseActivity.
        return (BaseActivity) getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
