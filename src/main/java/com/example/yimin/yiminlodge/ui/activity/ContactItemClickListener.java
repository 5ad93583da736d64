/*
 * Toggles a contact row in ShareMsgActivity on tap, keeping the checkbox, the selectedIndexes list
 * and the contact bean's flag in step.
 */
package com.example.yimin.yiminlodge.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.example.yimin.yiminlodge.R;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final ShareMsgActivity activity;

    ContactItemClickListener(ShareMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        // A disabled checkbox does not take the touch itself, so the row click is what drives the
        // toggle.
        checkBox.setEnabled(false);
        if (!checkBox.isChecked()) {
            checkBox.setChecked(true);
            // Positions are stored as strings, so remove(position + "") matches the earlier entry
            // by equality; ShareSendClickListener parses them back with Integer.valueOf.
            activity.selectedIndexes.add(position + "");
            activity.contacts.get(position).setBox(true);
        } else {
            checkBox.setChecked(false);
            activity.selectedIndexes.remove(position + "");
            activity.contacts.get(position).setBox(false);
        }
    }
}
