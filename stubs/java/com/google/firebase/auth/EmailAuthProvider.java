// Stand-in for Firebase Auth's EmailAuthProvider.
package com.google.firebase.auth;

public class EmailAuthProvider {
    public static final String EMAIL_PASSWORD_SIGN_IN_METHOD = "password";

    private EmailAuthProvider() {
    }
}
