/*
 * Answers forty boolean feature queries from static fields. Each field starts at a built-in
 * default and is filled once, lazily, from the DeviceConfig namespace car_framework. Every
 * accessor checks the static car_framework_is_cached flag, and while it is false it calls
 * load_overrides_car_framework. That method reads all forty keys from one getProperties result,
 * sets the flag, and then calls init to decide whether to open a StorageInternalReader. When that
 * reader exists, each value is read again by position from the second store, any disagreement is
 * logged, and the second value replaces the first only when the use_new_storage_value switch is
 * on. After a load that does not throw, accessors return the cached fields without touching
 * DeviceConfig again.
 */
package android.car.feature;

import android.aconfig.storage.StorageInternalReader;
import android.compat.annotation.UnsupportedAppUsage;
import android.provider.DeviceConfig;
import android.util.Log;

import com.android.aconfig.annotations.AconfigFlagAccessor;

/**
 * The flag values and the cache flag are static, so every instance reads and fills the same cache.
 * The reader and the two storage switches are instance fields, set only on the instance whose
 * accessor ran the load.
 */
public final class FeatureFlagsImpl implements FeatureFlags {
    /**
     * Set to true only after every DeviceConfig read below has finished without an exception. It
     * is volatile, so a thread that reads true also sees the field values written before that
     * write. If the load throws, it stays false and the next accessor call runs the whole load
     * again.
     */
    private static volatile boolean car_framework_is_cached = false;
    /**
     * Each field below holds the current value of one flag. The initializer is returned before the
     * first load, and it equals the fallback passed to properties.getBoolean for the same key, so
     * an absent key leaves the value unchanged. Declaration order is also the position passed to
     * reader.getBooleanFlagValue, from 0 for this field to 39 for
     * visibleBackgroundUserRestrictions.
     */
    private static boolean androidVicVehicleProperties = true;
    private static boolean areaIdConfigAccess = true;
    /**
     * One of six flags whose default is false; the remaining thirty-four default to true.
     */
    private static boolean audioControlHalConfiguration = false;
    private static boolean audioLegacyModeNavigationVolume = false;
    private static boolean audioVendorFreezeImprovements = true;
    private static boolean batchedSubscriptions = true;
    private static boolean carAppCard = true;
    private static boolean carAudioDynamicDevices = true;
    private static boolean carAudioFadeManagerConfiguration = true;
    private static boolean carAudioMinMaxActivationVolume = true;
    private static boolean carAudioMuteAmbiguity = true;
    private static boolean carDumpToProto = true;
    private static boolean carEvsQueryServiceStatus = true;
    private static boolean carEvsStreamManagement = true;
    private static boolean carInputStartBtpairingLptt = true;
    private static boolean carNightGlobalSetting = true;
    private static boolean carPowerCancelShellCommand = true;
    private static boolean carPowerPolicyRefactoring = true;
    private static boolean carPropertyDetailedErrorCodes = true;
    private static boolean carPropertyValuePropertyStatus = true;
    private static boolean carWatchdogMemoryProfiling = true;
    private static boolean changeSwapsDuringSuspendToDisk = false;
    private static boolean clusterHealthMonitoring = true;
    private static boolean createCarUseNotifications = true;
    private static boolean displayCompatibility = true;
    private static boolean distantDisplayTransitions = false;
    private static boolean handlePropertyEventsInBinderThread = true;
    private static boolean multiDisplayBrightnessControl = true;
    private static boolean packageManagerExtensionsForSdv = true;
    private static boolean perDisplayMaxBrightness = true;
    private static boolean persistApSettings = true;
    private static boolean projectionQueryBtProfileInhibit = true;
    private static boolean serverlessRemoteAccess = true;
    private static boolean stopProcessBeforeSuspendToDisk = true;
    private static boolean subscriptionWithResolution = true;
    private static boolean supportsSecurePassengerUsers = false;
    private static boolean switchUserIgnoringUxr = true;
    private static boolean useWifiManagerForAvailableChannels = false;
    private static boolean variableUpdateRate = true;
    private static boolean visibleBackgroundUserRestrictions = true;

    /**
     * Reader over the second store for package android.car.feature in the system container. It is
     * null until init creates it, and it stays null if the experiment switch is off or the
     * constructor throws.
     */
    StorageInternalReader reader;
    /**
     * Set by init when storage_test_mission_1 is on. The second-store pass runs only when this is
     * true and reader is non-null.
     */
    boolean readFromNewStorage;
    /**
     * When true, values from the second store overwrite those taken from DeviceConfig; when false
     * they are only compared and logged.
     */
    boolean useNewStorageValueAndDiscardOld = false;

    /**
     * Log tag used by the mismatch warning and by the read-error log below.
     */
    private static final String TAG = "AconfigJavaCodegen";
    private static final String SUCCESS_LOG = "success: %s value matches";
    /**
     * Arguments in order: field name, value from the second store, value from DeviceConfig. For
     * example, carAppCard true from DeviceConfig and false from the reader logs "new storage value
     * is false, old storage value is true".
     */
    private static final String MISMATCH_LOG =
        "error: %s value mismatch, new storage value is %s, old storage value is %s";
    /**
     * Logged together with the exception when any read in the second-store pass throws.
     */
    private static final String ERROR_LOG = "error: failed to read flag value";

    /**
     * Prepares the second store for this instance. It returns at once when a reader already
     * exists, so construction succeeds at most once per instance. If construction failed or the
     * switch was off, a later call checks both switches again.
     */
    private void init() {
        if (reader != null) {
            return;
        }

        // Both switches live in the core_experiments_team_internal namespace and fall back to
        // false, so with neither set only DeviceConfig values are used.
        if (DeviceConfig.getBoolean("core_experiments_team_internal",
                "com.android.providers.settings.storage_test_mission_1", false)) {
            readFromNewStorage = true;
            // Any exception from the constructor is swallowed and leaves reader null, which load
            // handles the same way as the switch being off.
            try {
                reader = new StorageInternalReader("system", "android.car.feature");
            } catch (Exception e) {
                reader = null;
            }
        }

        // Read on every init call that gets past the early return, whether or not the reader was
        // created above.
        useNewStorageValueAndDiscardOld = DeviceConfig.getBoolean("core_experiments_team_internal",
                "com.android.providers.settings.use_new_storage_value", false);
    }

    /**
     * Fills every static flag field from DeviceConfig, marks the cache filled, then optionally
     * checks the values against the second store. Accessors call it whenever
     * car_framework_is_cached is false, and init is reached only from here.
     */
    private void load_overrides_car_framework() {
        try {
            // One getProperties call fetches the car_framework namespace, and every flag below is
            // read from that one Properties object rather than by separate lookups.
            DeviceConfig.Properties properties = DeviceConfig.getProperties("car_framework"
                    );
            // Each key is "android.car.feature." plus the flag name in snake case, and the
            // fallback equals the field initializer. For example, with car_app_card set to false
            // in car_framework, carAppCard becomes false; with the key absent it stays true.
            androidVicVehicleProperties =
                    properties.getBoolean("android.car.feature.android_vic_vehicle_properties", true);
            areaIdConfigAccess =
                    properties.getBoolean("android.car.feature.area_id_config_access", true);
            audioControlHalConfiguration =
                    properties.getBoolean("android.car.feature.audio_control_hal_configuration", false);
            audioLegacyModeNavigationVolume =
                    properties.getBoolean("android.car.feature.audio_legacy_mode_navigation_volume", false);
            audioVendorFreezeImprovements =
                    properties.getBoolean("android.car.feature.audio_vendor_freeze_improvements", true);
            batchedSubscriptions =
                    properties.getBoolean("android.car.feature.batched_subscriptions", true);
            carAppCard =
                    properties.getBoolean("android.car.feature.car_app_card", true);
            carAudioDynamicDevices =
                    properties.getBoolean("android.car.feature.car_audio_dynamic_devices", true);
            carAudioFadeManagerConfiguration =
                    properties.getBoolean("android.car.feature.car_audio_fade_manager_configuration", true);
            carAudioMinMaxActivationVolume =
                    properties.getBoolean("android.car.feature.car_audio_min_max_activation_volume", true);
            carAudioMuteAmbiguity =
                    properties.getBoolean("android.car.feature.car_audio_mute_ambiguity", true);
            carDumpToProto =
                    properties.getBoolean("android.car.feature.car_dump_to_proto", true);
            carEvsQueryServiceStatus =
                    properties.getBoolean("android.car.feature.car_evs_query_service_status", true);
            carEvsStreamManagement =
                    properties.getBoolean("android.car.feature.car_evs_stream_management", true);
            carInputStartBtpairingLptt =
                    properties.getBoolean("android.car.feature.car_input_start_btpairing_lptt", true);
            carNightGlobalSetting =
                    properties.getBoolean("android.car.feature.car_night_global_setting", true);
            carPowerCancelShellCommand =
                    properties.getBoolean("android.car.feature.car_power_cancel_shell_command", true);
            carPowerPolicyRefactoring =
                    properties.getBoolean("android.car.feature.car_power_policy_refactoring", true);
            carPropertyDetailedErrorCodes =
                    properties.getBoolean("android.car.feature.car_property_detailed_error_codes", true);
            carPropertyValuePropertyStatus =
                    properties.getBoolean("android.car.feature.car_property_value_property_status", true);
            carWatchdogMemoryProfiling =
                    properties.getBoolean("android.car.feature.car_watchdog_memory_profiling", true);
            changeSwapsDuringSuspendToDisk =
                    properties.getBoolean("android.car.feature.change_swaps_during_suspend_to_disk", false);
            clusterHealthMonitoring =
                    properties.getBoolean("android.car.feature.cluster_health_monitoring", true);
            createCarUseNotifications =
                    properties.getBoolean("android.car.feature.create_car_use_notifications", true);
            displayCompatibility =
                    properties.getBoolean("android.car.feature.display_compatibility", true);
            distantDisplayTransitions =
                    properties.getBoolean("android.car.feature.distant_display_transitions", false);
            handlePropertyEventsInBinderThread =
                    properties.getBoolean("android.car.feature.handle_property_events_in_binder_thread", true);
            multiDisplayBrightnessControl =
                    properties.getBoolean("android.car.feature.multi_display_brightness_control", true);
            packageManagerExtensionsForSdv =
                    properties.getBoolean("android.car.feature.package_manager_extensions_for_sdv", true);
            perDisplayMaxBrightness =
                    properties.getBoolean("android.car.feature.per_display_max_brightness", true);
            persistApSettings =
                    properties.getBoolean("android.car.feature.persist_ap_settings", true);
            projectionQueryBtProfileInhibit =
                    properties.getBoolean("android.car.feature.projection_query_bt_profile_inhibit", true);
            serverlessRemoteAccess =
                    properties.getBoolean("android.car.feature.serverless_remote_access", true);
            stopProcessBeforeSuspendToDisk =
                    properties.getBoolean("android.car.feature.stop_process_before_suspend_to_disk", true);
            subscriptionWithResolution =
                    properties.getBoolean("android.car.feature.subscription_with_resolution", true);
            supportsSecurePassengerUsers =
                    properties.getBoolean("android.car.feature.supports_secure_passenger_users", false);
            switchUserIgnoringUxr =
                    properties.getBoolean("android.car.feature.switch_user_ignoring_uxr", true);
            useWifiManagerForAvailableChannels =
                    properties.getBoolean("android.car.feature.use_wifi_manager_for_available_channels",
                    false);
            variableUpdateRate =
                    properties.getBoolean("android.car.feature.variable_update_rate", true);
            visibleBackgroundUserRestrictions =
                    properties.getBoolean("android.car.feature.visible_background_user_restrictions", true);
        }  catch (NullPointerException e) {
            // A NullPointerException from the reads is rethrown as a RuntimeException with it as
            // the cause, and the message says the flag was read before the settings provider was
            // ready. Because the cache flag is set only after this block, the failure leaves the
            // cache unfilled and reaches the accessor's caller.
            throw new RuntimeException(
                "Cannot read value from namespace car_framework "
                + "from DeviceConfig. It could be that the code using flag executed "
                + "before SettingsProvider initialization. Please use fixed read-only "
                + "flag by adding is_fixed_read_only: true in flag declaration.",
                e
            );
        }
        // Reached only when all forty reads above returned, so the cache is never marked filled
        // after a thrown read.
        car_framework_is_cached = true;

        // init runs after the cache is marked, so the second-store pass only adjusts values that
        // DeviceConfig has already set.
        init();
        // With the switch off, or with a reader that could not be built, the load ends here and
        // the DeviceConfig values stand.
        if (readFromNewStorage && reader != null) {
            // All forty reads share one try block. An exception at position k stops the pass and
            // keeps any replacements already made for positions below k; it is logged once with
            // ERROR_LOG.
            try {
                boolean val;
                // Position 0 is androidVicVehicleProperties, the first declared field; each later
                // step moves one field further in declaration order.
                val = reader.getBooleanFlagValue(0);
                // A mismatch only produces a warning; whether the field changes is decided by the
                // next check.
                if (val != androidVicVehicleProperties) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "androidVicVehicleProperties", val,
                        androidVicVehicleProperties));
                }
                // With the replacement switch off, the DeviceConfig value is kept even when the
                // two stores disagree.
                if (useNewStorageValueAndDiscardOld) {
                    androidVicVehicleProperties = val;
                }
                val = reader.getBooleanFlagValue(1);
                if (val != areaIdConfigAccess) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "areaIdConfigAccess", val,
                        areaIdConfigAccess));
                }
                if (useNewStorageValueAndDiscardOld) {
                    areaIdConfigAccess = val;
                }
                val = reader.getBooleanFlagValue(2);
                if (val != audioControlHalConfiguration) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "audioControlHalConfiguration", val,
                        audioControlHalConfiguration));
                }
                if (useNewStorageValueAndDiscardOld) {
                    audioControlHalConfiguration = val;
                }
                val = reader.getBooleanFlagValue(3);
                if (val != audioLegacyModeNavigationVolume) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "audioLegacyModeNavigationVolume", val,
                        audioLegacyModeNavigationVolume));
                }
                if (useNewStorageValueAndDiscardOld) {
                    audioLegacyModeNavigationVolume = val;
                }
                val = reader.getBooleanFlagValue(4);
                if (val != audioVendorFreezeImprovements) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "audioVendorFreezeImprovements", val,
                        audioVendorFreezeImprovements));
                }
                if (useNewStorageValueAndDiscardOld) {
                    audioVendorFreezeImprovements = val;
                }
                val = reader.getBooleanFlagValue(5);
                if (val != batchedSubscriptions) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "batchedSubscriptions", val,
                        batchedSubscriptions));
                }
                if (useNewStorageValueAndDiscardOld) {
                    batchedSubscriptions = val;
                }
                val = reader.getBooleanFlagValue(6);
                if (val != carAppCard) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "carAppCard", val,
                        carAppCard));
                }
                if (useNewStorageValueAndDiscardOld) {
                    carAppCard = val;
                }
                val = reader.getBooleanFlagValue(7);
                if (val != carAudioDynamicDevices) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "carAudioDynamicDevices", val,
                        carAudioDynamicDevices));
                }
                if (useNewStorageValueAndDiscardOld) {
                    carAudioDynamicDevices = val;
                }
                val = reader.getBooleanFlagValue(8);
                if (val != carAudioFadeManagerConfiguration) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "carAudioFadeManagerConfiguration", val,
                        carAudioFadeManagerConfiguration));
                }
                if (useNewStorageValueAndDiscardOld) {
                    carAudioFadeManagerConfiguration = val;
                }
                val = reader.getBooleanFlagValue(9);
                if (val != carAudioMinMaxActivationVolume) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "carAudioMinMaxActivationVolume", val,
                        carAudioMinMaxActivationVolume));
                }
                if (useNewStorageValueAndDiscardOld) {
                    carAudioMinMaxActivationVolume = val;
                }
                // Position 10 is carAudioMuteAmbiguity, the eleventh declared field.
                val = reader.getBooleanFlagValue(10);
                if (val != carAudioMuteAmbiguity) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "carAudioMuteAmbiguity", val,
                        carAudioMuteAmbiguity));
                }
                if (useNewStorageValueAndDiscardOld) {
                    carAudioMuteAmbiguity = val;
                }
                val = reader.getBooleanFlagValue(11);
                if (val != carDumpToProto) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "carDumpToProto", val,
                        carDumpToProto));
                }
                if (useNewStorageValueAndDiscardOld) {
                    carDumpToProto = val;
                }
                val = reader.getBooleanFlagValue(12);
                if (val != carEvsQueryServiceStatus) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "carEvsQueryServiceStatus", val,
                        carEvsQueryServiceStatus));
                }
                if (useNewStorageValueAndDiscardOld) {
                    carEvsQueryServiceStatus = val;
                }
                val = reader.getBooleanFlagValue(13);
                if (val != carEvsStreamManagement) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "carEvsStreamManagement", val,
                        carEvsStreamManagement));
                }
                if (useNewStorageValueAndDiscardOld) {
                    carEvsStreamManagement = val;
                }
                val = reader.getBooleanFlagValue(14);
                if (val != carInputStartBtpairingLptt) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "carInputStartBtpairingLptt", val,
                        carInputStartBtpairingLptt));
                }
                if (useNewStorageValueAndDiscardOld) {
                    carInputStartBtpairingLptt = val;
                }
                val = reader.getBooleanFlagValue(15);
                if (val != carNightGlobalSetting) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "carNightGlobalSetting", val,
                        carNightGlobalSetting));
                }
                if (useNewStorageValueAndDiscardOld) {
                    carNightGlobalSetting = val;
                }
                val = reader.getBooleanFlagValue(16);
                if (val != carPowerCancelShellCommand) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "carPowerCancelShellCommand", val,
                        carPowerCancelShellCommand));
                }
                if (useNewStorageValueAndDiscardOld) {
                    carPowerCancelShellCommand = val;
                }
                val = reader.getBooleanFlagValue(17);
                if (val != carPowerPolicyRefactoring) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "carPowerPolicyRefactoring", val,
                        carPowerPolicyRefactoring));
                }
                if (useNewStorageValueAndDiscardOld) {
                    carPowerPolicyRefactoring = val;
                }
                val = reader.getBooleanFlagValue(18);
                if (val != carPropertyDetailedErrorCodes) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "carPropertyDetailedErrorCodes", val,
                        carPropertyDetailedErrorCodes));
                }
                if (useNewStorageValueAndDiscardOld) {
                    carPropertyDetailedErrorCodes = val;
                }
                val = reader.getBooleanFlagValue(19);
                if (val != carPropertyValuePropertyStatus) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "carPropertyValuePropertyStatus", val,
                        carPropertyValuePropertyStatus));
                }
                if (useNewStorageValueAndDiscardOld) {
                    carPropertyValuePropertyStatus = val;
                }
                val = reader.getBooleanFlagValue(20);
                if (val != carWatchdogMemoryProfiling) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "carWatchdogMemoryProfiling", val,
                        carWatchdogMemoryProfiling));
                }
                if (useNewStorageValueAndDiscardOld) {
                    carWatchdogMemoryProfiling = val;
                }
                // Position 21 is changeSwapsDuringSuspendToDisk, which defaults to false. A true
                // here with no DeviceConfig override is therefore logged as a mismatch of true
                // against false.
                val = reader.getBooleanFlagValue(21);
                if (val != changeSwapsDuringSuspendToDisk) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "changeSwapsDuringSuspendToDisk", val,
                        changeSwapsDuringSuspendToDisk));
                }
                if (useNewStorageValueAndDiscardOld) {
                    changeSwapsDuringSuspendToDisk = val;
                }
                val = reader.getBooleanFlagValue(22);
                if (val != clusterHealthMonitoring) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "clusterHealthMonitoring", val,
                        clusterHealthMonitoring));
                }
                if (useNewStorageValueAndDiscardOld) {
                    clusterHealthMonitoring = val;
                }
                val = reader.getBooleanFlagValue(23);
                if (val != createCarUseNotifications) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "createCarUseNotifications", val,
                        createCarUseNotifications));
                }
                if (useNewStorageValueAndDiscardOld) {
                    createCarUseNotifications = val;
                }
                val = reader.getBooleanFlagValue(24);
                if (val != displayCompatibility) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "displayCompatibility", val,
                        displayCompatibility));
                }
                if (useNewStorageValueAndDiscardOld) {
                    displayCompatibility = val;
                }
                val = reader.getBooleanFlagValue(25);
                if (val != distantDisplayTransitions) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "distantDisplayTransitions", val,
                        distantDisplayTransitions));
                }
                if (useNewStorageValueAndDiscardOld) {
                    distantDisplayTransitions = val;
                }
                val = reader.getBooleanFlagValue(26);
                if (val != handlePropertyEventsInBinderThread) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "handlePropertyEventsInBinderThread", val,
                        handlePropertyEventsInBinderThread));
                }
                if (useNewStorageValueAndDiscardOld) {
                    handlePropertyEventsInBinderThread = val;
                }
                val = reader.getBooleanFlagValue(27);
                if (val != multiDisplayBrightnessControl) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "multiDisplayBrightnessControl", val,
                        multiDisplayBrightnessControl));
                }
                if (useNewStorageValueAndDiscardOld) {
                    multiDisplayBrightnessControl = val;
                }
                val = reader.getBooleanFlagValue(28);
                if (val != packageManagerExtensionsForSdv) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "packageManagerExtensionsForSdv", val,
                        packageManagerExtensionsForSdv));
                }
                if (useNewStorageValueAndDiscardOld) {
                    packageManagerExtensionsForSdv = val;
                }
                val = reader.getBooleanFlagValue(29);
                if (val != perDisplayMaxBrightness) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "perDisplayMaxBrightness", val,
                        perDisplayMaxBrightness));
                }
                if (useNewStorageValueAndDiscardOld) {
                    perDisplayMaxBrightness = val;
                }
                val = reader.getBooleanFlagValue(30);
                if (val != persistApSettings) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "persistApSettings", val,
                        persistApSettings));
                }
                if (useNewStorageValueAndDiscardOld) {
                    persistApSettings = val;
                }
                val = reader.getBooleanFlagValue(31);
                if (val != projectionQueryBtProfileInhibit) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "projectionQueryBtProfileInhibit", val,
                        projectionQueryBtProfileInhibit));
                }
                if (useNewStorageValueAndDiscardOld) {
                    projectionQueryBtProfileInhibit = val;
                }
                val = reader.getBooleanFlagValue(32);
                if (val != serverlessRemoteAccess) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "serverlessRemoteAccess", val,
                        serverlessRemoteAccess));
                }
                if (useNewStorageValueAndDiscardOld) {
                    serverlessRemoteAccess = val;
                }
                val = reader.getBooleanFlagValue(33);
                if (val != stopProcessBeforeSuspendToDisk) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "stopProcessBeforeSuspendToDisk", val,
                        stopProcessBeforeSuspendToDisk));
                }
                if (useNewStorageValueAndDiscardOld) {
                    stopProcessBeforeSuspendToDisk = val;
                }
                val = reader.getBooleanFlagValue(34);
                if (val != subscriptionWithResolution) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "subscriptionWithResolution", val,
                        subscriptionWithResolution));
                }
                if (useNewStorageValueAndDiscardOld) {
                    subscriptionWithResolution = val;
                }
                // Position 35 is supportsSecurePassengerUsers, another false-by-default flag.
                val = reader.getBooleanFlagValue(35);
                if (val != supportsSecurePassengerUsers) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "supportsSecurePassengerUsers", val,
                        supportsSecurePassengerUsers));
                }
                if (useNewStorageValueAndDiscardOld) {
                    supportsSecurePassengerUsers = val;
                }
                val = reader.getBooleanFlagValue(36);
                if (val != switchUserIgnoringUxr) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "switchUserIgnoringUxr", val,
                        switchUserIgnoringUxr));
                }
                if (useNewStorageValueAndDiscardOld) {
                    switchUserIgnoringUxr = val;
                }
                val = reader.getBooleanFlagValue(37);
                if (val != useWifiManagerForAvailableChannels) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "useWifiManagerForAvailableChannels", val,
                        useWifiManagerForAvailableChannels));
                }
                if (useNewStorageValueAndDiscardOld) {
                    useWifiManagerForAvailableChannels = val;
                }
                val = reader.getBooleanFlagValue(38);
                if (val != variableUpdateRate) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "variableUpdateRate", val,
                        variableUpdateRate));
                }
                if (useNewStorageValueAndDiscardOld) {
                    variableUpdateRate = val;
                }
                // Position 39 is the last field. A new flag needs its own field, DeviceConfig
                // read, step in this pass and accessor, and its position here follows its place in
                // the declaration order.
                val = reader.getBooleanFlagValue(39);
                if (val != visibleBackgroundUserRestrictions) {
                    Log.w(TAG, String.format(MISMATCH_LOG, "visibleBackgroundUserRestrictions", val,
                        visibleBackgroundUserRestrictions));
                }
                if (useNewStorageValueAndDiscardOld) {
                    visibleBackgroundUserRestrictions = val;
                }
            } catch (Exception e) {
                // Errors are logged at error level with the exception. Values already replaced
                // stay as they are, and the cache remains marked filled, so no retry follows.
                Log.e(TAG, ERROR_LOG, e);
            }
        }
    }

    /**
     * Returns androidVicVehicleProperties, loading all forty flags first if the cache is not yet
     * filled.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean androidVicVehicleProperties() {
        // After any instance has loaded, the usual path is this one volatile read followed by a
        // field read.
        if (!car_framework_is_cached) {
            // Loads every flag, not just this one, and passes on the RuntimeException if
            // DeviceConfig is not ready.
            load_overrides_car_framework();
        }
        // The DeviceConfig value, or the second-store value when the replacement switch was on
        // during the load.
        return androidVicVehicleProperties;
    }

    /**
     * Returns areaIdConfigAccess, which is true unless car_framework sets area_id_config_access to
     * false or the second store replaces it.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean areaIdConfigAccess() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return areaIdConfigAccess;
    }

    /**
     * Returns audioControlHalConfiguration. It defaults to false, so it reads true only when
     * audio_control_hal_configuration is true in car_framework or the second store supplies true
     * with replacement on.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean audioControlHalConfiguration() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return audioControlHalConfiguration;
    }

    /**
     * Returns audioLegacyModeNavigationVolume, which also defaults to false and follows the same
     * rule as the accessor above.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean audioLegacyModeNavigationVolume() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return audioLegacyModeNavigationVolume;
    }

    /**
     * The first call in a process with an unfilled cache pays for loading all forty values; later
     * calls only read the static field.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean audioVendorFreezeImprovements() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return audioVendorFreezeImprovements;
    }

    /**
     * Calling this on any instance fills the cache for every instance, since the cache flag and
     * the value fields are static.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean batchedSubscriptions() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return batchedSubscriptions;
    }

    /**
     * Returns carAppCard. With car_app_card absent from car_framework and no replacement, this is
     * true.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean carAppCard() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return carAppCard;
    }

    /**
     * If an earlier load threw, the cache is still unfilled and this call retries the whole load.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean carAudioDynamicDevices() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return carAudioDynamicDevices;
    }

    /**
     * Returns carAudioFadeManagerConfiguration, which is checked at position 8 in the second-store
     * pass.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean carAudioFadeManagerConfiguration() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return carAudioFadeManagerConfiguration;
    }

    /**
     * Returns the cached value. It does not follow later changes to car_framework, because nothing
     * here sets the cache flag back to false.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean carAudioMinMaxActivationVolume() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return carAudioMinMaxActivationVolume;
    }

    /**
     * Returns carAudioMuteAmbiguity, read from key car_audio_mute_ambiguity with a fallback of
     * true.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean carAudioMuteAmbiguity() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return carAudioMuteAmbiguity;
    }

    /**
     * Returns carDumpToProto; a RuntimeException from the load passes straight through to the
     * caller.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean carDumpToProto() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return carDumpToProto;
    }

    /**
     * Returns carEvsQueryServiceStatus, which is checked at position 12 against the second store.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean carEvsQueryServiceStatus() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return carEvsQueryServiceStatus;
    }

    /**
     * Returns carEvsStreamManagement, true by default and checked at position 13.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean carEvsStreamManagement() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return carEvsStreamManagement;
    }

    /**
     * Returns carInputStartBtpairingLptt, read on first load from key
     * car_input_start_btpairing_lptt with a fallback of true.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean carInputStartBtpairingLptt() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return carInputStartBtpairingLptt;
    }

    /**
     * Returns carNightGlobalSetting, which is checked at position 15.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean carNightGlobalSetting() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return carNightGlobalSetting;
    }

    /**
     * Returns carPowerCancelShellCommand, filled by the same single load as every other flag.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean carPowerCancelShellCommand() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return carPowerCancelShellCommand;
    }

    /**
     * Returns carPowerPolicyRefactoring, which is checked at position 17.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean carPowerPolicyRefactoring() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return carPowerPolicyRefactoring;
    }

    /**
     * Returns carPropertyDetailedErrorCodes, true unless car_framework or the second store with
     * replacement says otherwise.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean carPropertyDetailedErrorCodes() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return carPropertyDetailedErrorCodes;
    }

    /**
     * Returns carPropertyValuePropertyStatus, which is checked at position 19.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean carPropertyValuePropertyStatus() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return carPropertyValuePropertyStatus;
    }

    /**
     * Returns carWatchdogMemoryProfiling, which is checked at position 20.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean carWatchdogMemoryProfiling() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return carWatchdogMemoryProfiling;
    }

    /**
     * Returns changeSwapsDuringSuspendToDisk, false by default, so it needs an explicit true to
     * turn on.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean changeSwapsDuringSuspendToDisk() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return changeSwapsDuringSuspendToDisk;
    }

    /**
     * Returns clusterHealthMonitoring, which is checked at position 22.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean clusterHealthMonitoring() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return clusterHealthMonitoring;
    }

    /**
     * Returns createCarUseNotifications, which is checked at position 23.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean createCarUseNotifications() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return createCarUseNotifications;
    }

    /**
     * Returns displayCompatibility, read from key display_compatibility with a fallback of true.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean displayCompatibility() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return displayCompatibility;
    }

    /**
     * Returns distantDisplayTransitions, false by default and checked at position 25.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean distantDisplayTransitions() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return distantDisplayTransitions;
    }

    /**
     * Returns handlePropertyEventsInBinderThread, which is checked at position 26.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean handlePropertyEventsInBinderThread() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return handlePropertyEventsInBinderThread;
    }

    /**
     * Returns multiDisplayBrightnessControl, which is checked at position 27.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean multiDisplayBrightnessControl() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return multiDisplayBrightnessControl;
    }

    /**
     * Returns packageManagerExtensionsForSdv, which is checked at position 28.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean packageManagerExtensionsForSdv() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return packageManagerExtensionsForSdv;
    }

    /**
     * Returns perDisplayMaxBrightness, which is checked at position 29.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean perDisplayMaxBrightness() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return perDisplayMaxBrightness;
    }

    /**
     * Returns persistApSettings, which is checked at position 30.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean persistApSettings() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return persistApSettings;
    }

    /**
     * Returns projectionQueryBtProfileInhibit, which is checked at position 31.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean projectionQueryBtProfileInhibit() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return projectionQueryBtProfileInhibit;
    }

    /**
     * Returns serverlessRemoteAccess, which is checked at position 32.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean serverlessRemoteAccess() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return serverlessRemoteAccess;
    }

    /**
     * Returns stopProcessBeforeSuspendToDisk, which is checked at position 33.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean stopProcessBeforeSuspendToDisk() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return stopProcessBeforeSuspendToDisk;
    }

    /**
     * Returns subscriptionWithResolution, which is checked at position 34.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean subscriptionWithResolution() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return subscriptionWithResolution;
    }

    /**
     * Returns supportsSecurePassengerUsers, false by default and checked at position 35.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean supportsSecurePassengerUsers() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return supportsSecurePassengerUsers;
    }

    /**
     * Returns switchUserIgnoringUxr, which is checked at position 36.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean switchUserIgnoringUxr() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return switchUserIgnoringUxr;
    }

    /**
     * Returns useWifiManagerForAvailableChannels, false by default and checked at position 37.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean useWifiManagerForAvailableChannels() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return useWifiManagerForAvailableChannels;
    }

    /**
     * Returns variableUpdateRate, which is checked at position 38.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean variableUpdateRate() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        return variableUpdateRate;
    }

    /**
     * Returns visibleBackgroundUserRestrictions, the last declared flag, which is checked at
     * position 39.
     */
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean visibleBackgroundUserRestrictions() {
        if (!car_framework_is_cached) {
            load_overrides_car_framework();
        }
        // Like every accessor, this returns only the static field once the cache is filled.
        return visibleBackgroundUserRestrictions;
    }
}
