/*
 * Shows the logged-in user's avatar, name and address, then asks the presenter for the module list
 * of the wish list named by listId. getTableList, the WishIView callback, turns each returned
 * module into a text tab and a TableFragment page, then links the tab bar to the ViewPager. A
 * shared edit mode starts from the "EXTRA_MODE" extra, where 1 means editing is on. The title-bar
 * toggle flips this mode and pushes it into every fragment.
 */
package com.selvenex.wish.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate.ViewPager1Delegate;
import com.selvenex.basecommon.adapter.ViewPagerAdapter;
import com.selvenex.basecommon.base.BaseActivity;
import com.selvenex.basecommon.base.LoginManager;
import com.selvenex.basecommon.bean.TableListBean;
import com.selvenex.basecommon.untils.GlideUtils;
import com.selvenex.basecommon.widget.RectCornerImg;
import com.selvenex.wish.R;
import com.selvenex.wish.R2;
import com.selvenex.wish.bean.TableInfoBean;
import com.selvenex.wish.bean.TableItemBean;
import com.selvenex.wish.iview.WishIView;
import com.selvenex.wish.presenter.WishPresenter;
import com.selvenex.wish.ui.fragment.TableFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WishActivity extends BaseActivity implements WishIView {


    @BindView(R2.id.tablayout)
    DslTabLayout tablayout;
    @BindView(R2.id.viewpager)
    ViewPager viewpager;
    @Autowired
    boolean isEdit;
    @Autowired
    String title;
    @Autowired(name = LIST_ID)//心愿id
    int listId = 1;
    private List<Fragment> fragmentList=new ArrayList();
    private List<TableListBean> tableListBeanList=new ArrayList<>();
    private WishPresenter presenter=new WishPresenter(this,this);
    @BindView(R2.id.img_user)
    RectCornerImg img_user;
    @BindView(R2.id.tv_userName)
    TextView tv_userName;
    @BindView(R2.id.tv_user_address)
    TextView tv_user_address;
    /**
     * Value 1 turns editing on in the fragments; the toggle switches 1 to 2 and any other value
     * back to 1.
     */
    private int mode=1;

    public static final String TITLE="title";
    public static final String LIST_ID="list_id";
    private LoginManager loginManager;
    @Override
    protected void NetError() {

    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void initView() {
        // Read before the right-hand label is chosen, so the label matches the starting mode.
        mode=getIntent().getIntExtra("EXTRA_MODE",1);
        loginManager=LoginManager.getInstance(getApplication());
        GlideUtils.loadImage(this,loginManager.getAvatarUrl(),img_user);
        tv_userName.setText(loginManager.getUserName());
        tv_user_address.setText(loginManager.getUserAddress());
        String rightStr=mode==1?"关闭编辑":"打开编辑";
        // List 3 gets a plain title; every other list gets the edit toggle on the right.
        if(listId==3){
            initTitle(title);
        }else {
            initTabRight(title, rightStr, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mode=mode==1?2:1;
                    setRightText(mode==1?"关闭编辑":"打开编辑");
                    for (Fragment fragment:fragmentList){
                        if(fragment instanceof TableFragment){
                            ((TableFragment) fragment).setMode(mode);
                            // Also written into the arguments, so a fragment whose view is rebuilt
                            // reads the new mode in initView rather than the mode it was created
                            // with; getArguments is non-null because newInstance always attaches a
                            // bundle.
                            fragment.getArguments().putInt("mode",mode);
                        }
                    }
                }
            });
        }



        // The request key is "listId", unlike the "list_id" intent extra.
        Map<String,Object> params=new HashMap<>();
        params.put("listId",listId);
        presenter.selectApplyModuleList(params);

    }
    @Override
    protected void initData() {


    }
    @Override
    public void onClick(View view) {

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_wish;
    }


    @Override
    public void showToast(String msg) {

    }

    @Override
    public void startLoading() {
        rLoading.show();
    }
    @Override
    public void errorLoading() {
        rLoading.dissmiss();
    }

    @Override
    public void showLoading() {
        rLoading.show();
    }

    @Override
    public void closeLoading() {
        rLoading.dissmiss();
    }

    @Override
    public void getTableList(List<TableItemBean> data, List<TableInfoBean> tableInfoBeans) {
        // Tab i and fragment i are added in the same order, so tab positions line up with pager
        // pages.
        for (int i = 0; i < data.size(); i++) {
            //获取表格列表
            TextView tvInfo = new TextView(this);
            tvInfo.setText(data.get(i).getName());
            tvInfo.setMaxLines(1);
            tvInfo.setGravity(Gravity.CENTER);
            tvInfo.setSingleLine(true);
            tvInfo.setTextColor(getResources().getColor(R.color.black_02));
            tablayout.addView(tvInfo);
            Bundle bundle=new Bundle();
            bundle.putInt("moduleId",data.get(i).getId());//表格类型ID/模块ID
            bundle.putInt("mode",mode);
            // Every page gets the same saved-value list; the cast throws ClassCastException unless
            // the list passed in is Serializable.
            bundle.putSerializable("tableInfoBean", (Serializable) tableInfoBeans);
            // newInstance also writes listId into this bundle under "list_id".
            fragmentList.add(TableFragment.newInstance(bundle,listId));
        }
        viewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        // Links the tab layout to the pager, so that selecting a tab and swiping between pages
        // stay in step.
        ViewPager1Delegate.Companion.install(viewpager, tablayout,true);


    }

    @Override
    public void getTableContent() {

    }
    private void saveTable(){

    }


}
