package com.qw.curtain.lib;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int alpha_in = 2130771988;
        public static final int alpha_out = 2130771989;

        private anim() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820771;

        private string() {
        }
    }

    public static final class style {
        public static final int TransparentDialog = 2131886677;
        public static final int dialogWindowAnim = 2131886910;

        private style() {
        }
    }
}
