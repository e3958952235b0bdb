// Stand-in for the platform's UnsupportedAppUsage annotation, which no registry serves. It only
// marks the flag accessors and carries no data.
package android.compat.annotation;

/**
 * This stub declares no elements, unlike the platform annotation, whose optional maxTargetSdk and
 * trackingBug cannot be set here.
 */
public @interface UnsupportedAppUsage {
}
