// Stand-in for the AndroidPicker library, written for this app from its call sites; not the library's code.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Three side-by-side wheels of provinces, their cities and those cities' counties. Turning a wheel
 * refills the wheels to its right from their first item and tells the listener.
 */
public class LinkageWheelLayout extends LinearLayout {

    private final WheelView firstWheelView;
    private final WheelView secondWheelView;
    private final WheelView thirdWheelView;
    private List<ProvinceEntity> provinces = new ArrayList<>();
    private OnLinkageSelectedListener listener;

    public LinkageWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        firstWheelView = new WheelView(context);
        secondWheelView = new WheelView(context);
        thirdWheelView = new WheelView(context);
        for (WheelView wheel : new WheelView[]{firstWheelView, secondWheelView, thirdWheelView}) {
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        firstWheelView.setOnWheelChangedListener((wheel, position) -> {
            fillCities(0, 0);
            changed();
        });
        secondWheelView.setOnWheelChangedListener((wheel, position) -> {
            fillCounties(0);
            changed();
        });
        thirdWheelView.setOnWheelChangedListener((wheel, position) -> changed());
    }

    /** Shows the provinces, choosing the ones named (or the first where a name isn't found). */
    public void setData(List<ProvinceEntity> provinces, String province, String city, String county) {
        // The library's layout takes its data from a LinkageProvider and its starting choice from
        // setDefaultValue; this stub takes the province list and the three names here instead,
        // matching each name against an item's toString().
        this.provinces = provinces == null ? new ArrayList<>() : provinces;
        firstWheelView.setData(this.provinces, indexOf(this.provinces, province));
        ProvinceEntity p = (ProvinceEntity) firstWheelView.getCurrentItem();
        List<CityEntity> cities = p == null ? new ArrayList<>() : p.getCityList();
        int cityIndex = indexOf(cities, city);
        fillCities(cityIndex, cities.isEmpty() ? 0 : indexOf(cities.get(Math.max(0, cityIndex)).getCountyList(), county));
    }

    private void fillCities(int cityIndex, int countyIndex) {
        ProvinceEntity province = (ProvinceEntity) firstWheelView.getCurrentItem();
        secondWheelView.setData(province == null ? null : province.getCityList(), cityIndex);
        fillCounties(countyIndex);
    }

    private void fillCounties(int countyIndex) {
        CityEntity city = (CityEntity) secondWheelView.getCurrentItem();
        thirdWheelView.setData(city == null ? null : city.getCountyList(), countyIndex);
    }

    private static int indexOf(List<?> items, String name) {
        for (int i = 0; name != null && i < items.size(); i++) {
            if (name.equals(items.get(i).toString())) {
                return i;
            }
        }
        return 0;
    }

    private void changed() {
        if (listener != null) {
            listener.onLinkageSelected(firstWheelView.getCurrentItem(), secondWheelView.getCurrentItem(),
                    thirdWheelView.getCurrentItem());
        }
    }

    public void setOnLinkageSelectedListener(OnLinkageSelectedListener listener) {
        this.listener = listener;
    }

    public WheelView getFirstWheelView() {
        return firstWheelView;
    }

    public WheelView getSecondWheelView() {
        return secondWheelView;
    }

    public WheelView getThirdWheelView() {
        return thirdWheelView;
    }
}
