// Stand-in for Firebase Auth's FirebaseUser: an in-memory account with its password and sign-in providers.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class FirebaseUser {
    final String password;
    final List<String> providers = new ArrayList<>();

    FirebaseUser(String password, String provider) {
        this.password = password;
        providers.add(provider);
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        if (!providers.contains(credential.provider)) providers.add(credential.provider);
        // Takes the credential even if another account holds it, where Firebase fails with a
        // collision.
        FirebaseAuth.getInstance().accounts.put(credential.key(), this);
        return Tasks.forResult(() -> this);
    }
}
