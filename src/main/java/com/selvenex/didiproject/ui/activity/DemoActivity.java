/*
 * Shows a titled screen with the base class's network-error view, then hides that view five
 * seconds later through a Handler message whose what is 1.
 */
package com.selvenex.didiproject.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.selvenex.basecommon.base.BaseActivity;
import com.selvenex.didiproject.R;

public class DemoActivity extends BaseActivity {

    @Override
    protected void NetError() {

    }

    @Override
    protected void initView() {
        initTitle("标题demo");
        showNetError();
        handler.sendEmptyMessageDelayed(1,5000);
    }

    /**
     * Created while the activity is constructed on the main thread, so the delayed message is
     * handled on the thread that may change views.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                dissmissNetError();
            }
        }
    };

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_demo;
    }
}
