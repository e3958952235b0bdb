/*
 * Exposes CarService feature switches in two forms: string names and boolean getters. The
 * constants hold fully qualified flag names, each built from the package prefix
 * "android.car.feature." plus a snake_case key. Each static getter forwards to the method of the
 * same name on one shared FeatureFlags object held in FEATURE_FLAGS. Callers need no instance and
 * no setup, because class initialization creates the FeatureFlagsImpl before any getter can run.
 * The getters keep no state of their own, so whatever FeatureFlagsImpl reports is returned
 * unchanged on every call.
 */
package android.car.feature;

import android.compat.annotation.UnsupportedAppUsage;

import com.android.aconfig.annotations.AconfigFlagAccessor;

/**
 * Feature flags for CarService.
 */
public final class Flags {

    /**
     * These forty constants are compile-time String constants, so javac copies their text into the
     * classes that use them. If a value changes here, those classes must be recompiled, or they
     * keep the old text.
     */
    public static final String FLAG_ANDROID_VIC_VEHICLE_PROPERTIES = "android.car.feature.android_vic_vehicle_properties";
    public static final String FLAG_AREA_ID_CONFIG_ACCESS = "android.car.feature.area_id_config_access";
    public static final String FLAG_BATCHED_SUBSCRIPTIONS = "android.car.feature.batched_subscriptions";
    public static final String FLAG_CAR_APP_CARD = "android.car.feature.car_app_card";
    public static final String FLAG_CAR_AUDIO_DYNAMIC_DEVICES = "android.car.feature.car_audio_dynamic_devices";
    public static final String FLAG_CAR_AUDIO_FADE_MANAGER_CONFIGURATION = "android.car.feature.car_audio_fade_manager_configuration";
    public static final String FLAG_CAR_AUDIO_MIN_MAX_ACTIVATION_VOLUME = "android.car.feature.car_audio_min_max_activation_volume";
    public static final String FLAG_CAR_AUDIO_MUTE_AMBIGUITY = "android.car.feature.car_audio_mute_ambiguity";
    public static final String FLAG_CAR_DUMP_TO_PROTO = "android.car.feature.car_dump_to_proto";
    public static final String FLAG_CAR_EVS_QUERY_SERVICE_STATUS = "android.car.feature.car_evs_query_service_status";
    public static final String FLAG_CAR_EVS_STREAM_MANAGEMENT = "android.car.feature.car_evs_stream_management";
    /**
     * How a key maps to its members: car_input_start_btpairing_lptt becomes
     * FLAG_CAR_INPUT_START_BTPAIRING_LPTT here and carInputStartBtpairingLptt() below. When adding
     * a flag, keep the string, the constant and the getter spelled in step, so the name a caller
     * passes around matches the getter it pairs with.
     */
    public static final String FLAG_CAR_INPUT_START_BTPAIRING_LPTT = "android.car.feature.car_input_start_btpairing_lptt";
    public static final String FLAG_CAR_NIGHT_GLOBAL_SETTING = "android.car.feature.car_night_global_setting";
    /**
     * The list is not alphabetical: this audio_ key sits between car_ keys, and the final three
     * constants are out of order too. The getters follow the same sequence, so putting a new
     * constant and its getter at matching positions keeps the two lists easy to compare.
     */
    public static final String FLAG_AUDIO_CONTROL_HAL_CONFIGURATION = "android.car.feature.audio_control_hal_configuration";
    public static final String FLAG_CAR_POWER_CANCEL_SHELL_COMMAND = "android.car.feature.car_power_cancel_shell_command";
    public static final String FLAG_CAR_POWER_POLICY_REFACTORING = "android.car.feature.car_power_policy_refactoring";
    public static final String FLAG_CAR_PROPERTY_DETAILED_ERROR_CODES = "android.car.feature.car_property_detailed_error_codes";
    public static final String FLAG_CAR_PROPERTY_VALUE_PROPERTY_STATUS = "android.car.feature.car_property_value_property_status";
    public static final String FLAG_CAR_WATCHDOG_MEMORY_PROFILING = "android.car.feature.car_watchdog_memory_profiling";
    public static final String FLAG_CLUSTER_HEALTH_MONITORING = "android.car.feature.cluster_health_monitoring";
    public static final String FLAG_CREATE_CAR_USE_NOTIFICATIONS = "android.car.feature.create_car_use_notifications";
    public static final String FLAG_DISPLAY_COMPATIBILITY = "android.car.feature.display_compatibility";
    public static final String FLAG_DISTANT_DISPLAY_TRANSITIONS = "android.car.feature.distant_display_transitions";
    public static final String FLAG_HANDLE_PROPERTY_EVENTS_IN_BINDER_THREAD = "android.car.feature.handle_property_events_in_binder_thread";
    public static final String FLAG_MULTI_DISPLAY_BRIGHTNESS_CONTROL = "android.car.feature.multi_display_brightness_control";
    public static final String FLAG_PACKAGE_MANAGER_EXTENSIONS_FOR_SDV = "android.car.feature.package_manager_extensions_for_sdv";
    public static final String FLAG_PER_DISPLAY_MAX_BRIGHTNESS = "android.car.feature.per_display_max_brightness";
    public static final String FLAG_PERSIST_AP_SETTINGS = "android.car.feature.persist_ap_settings";
    public static final String FLAG_PROJECTION_QUERY_BT_PROFILE_INHIBIT = "android.car.feature.projection_query_bt_profile_inhibit";
    public static final String FLAG_SERVERLESS_REMOTE_ACCESS = "android.car.feature.serverless_remote_access";
    public static final String FLAG_STOP_PROCESS_BEFORE_SUSPEND_TO_DISK = "android.car.feature.stop_process_before_suspend_to_disk";
    public static final String FLAG_SUBSCRIPTION_WITH_RESOLUTION = "android.car.feature.subscription_with_resolution";
    public static final String FLAG_SUPPORTS_SECURE_PASSENGER_USERS = "android.car.feature.supports_secure_passenger_users";
    public static final String FLAG_SWITCH_USER_IGNORING_UXR = "android.car.feature.switch_user_ignoring_uxr";
    public static final String FLAG_USE_WIFI_MANAGER_FOR_AVAILABLE_CHANNELS = "android.car.feature.use_wifi_manager_for_available_channels";
    public static final String FLAG_VARIABLE_UPDATE_RATE = "android.car.feature.variable_update_rate";
    public static final String FLAG_VISIBLE_BACKGROUND_USER_RESTRICTIONS = "android.car.feature.visible_background_user_restrictions";
    public static final String FLAG_CHANGE_SWAPS_DURING_SUSPEND_TO_DISK = "android.car.feature.change_swaps_during_suspend_to_disk";
    public static final String FLAG_AUDIO_VENDOR_FREEZE_IMPROVEMENTS = "android.car.feature.audio_vendor_freeze_improvements";
    public static final String FLAG_AUDIO_LEGACY_MODE_NAVIGATION_VOLUME = "android.car.feature.audio_legacy_mode_navigation_volume";

    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean androidVicVehicleProperties() {
        // Nothing here catches exceptions, so if FeatureFlagsImpl throws, the exception reaches
        // the caller unchanged. The same holds for every getter below, since each has only this
        // one-line body.
        return FEATURE_FLAGS.androidVicVehicleProperties();
    }

    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean areaIdConfigAccess() {
        return FEATURE_FLAGS.areaIdConfigAccess();
    }

    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean batchedSubscriptions() {
        return FEATURE_FLAGS.batchedSubscriptions();
    }

    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean carAppCard() {
        return FEATURE_FLAGS.carAppCard();
    }

    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean carAudioDynamicDevices() {
        return FEATURE_FLAGS.carAudioDynamicDevices();
    }

    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean carAudioFadeManagerConfiguration() {
        return FEATURE_FLAGS.carAudioFadeManagerConfiguration();
    }

    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean carAudioMinMaxActivationVolume() {
        return FEATURE_FLAGS.carAudioMinMaxActivationVolume();
    }

    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean carAudioMuteAmbiguity() {
        return FEATURE_FLAGS.carAudioMuteAmbiguity();
    }

    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean carDumpToProto() {
        return FEATURE_FLAGS.carDumpToProto();
    }

    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean carEvsQueryServiceStatus() {
        return FEATURE_FLAGS.carEvsQueryServiceStatus();
    }

    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean carEvsStreamManagement() {
        return FEATURE_FLAGS.carEvsStreamManagement();
    }

    /**
     * The getter name comes from the key car_input_start_btpairing_lptt by dropping the
     * underscores and capitalizing each following word. Abbreviated parts stay as they are in the
     * key.
     */
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean carInputStartBtpairingLptt() {
        return FEATURE_FLAGS.carInputStartBtpairingLptt();
    }

    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean carNightGlobalSetting() {
        return FEATURE_FLAGS.carNightGlobalSetting();
    }

    /**
     * This getter sits between car_ getters because it mirrors the position of
     * FLAG_AUDIO_CONTROL_HAL_CONFIGURATION in the constant list.
     */
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean audioControlHalConfiguration() {
        return FEATURE_FLAGS.audioControlHalConfiguration();
    }

    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean carPowerCancelShellCommand() {
        return FEATURE_FLAGS.carPowerCancelShellCommand();
    }

    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean carPowerPolicyRefactoring() {
        return FEATURE_FLAGS.carPowerPolicyRefactoring();
    }

    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean carPropertyDetailedErrorCodes() {
        return FEATURE_FLAGS.carPropertyDetailedErrorCodes();
    }

    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean carPropertyValuePropertyStatus() {
        return FEATURE_FLAGS.carPropertyValuePropertyStatus();
    }

    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean carWatchdogMemoryProfiling() {
        return FEATURE_FLAGS.carWatchdogMemoryProfiling();
    }

    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean clusterHealthMonitoring() {
        return FEATURE_FLAGS.clusterHealthMonitoring();
    }

    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean createCarUseNotifications() {
        return FEATURE_FLAGS.createCarUseNotifications();
    }

    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean displayCompatibility() {
        return FEATURE_FLAGS.displayCompatibility();
    }

    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean distantDisplayTransitions() {
        return FEATURE_FLAGS.distantDisplayTransitions();
    }

    /**
     * Like the other getters, this returns only the boolean from FEATURE_FLAGS. It does not act on
     * threads itself; any effect of the flag depends on the code that checks it.
     */
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean handlePropertyEventsInBinderThread() {
        return FEATURE_FLAGS.handlePropertyEventsInBinderThread();
    }

    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean multiDisplayBrightnessControl() {
        return FEATURE_FLAGS.multiDisplayBrightnessControl();
    }

    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean packageManagerExtensionsForSdv() {
        return FEATURE_FLAGS.packageManagerExtensionsForSdv();
    }

    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean perDisplayMaxBrightness() {
        return FEATURE_FLAGS.perDisplayMaxBrightness();
    }

    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean persistApSettings() {
        return FEATURE_FLAGS.persistApSettings();
    }

    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean projectionQueryBtProfileInhibit() {
        return FEATURE_FLAGS.projectionQueryBtProfileInhibit();
    }

    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean serverlessRemoteAccess() {
        return FEATURE_FLAGS.serverlessRemoteAccess();
    }

    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean stopProcessBeforeSuspendToDisk() {
        return FEATURE_FLAGS.stopProcessBeforeSuspendToDisk();
    }

    /**
     * The constant FLAG_SUBSCRIPTION_WITH_RESOLUTION holds the name that matches this getter. Code
     * that looks a flag up by its string name and code that calls the getter should use this same
     * pairing.
     */
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean subscriptionWithResolution() {
        return FEATURE_FLAGS.subscriptionWithResolution();
    }

    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean supportsSecurePassengerUsers() {
        return FEATURE_FLAGS.supportsSecurePassengerUsers();
    }

    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean switchUserIgnoringUxr() {
        return FEATURE_FLAGS.switchUserIgnoringUxr();
    }

    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean useWifiManagerForAvailableChannels() {
        return FEATURE_FLAGS.useWifiManagerForAvailableChannels();
    }

    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean variableUpdateRate() {
        return FEATURE_FLAGS.variableUpdateRate();
    }

    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean visibleBackgroundUserRestrictions() {
        return FEATURE_FLAGS.visibleBackgroundUserRestrictions();
    }

    /**
     * This and the next two getters pair with the last three constants,
     * change_swaps_during_suspend_to_disk, audio_vendor_freeze_improvements and
     * audio_legacy_mode_navigation_volume. They follow the constant order, not the alphabet.
     */
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean changeSwapsDuringSuspendToDisk() {
        return FEATURE_FLAGS.changeSwapsDuringSuspendToDisk();
    }

    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean audioVendorFreezeImprovements() {
        return FEATURE_FLAGS.audioVendorFreezeImprovements();
    }

    /**
     * This is the last getter. A new flag needs a constant above, a getter shaped like this one,
     * and a method of the same name on the FeatureFlags type. The call is resolved against the
     * declared type of FEATURE_FLAGS, so the code does not compile without that method.
     */
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean audioLegacyModeNavigationVolume() {
        return FEATURE_FLAGS.audioLegacyModeNavigationVolume();
    }

    /**
     * The field is declared last but is still set during class initialization, before any static
     * getter body runs, because calling a static method forces the class to initialize first. The
     * declared type is FeatureFlags, so the getters depend only on that type's methods, while
     * FeatureFlagsImpl supplies the actual values. The field is private and not final, and nothing
     * in this class assigns it again after this initializer.
     */
    private static FeatureFlags FEATURE_FLAGS = new FeatureFlagsImpl();
}
