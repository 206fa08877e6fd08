/*
 * Builds the vibration effect for haptic feedback.
 */
package haptics;

import android.os.Build;
import android.os.VibrationEffect;

/** The vibration effects of the app's haptic feedback. */
public final class HapticEffects {
    private HapticEffects() {
    }

    /** A short click. */
    public static VibrationEffect clickEffect() {
        // API 29 and later get the predefined click; older versions fall back to a 20 ms one-shot
        // at default amplitude.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK)
                : VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
