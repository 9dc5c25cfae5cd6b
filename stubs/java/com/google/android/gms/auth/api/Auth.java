// Stand-in for Google Sign-In's Auth entry points; no Google sign-in happens here, so sign-out just succeeds.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class Auth {
    public static final Api GOOGLE_SIGN_IN_API = new Api();
    public static final GoogleSignInApi GoogleSignInApi = client -> new PendingResult<>(Status.RESULT_SUCCESS);

    private Auth() {
    }
}
