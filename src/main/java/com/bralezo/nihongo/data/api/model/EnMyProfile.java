/*
 * User profile as a flat set of String fields: contact details, current level and lesson as id and
 * name pairs, personal details, study and work dates, and company and union names. Each field has
 * its own getter and setter, and none depends on another. @SerializedName maps most snake_case
 * keys to camel case, while company_name keeps its snake_case Java name.
 */
package com.bralezo.nihongo.data.api.model;

import com.google.gson.annotations.SerializedName;

public class EnMyProfile {
    private String email;
    @SerializedName("full_name")
    private String fullName;
    /**
     * Avatar is only a string; nothing in this class loads or checks it.
     */
    private String avatar;
    /**
     * Level and lesson each come as an id plus a name; setting one does not update the other, so a
     * caller changing the level or lesson must set both.
     */
    @SerializedName("level_id")
    private String levelId;
    @SerializedName("level_name")
    private String levelName;
    @SerializedName("lesson_id")
    private String lessonId;
    @SerializedName("lesson_name")
    private String lessonName;
    private String address;
    private String note;
    /**
     * The annotation, not the field name, sets the key brith_day; changing that string changes
     * which key is read.
     */
    @SerializedName("brith_day")
    private String brithDay;
    /**
     * Gender, literacy, degree and specialization are free strings; no set of allowed values is
     * enforced here.
     */
    private String gender;
    private String literacy;
    @SerializedName("japanese_degree")
    private String japaneseDegree;
    private String specialized;
    /**
     * Entry and return dates are held as text with no format fixed or checked here.
     */
    @SerializedName("date_entry")
    private String dateEntry;
    @SerializedName("date_return_home")
    private String dateReturnHome;
    @SerializedName("target_uses")
    private String targetUses;
    /**
     * No annotation here, so company_name and unions use their field names as keys; renaming
     * either field changes its key.
     */
    private String company_name;
    private String unions;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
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
}
