/*
 * Represents one teacher entry in a chat list. The nested ChatGetListRes carries a
 * TeacherInfoResponse, whose teachers list holds these entries. Serializable lets a single entry
 * travel through Java serialization.
 */
package com.bralezo.nihongo.data.api.model;

import java.io.Serializable;
import java.util.List;

public class EnTeacherInfo implements Serializable {
    private String username;
    private String fullname;
    private String phone;
    private int type;
    /**
     * ischat is an int, not a boolean, so any integer value passes through unchanged.
     */
    private int ischat;
    private String last_time_chat;

    public String getUsername() {
        return username;
    }

    public String getFullname() {
        return fullname;
    }

    public String getPhone() {
        return phone;
    }

    public int getType() {
        return type;
    }

    public int getIschat() {
        return ischat;
    }

    public String getLast_time_chat() {
        return last_time_chat;
    }

    public static class ChatGetListRes extends BaseResponse<TeacherInfoResponse> {

    }

    public static class TeacherInfoResponse {
        private List<EnTeacherInfo> teachers;

        public List<EnTeacherInfo> getTeachers() {
            return teachers;
        }
    }
}
