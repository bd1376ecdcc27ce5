// Stand-in for the AndroidPicker library, written for this app from its call sites; not the library's code.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of items (a NumberPicker showing their texts). Texts come from the formatter when one
 * is set, else from TextProvider.provideText(), else from toString(); null shows as "".
 */
public class WheelView extends NumberPicker {

    /** Hears the user turning the wheel to another position. */
    public interface OnWheelChangedListener {
        void onWheelSelected(WheelView wheelView, int position);
    }

    private final List<Object> items = new ArrayList<>();
    private WheelFormatter formatter;

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    public void setFormatter(WheelFormatter formatter) {
        this.formatter = formatter;
        setData(new ArrayList<>(items), getCurrentPosition());
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        setOnValueChangedListener(listener == null ? null : (picker, oldVal, newVal) -> listener.onWheelSelected(this, newVal));
    }

    /** Shows the items with the given position chosen (clamped into range). */
    public void setData(List<?> data, int position) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            labels[i] = formatItem(items.get(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setValue(Math.max(0, Math.min(position, labels.length - 1)));
        setWrapSelectorWheel(false);
        setEnabled(!items.isEmpty());
    }

    public List<Object> getData() {
        return items;
    }

    public int getCurrentPosition() {
        return items.isEmpty() ? -1 : getValue();
    }

    /** The chosen item, or null when the wheel is empty. */
    public Object getCurrentItem() {
        return items.isEmpty() ? null : items.get(getValue());
    }

    public void setDefaultPosition(int position) {
        if (!items.isEmpty()) {
            setValue(Math.max(0, Math.min(position, items.size() - 1)));
        }
    }

    public String formatItem(Object item) {
        if (item == null) {
            return "";
        }
        if (formatter != null) {
            return formatter.formatItem(item);
        }
        if (item instanceof TextProvider provider) {
            return provider.provideText();
        }
        return item.toString();
    }
}
