package androidx.cardview;

public final class R {

    /**
     * Private constructor to prevent users from creating instances of this class.
     */
    private R() {
    }

    /**
     * Attributes that can be used with a CardView.
     */
    public static final class attr {
        public static final int cardBackgroundColor = 2130903162;
        public static final int cardCornerRadius = 2130903163;
        public static final int cardElevation = 2130903164;
        public static final int cardMaxElevation = 2130903166;
        public static final int cardPreventCornerOverlap = 2130903167;
        public static final int cardUseCompatPadding = 2130903168;
        public static final int cardViewStyle = 2130903169;
        public static final int contentPadding = 2130903316;
        public static final int contentPaddingBottom = 2130903317;
        public static final int contentPaddingLeft = 2130903318;
        public static final int contentPaddingRight = 2130903319;
        public static final int contentPaddingTop = 2130903320;

        /**
         * Private constructor to prevent users from creating instances of this class.
         */
        private attr() {
        }
    }

    /**
     * Colors that can be used in a CardView.
     */
    public static final class color {
        public static final int cardview_dark_background = 2131034164;
        public static final int cardview_light_background = 2131034165;
        public static final int cardview_shadow_end_color = 2131034166;
        public static final int cardview_shadow_start_color = 2131034167;

        /**
         * Private constructor to prevent users from creating instances of this class.
         */
        private color() {
        }
    }

    /**
     * Dimension values that can be used in a CardView.
     */
    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 2131099735;
        public static final int cardview_default_elevation = 2131099736;
        public static final int cardview_default_radius = 2131099737;

        /**
         * Private constructor to prevent users from creating instances of this class.
         */
        private dimen() {
        }
    }

    /**
     * Styles that can be applied to a CardView.
     */
    public static final class style {
        public static final int Base_CardView = 2131820563;
        public static final int CardView = 2131820780;
        public static final int CardView_Dark = 2131820781;
        public static final int CardView_Light = 2131820782;

        /**
         * Private constructor to prevent users from creating instances of this class.
         */
        private style() {
        }
    }

    /**
     * Attributes that can be used with a CardView, with their indices into {@link #CardView}.
     */
    public static final class styleable {
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;

        /**
         * Attribute ids, in the order given by the index constants above.
         */
        public static final int[] CardView = { 16843071, 16843072, 2130903162, 2130903163, 2130903164, 2130903166, 2130903167, 2130903168, 2130903316, 2130903317, 2130903318, 2130903319, 2130903320 };

        /**
         * Private constructor to prevent users from creating instances of this class.
         */
        private styleable() {
        }
    }
}
