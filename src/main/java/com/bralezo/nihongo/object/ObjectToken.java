/*
 * Holds the result of a sign-in: the access token and its type, expiry as both a number and a text
 * date, and the issue date. It also carries the username, account and user types, a version number
 * and a list of subscription strings. Every field is plain and mutable with a matching getter and
 * setter, and nothing is derived or checked.
 */
package com.bralezo.nihongo.object;

import java.util.List;

public class ObjectToken {
    private String accessToken;
    private String tokenType;
    /**
     * A long that reads 0 when unset; it is stored apart from the expires and issued strings, and
     * nothing here keeps them consistent.
     */
    private long expiresIn;
    private String username;
    private String issued;
    private String expires;
    private String accountType;
    /**
     * An int, while accountType is a String; the two are separate fields, and neither is mapped to
     * the other here.
     */
    private int userType;
    private int version;
    /**
     * The same list object is stored and returned, null until set.
     */
    private List<String> subscribes;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getIssued() {
        return issued;
    }

    public void setIssued(String issued) {
        this.issued = issued;
    }

    public String getExpires() {
        return expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public List<String> getSubscribes() {
        return subscribes;
    }

    public void setSubscribes(List<String> subscribes) {
        this.subscribes = subscribes;
    }
}
