/*
 * Read-only holder of a card list and a remembered count; total_remember is an Integer, so it may
 * be null.
 */
package com.bralezo.nihongo.object.flsahcard.detail;

import java.util.List;

public class ObjDataFlashCardDetail {
    private List<ObjCardItems> card_items;
    private Integer total_remember;

    public List<ObjCardItems> getCard_items() {
        return card_items;
    }

    public Integer getTotal_remember() {
        return total_remember;
    }
}
