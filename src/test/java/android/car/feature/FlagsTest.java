/*
 * Checks how flag values are resolved: DeviceConfig values from car_framework, defaults otherwise,
 * loaded once per process, and an optional stored file that is either cross-checked, with warnings
 * on mismatch, or used in their place. Each test starts with the cache cleared, calls useStorage
 * if it needs storage, then builds a FeatureFlagsImpl.
 */
package android.car.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.provider.DeviceConfig;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Reads the flags through Flags and FeatureFlagsImpl, with DeviceConfig and the new flag storage
 * run by Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class FlagsTest {
    /**
     * logs reads ShadowLog output under this tag only.
     */
    private static final String TAG = "AconfigJavaCodegen";
    private static final String EXPERIMENTS = "core_experiments_team_internal";
    /**
     * The stored values in index order: every flag's default, except index 2
     * (audioControlHalConfiguration), which is stored true.
     */
    private static final List<String> STORED = Arrays.asList(("true true true false true true true "
            + "true true true true true true true true true true true true true true false true true "
            + "true false true true true true true true true true true false true false true true")
            .split(" "));

    @Rule
    public TemporaryFolder storageDir = new TemporaryFolder();

    @Before
    public void resetCache() throws Exception {
        // The cache marker is a private static field, so it is cleared by reflection with a null
        // target. Without this, a test would see values an earlier test loaded.
        Field cached = FeatureFlagsImpl.class.getDeclaredField("car_framework_is_cached");
        cached.setAccessible(true);
        cached.setBoolean(null, false);
    }

    @After
    public void clearStorageDir() {
        // Unset so that a test without useStorage finds no storage directory.
        System.clearProperty("aconfig.storage.dir");
    }

    private static void setFlag(String name, boolean value) {
        // The final false sets an override rather than a namespace default.
        DeviceConfig.setProperty("car_framework", name, Boolean.toString(value), false);
    }

    /** Turns the cross-check on, and the replacement if asked, over a storage of so many lines. */
    private void useStorage(int lines, boolean replace) throws Exception {
        DeviceConfig.setProperty(EXPERIMENTS, "com.android.providers.settings.storage_test_mission_1",
                "true", false);
        DeviceConfig.setProperty(EXPERIMENTS, "com.android.providers.settings.use_new_storage_value",
                Boolean.toString(replace), false);
        File system = storageDir.newFolder("system");
        // The file is written to <root>/system/android.car.feature. A lines value of 3 stores
        // indexes 0 to 2, and 40 stores every flag.
        Files.write(system.toPath().resolve("android.car.feature"), STORED.subList(0, lines));
        System.setProperty("aconfig.storage.dir", storageDir.getRoot().getPath());
    }

    private static List<String> logs(int type) {
        return ShadowLog.getLogsForTag(TAG).stream().filter(item -> item.type == type)
                .map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void readsDeviceConfigValuesAndDefaults() throws Exception {
        assertNotNull(FeatureFlagsImpl.class.getDeclaredField("reader"));
        setFlag(Flags.FLAG_CAR_APP_CARD, false);
        setFlag(Flags.FLAG_AUDIO_CONTROL_HAL_CONFIGURATION, true);

        assertFalse(Flags.carAppCard());
        assertTrue(Flags.audioControlHalConfiguration());
        // This flag is never set, so its default, true, comes through.
        assertTrue(Flags.carDumpToProto());
        FeatureFlags flags = new FeatureFlagsImpl();
        assertFalse(flags.carAppCard());
        assertTrue(flags.audioControlHalConfiguration());
        assertFalse(flags.supportsSecurePassengerUsers());
    }

    @Test
    public void loadsOncePerProcess() {
        assertTrue(Flags.carAppCard());
        // The first read above already loaded the defaults, so this change is not seen by Flags or
        // by a fresh FeatureFlagsImpl.
        setFlag(Flags.FLAG_CAR_APP_CARD, false);
        assertTrue(Flags.carAppCard());
        assertTrue(new FeatureFlagsImpl().carAppCard());
    }

    @Test
    public void crossCheckLogsMismatchesAndKeepsOldValues() throws Exception {
        // With replacement off, carAppCard (false from DeviceConfig) and
        // audioControlHalConfiguration (default false) differ from their stored true. Every other
        // entry equals its default, so exactly two warnings come out: index 2 first, then index 6.
        useStorage(40, false);
        setFlag(Flags.FLAG_CAR_APP_CARD, false);
        FeatureFlags flags = new FeatureFlagsImpl();

        assertFalse(flags.carAppCard());
        assertFalse(flags.audioControlHalConfiguration());
        assertEquals(Arrays.asList(
                "error: audioControlHalConfiguration value mismatch, new storage value is true, "
                        + "old storage value is false",
                "error: carAppCard value mismatch, new storage value is true, "
                        + "old storage value is false"), logs(Log.WARN));
    }

    @Test
    public void replacementReturnsStoredValues() throws Exception {
        useStorage(40, true);
        setFlag(Flags.FLAG_CAR_APP_CARD, false);
        FeatureFlags flags = new FeatureFlagsImpl();

        // Stored index 6 overrides the DeviceConfig false just set, index 2 gives true and index 3
        // gives false.
        assertTrue(flags.carAppCard());
        assertTrue(flags.audioControlHalConfiguration());
        assertFalse(flags.audioLegacyModeNavigationVolume());
    }

    @Test
    public void missingStorageLeavesDeviceConfigValues() throws Exception {
        useStorage(40, true);
        // The property now points at an empty folder, so no file can be opened. Values stay with
        // DeviceConfig and nothing is logged, even though replacement is on.
        System.setProperty("aconfig.storage.dir", storageDir.newFolder().getPath());
        setFlag(Flags.FLAG_CAR_APP_CARD, false);
        FeatureFlags flags = new FeatureFlagsImpl();

        assertFalse(flags.carAppCard());
        assertFalse(flags.audioControlHalConfiguration());
        assertTrue(ShadowLog.getLogsForTag(TAG).isEmpty());
    }

    @Test
    public void shortStorageLogsErrorAndReplacesOnlyStoredIndexes() throws Exception {
        useStorage(3, true);
        setFlag(Flags.FLAG_CAR_APP_CARD, false);
        FeatureFlags flags = new FeatureFlagsImpl();

        assertTrue(flags.audioControlHalConfiguration());
        // Index 6 lies past the three stored lines, so DeviceConfig's false stays. Only one error
        // is expected, although indexes 3 to 39 are all missing.
        assertFalse(flags.carAppCard());
        assertEquals(Arrays.asList("error: failed to read flag value"), logs(Log.ERROR));
    }
}
