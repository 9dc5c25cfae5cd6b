/*
 * Feeds a two-level menu into an ExpandableListView, where each ExpandableMenuModel is a group row
 * and its sub-menu entries are the child rows. Counts, lookups and row views all index into the
 * same mData list. Rows are inflated from the nav_menu and nav_submenu layouts, and a row view is
 * reused whenever the list view passes one back as convertView.
 */
package com.bralezo.nihongo.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralezo.nihongo.R;

import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<ExpandableMenuModel> mData;
    ExpandableListView mEpLv;

    public ExpandableListAdapter(Context mContext, List<ExpandableMenuModel> mData, ExpandableListView epLV) {
        this.mContext = mContext;
        this.mData = mData;
        this.mEpLv = epLV;
    }

    @Override
    public int getGroupCount() {
        // A null list gives zero groups, so the list view shows an empty menu.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose sub-menu list is null reports zero children, so expanding it shows
        // nothing.
        return mData.get(groupPosition).getSubMenus() != null ? mData.get(groupPosition).getSubMenus().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public ExpandableMenuModel.SubMenuModel getChild(int groupPosition, int childPosition) {
        // Returns null when the group has no sub-menu list or childPosition is past its end,
        // instead of throwing an index error.
        if (mData.get(groupPosition).getSubMenus() != null && childPosition < mData.get(groupPosition).getSubMenus().size()) {
            return mData.get(groupPosition).getSubMenus().get(childPosition);
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, and hasStableIds returns false, so the list view does not rely
        // on them after the data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups. For example, child 1 of group 0 and child 1 of group 2
        // both get id 1.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ExpandableMenuModel expandableMenuModel = (ExpandableMenuModel) getGroup(groupPosition);
        // Inflation happens only when no recycled row is given. A reused row keeps its old text
        // and icon until the lines below overwrite them.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.nav_menu, null);
        }
        TextView tvMain = convertView.findViewById(R.id.txt_nav_menu);
        tvMain.setText(expandableMenuModel.getTitle());

        ImageView ivMain = convertView.findViewById(R.id.iv_nav_menu);
        ivMain.setImageDrawable(expandableMenuModel.getIconDrawable());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ExpandableMenuModel.SubMenuModel subMenuModel = getChild(groupPosition, childPosition);
        final String headerTitle = subMenuModel.getTitle();
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.nav_submenu, null);
        }
        TextView lblListHeader = convertView
                .findViewById(R.id.txt_nav_submenu);
        lblListHeader.setText(headerTitle);
        ImageView ivSub = convertView.findViewById(R.id.iv_nav_submenu);
        // Visibility is set in both branches because a recycled child row may come from a row that
        // had an icon or from one that hid it.
        if (subMenuModel.getIconDrawable() != null) {
            ivSub.setImageDrawable(subMenuModel.getIconDrawable());
            ivSub.setVisibility(View.VISIBLE);
        } else {
            ivSub.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every sub-menu row can be clicked.
        return true;
    }
}
