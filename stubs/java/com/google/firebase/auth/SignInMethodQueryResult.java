// Stand-in for Firebase Auth's SignInMethodQueryResult.
package com.google.firebase.auth;

import java.util.List;

public interface SignInMethodQueryResult {
    List<String> getSignInMethods();
}
