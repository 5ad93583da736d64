/*
 * Home "find" tab. The base onCreateView calls initViews, then the empty initListeners, then
 * loadData, which posts the stored user's access token to the find list URL and shows the loading
 * overlay. FindCallback passes a status-200 response to bindFindData, which parses it, keeps the
 * groups with entries, sets the list adapter and hides the overlay. The loading image is also the
 * retry button and is disabled while a request is in flight. The category rows open the details
 * screen with the last parsed result.
 */
package com.example.yimin.yiminlodge.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.bean.FindBean;
import com.example.yimin.yiminlodge.bean.UserBean;
import com.example.yimin.yiminlodge.ui.activity.sub.ListDetails_Activity;
import com.example.yimin.yiminlodge.ui.activity.sub.SiftSeek_Activity;
import com.example.yimin.yiminlodge.ui.adapter.FindListAdapter;
import com.example.yimin.yiminlodge.ui.booking.base.BaseFragment;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.view.ObservableScrollView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;

public class FindFragment extends BaseFragment implements View.OnClickListener {

    private TextView searchText;
    private ImageButton searchButton;
    private LinearLayout warmStayLayout,courtyardLayout,quietLayout,cultureLayout;

    private ObservableScrollView scrollView;
    private LinearLayout titleLayout;

    /**
     * Set only by bindFindData and passed whole to ListDetails_Activity; it is null until the
     * first successful response.
     */
    private FindBean findBean;
    private ListView listView;

    /**
     * Read once in initViews. loadData and the retry tap send its token, or an empty token when no
     * user is stored, so a later login is not seen until the views are rebuilt.
     */
    private UserBean.User user;

    /**
     * Package-private so FindCallback can show the overlay and swap the image.
     */
    LinearLayout loadingLayout;
    SimpleDraweeView loadingImage;

    public FindFragment(Context context, int layoutId) {
        super(context, layoutId);
    }

    public FindFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // super.onAttach sets callback first and throws if the activity lacks FragmentCallback.
        // Then context becomes the attached activity, so the no-arg constructor also works and the
        // Activity casts in the transitions hold.
        this.context = activity;
    }

    @Override
    protected void initViews(final View view, Bundle savedInstanceState) {
        user = AppUtils.getUser(context);
        searchText = (TextView) view.findViewById(R.id.txt_souSuo);
        searchText.setOnClickListener(this);
        searchButton = (ImageButton) view.findViewById(R.id.sousuoImb);
        searchButton.setOnClickListener(this);

        listView = (ListView) view.findViewById(R.id.listView_find);

        loadingLayout = (LinearLayout) view.findViewById(R.id.layout_load);
        loadingImage = (SimpleDraweeView) view.findViewById(R.id.simple_load);

        // Autoplay controller for the loading animation. The retry case rebuilds it because
        // FindCallback replaces the image with the failure drawable.
        AbstractDraweeController controller= Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri("res://"+getActivity().getPackageName()+"").build();
        loadingImage.setController(controller);

        // The tap is handled by the simple_load case in onClick.
        loadingImage.setOnClickListener(this);


        warmStayLayout = (LinearLayout) view.findViewById(R.id.linear_wenNuan);
        warmStayLayout.setOnClickListener(this);
        courtyardLayout = (LinearLayout) view.findViewById(R.id.linear_tianYuan);
        courtyardLayout.setOnClickListener(this);
        quietLayout = (LinearLayout) view.findViewById(R.id.linear_qingShe);
        quietLayout.setOnClickListener(this);
        cultureLayout = (LinearLayout) view.findViewById(R.id.linear_wenYi);
        cultureLayout.setOnClickListener(this);

        scrollView = (ObservableScrollView) view.findViewById(R.id.fm_find_sc);
        titleLayout = (LinearLayout) view.findViewById(R.id.fm_find_title_ll);

    }



    @Override
    protected void loadData() {
        HashMap<String,String> params=new HashMap<>();
        if(user==null){
            params.put("accessToken","");
        }else{
            params.put("accessToken",user.getAccessToken());
        }
        requestFindList(ApiUrls.findAddressListUrl,params);
        // The overlay stays up until bindFindData hides it; after a failure FindCallback leaves it
        // showing the failure image.
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void handleActivityResult(int requestCode, Intent data) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.sousuoImb:
                // Both search entries open SiftSeek_Activity with the same "find" flag.
                Intent intent=new Intent(context,SiftSeek_Activity.class);
                intent.putExtra("find",true);
                startActivity(intent);
                break;
            case R.id.txt_souSuo:
                Intent intent1=new Intent(context,SiftSeek_Activity.class);
                intent1.putExtra("find",true);
                startActivity(intent1);
                break;
            case R.id.linear_tianYuan:
                // All four category rows pass an empty label, so ListDetails_Activity gets
                // identical extras from each.
                openListDetails("");
                break;
            case R.id.linear_qingShe:
                openListDetails("");
                break;
            case R.id.linear_wenYi:
                openListDetails("");
                break;
            case R.id.linear_wenNuan:
                openListDetails("");
                break;
            case R.id.simple_load:
                // Retry repeats loadData's request with the cached user, after first restoring the
                // animated controller.
                HashMap<String,String> params=new HashMap<>();
                if(user==null){
                    params.put("accessToken","");
                }else{
                    params.put("accessToken",user.getAccessToken());
                }
                AbstractDraweeController controller= Fresco.newDraweeControllerBuilder()
                        .setAutoPlayAnimations(true)
                        .setUri("res://"+getActivity().getPackageName()+"").build();
                loadingImage.setController(controller);
                requestFindList(ApiUrls.findAddressListUrl,params);
                loadingLayout.setVisibility(View.VISIBLE);
                break;
        }
    }


    public void openListDetails(String label) {
        // findBean travels inside a nested Bundle under "bundle", so the receiver reads
        // getBundleExtra("bundle") and then "bean". FindBean must be Serializable for
        // putSerializable to accept it.
        Intent intent = new Intent(context, ListDetails_Activity.class);
        intent.putExtra("label", label);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", findBean);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }


    //加载发现列表数据
    public void requestFindList(String url, HashMap<String,String> params){
        // Disabled until FindCallback re-enables it on error or response, so repeated taps cannot
        // stack requests. tag(this) lets pending requests be cancelled with this fragment as the
        // tag.
        loadingImage.setClickable(false);
        com.zhy.http.okhttp.OkHttpUtils.post().url(url).tag(this).params(params).build().execute(new FindCallback(this));
    }

    final void bindFindData(String response){
        // findBean keeps every group: only the adapter's list is filtered below, and the full bean
        // also goes to the adapter and to openListDetails.
        findBean= JsonUtils.parseObject(response, FindBean.class);
        //获取数据不为空的列表数据
        ArrayList<FindBean.FindListData> findList=new ArrayList<FindBean.FindListData>();
        // Keeps groups whose inner list is non-empty, in their original order. Inner sizes 3, 0
        // and 2 give an adapter list of the first and third groups.
        for(int i=0;i<findBean.getData().getFindAddressList().size();i++){
            if(findBean.getData().getFindAddressList().get(i).getList().size()!=0){
                findList.add(findBean.getData().getFindAddressList().get(i));
            }
        }
        listView.setAdapter(new FindListAdapter(context,findList,findBean));
        // Hidden only here, once the adapter is set.
        this.loadingLayout.setVisibility(View.GONE);
    }
}
