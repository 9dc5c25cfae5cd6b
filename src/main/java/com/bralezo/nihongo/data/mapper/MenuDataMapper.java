/*
 * Converts between EnLogin and ObjMenuData. The help fields menuHelpVi and menuHelpJp are copied
 * as they are, and the menuVi and menuJp lists are converted through EnMenuMapper. getInstance
 * offers a lazily created shared instance. Null input gives null output, and the list methods map
 * each element in order, so null elements become null entries.
 */
package com.bralezo.nihongo.data.mapper;

import com.bralezo.nihongo.data.api.model.EnLogin;
import com.bralezo.nihongo.object.ObjMenuData;

import java.util.ArrayList;
import java.util.List;

public class MenuDataMapper implements DataMapper<EnLogin, ObjMenuData> {

    private static MenuDataMapper menuDataMapper;

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static MenuDataMapper getInstance(){
        if (menuDataMapper == null){
            menuDataMapper = new MenuDataMapper();
        }
        return menuDataMapper;
    }

    @Override
    public ObjMenuData mapFromEntity(EnLogin enLogin) {
        if (enLogin == null) return null;
        ObjMenuData objMenuData = new ObjMenuData();

        objMenuData.setMenuHelpVi(enLogin.getMenuHelpVi());
        objMenuData.setMenuHelpJp(enLogin.getMenuHelpJp());
        // Each menu list goes through its own EnMenuMapper call, so the two lists are converted
        // independently of each other.
        objMenuData.setMenuVi(new EnMenuMapper().mapFromEntityList(enLogin.getMenuVi()));
        objMenuData.setMenuJp(new EnMenuMapper().mapFromEntityList(enLogin.getMenuJp()));

        return objMenuData;
    }

    @Override
    public EnLogin mapToEntity(ObjMenuData objMenuData) {
        if (objMenuData == null) return null;
        EnLogin enLogin = new EnLogin();

        enLogin.setMenuHelpVi(objMenuData.getMenuHelpVi());
        enLogin.setMenuHelpJp(objMenuData.getMenuHelpJp());
        enLogin.setMenuVi(new EnMenuMapper().mapToEntityList(objMenuData.getMenuVi()));
        enLogin.setMenuJp(new EnMenuMapper().mapToEntityList(objMenuData.getMenuJp()));

        return enLogin;
    }

    @Override
    public List<ObjMenuData> mapFromEntityList(List<EnLogin> enLogins) {
        if (enLogins == null) return null;
        List<ObjMenuData> menuDataList = new ArrayList<>();
        for (EnLogin menuData : enLogins) {
            menuDataList.add(mapFromEntity(menuData));
        }
        return menuDataList;
    }

    @Override
    public List<EnLogin> mapToEntityList(List<ObjMenuData> menuDataList) {
        if (menuDataList == null) return null;
        List<EnLogin> enLogins = new ArrayList<>();
        for (ObjMenuData menuData : menuDataList) {
            enLogins.add(mapToEntity(menuData));
        }
        return enLogins;
    }

}
