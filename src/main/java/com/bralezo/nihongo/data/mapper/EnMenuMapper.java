/*
 * Converts menu trees between EnMenu and ObjMenu, copying id, name, language and type and
 * converting child items by recursion through the list methods. Unlike most mappers here, EnMenu
 * is bound as the entity, so mapFromEntity produces ObjMenu and mapToEntity produces EnMenu.
 */
package com.bralezo.nihongo.data.mapper;

import com.bralezo.nihongo.data.api.model.EnMenu;
import com.bralezo.nihongo.object.ObjMenu;

import java.util.ArrayList;
import java.util.List;

public class EnMenuMapper implements DataMapper<EnMenu, ObjMenu>{
    @Override
    public ObjMenu mapFromEntity(EnMenu type) {
        if(type == null){
            return null;
        }
        ObjMenu menu = new ObjMenu();
        menu.setMenuId(type.getMenuId());
        menu.setMenuName(type.getMenuName());
        menu.setLanguage(type.getLanguage());
        menu.setType(type.getType());
        // Each mapped node creates a fresh mapper for its children, so a root with two children
        // that each have one child creates five instances; recursion ends where getChildItems
        // returns null, and call depth grows with tree depth.
        menu.setChildItems(new EnMenuMapper().mapFromEntityList(type.getChildItems()));
        return menu;
    }

    @Override
    public EnMenu mapToEntity(ObjMenu type) {
        if(type == null){
            return null;
        }
        EnMenu menu = new EnMenu();
        menu.setMenuId(type.getMenuId());
        menu.setMenuName(type.getMenuName());
        menu.setLanguage(type.getLanguage());
        menu.setType(type.getType());
        // Same recursion in the other direction; an empty child list becomes a new empty list
        // rather than null.
        menu.setChildItems(new EnMenuMapper().mapToEntityList(type.getChildItems()));
        return menu;
    }

    @Override
    public List<ObjMenu> mapFromEntityList(List<EnMenu> type) {
        if(type == null){
            return null;
        }
        List<ObjMenu> menuList = new ArrayList<ObjMenu>();
        for (EnMenu menu : type){
            menuList.add(mapFromEntity(menu));
        }
        return menuList;
    }

    @Override
    public List<EnMenu> mapToEntityList(List<ObjMenu> type) {
        if(type == null){
            return null;
        }
        List<EnMenu> menuList = new ArrayList<EnMenu>();
        for (ObjMenu menu : type){
            menuList.add(mapToEntity(menu));
        }
        return menuList;
    }
}
