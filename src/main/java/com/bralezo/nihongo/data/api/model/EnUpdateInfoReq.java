/*
 * Request body carrying a user's profile values, all as Strings, from full name and address
 * through dates, company, unions and language. Gson writes each field under its @SerializedName
 * key, so those keys, not the Java names, are what must match the wire format. The class is
 * Serializable, so the whole request can also be passed as one object through Java serialization.
 */
package com.bralezo.nihongo.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EnUpdateInfoReq implements Serializable {
    @SerializedName("full_name")
    private String fullName;
    @SerializedName("address")
    private String address;
    private String email;
    @SerializedName("gender")
    private String gender;
    /**
     * The JSON key is brith_day exactly; Gson uses this value rather than the field name, so the
     * annotation must stay as written to keep matching.
     */
    @SerializedName("brith_day")
    private String brithDay;
    @SerializedName("note")
    private String note;
    @SerializedName("literacy")
    private String literacy;
    @SerializedName("japanese_degree")
    private String japaneseDegree;
    @SerializedName("specialized")
    private String specialized;
    /**
     * dateEntry and dateReturnHome are plain Strings; no date format is checked or enforced in
     * this class.
     */
    @SerializedName("date_entry")
    private String dateEntry;
    @SerializedName("date_return_home")
    private String dateReturnHome;
    @SerializedName("target_uses")
    private String targetUses;
    /**
     * The key already equals the Java name; the annotation keeps the key fixed even if the field
     * is renamed.
     */
    @SerializedName("company_name")
    private String company_name;
    @SerializedName("unions")
    private String unions;
    @SerializedName("language")
    private String language;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getBrithDay() {
        return brithDay;
    }

    public void setBrithDay(String brithDay) {
        this.brithDay = brithDay;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getLiteracy() {
        return literacy;
    }

    public void setLiteracy(String literacy) {
        this.literacy = literacy;
    }

    public String getJapaneseDegree() {
        return japaneseDegree;
    }

    public void setJapaneseDegree(String japaneseDegree) {
        this.japaneseDegree = japaneseDegree;
    }

    public String getSpecialized() {
        return specialized;
    }

    public void setSpecialized(String specialized) {
        this.specialized = specialized;
    }

    public String getDateEntry() {
        return dateEntry;
    }

    public void setDateEntry(String dateEntry) {
        this.dateEntry = dateEntry;
    }

    public String getDateReturnHome() {
        return dateReturnHome;
    }

    public void setDateReturnHome(String dateReturnHome) {
        this.dateReturnHome = dateReturnHome;
    }

    public String getTargetUses() {
        return targetUses;
    }

    public void setTargetUses(String targetUses) {
        this.targetUses = targetUses;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getUnions() {
        return unions;
    }

    public void setUnions(String unions) {
        this.unions = unions;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
