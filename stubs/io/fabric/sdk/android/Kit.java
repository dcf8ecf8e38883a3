// Stand-in for Fabric's io.fabric.sdk.android.Kit (not served by any Maven registry): a service that
// Fabric.with starts.
package io.fabric.sdk.android;

/**
 * Has no members here, unlike Fabric's Kit, which is generic and declares abstract version,
 * identifier and background-work methods.
 */
public abstract class Kit {
}
