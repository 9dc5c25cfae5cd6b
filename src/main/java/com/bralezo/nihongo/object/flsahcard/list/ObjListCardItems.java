/*
 * Plain holder for a flash-card item in list form; it is not Serializable, and its accessors keep
 * the underscore field names.
 */
package com.bralezo.nihongo.object.flsahcard.list;

public class ObjListCardItems {
	
	private String language;
	private String file_sound;
	private String id;
	private String flash_card_id;
	private String content;
	/**
	 * Stored as a String here, unlike the Boolean remember in ObjCardItems, so moving values
	 * between the two classes needs an explicit conversion.
	 */
	private String remember;
	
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

	public String getRemember() {
		return remember;
	}
	

	public void setRemember(String remember) {
		this.remember = remember;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}


	
}
