/*
 * Declares no members of its own, so all its state and behaviour come from BaseViewModel.
 */
package pl.evdedex.publio.ui.viewmodel;

public class FullScreenBusyFragmentViewModel extends BaseViewModel {
}
