// Stand-in for the platform's AconfigFlagAccessor annotation, which no registry serves. It only
// marks the flag accessors and carries no data.
package com.android.aconfig.annotations;

public @interface AconfigFlagAccessor {
}
