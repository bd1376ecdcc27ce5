/*
 * Lets the user edit one existing shipping address. onCreate reads the address passed in the
 * intent extras under "addressinfo", fills the form, builds a three-level province, city and area
 * picker from a local SQLite database, and wires the clicks. Submitting checks four fields and
 * hands them, with the address id, to the presenter, which reports back through showLoading,
 * hideLoading and the success or failure callbacks. The order in onCreate matters: addressInfo
 * must be read before initView fills the fields, and initView must create the picker before
 * setClickEvents attaches it to the region field.
 */
package com.weldemex.kuozhi.v6.my.shippingaddress;

import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.AddressInfo;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v3.view.dialog.LoadDialog;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.weldemex.kuozhi.v6.db.AreaBean;
import com.weldemex.kuozhi.v6.db.CityBean;
import com.weldemex.kuozhi.v6.db.DBManager;
import com.weldemex.kuozhi.v6.db.ProvinceBean;
import com.hyphenate.easeim.view.PushDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class ChangeShippingAddressActivity extends BaseActivity<ChangeShipAddressContract.Presenter> implements ChangeShipAddressContract.View {
    private ESIconView mIbBack;
    private TextView mIbHead;
    private EditText mChangeShippingAddressName;
    private EditText mChangeShippingAddressPhone;
    private TextView mChangeShippingAddressAddress;
    private EditText mChangeShippingAddressDetail;
    private TextView mChangeShippingAddressBtn;

    private LoadDialog loadDialog;
    private OptionsPickerView pvOptions;
    /**
     * The bean lists and the string lists are kept parallel: index i of the province lists, [i][j]
     * of the city lists and [i][j][k] of the area lists all describe the same entry. This lets the
     * positions the picker reports index straight into the bean lists.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items = new ArrayList<>();
    private ArrayList<String> Provincestr = new ArrayList<>();
    private ArrayList<ArrayList<String>> Citystr = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> Areastr = new ArrayList<>();

    /**
     * Null when the activity is started with no extras or without the "addressinfo" key; the form
     * then starts empty.
     */
    private AddressInfo.DataBean addressInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The cast needs an AddressInfo.DataBean here, which is what ShippingAddressFragment
            // puts under this key.
            addressInfo = (AddressInfo.DataBean) bundle.getSerializable("addressinfo");
        }
        setContentView(R.layout.change_shipping_address_layout);
        initView();
        initData();
        setClickEvents();
    }

    private void initView() {
        mIbBack = findViewById(R.id.ib_back);
        mIbHead = findViewById(R.id.ib_head);
        mIbHead.setText("修改地址");
        mChangeShippingAddressName = findViewById(R.id.change_shipping_address_name);
        mChangeShippingAddressPhone = findViewById(R.id.change_shipping_address_phone);
        mChangeShippingAddressAddress = findViewById(R.id.change_shipping_address_address);
        mChangeShippingAddressDetail = findViewById(R.id.change_shipping_address_detail);
        mChangeShippingAddressBtn = findViewById(R.id.change_shipping_address_btn);
        // Prefills the form so the user only changes what differs; the region field shows the
        // stored region text until a new one is picked.
        if (addressInfo != null) {
            mChangeShippingAddressName.setText(addressInfo.getName());
            mChangeShippingAddressPhone.setText(addressInfo.getTelephone());
            mChangeShippingAddressAddress.setText(addressInfo.getRegion());
            mChangeShippingAddressDetail.setText(addressInfo.getAddressInfo());
        }
        loadDialog = LoadDialog.create(this);
        pvOptions = new OptionsPickerView(this);
        SQLiteDatabase db = DBManager.getdb(getApplication());
        // The load is nested: one city query per province and one area query per city, all run
        // synchronously during onCreate. Load time therefore grows with the size of the tables.
        Cursor cursor_p = db.query("province", null, null, null, null, null, null);
        while (cursor_p.moveToNext()) {
            int pro_id = cursor_p.getInt(0);
            String pro_code = cursor_p.getString(1);
            String pro_name = cursor_p.getString(2);
            String pro_sort = cursor_p.getString(3);
            ProvinceBean provinceBean = new ProvinceBean(pro_id, pro_code, pro_name, pro_sort);
            options1Items.add(provinceBean);
            // Column 2 is the same value used as pro_name, so the picker label matches the bean's
            // name.
            Provincestr.add(cursor_p.getString(2));
            // 下级数据关联 省
            Cursor cursor_c = db.query("city", null, "province_id=?", new String[]{"" + pro_id}, null, null, null);
            ArrayList<CityBean> city = new ArrayList<>();
            ArrayList<String> cityStr = new ArrayList<>();
            // These collect the per-city area lists for the current province, one inner list per
            // city.
            ArrayList<ArrayList<AreaBean>> area = new ArrayList<>();
            ArrayList<ArrayList<String>> areastr = new ArrayList<>();
            while (cursor_c.moveToNext()) {
                int city_id = cursor_c.getInt(0);
                int province_id = cursor_c.getInt(1);
                String city_code = cursor_c.getString(2);
                String city_name = cursor_c.getString(3);
                String city_sort = cursor_c.getString(4);
                CityBean cityBean = new CityBean(city_id, province_id, city_code, city_name, city_sort);
                city.add(cityBean);
                cityStr.add(cursor_c.getString(3));
                // 下级数据关联 市
                Cursor cursor_a = db.query("area", null, "city_id=?", new String[]{"" + city_id}, null, null, null);
                ArrayList<AreaBean> area_area = new ArrayList<>();
                ArrayList<String> areaStr = new ArrayList<>();
                while (cursor_a.moveToNext()) {
                    int area_id = cursor_a.getInt(0);
                    int city_city_id = cursor_a.getInt(1);
                    String area_code = cursor_a.getString(3);
                    String area_name = cursor_a.getString(4);
                    AreaBean areaBean = new AreaBean(area_id, city_city_id, area_code, area_name);
                    area_area.add(areaBean);
                    areaStr.add(cursor_a.getString(3));
                }
                // Each inner cursor is closed at the end of its own iteration, so at most one city
                // cursor and one area cursor stay open at a time.
                cursor_a.close();
                // The lists are added even when empty, so a city with no areas still keeps its
                // slot and the indices stay aligned with the city lists.
                areastr.add(areaStr);
                area.add(area_area);
            }
            cursor_c.close();
            // Likewise, a province with no cities still adds empty lists, which keeps the first
            // index aligned across all six lists.
            options2Items.add(city);
            Citystr.add(cityStr);
            options3Items.add(area);
            Areastr.add(areastr);
        }
        cursor_p.close();
        // 三级联动效果
        pvOptions.setPicker(Provincestr, Citystr, Areastr, true);
        pvOptions.setTitle("选择城市");
        // 联动是否循环
        pvOptions.setCyclic(false, false, false);
        // 设置默认选中的三级项目
        pvOptions.setSelectOptions(0, 0, 0);
        // 监听确定选择按钮
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // 返回的分别是三个级别的选中位置
                StringBuilder sbAddress = new StringBuilder();
                // The names are joined with no separator. For example, province "A", city "B" and
                // area "C" give "ABC".
                sbAddress.append(options1Items.get(options1).getPro_name());
                sbAddress.append(options2Items.get(options1).get(option2).getName());
                // The area is added only when the chosen city has areas; otherwise get(options3)
                // would index an empty list and throw.
                if (!options3Items.get(options1).get(option2).isEmpty()) {
                    sbAddress.append(options3Items.get(options1).get(option2).get(options3).getName());
                }
                // This text is what submit later sends as "region".
                mChangeShippingAddressAddress.setText(sbAddress.toString());
            }
        });
    }

    private void initData() {
        // The presenter is created here, before setClickEvents, so it exists before any tap can
        // reach submit.
        mPresenter = new ChangeShipAddressPresenter(this);
    }

    private void setClickEvents() {
        // Tapping the region text opens the picker; its confirm listener writes the result back
        // into the same view.
        mChangeShippingAddressAddress.setOnClickListener(view -> {
            pvOptions.show();
        });
        mChangeShippingAddressBtn.setOnClickListener(view -> {
            submit();
        });
        mIbBack.setOnClickListener(view -> {
            finish();
        });
    }

    private void submit() {
        // Fields are trimmed and checked in order, and the first empty one shows a toast and
        // stops. With both name and phone blank, for instance, only the name prompt appears.
        String name = mChangeShippingAddressName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入收货人姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = mChangeShippingAddressPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入联系电话", Toast.LENGTH_SHORT).show();
            return;
        }
        String address = mChangeShippingAddressAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(this, "请输入所在地区", Toast.LENGTH_SHORT).show();
            return;
        }
        String detail = mChangeShippingAddressDetail.getText().toString().trim();
        if (TextUtils.isEmpty(detail)) {
            Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // The keys are the parameter names sent to the presenter; the values are the trimmed texts
        // checked above.
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("telephone", phone);
        params.put("region", address);
        params.put("addressInfo", detail);
        // The id comes from the address passed in, not from the form, so the same stored address
        // is updated.
        mPresenter.changeAddressInfo(addressInfo.getId(), params);
    }

    @Override
    public void showLoading() {
        loadDialog.show();
    }

    @Override
    public void hideLoading() {
        loadDialog.dismiss();
    }

    @Override
    public void changeAddressInfoSuccess(AddressInfo addInfo) {
        PushDialog.Builder builder = new PushDialog.Builder(this);
        builder.setTitle("提示");
        // The code is compared as text to "200"; any other code shows the failure message instead.
        // Either way the user sees a dialog, and the activity closes when it is dismissed.
        if (TextUtils.equals(String.valueOf(addInfo.getCode()), "200")) {
            builder.setContent("您的地址已经修改成功！");
        } else {
            builder.setContent("您的地址没有修改成功！");
        }
        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        PushDialog dialog = builder.create();
        // The dismiss listener runs however the dialog closes, whether by the negative button or
        // otherwise, so the activity always finishes after showing the result.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void changeAddressInfoFailed(String msg) {
        // A failed request only shows a toast; the activity stays open with the form intact, so
        // the user can submit again.
        ToastUtils.showShort(msg);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down anywhere on the screen, the soft keyboard is hidden if it is showing.
        // super is still always called, so the touch still reaches its target view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
