/*
 * Serializable holder for one flash-card item: language, sound file, parent card id, back-side
 * image, id, content and a remember flag. Each getter returns the stored reference as it is.
 */
package com.bralezo.nihongo.object.flsahcard.detail;

import java.io.Serializable;

public class ObjCardItems implements Serializable {
	private String language;
	private String file_sound;
	private String flash_card_id;
	private String img_back_side;

	/**
	 * Boxed Boolean, so it is null until set; using it directly in a condition without a null
	 * check throws NullPointerException.
	 */
	private Boolean remember;

	private String id;
	private String content;

	public String getImg_back_side() {
		return img_back_side;
	}

	public void setImg_back_side(String img_back_side) {
		this.img_back_side = img_back_side;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFlash_card_id() {
		return flash_card_id;
	}

	public void setFlash_card_id(String flash_card_id) {
		this.flash_card_id = flash_card_id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getFile_sound() {
		return file_sound;
	}

	public void setFile_sound(String file_sound) {
		this.file_sound = file_sound;
	}


	public Boolean getRemember() {
		return remember;
	}

	public void setRemember(Boolean remember) {
		this.remember = remember;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}
}
