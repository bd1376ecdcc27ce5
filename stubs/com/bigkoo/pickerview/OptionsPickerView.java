// Stand-in for the Android-PickerView 2.x library, written for this app from its call sites; not the library's code.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;

/**
 * Picks one option, or one of each of up to three linked levels: the second wheel lists the
 * options under the first wheel's choice, the third those under the second's.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker first;
    private final NumberPicker second;
    private final NumberPicker third;
    private ArrayList<ArrayList<T>> options2;
    private ArrayList<ArrayList<ArrayList<T>>> options3;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        super(context);
        first = addWheel();
        second = addWheel();
        third = addWheel();
        first.setOnValueChangedListener((wheel, oldValue, newValue) -> relink());
        second.setOnValueChangedListener((wheel, oldValue, newValue) -> relink());
    }

    public void setPicker(ArrayList<T> options) {
        setPicker(options, null, null, false);
    }

    /** The levels below the first are always linked to the one above them here. */
    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2,
                          ArrayList<ArrayList<ArrayList<T>>> options3, boolean linkage) {
        this.options2 = options2;
        this.options3 = options3;
        fill(first, options1);
        second.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        third.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        relink();
    }

    private void relink() {
        if (options2 != null && first.getValue() < options2.size()) {
            fill(second, options2.get(first.getValue()));
        }
        if (options3 != null && first.getValue() < options3.size()
                && second.getValue() < options3.get(first.getValue()).size()) {
            fill(third, options3.get(first.getValue()).get(second.getValue()));
        }
    }

    public void setCyclic(boolean cyclic) {
        setCyclic(cyclic, cyclic, cyclic);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        first.setWrapSelectorWheel(cyclic1);
        second.setWrapSelectorWheel(cyclic2);
        third.setWrapSelectorWheel(cyclic3);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        first.setValue(option1);
        relink();
        second.setValue(option2);
        relink();
        third.setValue(option3);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onOptionsSelect(first.getValue(), second.getValue(), third.getValue());
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
