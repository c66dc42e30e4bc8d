/*
 * Binds each row of a form list to a layout chosen by the row bean's item type, and keeps the
 * bean's value fields in step with what the user enters. The constructor maps each type code to a
 * layout. convert then fills the recycled views from the bean and attaches listeners that write
 * edits back into that same bean, as a bool flag, a number or string text, a JSON option list, a
 * comma-joined image list, or left and right media. Most edits also call the optional
 * onItemDataChangeEvent listener. Text fields share the tag-based removeWatcher/addWatcher pair,
 * and setEdit rebinds every row to push the edit flag into the media views.
 */
package com.selvenex.basecommon.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvenex.basecommon.R;
import com.selvenex.basecommon.bean.TableListBean;
import com.selvenex.basecommon.untils.L;
import com.selvenex.basecommon.widget.HouseHoldView;
import com.selvenex.basecommon.widget.IdCardView;
import com.selvenex.basecommon.widget.ItemImageListView;
import com.selvenex.basecommon.widget.MoreSelectView;
import com.selvenex.basecommon.widget.MyRadioButton;
import com.selvenex.basecommon.widget.WeddingView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows are TableListBean values. Each bean's getItemType picks both the layout registered in the
 * constructor and the branch of convert that binds it.
 */
public class TableListAdapter extends BaseMultiItemQuickAdapter<TableListBean, BaseViewHolder> {

    /**
     * Codes 0 to 12 are single fields. OBJECT, AUDIO and VIDEO have cases that bind nothing, and a
     * code with no case in convert is left unbound as well.
     */
    public static final int ITEM_TYPE_OBJECT = 0;
    public static final int ITEM_TYPE_BOOL = 1;
    public static final int ITEM_TYPE_INT = 2;
    public static final int ITEM_TYPE_DOUBLE = 3;
    public static final int ITEM_TYPE_SINGLE_SELECT = 4;
    public static final int ITEM_TYPE_MORE_SELECT = 5;
    public static final int ITEM_TYPE_STRING_SINGLE = 6;
    public static final int ITEM_TYPE_STRING_MORE = 7;
    public static final int ITEM_TYPE_IMAGE = 8;
    public static final int ITEM_TYPE_AUDIO = 9;
    public static final int ITEM_TYPE_VIDEO = 10;
    public static final int ITEM_TYPE_SELECT_INT = 11;
    public static final int ITEM_TYPE_SELECT_STRING = 12;

    /**
     * Composite fields use codes from 1000 upward.
     */
    public static final int ITEM_TYPE_IDCARD = 1001;
    public static final int ITEM_TYPE_ADDRESS = 1000;
    public static final int ITEM_TYPE_HOUSEHOLD = 1002;
    public static final int ITEM_TYPE_WEDDING = 1003;


    private Context mContext;
    /**
     * Starts false until setEdit is called. Only the image, ID card, household and wedding
     * branches read it, and only at bind time.
     */
    private boolean isEdit = false;


    /**
     * Null means changes are written to beans without notice. Every call site checks for null
     * before calling it.
     */
    private onItemDataChangeEvent onItemDataChangeEvent;

    /**
     * Each callback reads this field when it fires, not when the row was bound. A new listener
     * therefore also receives events from rows bound before it was set.
     */
    public void setOnItemDataChangeEvent(TableListAdapter.onItemDataChangeEvent onItemDataChangeEvent) {
        this.onItemDataChangeEvent = onItemDataChangeEvent;
    }

    public TableListAdapter(Context context, List<TableListBean> data) {
        super(data);
        mContext = context;

        // OBJECT and BOOL share the yes/no radio layout, but only BOOL is filled in by convert.
        addItemType(ITEM_TYPE_OBJECT, R.layout.layout_item_single_select);
        addItemType(ITEM_TYPE_BOOL, R.layout.layout_item_single_select);

        addItemType(ITEM_TYPE_INT, R.layout.layout_item_type_input_integer);
        addItemType(ITEM_TYPE_DOUBLE, R.layout.layout_item_type_input_double);

        // SINGLE_SELECT and MORE_SELECT share one layout holding a MoreSelectView. In convert they
        // differ only in the boolean passed to setData and in how onItemChange is handled.
        addItemType(ITEM_TYPE_SINGLE_SELECT, R.layout.layout_item_list_more_select);
        addItemType(ITEM_TYPE_STRING_MORE, R.layout.layout_item_type_input_more);
        addItemType(ITEM_TYPE_STRING_SINGLE, R.layout.layout_item_type_input);

        addItemType(ITEM_TYPE_MORE_SELECT, R.layout.layout_item_list_more_select);

        // The integer and string radio layouts each pair a yes/no group with a text field that is
        // shown only under yes.
        addItemType(ITEM_TYPE_SELECT_INT, R.layout.layout_item_type_select_intager);
        addItemType(ITEM_TYPE_SELECT_STRING, R.layout.layout_item_type_select_string);

        addItemType(ITEM_TYPE_IDCARD, R.layout.layout_item_type_idcard);
        addItemType(ITEM_TYPE_ADDRESS, R.layout.layout_item_type_address);
        addItemType(ITEM_TYPE_HOUSEHOLD, R.layout.layout_item_type_household);
        addItemType(ITEM_TYPE_WEDDING, R.layout.layout_item_type_wedding);

        // IMAGE, AUDIO and VIDEO share the image-list layout, but only IMAGE is bound in convert.
        addItemType(ITEM_TYPE_IMAGE, R.layout.layout_item_type_images);
        addItemType(ITEM_TYPE_AUDIO, R.layout.layout_item_type_images);
        addItemType(ITEM_TYPE_VIDEO, R.layout.layout_item_type_images);


    }


    /**
     * Runs each time a row is bound or rebound. The holder may still carry views and listeners
     * from an earlier row of the same type, so each branch replaces the listeners before restoring
     * this bean's state.
     */
    @Override
    protected void convert(BaseViewHolder holder, TableListBean tableListBean) {

        switch (tableListBean.getItemType()) {
            case ITEM_TYPE_OBJECT:
                break;

            case ITEM_TYPE_BOOL:


                holder.setText(R.id.tv_select_title, tableListBean.getTitle());
                final MyRadioButton radio_yes = holder.getView(R.id.radio_yes);
                final MyRadioButton radio_no = holder.getView(R.id.radio_no);
                RadioGroup rg_single = holder.getView(R.id.rg_single);
                // The listener is replaced before setChecked below, so the restore step fires this
                // row's listener and not the previous row's. The != checks keep a restore from
                // reporting a change. For example, with a stored 1, checking yes finds 1 already
                // stored and skips the notify.
                rg_single.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        if (radioGroup.getCheckedRadioButtonId() == R.id.radio_yes) {
                            if (tableListBean.getDetailValueBool() != 1) {
                                tableListBean.setDetailValueBool(1);
                                if (onItemDataChangeEvent != null) {
                                    onItemDataChangeEvent.onItemChange();
                                }
                            }
                        } else {

                            if (tableListBean.getDetailValueBool() != 0) {
                                tableListBean.setDetailValueBool(0);
                                if (onItemDataChangeEvent != null) {
                                    onItemDataChangeEvent.onItemChange();
                                }
                            }

                        }
                    }
                });

                // Any stored value other than 1 shows no. If checking no actually changes the
                // group, the listener stores 0 and notifies, so a stored 2 would become 0.
                if (tableListBean.getDetailValueBool() == 1) {
                    radio_yes.setChecked(true);
                } else {
                    radio_no.setChecked(true);
                }

                break;
            case ITEM_TYPE_INT:
                holder.setText(R.id.tv_select_title, tableListBean.getTitle());
                EditText ed_input_integer = holder.getView(R.id.ed_input_integer);
                // The order matters: the old watcher comes off, the bean's number is set, then
                // this row's watcher goes on. Restoring the text therefore fires no watcher at
                // all.
                removeWatcher(ed_input_integer);
                ed_input_integer.setText(tableListBean.getDetailValueNumber());
                addWatcher(ed_input_integer, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The text is compared with the stored value before writing, and the
                        // listener is called while the bean still holds the old value. For
                        // example, typing 4 after 12 gives "124", which differs from "12", so it
                        // notifies and then stores "124".
                        if (!ed_input_integer.getText().toString().equals(tableListBean.getDetailValueNumber())) {
                            if (onItemDataChangeEvent != null) {
                                onItemDataChangeEvent.onItemChange();
                            }
                            tableListBean.setDetailValueNumber(ed_input_integer.getText().toString());

                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                break;
            case ITEM_TYPE_DOUBLE:
                holder.setText(R.id.tv_select_title, tableListBean.getTitle());
                EditText ed_input_double = holder.getView(R.id.ed_input_double);
                // Same remove, set, add order as the integer field, on its own field but the same
                // detailValueNumber of the bean. The text is kept as entered, with no parsing
                // here.
                removeWatcher(ed_input_double);
                ed_input_double.setText(tableListBean.getDetailValueNumber());
                addWatcher(ed_input_double, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (!ed_input_double.getText().toString().equals(tableListBean.getDetailValueNumber())) {
                            if (onItemDataChangeEvent != null) {
                                onItemDataChangeEvent.onItemChange();
                            }
                            tableListBean.setDetailValueNumber(ed_input_double.getText().toString());

                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                break;
            case ITEM_TYPE_SINGLE_SELECT:

                final MoreSelectView moreSelectView = holder.getView(R.id.moreSelectView);

                // The options are stored as a JSON array in detailValueList and parsed afresh on
                // every bind. Gson returns null for a null string, and that null reaches setData
                // unchanged.
                String detailValueList = tableListBean.getDetailValueList();
                Type type = new TypeToken<List<TableListBean.TableListItemBean>>() {
                }.getType();
                List<TableListBean.TableListItemBean> mselectVlues = new Gson().fromJson(detailValueList, type);

                // onItemChange here only notifies. The stored JSON changes only when the view
                // calls setItemData.
                moreSelectView.setData(tableListBean.getTitle(), mselectVlues, true, new MoreSelectView.MoreSelectEvent() {
                    @Override
                    public void onItemChange() {
                        if (onItemDataChangeEvent != null) {
                            onItemDataChangeEvent.onItemChange();
                        }
                    }

                    // The chosen item is written back as JSON to the list field the options were
                    // read from, which is the field the save sends.
                    @Override
                    public void setItemData() {
                        List<TableListBean.TableListItemBean> moreSelectData = moreSelectView.getMoreSelectData();
                        tableListBean.setDetailValueList(new Gson().toJson(moreSelectData));
                    }
                });

                break;
            case ITEM_TYPE_MORE_SELECT:
                final MoreSelectView selectView = holder.getView(R.id.moreSelectView);
                Type m_type = new TypeToken<List<TableListBean.TableListItemBean>>() {
                }.getType();
                // Same JSON parse as the single-select branch, with false passed to setData
                // instead of true.
                List<TableListBean.TableListItemBean> select_mselectVlues = new Gson().fromJson(tableListBean.getDetailValueList(), m_type);
                selectView.setData(tableListBean.getTitle(), select_mselectVlues, false, new MoreSelectView.MoreSelectEvent() {
                    @Override
                    public void onItemChange() {
                        if (onItemDataChangeEvent != null) {
                            onItemDataChangeEvent.onItemChange();
                            List<TableListBean.TableListItemBean> moreSelectData = selectView.getMoreSelectData();
                            tableListBean.setDetailValueList(new Gson().toJson(moreSelectData));
                        }
                    }

                    @Override
                    public void setItemData() {
                        // The view's whole current list is serialised back to the field it was
                        // read from, replacing the previous string.
                        List<TableListBean.TableListItemBean> moreSelectData = selectView.getMoreSelectData();
                        tableListBean.setDetailValueList(new Gson().toJson(moreSelectData));
                    }
                });
                break;

            case ITEM_TYPE_STRING_MORE:
                holder.setText(R.id.tv_select_title, tableListBean.getTitle());
                // STRING_MORE, STRING_SINGLE, ADDRESS and SELECT_STRING all write
                // detailValueString. A bean shows the same text whichever of these types it
                // carries.
                EditText ed_input_more_str = holder.getView(R.id.ed_input_more_str);
                removeWatcher(ed_input_more_str);
                ed_input_more_str.setText(tableListBean.getDetailValueString());
                addWatcher(ed_input_more_str, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // As with the number fields, the listener fires while the bean still holds
                        // the previous text, and equal text causes neither a notify nor a write.
                        if (!ed_input_more_str.getText().toString().equals(tableListBean.getDetailValueString())) {
                            if (onItemDataChangeEvent != null) {
                                onItemDataChangeEvent.onItemChange();
                            }
                            tableListBean.setDetailValueString(ed_input_more_str.getText().toString());

                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                break;

            case ITEM_TYPE_STRING_SINGLE:
                holder.setText(R.id.tv_select_title, tableListBean.getTitle());
                // Single-field twin of the branch above, using its own field id and the same
                // detailValueString.
                EditText ed_input_str = holder.getView(R.id.ed_input_str);
                removeWatcher(ed_input_str);
                ed_input_str.setText(tableListBean.getDetailValueString());
                addWatcher(ed_input_str, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (!ed_input_str.getText().toString().equals(tableListBean.getDetailValueString())) {
                            if (onItemDataChangeEvent != null) {
                                onItemDataChangeEvent.onItemChange();
                            }
                            tableListBean.setDetailValueString(ed_input_str.getText().toString());

                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                break;
            case ITEM_TYPE_IMAGE:

                ItemImageListView itemImageList = holder.getView(R.id.itemImageList);
                itemImageList.setTitle(tableListBean.getTitle());
                // A null or empty string yields an empty list. Otherwise it is split on commas, so
                // "a,b" gives [a, b]. String.split also drops trailing empty pieces, so "a,b,"
                // gives [a, b] too.
                String detailMediaImages = tableListBean.getDetailMediaImages();

                List<String> imageList = new ArrayList<>();
                if (detailMediaImages != null && !detailMediaImages.isEmpty()) {
                    String[] split = detailMediaImages.split(",");
                    for (int i = 0; i < split.length; i++) {
                        imageList.add(split[i]);
                    }
                }

                // The view hands back its whole list on each change. The list is joined back into
                // one string, stored, and only then is the listener notified, unlike the text
                // fields.
                itemImageList.setData(imageList, new ItemImageListView.onImageAddEvent() {
                    @Override
                    public void onItemChange(List<String> imageList) {
                        L.i("============>imageList" + imageList.toString());

                        // Empty entries are skipped and a comma follows every non-last index. For
                        // example, [a, b] becomes "a,b".
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < imageList.size(); i++) {
                            if (!imageList.get(i).isEmpty()) {
                                stringBuffer.append(imageList.get(i));
                                if (i != imageList.size() - 1) {
                                    stringBuffer.append(",");
                                }

                            }
                        }
                        tableListBean.setDetailMediaImages(stringBuffer.toString());

                        if (onItemDataChangeEvent != null) {
                            onItemDataChangeEvent.onItemChange();
                        }

                    }
                });
                // The edit flag is pushed after setData on every bind, so a setEdit call reaches
                // this view through the rebind.
                itemImageList.setEdit(isEdit);
                break;

            //单选整数
            case ITEM_TYPE_SELECT_INT:
                // Combines the bool radio logic with an integer field whose visibility follows the
                // check. The bean keeps both detailValueBool and detailValueNumber whichever
                // answer is shown.
                holder.setText(R.id.tv_select_title, tableListBean.getTitle());
                final RadioGroup radiogroup = holder.getView(R.id.radiogroup);
                final EditText ed_select_intager = holder.getView(R.id.ed_intager);

                final MyRadioButton mradio_yes = holder.getView(R.id.radio_yes);
                final MyRadioButton mradio_no = holder.getView(R.id.radio_no);
                // Visibility changes only inside this listener. It relies on setChecked below
                // firing the listener when the check state changes, and the listener is installed
                // first for the same reason as in the bool branch.
                radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        if (radioGroup.getCheckedRadioButtonId() == R.id.radio_yes) {
                            ed_select_intager.setVisibility(View.VISIBLE);
                            if (tableListBean.getDetailValueBool() != 1) {
                                tableListBean.setDetailValueBool(1);
                                if (onItemDataChangeEvent != null) {
                                    onItemDataChangeEvent.onItemChange();
                                }
                            }
                        } else {
                            ed_select_intager.setVisibility(View.GONE);

                            if (tableListBean.getDetailValueBool() != 0) {
                                tableListBean.setDetailValueBool(0);
                                if (onItemDataChangeEvent != null) {
                                    onItemDataChangeEvent.onItemChange();
                                }
                            }
                        }
                    }
                });

                // The stored number is written into the field under yes and, hidden, under no, so
                // a later yes shows this row's own number.
                removeWatcher(ed_select_intager);
                if (tableListBean.getDetailValueBool() == 1) {
                    mradio_yes.setChecked(true);
                    ed_select_intager.setText(tableListBean.getDetailValueNumber());
                } else {
                    mradio_no.setChecked(true);
                    ed_select_intager.setText(tableListBean.getDetailValueNumber());
                }

                // Added only after the text is restored, so the restore step neither notifies nor
                // writes.
                addWatcher(ed_select_intager, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The number is kept while the field is hidden under no. Switching back to
                        // yes shows it again without a bind.
                        if (!ed_select_intager.getText().toString().equals(tableListBean.getDetailValueNumber())) {
                            if (onItemDataChangeEvent != null) {
                                onItemDataChangeEvent.onItemChange();
                            }
                            tableListBean.setDetailValueNumber(ed_select_intager.getText().toString());

                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                break;

            // String counterpart of the integer radio branch, writing detailValueString instead of
            // detailValueNumber.
            case ITEM_TYPE_SELECT_STRING:
                holder.setText(R.id.tv_select_title, tableListBean.getTitle());
                final RadioGroup radiogroup_string = holder.getView(R.id.radiogroup);
                final EditText ed_select_string = holder.getView(R.id.ed_select_string);

                final MyRadioButton mradio_yes_str = holder.getView(R.id.radio_yes);
                final MyRadioButton mradio_no_str = holder.getView(R.id.radio_no);
                // Installed before setChecked, as in the integer branch, so the restore goes to
                // this row's bean and the field's visibility follows the restored answer.
                radiogroup_string.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        if (radioGroup.getCheckedRadioButtonId() == R.id.radio_yes) {
                            ed_select_string.setVisibility(View.VISIBLE);
                            if (tableListBean.getDetailValueBool() != 1) {
                                tableListBean.setDetailValueBool(1);
                                if (onItemDataChangeEvent != null) {
                                    onItemDataChangeEvent.onItemChange();
                                }
                            }
                        } else {
                            ed_select_string.setVisibility(View.GONE);

                            if (tableListBean.getDetailValueBool() != 0) {
                                tableListBean.setDetailValueBool(0);
                                if (onItemDataChangeEvent != null) {
                                    onItemDataChangeEvent.onItemChange();
                                }
                            }
                        }
                    }
                });

                removeWatcher(ed_select_string);
                if (tableListBean.getDetailValueBool() == 1) {
                    mradio_yes_str.setChecked(true);
                    // The text is restored under yes and, hidden, under no, so a later yes shows
                    // this row's own text.
                    ed_select_string.setText(tableListBean.getDetailValueString());
                } else {
                    mradio_no_str.setChecked(true);
                    ed_select_string.setText(tableListBean.getDetailValueString());
                }

                // The watcher goes on after the restore, so only user typing reaches the bean.
                addWatcher(ed_select_string, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The old text is still in the bean when the listener is called, and equal
                        // text is ignored.
                        if (!ed_select_string.getText().toString().equals(tableListBean.getDetailValueString())) {
                            if (onItemDataChangeEvent != null) {
                                onItemDataChangeEvent.onItemChange();
                            }
                            tableListBean.setDetailValueString(ed_select_string.getText().toString());

                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                break;

            case ITEM_TYPE_IDCARD:
                // The two media values enter as separate strings. onIdCardImageUrl overwrites both
                // together and does not notify, while onIdCardChange only notifies.
                IdCardView card_id = holder.getView(R.id.card_id);
                card_id.setTitle(tableListBean.getTitle());
                card_id.setIDData(tableListBean.getDetailLeftMedia(), tableListBean.getDetailRightMedia(), new IdCardView.onIdCardEvent() {
                    @Override
                    public void onIdCardChange() {
                        if (onItemDataChangeEvent != null) {
                            onItemDataChangeEvent.onItemChange();
                        }
                    }

                    @Override
                    public void onIdCardImageUrl(String mediaUrl1, String mediaUrl2) {
                        tableListBean.setDetailLeftMedia(mediaUrl1);
                        tableListBean.setDetailRightMedia(mediaUrl2);
                    }
                });
                // Applied after setIDData on each bind, as with the image list.
                card_id.setEdit(isEdit);
                break;

            case ITEM_TYPE_ADDRESS:
                holder.setText(R.id.tv_select_title, tableListBean.getTitle());
                // The address is plain text in detailValueString, using the same watcher order and
                // compare-then-write rule as the other text fields.
                EditText ed_address = holder.getView(R.id.ed_address);
                removeWatcher(ed_address);
                ed_address.setText(tableListBean.getDetailValueString());
                addWatcher(ed_address, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (!ed_address.getText().toString().equals(tableListBean.getDetailValueString())) {
                            if (onItemDataChangeEvent != null) {
                                onItemDataChangeEvent.onItemChange();
                            }
                            tableListBean.setDetailValueString(ed_address.getText().toString());

                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                break;
            case ITEM_TYPE_HOUSEHOLD:
                // Same contract as the ID card branch with its own callback type. Both URLs are
                // written together into left and right media.
                HouseHoldView houseHoldView = holder.getView(R.id.houseHoldView);
                houseHoldView.setTitle(tableListBean.getTitle());
                houseHoldView.setIDData(tableListBean.getDetailLeftMedia(), tableListBean.getDetailRightMedia(), new HouseHoldView.onIdCardEvent() {
                    @Override
                    public void onIdCardChange() {
                        if (onItemDataChangeEvent != null) {
                            onItemDataChangeEvent.onItemChange();
                        }
                    }

                    @Override
                    public void onIdCardImageUrl(String mediaUrl1, String mediaUrl2) {
                        tableListBean.setDetailLeftMedia(mediaUrl1);
                        tableListBean.setDetailRightMedia(mediaUrl2);
                    }
                });
                houseHoldView.setEdit(isEdit);
                break;
            case ITEM_TYPE_WEDDING:

                // Same two-media contract again, writing into the bean's left and right media
                // fields.
                WeddingView weddingview = holder.getView(R.id.weddingview);
                weddingview.setTitle(tableListBean.getTitle());
                weddingview.setIDData(tableListBean.getDetailLeftMedia(), tableListBean.getDetailRightMedia(), new WeddingView.onIdCardEvent() {
                    @Override
                    public void onIdCardChange() {
                        if (onItemDataChangeEvent != null) {
                            onItemDataChangeEvent.onItemChange();
                        }
                    }

                    @Override
                    public void onIdCardImageUrl(String mediaUrl1, String mediaUrl2) {
                        tableListBean.setDetailLeftMedia(mediaUrl1);
                        tableListBean.setDetailRightMedia(mediaUrl2);
                    }
                });
                weddingview.setEdit(isEdit);
                break;
            // AUDIO and VIDEO have layouts but no binding, so their views keep whatever the layout
            // or an earlier row left.
            case ITEM_TYPE_VIDEO:
                break;
            case ITEM_TYPE_AUDIO:
                break;
        }
    }

    /**
     * A recycled field still carries the watcher of the row it showed before; it is taken off
     * before the field gets this row's text, so that neither reaches the earlier row's bean.
     */
    private static void removeWatcher(EditText editText) {
        // Only a TextWatcher tag is removed. A field never passed to addWatcher, or tagged with
        // something else, is left as it is.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
    }

    /** Adds the row's watcher and keeps it in the field's tag for removeWatcher. */
    private static void addWatcher(EditText editText, TextWatcher watcher) {
        // The watcher is attached before it is tagged. Each call overwrites the tag, so only the
        // most recent watcher can later be found by removeWatcher.
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }

    public void setEdit(boolean edit) {
        // The flag is stored before notifyDataSetChanged, which rebinds every row. Only the image
        // and the three two-media branches read it; text, select and radio rows are unaffected.
        isEdit = edit;

        notifyDataSetChanged();
    }

    /**
     * The call carries no data, so a receiver reads values from the beans. For the text and number
     * fields it arrives before the bean holds the new text.
     */
    public interface onItemDataChangeEvent {
        void onItemChange();
    }
}
