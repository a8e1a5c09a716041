package org.velnovio.wirelessapp;

public final class AppResources7 {

    public static final class Attrs {
        public static final int attr7f0400b4 = 2130968756;
        public static final int attr7f04007d = 2130968701;
        public static final int attr7f0401b4 = 2130969012;
        public static final int attr7f0400dc = 2130968796;
        public static final int attr7f0401b3 = 2130969011;
        public static final int attr7f0402cb = 2130969291;
    }

    public static final class Dimens {
        public static final int dimen7f060039 = 2131099705;
        public static final int dimen7f06003d = 2131099709;
        public static final int dimen7f060043 = 2131099715;
        public static final int dimen7f06003f = 2131099711;
        public static final int dimen7f06003b = 2131099707;
        public static final int dimen7f060042 = 2131099714;
        public static final int dimen7f060040 = 2131099712;
        public static final int dimen7f060041 = 2131099713;
        public static final int dimen7f06003e = 2131099710;
        public static final int dimen7f06003a = 2131099706;
        public static final int dimen7f06003c = 2131099708;
    }

    public static final class Drawables {
        public static final int drawable7f080081 = 2131230849;
        public static final int drawable7f080083 = 2131230851;
        public static final int drawable7f0800f7 = 2131230967;
        public static final int drawable7f080082 = 2131230850;
        public static final int drawable7f08007e = 2131230846;
        public static final int drawable7f08008a = 2131230858;
        public static final int drawable7f080089 = 2131230857;
        public static final int drawable7f08008c = 2131230860;
        public static final int drawable7f080084 = 2131230852;
        public static final int drawable7f08008f = 2131230863;
        public static final int drawable7f080087 = 2131230855;
        public static final int drawable7f08007f = 2131230847;
        public static final int drawable7f08008d = 2131230861;
        public static final int drawable7f080086 = 2131230854;
        public static final int drawable7f08008b = 2131230859;
        public static final int drawable7f080090 = 2131230864;
        public static final int drawable7f080085 = 2131230853;
        public static final int drawable7f0800f6 = 2131230966;
        public static final int drawable7f080088 = 2131230856;
        public static final int drawable7f080080 = 2131230848;
        public static final int drawable7f08008e = 2131230862;
    }

    public static final class ViewIds {
        public static final int id7f0a02c5 = 2131362501;
        public static final int id7f0a045c = 2131362908;
        public static final int id7f0a0064 = 2131361892;
        public static final int id7f0a0076 = 2131361910;
        public static final int id7f0a00ee = 2131362030;
        public static final int id7f0a024c = 2131362380;
        public static final int id7f0a0065 = 2131361893;
        public static final int id7f0a01eb = 2131362283;
        public static final int id7f0a03ab = 2131362731;
    }

    public static final class Ids {
        public static final int id7f1100a4 = 2131820708;
        public static final int id7f1100ab = 2131820715;
        public static final int id7f1100a7 = 2131820711;
        public static final int id7f1100af = 2131820719;
        public static final int id7f1100a8 = 2131820712;
        public static final int id7f1100b2 = 2131820722;
        public static final int id7f1100b5 = 2131820725;
        public static final int id7f1100b1 = 2131820721;
        public static final int id7f1100b0 = 2131820720;
        public static final int id7f1100ad = 2131820717;
        public static final int id7f1100ae = 2131820718;
        public static final int id7f1100a9 = 2131820713;
        public static final int id7f1100a6 = 2131820710;
        public static final int id7f1100aa = 2131820714;
        public static final int id7f1100b3 = 2131820723;
        public static final int id7f1100b4 = 2131820724;
        public static final int id7f1100a5 = 2131820709;
    }

    public static final class Styleable {
        public static final int group7f0400b4[] = {
                2130968756, 2130969011, 2130969012
        };

        public static final int group7f0400b4_attr7f0401b4 = 2;
        public static final int group7f0400b4_attr7f0400b4 = 0;
        public static final int group7f04007d_attr7f0402cb = 2;
        public static final int group7f0400b4_attr7f0401b3 = 1;
        public static final int group7f04007d[] = {
                2130968701, 2130968796, 2130969291
        };

        public static final int group7f04007d_attr7f0400dc = 1;
        public static final int group7f04007d_attr7f04007d = 0;
    }
}
