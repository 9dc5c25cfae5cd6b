/*
 * Menu entry with id, name, language, type and child entries of the same class, forming a tree of
 * any depth. menu_id, menu_name and child_items are mapped by @SerializedName, while language and
 * type keep their own names.
 */
package com.bralezo.nihongo.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EnMenu {
    @SerializedName("menu_id")
    private int menuId;
    @SerializedName("menu_name")
    private String menuName;
    private String language;
    private String type;
    /**
     * No field marks a leaf, so code that walks the tree must stop where childItems is null or
     * empty.
     */
    @SerializedName("child_items")
    private List<EnMenu> childItems;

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

    public List<EnMenu> getChildItems() {
        return childItems;
    }

    public void setChildItems(List<EnMenu> childItems) {
        this.childItems = childItems;
    }
}
