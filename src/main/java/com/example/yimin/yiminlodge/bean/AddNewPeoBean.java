/*
 * Holds one guest record (入住人): an id, a name, a code and a phone, plus a check flag that marks
 * selection in lists. It is passed between screens as a Parcelable. writeToParcel and CREATOR must
 * handle the fields in the same order (id, userName, userCode, userPhone, then check) because a
 * Parcel is read back by position.
 */
package com.example.yimin.yiminlodge.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 入住人
 */
public class AddNewPeoBean implements Parcelable {

    private int id;
    private String userName;
    private String userCode;
    private String userPhone;
    // 是否选中，只在列表中使用，不上传
    private transient boolean check;

    public AddNewPeoBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(userName);
        dest.writeString(userCode);
        dest.writeString(userPhone);
        // The flag is stored as one byte, 1 for checked and 0 otherwise. createFromParcel treats
        // any nonzero byte as checked.
        dest.writeByte(check ? (byte) 1 : (byte) 0);
    }

    public static final Creator<AddNewPeoBean> CREATOR = new Creator<AddNewPeoBean>() {
        @Override
        public AddNewPeoBean createFromParcel(Parcel in) {
            AddNewPeoBean bean = new AddNewPeoBean();
            bean.id = in.readInt();
            bean.userName = in.readString();
            bean.userCode = in.readString();
            bean.userPhone = in.readString();
            bean.check = in.readByte() != 0;
            return bean;
        }

        @Override
        public AddNewPeoBean[] newArray(int size) {
            return new AddNewPeoBean[size];
        }
    };
}
