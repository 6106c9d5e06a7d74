/*
 * Page-change failure subtype that adds nothing to its parent.
 */
package pl.mivelio.library.epubreader.api.exception;

import pl.mivelio.library.epubreader.api.exception.base.PageChangeException;

public class TextSelectionConflictException extends PageChangeException {

}
