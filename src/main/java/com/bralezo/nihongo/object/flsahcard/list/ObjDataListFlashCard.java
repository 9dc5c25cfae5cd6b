/*
 * Holds the flash_card list of ObjFlashCardLensson entries; nothing sets it up front, so
 * getFlash_card returns null until set.
 */
package com.bralezo.nihongo.object.flsahcard.list;

import java.util.List;

public class ObjDataListFlashCard {
	private List<ObjFlashCardLensson> flash_card;

	public List<ObjFlashCardLensson> getFlash_card() {
		return flash_card;
	}

	public void setFlash_card(List<ObjFlashCardLensson> flash_card) {
		this.flash_card = flash_card;
	}
}
