/*
 * Shows the signed-in user's list of check-in guests, lets rows be checked, edited or deleted, and
 * hands the chosen guests back to the caller. The base-class hooks run in turn: the first sets the
 * layout and title bar, the next binds the add row and the save button, and the last resolves
 * credentials and posts the list request. RuZhuPeoListCallback handles the response and receives
 * this activity. Adding a guest opens AddNewPeoAty with request code 100, and a returned bundle
 * reloads the whole list from the server. Saving puts every entry of selectedPeople into one
 * bundle under result code 2 and finishes.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.AddNewPeoBean;
import com.example.yimin.yiminlodge.bean.UserBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.ui.activity.base.BaseActivity;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 入住人列表页
 */

public class RuZhuPeoListAty extends BaseActivity implements View.OnClickListener {

    private Resources resources;
    /**
     * Rows shown by the adapter. The field may be null, and getCount then reports zero, so the
     * list can be attached before any response arrives.
     */
    List<AddNewPeoBean> people;
    private TextView saveButton;
    /**
     * 添加入住人的布局
     */
    private RelativeLayout addRow;
    ListView listView;
    RuZhuPeoAdapter adapter;
    private UserBean.User user;
    String accessToken;
    String userId;
    /**
     * Guests handed back on save. It starts empty, and save refuses to finish while it is still
     * empty.
     */
    List<AddNewPeoBean> selectedPeople=new ArrayList<>();
    String idStr;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ru_zhu_peo_list_aty);
        resources = getResources();
        context=this;
        setTitleBar(resources.getString(R.string.添加入住人),resources.getString(R.string.ok));
        idStr=getIntent().getStringExtra("idStr");


    }

    @Override
    protected void initViews() {
        addRow = (RelativeLayout) findViewById(R.id.ruzhupeo_list_aty_add_rl);
        listView = (ListView) findViewById(R.id.ruzhupeo_list_aty_lv);
        saveButton = (TextView) findViewById(R.id.txt_save);
        addRow.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    @Override
    protected void initListeners() {


    }

    @Override
    protected void initData() {
        // A missing user makes both credentials the same fixed literal, so the request parameters
        // are never null.
        user = AppUtils.getUser(context);
        if (user == null) {
            accessToken = "101010101010";
            userId = "101010101010";
        } else {
            accessToken = user.getAccessToken();
            userId = user.getUserId();
        }
        requestPeopleList();

    }

    /**
     * 请求入住人列表
     */
    private void requestPeopleList() {
        // Posts userId and accessToken. Tagging the request with this activity allows it to be
        // cancelled by tag, and the reply goes to RuZhuPeoListCallback.
        com.zhy.http.okhttp.OkHttpUtils
                .post()
                .url(ApiUrls.residentInformationListUrl)
                .tag(this)
                .addParams("userId", userId)
                .addParams("accessToken", accessToken)
                .build()
                .execute(new RuZhuPeoListCallback(this));
    }


    /**
     * Only request code 100 is handled, and only when the returned intent carries a non-null "bun"
     * bundle. The list is then fetched again rather than merged locally.
     */
    @Override
    protected void onActivityResult(int requestCode, Intent data) {
        if (data != null) {
            switch (requestCode) {
                case 100:
                    Bundle bun = data
                            .getBundleExtra("bun");
                    Log.i("Xu", "bun" + bun);
                    if (bun!=null){
                        requestPeopleList();
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_save://保存
                // An empty selection shows a toast and keeps the screen open.
                if (selectedPeople.size()==0){
                    ToastUtils.showToast(context,"请选择入住人");
                    return;
                }
                Intent intent=new Intent(context, YuDingAty.class);
                Bundle bundle=new Bundle();
                // Each guest is stored under "bun" plus its index, so three guests become bun0,
                // bun1 and bun2 inside the outer "bun" bundle.
                for (int i = 0; i < selectedPeople.size(); i++) {
                    bundle.putParcelable("bun"+i, selectedPeople.get(i));
                }
                intent.putExtra("bun",bundle);
                // The caller sees result code 2. setResult must come before finish() for the
                // result to be delivered.
                setResult(2, intent);

                finish();
                break;
            case R.id.ruzhupeo_list_aty_add_rl://添加

                // Request code 100 is the value onActivityResult matches to trigger the reload.
                startActivityForResult(new Intent(context, AddNewPeoAty.class), 100);

                break;

            default:
                break;
        }
    }

    /**
     * 入住人适配器
     */
    class RuZhuPeoAdapter extends BaseAdapter {
        final RuZhuPeoListAty activity = RuZhuPeoListAty.this;


        @Override
        public int getCount() {
            // A null list counts as zero rows, so the ListView can ask before data exists.
            return people != null ? people.size() : 0;

        }

        @Override
        public Object getItem(int position) {
            return people.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, since entries carry no stable id here.
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {

            ViewHolder holder=null;
            // A new row is inflated only when no recycled view is offered. Otherwise the holder
            // stored in its tag is reused, so findViewById runs once per inflated row.
            if (view==null){
                view=LayoutInflater.from(context).inflate(R.layout.ruzhupeo_adp_item,null);
                holder=new ViewHolder(view);
                view.setTag(holder);
            }else{
                holder= (ViewHolder) view.getTag();
            }
            final AddNewPeoBean cur = people.get(position);
            holder.nameText.setText(cur.getUserName());
            // The checkmark image follows the entry's isCheck flag on every bind, because a
            // recycled row may still show the previous entry's state.
            if (!cur.isCheck()){
                holder.checkImage.setImageResource(R.mipmap.nocheck);
            }else{
                holder.checkImage.setImageResource(R.mipmap.check);
            }

            //删除入住人
            holder.deleteText.setOnClickListener(new DeletePeoClickListener(this, cur, position));
            //编辑入住人
            holder.editText.setOnClickListener(new EditPeoClickListener(this, cur));
            //选择入住人
            holder.rowLayout.setOnClickListener(new CheckPeoClickListener(this, cur, holder));
            return view;
        }

        /**
         * Caches the row's child views so binding avoids repeated lookups.
         */
        class ViewHolder {
            ImageView checkImage;
            private TextView nameText;
            private TextView editText;
            private TextView deleteText;
            private RelativeLayout rowLayout;
            public ViewHolder(View view){
                checkImage= (ImageView) view.findViewById(R.id.ruzhupeo_adp_item_checkimg);
                nameText= (TextView) view.findViewById(R.id.ruzhupeo_adp_item_name);
                editText= (TextView) view.findViewById(R.id.ruzhupeo_adp_item_edittv);
                deleteText= (TextView) view.findViewById(R.id.ruzhupeo_adp_item_deletetv);
                rowLayout= (RelativeLayout) view.findViewById(R.id.ruzhupeo_adp_item_rl);
            }

        }
    }

}
