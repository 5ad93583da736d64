/*
 * Applies an area chosen in ListDetails_Activity's place popup. It clears the old checks, checks
 * and colours the tapped area, and closes the popup. It then stores that area's address id and
 * name as destination and keyword, and requests the list again from page 1 with the current sort
 * order and label.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;

class PopupPlaceItemListener implements AdapterView.OnItemClickListener {
    final ListDetails_Activity listDetailsActivity;

    PopupPlaceItemListener(ListDetails_Activity listDetailsActivity) {
        this.listDetailsActivity = listDetailsActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listDetailsActivity.clearChecked(listDetailsActivity.areaItems);
        ((TextView) view.findViewById(R.id.txt_placeName))
                .setTextColor(listDetailsActivity.getResources()
                        .getColor(R.color.maingreen));
        listDetailsActivity.areaItems.get(position).setCheck(true);
        listDetailsActivity.popupWindow.dismiss();
        // Resetting to page 1 makes HouseListCallback replace the list rather than append to it.
        listDetailsActivity.pageNum = 1;
        // addressList and areaItems are read at the same position, so the two lists must stay in
        // the same order.
        listDetailsActivity.destination = listDetailsActivity.addressList.get(position)
                .getFindAddressId();
        listDetailsActivity.keyword = listDetailsActivity.areaItems.get(position)
                .getContent();
        listDetailsActivity.loadingLayout.setVisibility(View.VISIBLE);
        listDetailsActivity.loadFailedText.setVisibility(View.GONE);
        listDetailsActivity.requestList(listDetailsActivity.keyword, listDetailsActivity.sortOrder, listDetailsActivity.destination, listDetailsActivity.labelId + "");
    }
}
