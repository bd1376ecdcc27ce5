// Stand-in for the AndroidPicker library, written for this app from its call sites; not the library's code.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.AddressParser;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Picks a province, city and county from an address data file in the app's assets, read with the
 * given parser when the dialog is first shown.
 */
public class AddressPicker extends ModalDialog {

    /** The only mode here: three wheels, province, city and county. */
    public static final int PROVINCE_CITY_COUNTY = 0;

    private LinkageWheelLayout wheelLayout;
    private String assetPath;
    private AddressParser parser;
    private String defaultProvince;
    private String defaultCity;
    private String defaultCounty;
    private boolean loaded;
    private OnAddressPickedListener listener;

    public AddressPicker(Activity activity) {
        super(activity);
        ensureBody();
    }

    @Override
    protected View createBodyView() {
        wheelLayout = new LinkageWheelLayout(activity);
        int pad = dp(8);
        wheelLayout.setPadding(pad, pad, pad, pad);
        return wheelLayout;
    }

    public void setAddressMode(String assetPath, int mode, AddressParser parser) {
        // This stub throws for every mode except PROVINCE_CITY_COUNTY, unlike the library, which
        // also accepts its province-city and city-county modes.
        if (mode != PROVINCE_CITY_COUNTY) {
            throw new IllegalArgumentException("only PROVINCE_CITY_COUNTY is available");
        }
        this.assetPath = assetPath;
        this.parser = parser;
        loaded = false;
    }

    /** The names chosen when the wheels first fill. */
    public void setDefaultValue(String province, String city, String county) {
        defaultProvince = province;
        defaultCity = city;
        defaultCounty = county;
        if (loaded) {
            load();
        }
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        if (!loaded) {
            load();
        }
        super.show();
    }

    private void load() {
        if (assetPath == null || parser == null) {
            throw new IllegalStateException("setAddressMode must come before show");
        }
        String text;
        try (InputStream in = activity.getAssets().open(assetPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            text = out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the asset " + assetPath, e);
        }
        List<ProvinceEntity> provinces = parser.parseData(text);
        wheelLayout.setData(provinces, defaultProvince, defaultCity, defaultCounty);
        loaded = true;
    }

    @Override
    protected void onOk() {
        if (listener != null) {
            listener.onAddressPicked((ProvinceEntity) getFirstWheelView().getCurrentItem(),
                    (CityEntity) getSecondWheelView().getCurrentItem(),
                    (CountyEntity) getThirdWheelView().getCurrentItem());
        }
    }

    public LinkageWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public WheelView getFirstWheelView() {
        return wheelLayout.getFirstWheelView();
    }

    public WheelView getSecondWheelView() {
        return wheelLayout.getSecondWheelView();
    }

    public WheelView getThirdWheelView() {
        return wheelLayout.getThirdWheelView();
    }
}
