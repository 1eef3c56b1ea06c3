/*
 * Supplies a nanosecond timestamp and the milliseconds elapsed since such a timestamp.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.SystemClock;

public final class ElapsedTimeUtils {
  /**
   * This is 1e-6. For example, 2,500,000 ns times 1e-6 gives 2.5 ms.
   */
  public static final double NANO_TO_MILLIS = 1.0 / Math.pow(10, 6);

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
  public static long nowNanos() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      return SystemClock.elapsedRealtimeNanos();
    } else {
      // This uses a different clock base from elapsedRealtimeNanos, so a value passed to
      // elapsedMillisSince must come from nowNanos on the same device.
      return System.nanoTime();
    }
  }

  public static double elapsedMillisSince(long timeNanos) {
    return (nowNanos() - timeNanos) * NANO_TO_MILLIS;
  }
}
