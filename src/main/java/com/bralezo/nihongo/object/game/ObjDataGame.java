/*
 * Serializable holder for one game or exam: ids, title, duration, description, a passed value, a
 * background sound and three ObjGameDetails lists. No field has an initial value, so each getter
 * returns null until its setter runs.
 */
package com.bralezo.nihongo.object.game;

import java.io.Serializable;
import java.util.List;

public class ObjDataGame implements Serializable {

	/**
	 * Boxed Integers keep a missing value as null; unboxing one unset, for example into an int
	 * duration, throws NullPointerException.
	 */
	private Integer exam_id;
	private Integer lessionId;
	private String title;
	private Integer duration;
	private String description;

	private Integer passed;
	/**
	 * Separate from questions_left and questions_right; filling one list does not fill the others.
	 */
	private List<ObjGameDetails> questions;
	private String background_sound;
	public String getBackground_sound() {
		return background_sound;
	}

	public void setBackground_sound(String background_sound) {
		this.background_sound = background_sound;
	}
	/**
	 * The left and right lists are stored and returned independently; no method here keeps their
	 * sizes or contents in step.
	 */
	private List<ObjGameDetails> questions_left;
	private List<ObjGameDetails> questions_right;

	public Integer getExam_id() {
		return exam_id;
	}

	public void setExam_id(Integer exam_id) {
		this.exam_id = exam_id;
	}

	public Integer getLessionId() {
		return lessionId;
	}

	public void setLessionId(Integer lessionId) {
		this.lessionId = lessionId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Integer getDuration() {
		return duration;
	}

	public void setDuration(Integer duration) {
		this.duration = duration;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getPassed() {
		return passed;
	}

	public void setPassed(Integer passed) {
		this.passed = passed;
	}

	public List<ObjGameDetails> getQuestions() {
		return questions;
	}

	public void setQuestions(List<ObjGameDetails> questions) {
		this.questions = questions;
	}

	public List<ObjGameDetails> getQuestions_left() {
		return questions_left;
	}

	public void setQuestions_left(List<ObjGameDetails> questions_left) {
		this.questions_left = questions_left;
	}

	public List<ObjGameDetails> getQuestions_right() {
		return questions_right;
	}

	public void setQuestions_right(List<ObjGameDetails> questions_right) {
		this.questions_right = questions_right;
	}

}
