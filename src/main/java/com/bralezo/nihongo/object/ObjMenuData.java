/*
 * Serializable, Model-typed holder for a menu payload. @SerializedName ties each field to a
 * snake_case JSON key for Gson, so renaming a Java field is harmless but changing an annotation
 * string stops that value from being read.
 */
package com.bralezo.nihongo.object;

import com.google.gson.annotations.SerializedName;
import com.bralezo.nihongo.data.pref.model.Model;

import java.io.Serializable;
import java.util.List;

public class ObjMenuData implements Serializable, Model {
	/**
	 * Fields come in _vi/_jp pairs, each pair holding one help string and one ObjMenu list; a list
	 * stays null, not empty, when its key is absent.
	 */
	@SerializedName("menu_help_vi")
	private String menuHelpVi;
	
	@SerializedName("menu_jp")
	private List<ObjMenu> menuJp;
	
	@SerializedName("menu_vi")
	private List<ObjMenu> menuVi;
	
	@SerializedName("menu_help_jp")
	private String menuHelpJp;

	public String getMenuHelpVi(){
		return menuHelpVi;
	}

	public void setMenuHelpVi(String menuHelpVi) {
		this.menuHelpVi = menuHelpVi;
	}

	public String getMenuHelpJp(){
		return menuHelpJp;
	}

	public void setMenuHelpJp(String menuHelpJp) {
		this.menuHelpJp = menuHelpJp;
	}

	public List<ObjMenu> getMenuVi(){
		return menuVi;
	}

	public void setMenuVi(List<ObjMenu> menuVi) {
		this.menuVi = menuVi;
	}

	public List<ObjMenu> getMenuJp(){
		return menuJp;
	}

	public void setMenuJp(List<ObjMenu> menuJp) {
		this.menuJp = menuJp;
	}
}
