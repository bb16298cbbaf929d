/*
 * Collects the user's education, marital status and two contacts, submits them, and then routes
 * the user on their verification state. initData loads the option lists into wheelListEducation
 * and wheelListMarital. showOptionsDialog reads those lists to set the status codes and fields.
 * The contact fields start the system phone picker, and onActivityResult writes its result into
 * the pair chosen by isPickingContact1. Each text change re-runs isFormComplete to enable
 * btn_next. nextClick posts the JSON from buildContactsJson, then fetchUserDetail and
 * handleUserDetail set AppState.verifyStatus and may move on to bank card verification.
 */
package com.mimeren.cti.cpc_mvp.cpc_verify;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.mimeren.cti.R;
import com.mimeren.cti.cpc_base.BaseActivity;
import com.mimeren.cti.cpc_bean.BusinessStatusBean;
import com.mimeren.cti.cpc_bean.ConfigBean;
import com.mimeren.cti.cpc_bean.UserDetailBean;
import com.mimeren.cti.cpc_bean.WheelBean;
import com.mimeren.cti.cpc_mvp.cpc_customer.CustomerActivity;
import com.mimeren.cti.cpc_network.CommonHandleResult;
import com.mimeren.cti.cpc_network.CommonSubscriber;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.AppState;
import unnamed.Analytics;
import com.google.gson.JsonArray;
import unnamed.OptionPicker;
import unnamed.PermissionHelper;
import com.google.gson.JsonObject;
import unnamed.RxSchedulers;
import unnamed.ToastUtil;
import unnamed.LogUtil;
import unnamed.Navigator;

/**
 * Its views are injected by ButterKnife from the layout given by getLayoutId, and the annotated
 * methods below are bound to those same view ids.
 */
public class ContactsVerifyActivity extends BaseActivity {


    @BindView(2131230802)
    public Button btn_next;
    @BindView(2131230967)
    public EditText et_contacts_1_name;
    @BindView(2131230968)
    public EditText et_contacts_1_phone;
    @BindView(2131230969)
    public EditText et_contacts_2_name;
    @BindView(2131230970)
    public EditText et_contacts_2_phone;
    @BindView(2131230972)
    public EditText et_educationStatus;
    @BindView(2131230976)
    public EditText et_maritalStatus;
    @BindView(2131231281)
    public TextView tv_money;
    @BindView(2131231404)
    public TextView tv_title_title;
    /**
     * Both startActivityForResult calls use this request code, and onActivityResult checks it; the
     * permission request uses 10004 instead, so the two codes never meet.
     */
    public final int CONTACT_PICK_REQUEST = 10001;
    // The name field of each contact opens the picker automatically only the first time
    public boolean isContact1First = true;
    public boolean isContact2First = true;
    // Which contact the picked result is written to
    public boolean isPickingContact1 = true;
    /**
     * This holds the key of the chosen education WheelBean and is set only by a picker selection.
     * It stays null until then, which keeps isFormComplete false even if the field shows text.
     */
    public String educationStatusCode;
    /**
     * This is set only in the marital picker's onSelect, from the key at the picked position.
     */
    public String maritalStatusCode;
    /**
     * Both lists are filled by initData. Their order matches the titles shown in the pickers, so
     * onSelect can map a position back to its key.
     */
    public List<WheelBean> wheelListEducation = new ArrayList<>();
    public List<WheelBean> wheelListMarital = new ArrayList<>();




    /**
     * Only one view id is wired here. It opens the education picker, because showOptionsDialog
     * treats every id other than et_maritalStatus as education.
     */
    @OnClick({2131230978})
    public void optionClick(View view) {
        showOptionsDialog(view.getId());
    }

    @Override
    public void initView() {
        this.tv_title_title.setText("Informasi Pribadi（3/4）");
        this.tv_money.setText("3.000.000");
        // Input type 0 stops the soft keyboard from appearing, so these four fields get their
        // values only from pickers, while the two name fields stay typable.
        this.et_maritalStatus.setInputType(0);
        this.et_educationStatus.setInputType(0);
        this.et_contacts_1_phone.setInputType(0);
        this.et_contacts_2_phone.setInputType(0);
        Analytics.track("yaimnk");
        // The button starts grey and unclickable; onTextChange is the only place that enables it,
        // once isFormComplete passes.
        this.btn_next.setBackground(getResources().getDrawable(R.drawable.cir_a0_solid));
        this.btn_next.setClickable(false);
    }


    /**
     * A tap on an EditText may arrive as a focus change or as a click, so onContactFocusChange
     * repeats this logic. Keep the two in step.
     */
    @OnClick({2131230967, 2131230969, 2131230968, 2131230970})
    public void contactClick(View view) {
        // A name field opens the picker only on its first tap and only while it is empty. Later
        // taps just record an event and leave the name free to edit.
        if (view.getId() == R.id.et_contacts_1_name) {
            if (this.isContact1First) {
                this.isPickingContact1 = true;
                this.isContact1First = false;
                if (this.et_contacts_1_name.getText().toString().length() == 0) {
                    openContactPicker(true);
                }
            } else {
                Analytics.track("9ukk0q");
            }
        } else if (view.getId() == R.id.et_contacts_1_phone) {
            // A phone field always opens the picker. It also clears the first-time flag, so a
            // later tap on the matching name field no longer opens it.
            this.isContact1First = false;
            this.isPickingContact1 = true;
            openContactPicker(true);
        } else if (view.getId() == R.id.et_contacts_2_name) {
            if (this.isContact2First) {
                // isPickingContact1 is set before the picker opens because onActivityResult reads
                // it to choose which pair of fields to fill.
                this.isPickingContact1 = false;
                this.isContact2First = false;
                if (this.et_contacts_2_name.getText().toString().length() == 0) {
                    openContactPicker(false);
                }
            } else {
                Analytics.track("9i7ift");
            }
        } else if (view.getId() == R.id.et_contacts_2_phone) {
            this.isPickingContact1 = false;
            this.isContact2First = false;
            openContactPicker(false);
        }
    }


    @OnClick({2131231419})
    public void customerClick(View view) {
        startActivity(new Intent(this.context, CustomerActivity.class));
    }


    @Override
    public void initData() {
        // The loading indicator is hidden on both the success path and the error path.
        showLoading();
        // Entries whose configKey is neither "education" nor "marital" are skipped.
        this.addDisposable(apiService.getConfigList("code")
                .compose(RxSchedulers.applySchedulers())
                .compose(CommonHandleResult.handleResult())
                .subscribeWith(new CommonSubscriber<List<ConfigBean>>() {
                    @Override
                    public void onError(Throwable th) {
                        super.onError(th);
                        ContactsVerifyActivity.this.hideLoading();
                    }

                    @Override
                    public void onNext(List<ConfigBean> list) {
                        ContactsVerifyActivity.this.hideLoading();
                        for (ConfigBean configBean : list) {
                            if ("education".equals(configBean.configKey)) {
                                // The list is cleared before it is refilled, so a repeated load
                                // replaces the entries instead of adding them twice.
                                ContactsVerifyActivity.this.wheelListEducation.clear();
                                for (ConfigBean.ExtInfoArrBean ext : configBean.extInfoArr) {
                                    WheelBean wheelBean = new WheelBean();
                                    // The key is the code later sent to the server, and the value
                                    // is the label shown in the picker.
                                    wheelBean.key = ext.code;
                                    wheelBean.value = ext.name;
                                    wheelBean.desc = ext.desc;
                                    ContactsVerifyActivity.this.wheelListEducation.add(wheelBean);
                                    LogUtil.log("educationalValues", wheelBean.value);
                                }
                            } else if ("marital".equals(configBean.configKey)) {
                                // This mirrors the education branch, with the same
                                // clear-then-refill order.
                                ContactsVerifyActivity.this.wheelListMarital.clear();
                                for (ConfigBean.ExtInfoArrBean ext : configBean.extInfoArr) {
                                    WheelBean wheelBean = new WheelBean();
                                    wheelBean.key = ext.code;
                                    wheelBean.value = ext.name;
                                    wheelBean.desc = ext.desc;
                                    ContactsVerifyActivity.this.wheelListMarital.add(wheelBean);
                                    LogUtil.log("marriageValues", wheelBean.value);
                                }
                            }
                        }
                    }
                })
        );
    }


    @OnFocusChange({2131230970, 2131230969, 2131230968, 2131230967, 2131230972, 2131230976})
    public void onContactFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            if (view.getId() == R.id.et_contacts_1_name) {
                if (this.isContact1First) {
                    this.isPickingContact1 = true;
                    this.isContact1First = false;
                    if (this.et_contacts_1_name.getText().toString().length() == 0) {
                        openContactPicker(true);
                    }
                } else {
                    Analytics.track("9ukk0q");
                }
            } else if (view.getId() == R.id.et_contacts_1_phone) {
                this.isPickingContact1 = true;
                this.isContact1First = false;
                openContactPicker(true);
            } else if (view.getId() == R.id.et_contacts_2_name) {
                if (this.isContact2First) {
                    this.isPickingContact1 = false;
                    this.isContact2First = false;
                    if (this.et_contacts_2_name.getText().toString().length() == 0) {
                        openContactPicker(false);
                    }
                } else {
                    Analytics.track("9i7ift");
                }
            } else if (view.getId() == R.id.et_contacts_2_phone) {
                this.isPickingContact1 = false;
                this.isContact2First = false;
                openContactPicker(false);
            }
        }
    }


    @OnFocusChange({2131230972, 2131230976})
    public void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus on either status field opens its picker; with input type 0, no keyboard
        // competes with the dialog.
        if (hasFocus) {
            showOptionsDialog(view.getId());
        }
    }


    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Only a back key going down is taken over. It goes through goBack like returnClick, and
        // returning true stops the default back handling.
        if (i != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return super.onKeyDown(i, keyEvent);
        }
        this.goBack(this);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // 10004 is the request code that openContactPicker passes when READ_CONTACTS is missing.
        if (i != 10004) {
            super.onRequestPermissionsResult(i, strArr, iArr);
        } else if (iArr == null || iArr.length <= 0) {
            showPermissionDialog();
        } else if (!PermissionHelper.hasPermission(this, "android.permission.READ_CONTACTS")) {
            showPermissionDialog();
            LogUtil.log("onRequestPermissionsResult", "权限没有获取到，弹框获取");
        } else {
            // This is the same phone picker intent as in openContactPicker, so onActivityResult
            // handles both the same way.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.PICK");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setType("vnd.android.cursor.dir/phone_v2");
            startActivityForResult(intent, CONTACT_PICK_REQUEST);
        }
    }

    @OnTextChanged({2131230967, 2131230969, 2131230968, 2131230970, 2131230976, 2131230972})
    public void onTextChange(CharSequence charSequence) {
        // This runs after every change to any of the six bound fields. Example: both contacts
        // filled and education chosen, but maritalStatusCode still null, gives false, so the
        // button stays grey.
        if (isFormComplete(
                this.maritalStatusCode,
                this.educationStatusCode,
                this.et_contacts_1_name.getText().toString(),
                this.et_contacts_1_phone.getText().toString(),
                this.et_contacts_2_name.getText().toString(),
                this.et_contacts_2_phone.getText().toString()
        )) {
            // Clickable and background are switched together, so the look always matches whether
            // taps are accepted.
            this.btn_next.setClickable(true);
            this.btn_next.setBackground(getResources().getDrawable(R.drawable.rec_ffa400));
            return;
        }
        this.btn_next.setBackground(getResources().getDrawable(R.drawable.cir_a0_solid));
        this.btn_next.setClickable(false);
    }

    @OnClick({2131230787})
    public void returnClick(View view) {
        // The return button shares goBack with the back key in onKeyDown.
        this.goBack(this);
    }

    /*
     * 点击下一步
     * */
    @OnClick({2131230802})
    public void nextClick(View view) {
        Analytics.track("heoduq");
        // The comparison uses the raw field text, before buildContactsJson strips non-digits. So
        // "0812-3456" and "08123456" count as different here, even though both are sent as
        // "08123456".
        if (!this.et_contacts_1_phone.getText().toString().equals(this.et_contacts_2_phone.getText().toString())) {
            // The phone texts differ, so the form is built and posted.
            Analytics.track("ptmyt1");
            // The arguments are passed in the order buildContactsJson expects: marital code first,
            // then education code, then name and phone of each contact.
            String contactsJson = buildContactsJson(
                    this.maritalStatusCode,
                    this.educationStatusCode,
                    this.et_contacts_1_name.getText().toString(),
                    this.et_contacts_1_phone.getText().toString(),
                    this.et_contacts_2_name.getText().toString(),
                    this.et_contacts_2_phone.getText().toString()
            );

            // The body is sent as UTF-8 JSON, built by buildContactsJson.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), contactsJson);

            LogUtil.log("str", contactsJson);
            // Loading stays visible after a successful save. fetchUserDetail's error handler or
            // handleUserDetail hides it later.
            showLoading();
            addDisposable(
                    apiService.saveContacts(body)
                            .compose(RxSchedulers.applySchedulers())
                            .compose(CommonHandleResult.handleResult())
                            .subscribeWith(new CommonSubscriber<BusinessStatusBean>() {
                                @Override
                                public void onError(Throwable th) {
                                    // On failure, loading is hidden, the button label is replaced
                                    // and the error message is shown; the entered form stays as it
                                    // is.
                                    super.onError(th);
                                    ContactsVerifyActivity.this.hideLoading();
                                    Analytics.track("wynlqm");
                                    ContactsVerifyActivity.this.btn_next.setText("Verifikasi ulang");
                                    ToastUtil.show(th.getMessage());
                                }

                                @Override
                                public void onNext(BusinessStatusBean businessStatusBean) {
                                    Analytics.track("qp4m8y");
                                    // The user detail is requested only once the save has
                                    // succeeded.
                                    fetchUserDetail();
                                }
                            })
            );
            return;
        }
        // This is reached only when both phone texts are equal, including when both are empty.
        ToastUtil.show("Nomor ponsel kontak tidak dapat sama");
    }

    /*
     * 拼装json字符串
     * */
    public final String buildContactsJson(String str, String str2, String str3, String str4, String str5, String str6) {
        // Every non-digit is removed. Example: "+62 812-3456" becomes "628123456". An input with
        // no digits becomes an empty string.
        String str7 = str4.replaceAll("[^\\d]", "");
        String str8 = str6.replaceAll("[^\\d]", "");
        JsonObject jsonObject = new JsonObject();
        // Despite the parameter order, str2 is the education code and str is the marital code,
        // which matches the order in which nextClick passes them.
        jsonObject.addProperty("education", str2);
        jsonObject.addProperty("maritalStatus", str);
        JsonArray jsonArray = new JsonArray();
        JsonObject jsonObject2 = new JsonObject();
        // Contact one goes out with relationship "0" and contact two with "1", in that array
        // order.
        jsonObject2.addProperty("relationship", "0");
        jsonObject2.addProperty("contactsName", str3);
        jsonObject2.addProperty("contactsMobile", str7);
        jsonArray.add(jsonObject2);
        JsonObject jsonObject4 = new JsonObject();
        jsonObject4.addProperty("relationship", "1");
        jsonObject4.addProperty("contactsName", str5);
        jsonObject4.addProperty("contactsMobile", str8);
        jsonArray.add(jsonObject4);
        // The contacts array sits under "cashUserContacts" next to the two status codes at the top
        // level.
        jsonObject.add("cashUserContacts", jsonArray);
        return jsonObject.toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpc_activity_contacts_verify;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Results from any other request, or from a cancelled picker, are ignored.
        if (i2 == RESULT_OK && i == CONTACT_PICK_REQUEST) {
            Cursor query = null;
            try {
                Uri data = intent.getData();
                ContentResolver contentResolver = this.getContentResolver();
                if (data != null) {
                    // This reads the display name and the number column (data1) of the picked row.
                    query = contentResolver.query(data, new String[]{"display_name", "data1"}, null, null, null);
                } else {
                    ToastUtil.show("Silakan Dipilih Kontak");
                }
                if (query == null) {
                    ToastUtil.show("Silakan Dipilih Kontak");
                } else {
                    String str = "";
                    String str2 = str;
                    // If several rows come back, the last row's values are kept. With no rows both
                    // stay empty, and that empty text is then written to the chosen pair.
                    while (query.moveToNext()) {
                        str2 = query.getString(query.getColumnIndex("display_name"));
                        str = query.getString(query.getColumnIndex("data1"));
                    }
                    // isPickingContact1 was set by the tap or focus change that opened the picker.
                    if (isPickingContact1) {
                        this.et_contacts_1_phone.setText(str);
                        this.et_contacts_1_name.setText(str2);
                    } else {
                        this.et_contacts_2_phone.setText(str);
                        this.et_contacts_2_name.setText(str2);
                    }
                }
                query.close();
            } catch (Exception e) {
                LogUtil.log("联系人错误", e.getMessage());
            } finally {
                if (query != null) {
                    query.close();
                }
            }
        }

    }

    /**
     * This opens the marital picker for et_maritalStatus and the education picker for any other
     * id. Until initData fills the matching wheel list, the picker is empty.
     */
    public final void showOptionsDialog(final int viewId) {
        // Each title's position in this list equals its index in the wheel list, which onSelect
        // relies on.
        List<String> titleList = new ArrayList<>();
        if (viewId == R.id.et_maritalStatus) {
            Analytics.track("p86xnn");
            for (int i = 0; i < this.wheelListMarital.size(); i++) {
                titleList.add(this.wheelListMarital.get(i).value);
            }
            // Both listeners test viewId, which is fixed for each call, so only the branch
            // matching the shown picker runs.
            new OptionPicker.Builder(this.context, new OptionPicker.OnSelectListener() {
                @Override
                public void onSelect(String str, int i2) {
                    if (viewId == R.id.et_maritalStatus) {
                        // The picked position indexes the same list the titles came from.
                        ContactsVerifyActivity.this.maritalStatusCode = wheelListMarital.get(i2).key;
                        ContactsVerifyActivity.this.et_maritalStatus.setText(str);
                    } else {
                        ContactsVerifyActivity.this.educationStatusCode = wheelListEducation.get(i2).key;
                        ContactsVerifyActivity.this.et_educationStatus.setText(str);
                        // After an education choice, the marital picker opens next if its field
                        // holds at most one character, which chains the two choices.
                        if (ContactsVerifyActivity.this.et_maritalStatus.getText().toString().length() <= 1) {
                            showOptionsDialog(R.id.et_maritalStatus);
                        }
                    }
                }
            }).setItems(titleList).setTitle("Status Pernikahan").build().show(this);
            return;
        }
        // Every id other than et_maritalStatus reaches this education path.
        Analytics.track("1i3sk9");
        for (int i2 = 0; i2 < this.wheelListEducation.size(); i2++) {
            titleList.add(this.wheelListEducation.get(i2).value);
        }
        new OptionPicker.Builder(this.context, new OptionPicker.OnSelectListener() {
            @Override
            public void onSelect(String str, int i3) {
                if (viewId == R.id.et_maritalStatus) {
                    ContactsVerifyActivity.this.maritalStatusCode = wheelListMarital.get(i3).key;
                    ContactsVerifyActivity.this.et_maritalStatus.setText(str);
                } else {
                    ContactsVerifyActivity.this.educationStatusCode = wheelListEducation.get(i3).key;
                    ContactsVerifyActivity.this.et_educationStatus.setText(str);
                    if (ContactsVerifyActivity.this.et_maritalStatus.getText().toString().length() <= 1) {
                        showOptionsDialog(R.id.et_maritalStatus);
                    }
                }
            }
        }).setItems(titleList).setTitle("Status Pendidikan").build().show(this);
    }

    /**
     * The z flag only chooses which event is recorded; which pair gets filled is decided by
     * isPickingContact1, which the callers set.
     */
    public final void openContactPicker(boolean z) {
        if (z) {
            Analytics.track("f0sbun");
        } else {
            Analytics.track("rmltoe");
        }
        // Without READ_CONTACTS, the picker waits for onRequestPermissionsResult, which opens it
        // once the permission is granted.
        if (!PermissionHelper.hasPermission(this, "android.permission.READ_CONTACTS")) {
            PermissionHelper.requestPermission(this, "android.permission.READ_CONTACTS", 10004);
        } else {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.PICK");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setType("vnd.android.cursor.dir/phone_v2");
            startActivityForResult(intent, CONTACT_PICK_REQUEST);
        }
    }

    /**
     * The argument order matches buildContactsJson. TextUtils.isEmpty checks only for null or zero
     * length, so a value of spaces counts as filled.
     */
    public final boolean isFormComplete(String str, String str2, String str3, String str4, String str5, String str6) {
        if (TextUtils.isEmpty(str2)) {
            return false;
        }
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        if (TextUtils.isEmpty(str3)) {
            return false;
        }
        if (TextUtils.isEmpty(str4)) {
            return false;
        }
        if (TextUtils.isEmpty(str5)) {
            return false;
        }
        return !TextUtils.isEmpty(str6);
    }

    /**
     * The numbers stored in AppState.verifyStatus are set here and are read below to decide the
     * next screen.
     */
    public final void handleUserDetail(UserDetailBean userDetailBean) {
        // The checks run in order, and the first one that fails sets verifyStatus. A check is passed
        // only when its result equals "0".
        if (userDetailBean.livenessStatus) {
            if (userDetailBean.holdIdReslut.equals("0")) {
                if (userDetailBean.matchResult.equals("0")) {
                    if (userDetailBean.bindCardStatus.equals("0")) {
                        // 6010 is set only when all four checks pass.
                        AppState.verifyStatus = 6010;
                        Analytics.track("3clgeo");
                    } else {
                        AppState.verifyStatus = 6005;
                    }
                } else {
                    AppState.verifyStatus = 6004;
                }
            } else {
                AppState.verifyStatus = 6003;
            }
        } else {
            AppState.verifyStatus = 6002;
        }
        // Codes 6005 and 6010 both pass this test, since liveness, held-ID and match all passed.
        // The bank card screen then opens whether or not a card is bound. The codes 6002 to 6004
        // leave the user on this screen.
        if (AppState.verifyStatus >= 6005) {
            this.startActivity(new Intent(this.context, BankCardVerifyActivity.class));
            Navigator.finishActivity(this.context, this);
        }
        // This runs on every path and ends the loading begun in nextClick.
        this.hideLoading();
    }

    /**
     * This is called from nextClick's save success handler, and it chains into handleUserDetail.
     */
    public void fetchUserDetail() {
        this.addDisposable(apiService.getUserDetail()
                .compose(RxSchedulers.applySchedulers())
                .compose(CommonHandleResult.handleResult())
                .subscribeWith(new CommonSubscriber<UserDetailBean>() {
                    @Override
                    public void onError(Throwable th) {
                        super.onError(th);
                        // On error the loading is hidden here, because handleUserDetail is never
                        // reached.
                        ContactsVerifyActivity.this.hideLoading();
                    }

                    @Override
                    public void onNext(UserDetailBean userDetailBean) {
                        // The bank number is stored in AppState before handleUserDetail runs, so
                        // it is set even when the screen does not change.
                        AppState.bankCardNumber = userDetailBean.bankNo;
                        LogUtil.log("读取用户数据接口", "接口请求成功" + userDetailBean.toString());
                        handleUserDetail(userDetailBean);
                    }
                }));
    }

}
