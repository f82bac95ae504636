package com.google.android.gms.common;

/**
 * Stand-in for Google Play Services (not served): the result codes the app reads.
 */
public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_DISABLED = 3;

    private ConnectionResult() { }
}
