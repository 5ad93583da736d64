/*
 * Lets the user pick phone contacts and send them a text message. onCreate reads the message body
 * from the "sms_body" extra and loads every row from the contacts provider's phone table into
 * ShareMsgBean objects. It then lists them. Taps go to ContactItemClickListener, which flips each
 * bean's flag and updates selectedIndexes. ShareSendClickListener later turns those indexes back
 * into phone numbers. contacts and selectedIndexes are package-visible state shared with these
 * listeners and must agree by list position.
 */
package com.example.yimin.yiminlodge.ui.activity;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.ShareMsgBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享短信页
 */
public class ShareMsgActivity extends AppCompatActivity {
    private ImageButton backButton;

    /**
     * A contact's index here equals its ListView position, which is what selectedIndexes stores.
     */
    List<ShareMsgBean> contacts = new ArrayList<ShareMsgBean>();

    private ListView contactListView;

    /**
     * Null when the launching intent had no "sms_body" extra; it is passed on to the SMS app as it
     * is.
     */
    String smsBody;
    private Button sendButton;
    /**
     * Selected positions as decimal strings, such as "3", kept in the order they were tapped.
     */
    List<String> selectedIndexes = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_msg);
        smsBody = getIntent().getStringExtra("sms_body");
        backButton = (ImageButton) findViewById(R.id.back);
        contactListView = (ListView) findViewById(R.id.shareMsgListV);
        sendButton = (Button) findViewById(R.id.shardOk);
        sendButton.setOnClickListener(new ShareSendClickListener(this));
        backButton.setOnClickListener(new ShareCloseClickListener(this));

        String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        // The phone table has one row per number, so a person with two numbers becomes two
        // entries.
        Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null);

        // Every row is copied into a bean here, so the cursor is not needed once the loop ends.
        for (int i = 0; i < phones.getCount(); i++) {
            phones.moveToPosition(i);
            int nameColumn = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            int numberColumn = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            String contact = phones.getString(nameColumn);
            String phoneNumber = phones.getString(numberColumn);
            contacts.add(new ShareMsgBean(contact, false, phoneNumber));
        }
        // The cursor is closed only after all of its data has been copied.
        phones.close();

        ContactAdapter contactAdapter = new ContactAdapter(this, contacts);
        // The adapter and the listener both work on the same contacts list, so a flag set on tap
        // is still there when the row is drawn again.
        contactListView.setOnItemClickListener(new ContactItemClickListener(this));
        contactListView.setAdapter(contactAdapter);
    }


    /**
     * 联系人适配器
     */
    private class ContactAdapter extends BaseAdapter {
        /**
         * The same list instance as the activity's contacts.
         */
        private List<ShareMsgBean> contacts;
        private Context context;

        ContactAdapter(Context context, List<ShareMsgBean> contacts) {
            this.contacts = contacts;
            this.context = context;
        }

        @Override
        public int getCount() {
            return contacts.size();
        }

        @Override
        public Object getItem(int position) {
            return contacts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ContactViewHolder contactViewHolder;
            // Each new row is inflated once, and its child views are kept in the tag so that
            // recycled rows skip the findViewById lookups.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.share_msg_item, null);
                contactViewHolder = new ContactViewHolder(convertView);
                convertView.setTag(contactViewHolder);
            } else {
                contactViewHolder = (ContactViewHolder) convertView.getTag();
            }
            contactViewHolder.nameView.setText(contacts.get(position).getContact());
            contactViewHolder.phoneView.setText(contacts.get(position).getPhone());
            // Kept disabled so the checkbox does not take row taps; its state comes only from the
            // bean.
            contactViewHolder.checkBox.setEnabled(false);
            // Both branches are needed because a recycled row may still show the check mark of the
            // contact it showed before.
            if (contacts.get(position).isBox()) {
                contactViewHolder.checkBox.setChecked(true);
            } else {
                contactViewHolder.checkBox.setChecked(false);
            }

            return convertView;
        }

        class ContactViewHolder {
            CheckBox checkBox;
            TextView nameView;
            TextView phoneView;

            public ContactViewHolder(View convertView) {
                checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
                nameView = (TextView) convertView.findViewById(R.id.Contact);
                phoneView = (TextView) convertView.findViewById(R.id.phoneNumber);
            }
        }
    }
}
