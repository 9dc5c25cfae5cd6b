// Stand-in for Firebase Auth's AuthCredential: a provider and its token.
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    private final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }

    String key() {
        return provider + ":" + token;
    }
}
