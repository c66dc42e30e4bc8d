/*
 * Shows one module's table rows in a TableListView and saves the edited values back row by row.
 * initView reads moduleId, mode and listId from the arguments and requests the module's detail
 * rows. getTableList receives those rows, overlays any saved values from the shared tableInfoBeans
 * list and decides for each row whether it will be inserted or updated. saveTableInfo sends one
 * request per row and counts successes, so the loading dialog closes with a single success toast
 * once every row succeeds. Mode 1 shows the save button and enables editing.
 */
package com.selvenex.wish.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvenex.basecommon.base.BaseFragment;
import com.selvenex.basecommon.base.LoginManager;
import com.selvenex.basecommon.bean.TableListBean;
import com.selvenex.basecommon.untils.L;
import com.selvenex.basecommon.widget.TableListView;
import com.selvenex.wish.R;
import com.selvenex.wish.R2;
import com.selvenex.wish.bean.TableInfoBean;
import com.selvenex.wish.iview.TableIview;
import com.selvenex.wish.presenter.TablePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableFragment extends BaseFragment implements TableIview {


    @BindView(R2.id.tablelistview)
    TableListView tablelistview;
    @BindView(R2.id.tv_save)
    TextView tv_save;
    /**
     * Rows currently displayed; saveTableInfo walks this list.
     */
    private List<TableListBean> tableListBeanList=new ArrayList<>();
    private TablePresenter presenter=new TablePresenter(this,this);
    private int mode=1;
    /**
     * saveCount is the number of requests sent by the last save and sucCount is the number of
     * successes so far; both are reset at the start of each save.
     */
    private int saveCount = 0,sucCount=0;
    private static final String LIST_ID = "list_id";
    private int listId;
    /**
     * Adds listId to the caller's bundle under "list_id" and attaches that same bundle as the
     * arguments, so the caller's bundle is changed too.
     */
    public static TableFragment newInstance(Bundle bundle,int listId) {
        TableFragment tableFragment = new TableFragment();
        bundle.putInt(LIST_ID,listId);
        tableFragment.setArguments(bundle);
        return tableFragment;
    }
    /**
     * Saved values for the whole list, shared by all pages and matched to rows in getTableList.
     */
    private List<TableInfoBean>tableInfoBeans;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_table;
    }

    @Override
    public void loadData() {

    }
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Without arguments nothing is requested and the views keep their layout defaults.
        if(getArguments()==null){
            return;
        }
        int moduleId=getArguments().getInt("moduleId");
        // A missing "mode" key reads as 0, which hides the save button like any mode other than 1.
        mode=getArguments().getInt("mode");
        listId=getArguments().getInt(LIST_ID);
        tv_save.setVisibility(mode==1?View.VISIBLE:View.GONE);
        // Read here so that getTableList has the saved values to merge into the returned rows.
        tableInfoBeans= (List<TableInfoBean>) getArguments().getSerializable("tableInfoBean");
        Map<String,Object> params=new HashMap<>();
        params.put("moduleId",moduleId);
        presenter.selectApplyModuleDetail(params);
    }

    @OnClick({R2.id.tv_save})
    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.tv_save){
            saveTableInfo();
        }
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void errorLoading() {

    }

    @Override
    public void showToast(String msg) {

    }


    @Override
    public void getTableList(List<TableListBean> data) {
        // Cleared first, so a null result leaves nothing for saveTableInfo to send.
        tableListBeanList.clear();
        if(data==null){
            return;
        }
        TableInfoBean bean;
        boolean matched=false;
        // A row matches a saved value when its id equals the saved detailId and its kvtype equals
        // the saved detailKVType; if several match, the last one wins because the inner loop never
        // stops early.
        for (int i=0;i<data.size();i++){
            bean=null;
            if(tableInfoBeans!=null) {

                for (int j = 0; j < tableInfoBeans.size(); j++) {

                    if (data.get(i).getId() == tableInfoBeans.get(j).getDetailId() && data.get(i).getKvtype() == tableInfoBeans.get(j).getDetailKVType()) {
                        // matched is reset in the else branch below, so each row starts at false.
                        matched=true;
                        bean = tableInfoBeans.get(j);
                    }

                }
            }
            // A match copies every saved value onto the row, including the saved record id, which
            // makes saveTableInfo update that record.
            if(bean!=null){
                data.get(i).setDetailLeftMedia(bean.getDetailLeftMedia());
                data.get(i).setDetailRightMedia(bean.getDetailRightMedia());
                data.get(i).setDetailMediaImages(bean.getDetailMediaImages());
                data.get(i).setDetailValueList(bean.getDetailValueList());
                data.get(i).setDetailValueBool(bean.getDetailValueBool());
                data.get(i).setDetailValueNumber(bean.getDetailValueNumber());
                data.get(i).setDetailValueString(bean.getDetailValueString());
                data.get(i).setDetailId(bean.getDetailId());
                data.get(i).setDetailKVType(bean.getDetailKVType());
                data.get(i).setFarmerId(bean.getFarmerId());
                data.get(i).setId(bean.getId());
            }
            // An unmatched row becomes a new record: its own id and kvtype become detailId and
            // detailKVType, the farmer is the logged-in user's, and id 0 makes saveTableInfo
            // insert it. For example, a row with id 12 and kvtype 2 that has no saved value is
            // sent with detailId 12 and id 0.
            if(!matched){
                data.get(i).setDetailId(data.get(i).getId());
                data.get(i).setDetailKVType(data.get(i).getKvtype());
                // mContext must be an Activity here, or the cast throws.
                data.get(i).setFarmerId(LoginManager.getInstance(((Activity)mContext).getApplication()).getLoginUser().getFarmer().getId());
                data.get(i).setId(0);
            }else{
                matched=false;
            }

        }
        tableListBeanList.addAll(data);
        // Data-change events trigger nothing; values are read from tableListBeanList when the user
        // saves.
        tablelistview.setData(tableListBeanList, new TableListView.onListDataChange() {
            @Override
            public void onDataChange() {

            }
        });
        // setEdit gets true only in mode 1.
        tablelistview.setEdit(mode==1);

    }

    @Override
    public void saveSuc() {
        // The success toast appears only when every request of the current save has succeeded;
        // with 3 rows it fires on the third call. After any failure sucCount can no longer reach
        // saveCount, so no success toast follows.
        sucCount++;
        if(sucCount==saveCount){
            rLoading.dissmiss();
            ToastUtils.showShort("保存成功");
        }
    }

    @Override
    public void saveFail() {
        // Each call closes the dialog and shows the failure toast, and sucCount is left unchanged.
        rLoading.dissmiss();
        ToastUtils.showShort("保存失败");
    }
    public void saveTableInfo(){
        // With an empty list saveCount is 0, no dialog is shown and no request is sent, so neither
        // toast appears.
        saveCount = tableListBeanList.size();
        sucCount=0;
        if(tableListBeanList.size()>0) {
            rLoading.show();
        }
        for (int i = 0; i < tableListBeanList.size(); i++) {
            Map<String, Object> params = new HashMap<>();
            // These five keys are sent for every row; the value keys below depend on detailKVType,
            // and types without a branch send only these.
            params.put("detailId", tableListBeanList.get(i).getDetailId());
            params.put("detailKVType", tableListBeanList.get(i).getDetailKVType());
            params.put("farmerId", tableListBeanList.get(i).getFarmerId());
            params.put("id", tableListBeanList.get(i).getId());
            params.put("lisetId", listId);
            if (tableListBeanList.get(i).getDetailKVType() == 1000) {
                params.put("detailValueString", tableListBeanList.get(i).getDetailValueString());
            } else if (tableListBeanList.get(i).getDetailKVType() == 1) {
                params.put("detailValueBool", tableListBeanList.get(i).getDetailValueBool());
            } else if (tableListBeanList.get(i).getDetailKVType() == 2) {
                params.put("detailValueNumber", tableListBeanList.get(i).getDetailValueNumber());
            } else if (tableListBeanList.get(i).getDetailKVType() == 3) {
                params.put("detailValueNumber", tableListBeanList.get(i).getDetailValueNumber());
            } else if (tableListBeanList.get(i).getDetailKVType() == 4) {
                // Types 4 and 5 keep their list as a JSON string in detailValueList; Gson parses
                // that string into TableListItemBean objects, and the resulting list is sent as
                // detailValues.
                Type listType = new TypeToken<List<TableListBean.TableListItemBean>>(){}.getType();
                Gson gson = new Gson();
                List tableListItemBeans = gson.fromJson(tableListBeanList.get(i).getDetailValueList(), listType);
                params.put("detailValues", tableListItemBeans);
            } else if (tableListBeanList.get(i).getDetailKVType() == 5) {
                // Logs the list string with backslashes removed; the parse below uses the string
                // as stored.
                L.i("==============replace"+String.valueOf(tableListBeanList.get(i).getDetailValueList()).replace("\\",""));
                Type listType = new TypeToken<List<TableListBean.TableListItemBean>>(){}.getType();
                Gson gson = new Gson();
                List tableListItemBeans = gson.fromJson(tableListBeanList.get(i).getDetailValueList(), listType);
                params.put("detailValues", tableListItemBeans);
            } else if (tableListBeanList.get(i).getDetailKVType() == 6) {
                params.put("detailValueString", tableListBeanList.get(i).getDetailValueString());
            } else if (tableListBeanList.get(i).getDetailKVType() == 7) {
                params.put("detailValueString", tableListBeanList.get(i).getDetailValueString());
            } else if (tableListBeanList.get(i).getDetailKVType() == 8) {
                params.put("detailMediaImages", tableListBeanList.get(i).getDetailMediaImages());
            } else if (tableListBeanList.get(i).getDetailKVType() == 9 || tableListBeanList.get(i).getDetailKVType() == 10) {
                // types 9 and 10 send no value fields
            } else if (tableListBeanList.get(i).getDetailKVType() == 11) {
                params.put("detailValueBool", tableListBeanList.get(i).getDetailValueBool());
                params.put("detailValueNumber", tableListBeanList.get(i).getDetailValueNumber());
            }else if (tableListBeanList.get(i).getDetailKVType() == 12) {
                params.put("detailValueBool", tableListBeanList.get(i).getDetailValueBool());
                params.put("detailValueString", tableListBeanList.get(i).getDetailValueString());
            }else if (tableListBeanList.get(i).getDetailKVType() == 1001) {
                // Types 1001, 1002 and 1003 all send the left and right media values.
                params.put("detailLeftMedia", tableListBeanList.get(i).getDetailLeftMedia());
                params.put("detailRightMedia", tableListBeanList.get(i).getDetailRightMedia());
            }
            else if (tableListBeanList.get(i).getDetailKVType() == 1002) {
                params.put("detailLeftMedia", tableListBeanList.get(i).getDetailLeftMedia());
                params.put("detailRightMedia", tableListBeanList.get(i).getDetailRightMedia());
            }
            else if (tableListBeanList.get(i).getDetailKVType() == 1003) {
                params.put("detailLeftMedia", tableListBeanList.get(i).getDetailLeftMedia());
                params.put("detailRightMedia", tableListBeanList.get(i).getDetailRightMedia());
            }
            // The id decides the call: rows left at 0 by getTableList are inserted, and rows
            // carrying a saved id are updated.
            if (tableListBeanList.get(i).getId() <= 0) {
                presenter.insertDetailValue(params);
            } else {
                presenter.updateDetailValue(params);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before the views are bound, so each view is null-checked; the current mode
        // is reapplied when the page becomes visible.
        if(isVisibleToUser){
            if(tv_save!=null) {
                tv_save.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
            }
            if(tablelistview!=null){
                tablelistview.setEdit(mode == 1);
            }
        }
    }
    public void setMode(int mode) {
        this.mode = mode;
        // When the fragment is not visible only the field changes; setUserVisibleHint applies the
        // mode to the views once the page is shown, and initView reads it from the arguments.
        if(isVisible()) {
            tv_save.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
            tablelistview.setEdit(mode == 1);
        }
    }
}
