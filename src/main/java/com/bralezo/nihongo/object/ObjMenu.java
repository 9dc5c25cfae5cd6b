/*
 * Models a menu tree in which each ObjMenu may hold child ObjMenu nodes. A whole hierarchy
 * therefore serializes as one object graph through Java serialization.
 */
package com.bralezo.nihongo.object;

import java.io.Serializable;
import java.util.List;

public class ObjMenu implements Serializable {
    private int menuId;
    private String menuName;
    private String language;
    private String type;
    /**
     * A leaf may have a null or an empty list, so a tree walk must treat both as having no
     * children.
     */
    private List<ObjMenu> childItems;

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ObjMenu> getChildItems() {
        return childItems;
    }

    public void setChildItems(List<ObjMenu> childItems) {
        this.childItems = childItems;
    }
}
