// Stand-in for an address selector library, written for this app from its call sites; not the library's code.
package com.xres.address_selector.widget.address_selector;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.xres.address_selector.db.entity.Area;
import com.xres.address_selector.db.entity.City;
import com.xres.address_selector.db.entity.Province;
import com.xres.address_selector.db.entity.Street;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A dialog that lists provinces, then the cities of the one tapped, its areas and their streets;
 * tapping a street reports the four places. The listener closes the dialog.
 */
public class AddressSelector extends Dialog {
    /** The regions the selector knows: province, city, area, then its streets. */
    private static final String[] REGIONS = {
            "北京市|北京市|海淀区|中关村街道,学院路街道,海淀街道",
            "北京市|北京市|朝阳区|建外街道,望京街道",
            "上海市|上海市|徐汇区|徐家汇街道,天平路街道",
            "江苏省|南京市|鼓楼区|华侨路街道,宁海路街道,湖南路街道",
            "江苏省|南京市|玄武区|新街口街道,梅园新村街道",
            "江苏省|苏州市|姑苏区|平江街道,观前街道",
            "浙江省|杭州市|西湖区|北山街道,西溪街道,文新街道",
            "广东省|广州市|天河区|石牌街道,天河南街道",
    };

    private final Map<String, Map<String, Map<String, List<String>>>> tree = new LinkedHashMap<>();
    private final ListView list;
    private final List<String> path = new ArrayList<>();
    private OnSelectedListener listener;

    public AddressSelector(Context context) {
        super(context);
        for (String region : REGIONS) {
            String[] p = region.split("\\|");
            tree.computeIfAbsent(p[0], k -> new LinkedHashMap<>()).computeIfAbsent(p[1], k -> new LinkedHashMap<>())
                    .put(p[2], List.of(p[3].split(",")));
        }
        list = new ListView(context);
        setContentView(list);
        list.setOnItemClickListener((parent, view, position, id) -> choose((String) parent.getItemAtPosition(position)));
        showLevel();
    }

    public void setOnSelectCompletedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        path.clear();
        showLevel();
        super.show();
    }

    private void choose(String name) {
        path.add(name);
        if (path.size() < 4) {
            showLevel();
        } else if (listener != null) {
            listener.onSelect(this, new Province(path.get(0)), new City(path.get(1)), new Area(path.get(2)), new Street(path.get(3)));
        }
    }

    private void showLevel() {
        List<String> names;
        if (path.isEmpty()) {
            names = new ArrayList<>(tree.keySet());
        } else if (path.size() == 1) {
            names = new ArrayList<>(tree.get(path.get(0)).keySet());
        } else if (path.size() == 2) {
            names = new ArrayList<>(tree.get(path.get(0)).get(path.get(1)).keySet());
        } else {
            names = tree.get(path.get(0)).get(path.get(1)).get(path.get(2));
        }
        setTitle(path.isEmpty() ? "请选择" : String.join("", path));
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }
}
