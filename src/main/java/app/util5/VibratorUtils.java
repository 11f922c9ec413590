package app.util5;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

// Vibration asked for by the game: a pulse of the given length, repeated when repeat >= 0.
public class VibratorUtils {

    public static void vibrate(Context context, long milliseconds, int repeat) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        long[] pattern = new long[]{0, milliseconds};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, repeat < 0 ? -1 : repeat % pattern.length));
        } else {
            vibrator.vibrate(pattern, repeat < 0 ? -1 : repeat % pattern.length);
        }
    }

    public static void cancelVibration(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
