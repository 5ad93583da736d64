/*
 * Lets the signed-in user edit their profile: avatar, display name and sex. initContentView loads
 * the stored user. initViews reads it to fill the screen, and the sex buttons and the save action
 * change it in place; save posts the fields through submitForm. Changing the avatar is a chain of
 * activity results: tapping the photo opens a bottom action sheet, a camera or gallery result is
 * passed to cropImage, and the cropped bitmap is JPEG-compressed and uploaded by ImageUploadTask.
 * The camera and gallery result cases dismiss the popup without a null check, so they rely on the
 * sheet having been shown first.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.UserBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.util.AppDialogs;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.example.yimin.yiminlodge.util.NetworkUtil;
import com.example.yimin.yiminlodge.util.ToastUtils;
import com.example.yimin.yiminlodge.ui.activity.base.BaseActivity;
import com.example.yimin.yiminlodge.util.ImageUploadTask;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 我的资料
 */
public class MyProfile_Activity extends BaseActivity implements View.OnClickListener {

    private LinearLayout linearChangeName;
    private LinearLayout linearName;
    private LinearLayout linearPhone;
    SimpleDraweeView imgPhoto;
    private PopupWindow popupWindow;
    private RelativeLayout relatBackground;
    private View actionSheetView;
    private TextView txtCamera;
    private TextView txtPicture;
    private TextView txtEquit;
    private TextView txtPhone;

    /**
     * Set when the camera is chosen, as "/" plus a 14-digit timestamp plus ".jpg". The camera
     * result rebuilds the file path from it, so it must keep the same value from launching the
     * camera until its result arrives.
     */
    private String photoFileName;
    /**
     * When this is still empty at save time, the save step falls back to the user's current head
     * value.
     */
    String imageAddress;
    private File photoFile;
    private EditText edName;

    /**
     * Fetched in initContentView; initViews dereferences it with no null check, so this screen
     * needs a stored user.
     */
    private UserBean.User user;
    private ImageView imgSexMan;//性别男;
    private ImageView imgSexWoman;//性别女;
    private ImageView imgEdit;//更改姓名显示隐藏;
    private static final String IMAGE_TYPE = "image/*";//图片类型;
    private static final int REQUEST_CAMERA = 1;//拍照请求码;
    private static final int REQUEST_GALLERY = 2;//图库请求码;
    private static final int REQUEST_CROP = 3;//裁剪请求码;
    private Uri pickedUri;
    Dialog progressDialog;
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        context = this;
        setContentView(R.layout.activity_my_profile);
        // The action sheet is inflated once here and reused by every showPopupWindow call, which
        // is why its children are looked up on this view in initViews rather than on the activity
        // layout.
        actionSheetView = View.inflate(context, R.layout.actionsheet, null);
        setTitleBar(getResources().getString(R.string.wodeziliao), getResources().getString(R.string.save));
        user = AppUtils.getUser(context);
        // The right title button, given the save text above, sends its clicks to this activity's
        // onClick.
        rightTitleView.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        imgEdit = (ImageView) findViewById(R.id.img_ed);
        imgPhoto = (SimpleDraweeView) findViewById(R.id.img_photo);
        imgPhoto.setOnClickListener(this);
        // An empty head path falls back to the third-party avatar URL; otherwise the relative head
        // path is prefixed with ApiUrls.siteUrl.
        if (TextUtils.isEmpty(user.getHead())) {
            imgPhoto.setImageURI(Uri.parse(user.getThirdHead()));
        } else {
            imgPhoto.setImageURI(Uri.parse(ApiUrls.siteUrl + user.getHead()));
        }
        linearName = (LinearLayout) findViewById(R.id.linear_name);
        linearName.setOnClickListener(this);
        linearPhone = (LinearLayout) findViewById(R.id.linear_phone);
        linearPhone.setOnClickListener(this);
        txtCamera = (TextView) actionSheetView.findViewById(R.id.txt_Camera);
        txtCamera.setOnClickListener(this);
        txtPicture = (TextView) actionSheetView.findViewById(R.id.txt_Picture);
        txtPicture.setOnClickListener(this);
        txtEquit = (TextView) actionSheetView.findViewById(R.id.txt_Equit);
        txtEquit.setOnClickListener(this);
        relatBackground = (RelativeLayout) actionSheetView.findViewById(R.id.relat_background);
        relatBackground.setOnClickListener(this);
        txtPhone = (TextView) findViewById(R.id.txt_phone);
        txtPhone.setText(user.getRegisterPhoneNum());
        // The phone row is hidden when the user has no registered phone number.
        if (TextUtils.isEmpty(user.getRegisterPhoneNum())) {
            linearPhone.setVisibility(View.GONE);
        }
        imgSexMan = (ImageView) findViewById(R.id.imgPerSexMan);
        imgSexMan.setOnClickListener(this);
        imgSexWoman = (ImageView) findViewById(R.id.imgPerSexWoman);
        imgSexWoman.setOnClickListener(this);
        linearChangeName = (LinearLayout) findViewById(R.id.linear_changeName);
        linearChangeName.setOnClickListener(this);
        edName = (EditText) findViewById(R.id.ed_name);
        edName.setText(user.getUserName());
        // "1" switches the male toggle on and "2" switches the female toggle on. Any other value
        // leaves the layout's default images. getSex must not return null here.
        if (user.getSex().equals("1")) {
            imgSexMan.setImageResource(R.mipmap.button_open);
            imgSexWoman.setImageResource(R.mipmap.button_close);
        }
        if (user.getSex().equals("2")) {
            imgSexMan.setImageResource(R.mipmap.button_close);
            imgSexWoman.setImageResource(R.mipmap.button_open);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void onActivityResult(int requestCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CAMERA://拍照

                // Rebuilds the path the camera was told to write to. photoFileName already starts
                // with "/", so appending it to the storage root names the same file as the
                // File(dir, name) used when launching the camera.
                photoFile = new File(Environment.getExternalStorageDirectory() + photoFileName);
                cropImage(Uri.fromFile(photoFile));
                popupWindow.dismiss();
                break;
            case REQUEST_GALLERY://图库
                // A cancelled pick can return null data, in which case the sheet is closed and
                // nothing is cropped.
                if (data == null) {
                    popupWindow.dismiss();
                    return;
                }
                pickedUri = data.getData();
                cropImage(pickedUri);
                popupWindow.dismiss();
                break;
            // The cropped bitmap arrives inline under the "data" extra because cropImage asks for
            // return-data.
            case REQUEST_CROP:
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        Bitmap bm = extras.getParcelable("data");
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // Quality 50 makes the JPEG smaller at the cost of detail. The bytes stay
                        // in memory and the whole stream is handed to the upload task.
                        bm.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                        // The check runs after compressing, so with no network the compressed
                        // image is dropped with a toast and the user has to pick again.
                        if (!NetworkUtil.isNetworkAvailable(this)) {
                            ToastUtils.showToast(this, getResources().getString(R.string.nohttp));
                            return;
                        }
                        // The second argument is a query suffix built from the access token, a
                        // fixed type=1 and the user id. execute is given a single empty string,
                        // and the upload result goes to ProfileImageCallback.
                        new ImageUploadTask(new ProfileImageCallback(this), user.getAccessToken() + "&type=1&userId=" + user.getUserId(), ".eng", baos, ApiUrls.uploadImageUrl).execute("");
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgPerSexMan:
                imgSexWoman.setImageResource(R.mipmap.button_close);
                imgSexMan.setImageResource(R.mipmap.button_open);
                // Only the in-memory user changes here; the new sex reaches the server when save
                // is pressed.
                user.setSex("1");
                break;
            case R.id.imgPerSexWoman:
                imgSexWoman.setImageResource(R.mipmap.button_open);
                imgSexMan.setImageResource(R.mipmap.button_close);
                user.setSex("2");
                break;
            case R.id.linear_changeName:
                imgEdit.setVisibility(View.GONE);
                break;
            case R.id.txt_save:
                // Builds the form from current screen state. The name is trimmed, and the local
                // user gets the new head and name before the request is sent, so it holds them
                // whether or not the request succeeds.
                HashMap<String, String> params = new HashMap<>();
                params.put("userId", user.getUserId());
                // If no new avatar path is present, the existing head is resent, so saving without
                // a new photo keeps the old avatar.
                if (TextUtils.isEmpty(imageAddress)) {
                    imageAddress = user.getHead();
                }
                params.put("imageAddress", imageAddress);
                user.setHead(imageAddress);
                params.put("sex", user.getSex());
                params.put("userName", edName.getText().toString().trim());
                user.setUserName(edName.getText().toString().trim());
                params.put("accessToken", user.getAccessToken());
                submitForm(ApiUrls.modifyPersonalInformationUrl, params);
                // The progress dialog is created after the request is queued, and a new one is
                // made on every save.
                progressDialog = AppDialogs.createFullScreenProgressDialog(context, getResources().getString(R.string.xiugaiziliao));
                progressDialog.show();
                //保存;
                break;
            case R.id.img_photo://图片;
                showPopupWindow();
                break;
            case R.id.relat_background:
                if (null != popupWindow) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.txt_Camera://拍照;
                // The timestamp has a resolution of one second, so two captures within the same
                // second get the same name and the second overwrites the first.
                photoFileName = "/" + getTimeStamp() + ".jpg";
                Intent cameraintent = new Intent(
                        android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                // The sheet is closed before the camera launches, so the later dismiss in the
                // camera result case acts on an already hidden popup.
                popupWindow.dismiss();
                cameraintent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(Environment
                                .getExternalStorageDirectory(), photoFileName)));
                startActivityForResult(cameraintent, REQUEST_CAMERA);
                break;
            case R.id.txt_Picture://相册;

                Intent picIntent = new Intent(Intent.ACTION_PICK, null);
                picIntent.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_TYPE);
                startActivityForResult(picIntent, REQUEST_GALLERY);
                break;
            case R.id.txt_Equit:
                if (null != popupWindow) {
                    popupWindow.dismiss();
                }
                break;

        }
    }

    /**
     * 选择;
     */
    public void showPopupWindow() {// 选择相册;
        // Both animations start on the same view one after the other. The second call replaces the
        // first, so the sheet plays push_bottom_in.
        actionSheetView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.push_bottom_out));
        actionSheetView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.push_bottom_in));

        // The popup is built once and then reused. It fills the window, has a non-null background
        // so outside touches can dismiss it, and does not take focus.
        if (null == popupWindow) {
            popupWindow = new PopupWindow(this);
            popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(true);
        }
        // The content view is set again on every show, and the sheet is placed at the bottom of
        // the window that holds imgPhoto.
        popupWindow.setContentView(actionSheetView);
        popupWindow.showAtLocation(imgPhoto, Gravity.BOTTOM, 0, 0);
        popupWindow.update();
    }

    /**
     * 时间戳;
     */
    @SuppressLint("SimpleDateFormat")
    public static String getTimeStamp() {
        // Formats the current local time as 14 digits in the order year, month, day, hour, minute,
        // second. A new formatter is made per call, so no formatter instance is shared.
        Date date = new Date();
        SimpleDateFormat dformat = new SimpleDateFormat("yyyyMMddHHmmss");
        String str = dformat.format(date);
        return str;
    }

    public void cropImage(Uri uri) {// 裁剪图片;
        // Uses the crop action with a 1:1 aspect ratio and 180 by 180 pixel output. return-data
        // makes the result carry the bitmap in its extras rather than in a file, which the
        // REQUEST_CROP case relies on.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, IMAGE_TYPE);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 180);
        intent.putExtra("outputY", 180);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CROP);
    }

    private void submitForm(String url, HashMap<String, String> params) {
        // The request is tagged with this activity so it can be cancelled by tag; its response
        // goes to ProfileSaveCallback.
        OkHttpUtils.post().url(url).tag(this).params(params).build().execute(new ProfileSaveCallback(this));
    }
}
