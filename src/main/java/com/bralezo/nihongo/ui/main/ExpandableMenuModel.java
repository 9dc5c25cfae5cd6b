package com.bralezo.nihongo.ui.main;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * One drawer item: its text and icon, the menu type and id that choose the screen it opens, and
 * its sub items (null for none).
 */
public class ExpandableMenuModel {
    private final String title;
    private final Drawable iconDrawable;
    private final String type;
    private final int menuId;
    private final List<SubMenuModel> subMenus;

    public ExpandableMenuModel(String title, Drawable iconDrawable, String type, int menuId, List<SubMenuModel> subMenus) {
        this.title = title;
        this.iconDrawable = iconDrawable;
        this.type = type;
        this.menuId = menuId;
        this.subMenus = subMenus;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public String getType() {
        return type;
    }

    public int getMenuId() {
        return menuId;
    }

    public List<SubMenuModel> getSubMenus() {
        return subMenus;
    }

    /**
     * A sub item: an item without sub items of its own.
     */
    public static class SubMenuModel extends ExpandableMenuModel {
        public SubMenuModel(String title, Drawable iconDrawable, String type, int menuId) {
            super(title, iconDrawable, type, menuId, null);
        }
    }
}
