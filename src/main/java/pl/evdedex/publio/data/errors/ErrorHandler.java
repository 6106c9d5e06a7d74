/*
 * Turns request failures into categories, HTTP codes, parsed error bodies and alert dialogs. The
 * classification methods go by the Throwable's type: a retrofit HttpException yields a response,
 * code and error body, NoInternetConnectionException yields its own category, and anything else
 * counts as unknown. The dialog helpers build AlertDialogs from string resources. The
 * displayGenericError and internetConnectionError variants show their dialog at once, while
 * getApiErrorDialog only creates it and leaves showing to the caller.
 */
package pl.evdedex.publio.data.errors;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.NoInternetConnectionException;
import pl.evdedex.publio.data.model.BasicErrorResponse;

import retrofit2.HttpException;
import retrofit2.Response;

public class ErrorHandler {

  /**
   * Same code that getApiErrorDialog matches as a literal 428 case.
   */
  public static final int HTTP_PRECONDITION_REQUIRED = 428;

  //Handling Network Response Error
  public static ApiDataError getApiResponseError(final Throwable t){
    // Checked first; null or any other non-HTTP throwable falls through to UNKNOWN.
    if (t instanceof NoInternetConnectionException) {
      return ApiDataError.NO_INTERNET_CONNECTION;
    }
    if (t instanceof HttpException) {
      return ApiDataError.API_EXCEPTION;
    }
    else{
      return ApiDataError.UNKNOWN;
    }
  }

  public static Response<?> getApiResponse(final Throwable t){
    if (t instanceof HttpException){
      return ((HttpException) t).response();
    }
    else {
      return null;
    }
  }

  /**
   * Returns -1 when the throwable is not an HttpException, so callers can compare codes without a
   * null check.
   */
  public static int getApiErrorCode(final Throwable t){
    Response response = getApiResponse(t);
    return response == null ? -1 : response.code();
  }

  /**
   * Returns null instead of throwing when there is no HTTP response, no error body (the caught
   * NullPointerException) or a body that is not valid JSON for BasicErrorResponse.
   */
  public static BasicErrorResponse getErrorResponse(
      final Throwable t,
      final Gson gson
  ){
    final Response<?> response = getApiResponse(t);
    if (response == null){
      return null;
    }
    try {
      //noinspection ConstantConditions
      return gson.fromJson(response.errorBody().charStream(), BasicErrorResponse.class);
    } catch (JsonSyntaxException | JsonIOException | NullPointerException e) {
      return null;
    }
  }

  //Handling Alert Dialog
  public static Dialog displayGenericError(final Context context, int message, DialogInterface.OnClickListener onClickListener){
    AlertDialog.Builder builder = getAlertDialogBuilder(
        context,
        R.string.alert_unknown_error__title,
        message
    );

    builder.setPositiveButton(R.string.alert_unknown_error__confirm, onClickListener);

    // show() displays the dialog immediately and returns it so the caller can dismiss it later.
    return builder.show();
  }

  public static Dialog displayGenericError(final Context context, String message, DialogInterface.OnClickListener onClickListener){
    AlertDialog.Builder builder = getAlertDialogBuilder(context, R.string.alert_unknown_error__title, message);

    builder.setPositiveButton(R.string.alert_unknown_error__confirm, onClickListener);

    return builder.show();
  }

  public static Dialog displayGenericError(final Context context) {
    AlertDialog.Builder builder = getAlertDialogBuilder(
        context,
        R.string.alert_unknown_error__title,
        R.string.alert_unknown_error__message
    );

    // A null listener leaves the button to simply dismiss the dialog.
    builder.setPositiveButton(R.string.alert_unknown_error__confirm, null);

    return builder.show();
  }

  public static AlertDialog.Builder getAlertDialogBuilder(@NonNull  Context context, int title, int message) {

    // DialogTheme is used by the generic dialogs; the error builders below use ErrorDialogTheme
    // instead.
    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);

    builder.setTitle(title);
    builder.setMessage(message);

    return builder;
  }

  public static AlertDialog.Builder getAlertDialogBuilder(@NonNull Context context, int title, String message) {

    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);

    builder.setTitle(title);
    builder.setMessage(message);

    return builder;
  }

  /**
   * Unlike the other builders it sets a fixed title and a close button with no listener, so
   * callers supply only the message and must show the dialog themselves.
   */
  public static AlertDialog.Builder getErrorAlertDialogBuilder(@NonNull Context context, int message){
    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.ErrorDialogTheme);

    builder.setTitle(R.string.alert_unknown_error__title);
    builder.setMessage(message);
    builder.setPositiveButton(R.string.all_alert_close, null);

    return builder;
  }

  //Common Network Error
  public static Dialog internetConnectionError(Context context){
    AlertDialog.Builder builder = getAlertDialogBuilder(
        context,
        R.string.alert_internet_connection_error__title,
        R.string.alert_internet_connection_error__description
    );

    builder.setPositiveButton(R.string.alert_internet_connection_error__confirm, null);

    return builder.show();
  }

  //Api Response Error Message
  public static Dialog getApiErrorDialog(
      final Context context,
      final Throwable throwable,
      final DialogInterface.OnClickListener clickListener){

    if (throwable instanceof HttpException){
      AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.ErrorDialogTheme);

      final HttpException exception = (HttpException) throwable;

      // For example, a 400 fills the generic message format with 400, while 404, 410, 401 and 428
      // use fixed messages; 401 also takes the unknown-error title, and unlisted codes get the
      // generic error title.
      switch (exception.code()){
        case 400: //Bad Request
          builder.setTitle(R.string.alert_file_error__title);
          builder.setMessage(String.format(context.getString(R.string.alert_api_error_message__generic), exception.code()));
          break;
        case 403: //Forbidden
          builder.setTitle(R.string.alert_file_error__title);
          builder.setMessage(String.format(context.getString(R.string.alert_api_error_message__generic), exception.code()));
          break;
        case 404: //Not Found
          builder.setTitle(R.string.alert_file_error__title);
          builder.setMessage(R.string.alert_api_error_message__404);
          break;
        case 410: //Gone
          builder.setTitle(R.string.alert_file_error__title);
          builder.setMessage(R.string.alert_api_error_message__410);
          break;
        case 401: //Unauthorized
          builder.setTitle(R.string.alert_unknown_error__title);
          builder.setMessage(R.string.alert_api_error_message__401);
          break;
        case 428:
          builder.setTitle(R.string.alert_file_error__title);
          builder.setMessage(R.string.alert_api_error_message__428);
          break;
        default:
          builder.setTitle(R.string.alert_error__title);
          builder.setMessage(String.format(context.getString(R.string.alert_api_error_message__generic), exception.code()));
      }

      builder.setPositiveButton(R.string.all_alert_confirm, clickListener);

      // create() returns the dialog unshown; the caller must call show().
      return builder.create();
    }
    else if (throwable instanceof IOException){
      AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.ErrorDialogTheme);

      builder.setTitle(R.string.alert_error__title);
      builder.setMessage(throwable.getMessage());

      builder.setPositiveButton(R.string.all_alert_confirm, clickListener);

      return builder.create();
    }

    // Null for any other throwable, so callers must handle the no-dialog case.
    return null;
  }
}
