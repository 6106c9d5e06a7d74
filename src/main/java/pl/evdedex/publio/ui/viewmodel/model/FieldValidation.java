/*
 * Immutable result of validating one field; the no-argument form means valid with an empty error
 * message.
 */
package pl.evdedex.publio.ui.viewmodel.model;

/**
 * Some field validation status
 */
public class FieldValidation {

	public final boolean isValid;
	public final String error;

	public FieldValidation(){
		isValid = true;
		error = "";
	}

	public FieldValidation(boolean isValid, String error) {
		this.isValid = isValid;
		this.error = error;
	}
}
