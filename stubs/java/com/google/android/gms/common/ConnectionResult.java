// Stand-in for Play services' ConnectionResult; the stand-in client never connects, so none is ever made.
package com.google.android.gms.common;

public final class ConnectionResult {
    private ConnectionResult() {
    }
}
