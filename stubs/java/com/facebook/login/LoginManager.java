// Stand-in for the Facebook SDK's LoginManager, no network and no login screen. setNextLogin(userId, token), called
// by a test or the start command, gives the account of the next login: it then succeeds with that id and token,
// the requested permissions and 60 days of validity, and becomes the current token. With none given it is cancelled.
package com.facebook.login;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private String nextUserId;
    private String nextToken;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void setNextLogin(String userId, String token) {
        nextUserId = userId;
        nextToken = token;
    }

    public void logIn(Collection<String> permissions, FacebookCallback<LoginResult> callback) {
        if (nextToken == null) {
            callback.onCancel();
            return;
        }
        Date expires = new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(60));
        AccessToken token = new AccessToken(nextToken, nextUserId, permissions, expires);
        nextUserId = null;
        nextToken = null;
        AccessToken.setCurrentAccessToken(token);
        callback.onSuccess(new LoginResult(token));
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
