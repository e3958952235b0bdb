/*
 * Declares forty no-argument boolean accessors, one per car feature flag, each returning whether
 * that feature is on. Callers depend only on this type, so where a value comes from is left to the
 * implementing class.
 */
package android.car.feature;

/**
 * Read access to the android.car.feature flags, one method per flag. FeatureFlagsImpl
 * implements it, and Flags reads every flag through one instance.
 */
public interface FeatureFlags {
    /**
     * Flags are declared in alphabetical order, and the tests' stored-value file lists them in
     * this same order: index 0 is this flag, index 2 audioControlHalConfiguration and index 39
     * visibleBackgroundUserRestrictions. Keep that file in step when a flag is added or reordered.
     */
    boolean androidVicVehicleProperties();

    boolean areaIdConfigAccess();

    boolean audioControlHalConfiguration();

    boolean audioLegacyModeNavigationVolume();

    boolean audioVendorFreezeImprovements();

    boolean batchedSubscriptions();

    boolean carAppCard();

    boolean carAudioDynamicDevices();

    boolean carAudioFadeManagerConfiguration();

    boolean carAudioMinMaxActivationVolume();

    boolean carAudioMuteAmbiguity();

    boolean carDumpToProto();

    boolean carEvsQueryServiceStatus();

    boolean carEvsStreamManagement();

    boolean carInputStartBtpairingLptt();

    boolean carNightGlobalSetting();

    boolean carPowerCancelShellCommand();

    boolean carPowerPolicyRefactoring();

    boolean carPropertyDetailedErrorCodes();

    boolean carPropertyValuePropertyStatus();

    boolean carWatchdogMemoryProfiling();

    boolean changeSwapsDuringSuspendToDisk();

    boolean clusterHealthMonitoring();

    boolean createCarUseNotifications();

    boolean displayCompatibility();

    boolean distantDisplayTransitions();

    boolean handlePropertyEventsInBinderThread();

    boolean multiDisplayBrightnessControl();

    boolean packageManagerExtensionsForSdv();

    boolean perDisplayMaxBrightness();

    boolean persistApSettings();

    boolean projectionQueryBtProfileInhibit();

    boolean serverlessRemoteAccess();

    boolean stopProcessBeforeSuspendToDisk();

    boolean subscriptionWithResolution();

    boolean supportsSecurePassengerUsers();

    boolean switchUserIgnoringUxr();

    boolean useWifiManagerForAvailableChannels();

    boolean variableUpdateRate();

    boolean visibleBackgroundUserRestrictions();
}
