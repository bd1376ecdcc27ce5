/*
 * Adapter for the exercise category list. Each row inflates a layout with one text view showing
 * the ChooseExercise name. Click handling comes from the base adapter, which
 * ChooseSendExerciseActivity hooks with setOnItemClickListener.
 */
package com.hyphenate.easeim.exercise;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.bean.ChooseExercise;
import com.hyphenate.easeui.adapter.EaseBaseRecyclerViewAdapter;

public class ChooseSendExerciseAdapter extends EaseBaseRecyclerViewAdapter<ChooseExercise> {
    @Override
    public ViewHolder getViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without attaching to the parent, since RecyclerView adds the row itself.
        return new ChooseSendExerciseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.choose_send_exercise_item, viewGroup, false));
    }

    private static class ChooseSendExerciseViewHolder extends ViewHolder<ChooseExercise> {
        private TextView chooseSendTv;
        public ChooseSendExerciseViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            // initView is where the holder looks up its text view, so setData depends on it having
            // run.
            chooseSendTv = itemView.findViewById(R.id.choose_send_tv);
        }

        @Override
        public void setData(ChooseExercise item, int position) {
            chooseSendTv.setText(item.getName());
        }
    }
}
