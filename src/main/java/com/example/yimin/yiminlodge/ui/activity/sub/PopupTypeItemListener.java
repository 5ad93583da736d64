/*
 * Applies a choice from ListDetails_Activity's popup. selectedType, fixed when the listener is
 * built, decides what the tapped position means: 1 makes it the sort order, and any other value
 * makes it the label id. In both cases the tapped item is checked, the adapter gets the list
 * again, the popup closes, paging restarts at 1, and requestList runs with the updated filters.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.view.View;
import android.widget.AdapterView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.PopUpWindowsBean;

import java.util.ArrayList;

class PopupTypeItemListener implements AdapterView.OnItemClickListener {

    final ArrayList<PopUpWindowsBean> popupItems;
    final ListDetails_Activity listDetailsActivity;
    final int selectedType;

    PopupTypeItemListener(ListDetails_Activity listDetailsActivity, ArrayList<PopUpWindowsBean> popupItems, int selectedType) {
        this.listDetailsActivity = listDetailsActivity;
        this.popupItems = popupItems;
        this.selectedType = selectedType;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Old checks are cleared before the tapped item is checked, and setPopUps hands the list
        // back to the adapter so the rows redraw.
        listDetailsActivity.clearChecked(popupItems);
        popupItems.get(position).setCheck(true);
        view.findViewById(R.id.img_item)
                .setVisibility(View.VISIBLE);
        listDetailsActivity.popupListAdapter.setPopUps(popupItems);
        listDetailsActivity.popupWindow.dismiss();
        if (selectedType == 1) {
            listDetailsActivity.pageNum = 1;
            // The sort order is the zero-based row position as a string, so the third row sends
            // "2".
            listDetailsActivity.sortOrder = position + "";
            listDetailsActivity.loadingLayout.setVisibility(View.VISIBLE);
            listDetailsActivity.loadFailedText.setVisibility(View.GONE);
            listDetailsActivity.requestList(listDetailsActivity.keyword, listDetailsActivity.sortOrder, listDetailsActivity.destination, listDetailsActivity.labelId + "");
            // Each branch resets only its own arrow icon.
            listDetailsActivity.arrowStyle.setImageResource(R.mipmap.lvbiao);
        } else {
            listDetailsActivity.arrowComprehensive.setImageResource(R.mipmap.lvbiao);
            listDetailsActivity.pageNum = 1;
            // Label ids are one-based, so the first row gives labelId 1.
            listDetailsActivity.labelId = position + 1;
            listDetailsActivity.loadingLayout.setVisibility(View.VISIBLE);
            listDetailsActivity.loadFailedText.setVisibility(View.GONE);
            listDetailsActivity.requestList(listDetailsActivity.keyword, listDetailsActivity.sortOrder, listDetailsActivity.destination, listDetailsActivity.labelId + "");
        }

    }
}
