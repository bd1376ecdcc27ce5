// Stand-in for the Curtain guide library, written for this app from its call sites; not the library's code.
package com.qw.curtain.lib;

import android.view.View;

import com.qw.curtain.lib.flow.CurtainFlowInterface;

import java.util.ArrayList;
import java.util.List;

/** Guides shown one after another, in the order they were added, each advanced by push(). */
public class CurtainFlow implements CurtainFlowInterface {

    public interface CallBack {
        void onProcess(int currentId, CurtainFlowInterface curtainFlow);

        void onFinish();
    }

    private final List<Integer> ids;
    private final List<Curtain> curtains;
    private int current = -1;
    private CallBack callBack;

    private CurtainFlow(List<Integer> ids, List<Curtain> curtains) {
        this.ids = ids;
        this.curtains = curtains;
    }

    public void start(CallBack callBack) {
        this.callBack = callBack;
        current = -1;
        next();
    }

    private void next() {
        current++;
        if (current >= curtains.size()) {
            callBack.onFinish();
            return;
        }
        curtains.get(current).show();
        callBack.onProcess(ids.get(current), this);
    }

    @Override
    public <T extends View> T findViewInCurrentCurtain(int id) {
        return curtains.get(current).findViewInTopView(id);
    }

    @Override
    public void push() {
        if (current >= 0 && current < curtains.size()) {
            curtains.get(current).dismissGuide();
        }
        next();
    }

    public static class Builder {
        private final List<Integer> ids = new ArrayList<>();
        private final List<Curtain> curtains = new ArrayList<>();

        public Builder with(int id, Curtain curtain) {
            ids.add(id);
            curtains.add(curtain);
            return this;
        }

        public CurtainFlow create() {
            return new CurtainFlow(ids, curtains);
        }
    }
}
