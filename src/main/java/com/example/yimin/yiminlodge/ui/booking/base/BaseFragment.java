/*
 * Abstract base for the app's fragments. A subclass supplies a layout id and four hooks, and
 * onCreateView inflates that layout and calls initViews, initListeners and loadData in that order,
 * so the widgets exist before listeners and data use them. onAttach requires the host to implement
 * FragmentCallback and keeps it in callback. The context field, set by the two-argument
 * constructors or by subclasses, builds the launch intents and, cast to Activity, applies the
 * slide transitions after each launch.
 */
package com.example.yimin.yiminlodge.ui.booking.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObservable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.yimin.yiminlodge.R;

/**
 * Fragment类的基类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach; a host that does not implement FragmentCallback makes onAttach throw, so
     * after a successful attach this is the host.
     */
    protected FragmentCallback callback;
    /**
     * With the no-arg constructor this stays null until a subclass assigns it. openActivity,
     * openActivityForResult and both transition methods need it, and the transitions also need it
     * to be an Activity.
     */
    public Context context;
    /**
     * -1 means no layout: onCreateView then skips inflation and all three hooks and returns null.
     */
    protected int layoutId = -1;

    private View rootView;
    private final DataSetObservable dataObserver = new DataSetObservable();

    public BaseFragment() {
    }

    public BaseFragment(Context context) {
        this.context = context;
    }

    public BaseFragment(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    protected abstract void loadData();

    protected abstract void initViews(View view, Bundle savedInstanceState);

    protected abstract void initListeners();

    protected abstract void handleActivityResult(int requestCode, Intent data);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView is never assigned, so a fresh view is inflated on every call
        if (rootView == null) {
            if(layoutId != -1){
                View view = inflater.inflate(layoutId, null);
                // Later hooks rely on this order, because initListeners and loadData use the
                // widgets that initViews found.
                initViews(view,savedInstanceState);
                initListeners();
                loadData();
                return view;
            }
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return null;
    }

    @Override
    public void onAttach(Activity activity) {
        //回调用于把Fragment的数据在第一时间传递给Activity
        try {
            // The cast runs before super.onAttach, so a host without the interface fails before
            // attachment goes on, and the message names the host.
            callback = (FragmentCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement FragmentCallBack");
        }
        super.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        //回调用于把Fragment的数据在第一时间传递给Activity
        try {
            // Same check in the Context overload, so callback is set whichever overload the
            // framework invokes.
            callback = (FragmentCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement FragmentCallBack");
        }
        super.onAttach(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode and data reach the subclass hook; resultCode goes to super but not to
        // handleActivityResult.
        handleActivityResult(requestCode, data);
    }

    public void openActivity(Class<?> clss, Bundle bundle) {
        Intent intent = new Intent(context, clss);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // overridePendingTransition takes effect when it is called right after startActivity,
        // which is why it follows the launch directly.
        applyForwardTransition();
    }

    public void notifyDataChanged() {
        dataObserver.notifyChanged();
    }

    /**
     * Alias for notifyDataChanged, which notifies every observer registered on dataObserver.
     */
    public void refresh() {
        notifyDataChanged();
    }

    protected void openActivityForResult(Class<?> clss, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, clss);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        applyForwardTransition();
    }

    /**
     * Forward navigation slides the new screen in from the right; applyBackTransition uses the
     * mirrored pair.
     */
    public void applyForwardTransition() {
        ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void applyBackTransition() {
        ((Activity) context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Fragment向Activity回调数据的接口
     * 「注意」：想要Fragment的数据传到Activity需要让Activity实现此接口
     */
    public interface FragmentCallback {
        /**
         * Variadic, so a fragment can pass any number and type of values; the activity has to know
         * their order and types to cast them.
         */
        void onCallback(Object... args);
    }
}
