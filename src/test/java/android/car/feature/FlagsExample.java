/*
 * Shows a car_framework DeviceConfig value reaching a Flags accessor by printing two overridden
 * flags and one left at its default.
 */
package android.car.feature;

import android.provider.DeviceConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Example: puts two car_framework values into DeviceConfig and prints what Flags returns for them
 * and for one unset flag. Run it with mvn -q test -Dtest=FlagsExample.
 */
@RunWith(RobolectricTestRunner.class)
public class FlagsExample {
    @Test
    public void printFlags() {
        // Both values are set before any Flags call because the first read caches the values for
        // the process.
        DeviceConfig.setProperty("car_framework", Flags.FLAG_CAR_APP_CARD, "false", false);
        DeviceConfig.setProperty("car_framework", Flags.FLAG_DISTANT_DISPLAY_TRANSITIONS, "true",
                false);

        System.out.println(Flags.FLAG_CAR_APP_CARD + " = " + Flags.carAppCard());
        System.out.println(Flags.FLAG_DISTANT_DISPLAY_TRANSITIONS + " = "
                + Flags.distantDisplayTransitions());
        // This flag is never set, so its default, true, is printed.
        System.out.println(Flags.FLAG_CAR_DUMP_TO_PROTO + " = " + Flags.carDumpToProto());
    }
}
