/*
 * Gives callers a subject to push snackbar message text into.
 */
package pl.evdedex.publio.ui.activities.base;

import io.reactivex.subjects.Subject;

public interface SnackBarDisplayer {
    Subject<String> getSnackBarMessage();
}
