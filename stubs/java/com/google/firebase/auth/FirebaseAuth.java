// Stand-in for Firebase Auth: an in-memory account table and a current user, no network. Accounts are found by
// email, or by provider and token for credentials.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    final Map<String, FirebaseUser> accounts = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (accounts.containsKey(email)) {
            // Fails with a plain Exception where Firebase throws
            // FirebaseAuthUserCollisionException; no email format or minimum password length is
            // checked.
            return Tasks.forException(new Exception("The email address is already in use by another account."));
        }
        FirebaseUser user = new FirebaseUser(password, EmailAuthProvider.EMAIL_PASSWORD_SIGN_IN_METHOD);
        accounts.put(email, user);
        return signIn(user);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = accounts.get(email);
        if (user == null || user.password == null || !user.password.equals(password)) {
            return Tasks.forException(new Exception("The email or password is invalid."));
        }
        return signIn(user);
    }

    public Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        FirebaseUser user = accounts.get(email);
        List<String> methods = user == null ? new ArrayList<>() : new ArrayList<>(user.providers);
        return Tasks.forResult(() -> methods);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // The account is found by provider and token, so a new token for the same person makes a
        // new account; Firebase matches the provider's user id.
        FirebaseUser user = accounts.computeIfAbsent(credential.key(), k -> new FirebaseUser(null, credential.provider));
        return signIn(user);
    }

    public void signOut() {
        currentUser = null;
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(() -> user);
    }
}
