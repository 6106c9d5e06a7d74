package pl.evdedex.publio.utils.views;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * One-shot vibrations as touch feedback. Needs the VIBRATE permission; devices without a vibrator
 * are skipped.
 */
public class VibrationHelper {

    private static final long SHORT_VIBRATION_MILLIS = 40;
    private static final long VIBRATION_MILLIS = 150;

    public static void VibrateShort(Context context) {
        vibrate(context, SHORT_VIBRATION_MILLIS);
    }

    public static void Vibrate(Context context) {
        vibrate(context, VIBRATION_MILLIS);
    }

    @SuppressWarnings("deprecation")
    private static void vibrate(Context context, long millis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        // VibrationEffect exists from API 26; older devices take the duration directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(millis);
        }
    }
}
