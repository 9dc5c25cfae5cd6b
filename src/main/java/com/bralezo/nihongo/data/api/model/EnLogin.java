/*
 * Login result payload: token fields, user name, account and user type, version, subscriptions, a
 * completion flag, help text and menu trees in vi and jp variants, and music settings.
 * @SerializedName maps the snake_case keys onto camel-case fields, while unannotated fields keep
 * their Java names as keys. Every field except musics has a setter, so a received login can be
 * changed in place.
 */
package com.bralezo.nihongo.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EnLogin {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("token_type")
    private String tokenType;
    /**
     * expiresIn is a long while issued and expires are strings; the class neither relates the
     * three nor checks that they agree.
     */
    @SerializedName("expires_in")
    private long expiresIn;
    private String username;
    private String issued;
    private String expires;
    @SerializedName("account_type")
    private String accountType;
    @SerializedName("user_type")
    private int userType;
    private int version;
    /**
     * List setters store the caller's list itself, not a copy, so later changes to it show here.
     */
    private List<String> subscribes;
    private boolean iscompleted;
    /**
     * Help text and menus come in vi and jp pairs; nothing here chooses between them by language.
     */
    @SerializedName("menu_help_vi")
    private String menuHelpVi;
    @SerializedName("menu_help_jp")
    private String menuHelpJp;
    /**
     * Each EnMenu can hold child EnMenu items, so each of these lists is the top level of a menu
     * tree.
     */
    @SerializedName("menu_vi")
    private List<EnMenu> menuVi;
    @SerializedName("menu_jp")
    private List<EnMenu> menuJp;
    /**
     * musics can be read but has no setter, unlike every other field in this class.
     */
    private EnMusics musics;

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

    public boolean isIscompleted() {
        return iscompleted;
    }

    public void setIscompleted(boolean iscompleted) {
        this.iscompleted = iscompleted;
    }

    public String getMenuHelpVi() {
        return menuHelpVi;
    }

    public void setMenuHelpVi(String menuHelpVi) {
        this.menuHelpVi = menuHelpVi;
    }

    public String getMenuHelpJp() {
        return menuHelpJp;
    }

    public void setMenuHelpJp(String menuHelpJp) {
        this.menuHelpJp = menuHelpJp;
    }

    public List<EnMenu> getMenuVi() {
        return menuVi;
    }

    public void setMenuVi(List<EnMenu> menuVi) {
        this.menuVi = menuVi;
    }

    public List<EnMenu> getMenuJp() {
        return menuJp;
    }

    public void setMenuJp(List<EnMenu> menuJp) {
        this.menuJp = menuJp;
    }

    public EnMusics getMusics() {
        return musics;
    }
}
