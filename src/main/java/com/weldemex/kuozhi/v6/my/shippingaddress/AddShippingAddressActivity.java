/*
 * Collects a recipient name, phone, region and detailed address, then posts them to the server as
 * a new shipping address. On creation it reads the full province, city and area hierarchy from a
 * local SQLite database into parallel nested lists that feed a three-level picker. The picked
 * names are joined into the region text. Submitting checks the four fields in order and stops at
 * the first empty one with a toast. Otherwise it sends them with the app token, shows a loading
 * dialog while the request runs, and closes the screen on server code 200 or 203.
 */
package com.weldemex.kuozhi.v6.my.shippingaddress;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.api.V6Api;
import com.weldemex.kuozhi.clean.bean.AddressInfo;
import com.weldemex.kuozhi.clean.http.HttpUtils;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.weldemex.kuozhi.v3.view.dialog.LoadDialog;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.weldemex.kuozhi.v6.db.AreaBean;
import com.weldemex.kuozhi.v6.db.CityBean;
import com.weldemex.kuozhi.v6.db.DBManager;
import com.weldemex.kuozhi.v6.db.ProvinceBean;

import java.util.ArrayList;
import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddShippingAddressActivity extends BaseActivity {


    private ESIconView mIbBack;
    private TextView mIbHead;
    private EditText mAddShippingAddressName;
    private EditText mAddShippingAddressPhone;
    private TextView mAddShippingAddressAddress;
    private EditText mAddShippingAddressDetail;
    private TextView mAddShippingAddressBtn;

    private OptionsPickerView pvOptions;

    /**
     * The bean lists and the string lists below line up index for index. options2Items.get(i)
     * holds the cities of province i, and options3Items.get(i).get(j) holds the areas of city j in
     * that province. The picker shows the string lists and reports indices, which the selection
     * listener uses to read the bean lists.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items = new ArrayList<>();
    private ArrayList<String> provincestr = new ArrayList<>();
    private ArrayList<ArrayList<String>> citystr = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areastr = new ArrayList<>();

    private LoadDialog loadDialog;

    /**
     * Order matters here. initData's listener writes to the region view that initView looks up,
     * and setClickEvents opens pvOptions, which initData creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_shipping_address_layout);
        initView();
        initData();
        setClickEvents();
    }

    private void initView() {
        mIbBack = findViewById(R.id.ib_back);
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIbHead = findViewById(R.id.ib_head);
        mIbHead.setText("添加收货地址");
        mAddShippingAddressName = findViewById(R.id.add_shipping_address_name);
        mAddShippingAddressPhone = findViewById(R.id.add_shipping_address_phone);
        mAddShippingAddressAddress = findViewById(R.id.add_shipping_address_address);
        mAddShippingAddressDetail = findViewById(R.id.add_shipping_address_detail);
        mAddShippingAddressBtn = findViewById(R.id.add_shipping_address_btn);
        loadDialog = LoadDialog.create(this);
    }

    private void initData() {


        pvOptions = new OptionsPickerView<>(this);

        // Runs one city query per province and one area query per city, all on the calling thread
        // during onCreate.
        SQLiteDatabase db = DBManager.getdb(getApplication());
        Cursor cursor_pro = db.query("province", null, null, null, null, null, null);
        while (cursor_pro.moveToNext()) {

            // The query passes a null column list, so every column comes back and values are read
            // by position: 0 id, 1 code, 2 name, 3 remark.
            int pro_id = cursor_pro.getInt(0);
            String pro_code = cursor_pro.getString(1);
            String pro_name = cursor_pro.getString(2);
            String pro_remark = cursor_pro.getString(3);
            ProvinceBean pb = new ProvinceBean(pro_id, pro_code, pro_name, pro_remark);
            options1Items.add(pb);
            provincestr.add(cursor_pro.getString(2));

            // The province id becomes the text selection argument. For example, pro_id 5 gives
            // "province_id=?" with "5".
            Cursor cursor_city = db.query("city", null, "province_id" + "=?", new String[]{"" + pro_id}, null, null, null);
            ArrayList<CityBean> cbs = new ArrayList<>();
            ArrayList<String> cityStr = new ArrayList<>();
            ArrayList<ArrayList<AreaBean>> ars = new ArrayList<>();
            ArrayList<ArrayList<String>> areaStrs = new ArrayList<>();
            while (cursor_city.moveToNext()) {
                int city_id = cursor_city.getInt(0);
                int city_province_id = cursor_city.getInt(1);
                String city_code = cursor_city.getString(2);
                String city_name = cursor_city.getString(3);
                String city_remark = cursor_city.getString(4);
                CityBean cb = new CityBean(city_id, city_province_id, city_code, city_name, city_remark);
                cbs.add(cb);
                cityStr.add(cursor_city.getString(3));

                Cursor cursor_area = db.query("area", null, "city_id" + "=?", new String[]{"" + city_id}, null, null, null);
                ArrayList<AreaBean> as = new ArrayList<>();
                ArrayList<String> aStr = new ArrayList<>();
                while (cursor_area.moveToNext()) {
                    int area_id = cursor_area.getInt(0);
                    int area_city_id = cursor_area.getInt(1);
                    // Column 2 of the area row is not read. The name comes from column 3 and the
                    // remark from column 4.
                    String area_name = cursor_area.getString(3);
                    String area_remark = cursor_area.getString(4);
                    AreaBean ab = new AreaBean(area_id, area_city_id, area_name, area_remark);
                    as.add(ab);
                    aStr.add(cursor_area.getString(3));
                }
                // Each city adds a list even when it has no area rows, so area indices stay
                // aligned with city indices.
                cursor_area.close();
                areaStrs.add(aStr);
                ars.add(as);
            }
            cursor_city.close();
            options2Items.add(cbs);
            citystr.add(cityStr);
            options3Items.add(ars);
            areastr.add(areaStrs);
        }
        cursor_pro.close();

        // Only the name lists go to the picker, and the listener maps the indices it reports back
        // into the bean lists.
        pvOptions.setPicker(provincestr, citystr, areastr, true);
        pvOptions.setTitle("选择城市");
        pvOptions.setCyclic(false, false, false);
        // Each column starts on its first entry.
        pvOptions.setSelectOptions(0, 0, 0);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                StringBuilder sb = new StringBuilder();
                sb.append(options1Items.get(options1).getPro_name());
                sb.append(options2Items.get(options1).get(option2).getName());
                // A city can have an empty area list, and this guard avoids reading from it. Names
                // are joined with no separator: province "A", city "B", area "C" give "ABC", or
                // "AB" when the city has no areas.
                if (!options3Items.get(options1).get(option2).isEmpty()) {
                    sb.append(options3Items.get(options1).get(option2).get(options3).getName());
                }
                mAddShippingAddressAddress.setText(sb.toString());
            }
        });
    }

    private void setClickEvents() {
        // The region text is only filled by the picker listener in initData.
        mAddShippingAddressAddress.setOnClickListener(v -> {
            pvOptions.show();
        });
        mAddShippingAddressBtn.setOnClickListener(v -> {
            submit();
        });
    }

    /**
     * Values are trimmed before checking, so whitespace-only input counts as empty. Checks run in
     * the order name, phone, region, detail, and the first failure shows a toast and returns
     * before any request.
     */
    private void submit() {
        String name = mAddShippingAddressName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入收货人姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = mAddShippingAddressPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入联系电话", Toast.LENGTH_SHORT).show();
            return;
        }
        String region = mAddShippingAddressAddress.getText().toString().trim();
        if (TextUtils.isEmpty(region)) {
            Toast.makeText(this, "请选择您的地区", Toast.LENGTH_SHORT).show();
            return;
        }
        String detail = mAddShippingAddressDetail.getText().toString().trim();
        if (TextUtils.isEmpty(detail)) {
            Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // These keys are the field names sent to addUserAddress.
        HashMap<String, String> params = new HashMap<>(4);
        params.put("name", name);
        params.put("telephone", phone);
        params.put("region", region);
        params.put("addressInfo", detail);
        // The token is read from the app when submit runs. The request runs on the IO scheduler
        // and callbacks arrive on the main thread, because they touch the dialog, the toasts and
        // finish().
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class).addUserAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberProcessor<AddressInfo>() {
                    @Override
                    public void onStart() {
                        loadDialog.show();
                    }

                    @Override
                    public void onNext(AddressInfo addressInfo) {
                        // The code is compared as text. 200 shows a success toast and closes the
                        // screen, and 203 shows the server's own message and also closes it. Any
                        // other code shows a generic failure toast and keeps the screen open.
                        if (TextUtils.equals(String.valueOf(addressInfo.getCode()), "200")) {
                            ToastUtils.showShort("地址添加成功");
                            finish();
                        } else if (TextUtils.equals(String.valueOf(addressInfo.getCode()), "203")) {
                            ToastUtils.showShort(addressInfo.getMsg());
                            finish();
                        } else {
                            ToastUtils.showShort("地址添加失败");
                        }
                    }

                    @Override
                    public void onError(String message) {
                        loadDialog.dismiss();
                        ToastUtils.showShort(message);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        loadDialog.dismiss();
                    }
                });
    }

    /**
     * Every ACTION_DOWN hides a visible soft keyboard, then the event still goes to super. A tap
     * on the submit button both hides the keyboard and submits.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
