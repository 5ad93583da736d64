/*
 * A form for adding or editing one resident entry, with a name, an ID number and a phone number.
 * When the intent carries a bundle "bun" with a Parcelable "bean", the screen works in edit mode.
 * In that mode the title changes, initViews prefills the fields, and saving calls the update
 * endpoint with the bean's id; otherwise saving calls the add endpoint. initData takes userId and
 * accessToken from the stored user. onClick validates the trimmed fields before either request,
 * and the responses go to AddNewPeoCallback or UpdatePeoCallback.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.AddNewPeoBean;
import com.example.yimin.yiminlodge.bean.UserBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.ui.activity.base.BaseActivity;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

public class AddNewPeoAty extends BaseActivity
        implements View.OnClickListener
{
    private EditText nameEdit;
    private EditText cardEdit;
    private EditText phoneEdit;
    private UserBean.User user;
    /**
     * Non-null only in edit mode. Whether it is present decides the title, the prefilled fields
     * and which endpoint is called.
     */
    private AddNewPeoBean peopleBean;
    private String userId;
    private String accessToken;
    private Resources resources;

    @Override
    protected void initContentView(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_add_new_peo_syy);
        this.context = this;
        this.resources = getResources();
        // A missing bundle, or one without "bean", leaves peopleBean null, which means add mode.
        Bundle bundle = getIntent().getBundleExtra("bun");
        if (bundle != null) {
            this.peopleBean = bundle.getParcelable("bean");
        }
        if (this.peopleBean != null)
            setTitleBar(this.resources.getString(R.string.修改入住人), this.resources.getString(R.string.确认));
        else {
            setTitleBar(this.resources.getString(R.string.新增入住人), this.resources.getString(R.string.确认));
        }
        // Clicks on the title bar's right button go to onClick, which acts only on the txt_save
        // id.
        this.rightTitleView.setOnClickListener(this);
    }

    @Override
    protected void initViews()
    {
        this.nameEdit = ((EditText)findViewById(R.id.add_newpeo_aty_nameEt));
        this.phoneEdit = ((EditText)findViewById(R.id.add_newpeo_aty_phoneEt));
        this.cardEdit = ((EditText)findViewById(R.id.add_newpeo_aty_cardEt));

        if (this.peopleBean != null) {
            this.nameEdit.setText(this.peopleBean.getUserName());
            this.phoneEdit.setText(this.peopleBean.getUserPhone());
            this.cardEdit.setText(this.peopleBean.getUserCode());
        }
    }

    @Override
    protected void initListeners()
    {
    }

    @Override
    protected void initData()
    {
        this.user = AppUtils.getUser(this.context);
        if (this.user == null) {
            // Without a stored user, both values fall back to the fixed string 101010101010, so
            // each request still carries both params.
            this.accessToken = "101010101010";
            this.userId = "101010101010";
        } else {
            this.accessToken = this.user.getAccessToken();
            this.userId = this.user.getUserId();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, Intent data)
    {
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.txt_save:
                // The fields are trimmed, so an entry of only spaces counts as empty in the checks
                // below.
                String name = this.nameEdit.getText().toString().trim();
                String idNumber = this.cardEdit.getText().toString().trim();
                String phone = this.phoneEdit.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast(this, this.resources.getString(R.string.请输入证件上的真实姓名));
                    return;
                }
                if (TextUtils.isEmpty(idNumber)) {
                    ToastUtils.showToast(this, this.resources.getString(R.string.请输入证件号码));
                    return;
                }
                // Only the length is checked. An 18-character entry passes whatever characters it
                // holds, while a 17-character one is rejected with a toast.
                if (idNumber.length() != 18) {
                    ToastUtils.showToast(this, "请输入正确的证件号");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(this, this.resources.getString(R.string.请输入手机号码));
                    return;
                }
                // The button is made unclickable before the request, so a second tap cannot send
                // it again. Nothing in this class makes it clickable again.
                this.rightTitleView.setClickable(false);
                if (this.peopleBean == null)
                    addResident(name, idNumber, phone);
                else
                    updateResident(name, idNumber, phone);
                break;
        }
    }

    private void addResident(String name, String idNumber, String phone) {
        com.zhy.http.okhttp.OkHttpUtils.post().url(ApiUrls.addResidentInformationUrl).tag(this).addParams("userName", name).addParams("userInformation", idNumber).addParams("phoneNumber", phone).addParams("userId", this.userId).addParams("accessToken", this.accessToken).build().execute(new AddNewPeoCallback(this));
    }

    private void updateResident(String name, String idNumber, String phone) {
        // Sends the same params as addResident plus the bean's id as a string; the id names the
        // entry being changed.
        com.zhy.http.okhttp.OkHttpUtils.post().url(ApiUrls.updateResidentInformationUrl).tag(this).addParams("userName", name).addParams("userInformation", idNumber).addParams("phoneNumber", phone).addParams("userId", this.userId).addParams("accessToken", this.accessToken).addParams("id", this.peopleBean.getId() + "").build().execute(new UpdatePeoCallback(this));
    }
}
