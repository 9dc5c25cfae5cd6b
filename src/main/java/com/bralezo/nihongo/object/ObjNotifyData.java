/*
 * Serializable holder pairing a content string with a list of ObjNotifyTeacherData; the
 * no-argument constructor leaves both null until the setters run.
 */
package com.bralezo.nihongo.object;

import java.io.Serializable;
import java.util.List;

public class ObjNotifyData implements Serializable {

	private String content;
	private List<ObjNotifyTeacherData> teachers;

	public ObjNotifyData() {
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public List<ObjNotifyTeacherData> getTeachers() {
		return teachers;
	}

	public void setTeachers(List<ObjNotifyTeacherData> teachers) {
		this.teachers = teachers;
	}
}
