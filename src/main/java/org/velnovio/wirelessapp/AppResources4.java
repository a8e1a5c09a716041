package org.velnovio.wirelessapp;

public final class AppResources4 {
    public static final class Styleable {
        public static final int AlignAttr = 4;
        public static final int AlphaAttr = 0;
        public static final int BorderWidthAttr = 8;
        public static final int ChildAttr = 3;
        public static final int DividerAlphaAttr = 10;
        public static final int DividerAttr = 1;
        public static final int EndAttr = 6;
        public static final int ExtraAttr = 7;
        public static final int FillAttr = 7;
        public static final int GravityAttr = 3;
        public static final int HeightAttr = 0;
        public static final int IconAttr = 3;
        public static final int JustifyAttr = 1;
        public static final int KeyAttr = 5;
        public static final int KeyLabelAttr = 6;
        public static final int LabelAttr = 4;
        public static final int MarginLeftAttr = 1;
        public static final int NameAttr = 2;
        public static final int NumberAttr = 2;
        public static final int OrientationAttr = 5;
        public static final int PaddingAttr = 1;
        public static final int QualityAttr = 2;
        public static final int RadiusAttr = 1;
        public static final int Ratio4Attr = 9;
        public static final int SizeAttr = 0;
        public static final int TextAttr = 4;
        public static final int UnitAttr = 6;
        public static final int UzAttr = 5;
        public static final int ValueQualityAttr = 11;
        public static final int Version4Attr = 0;
        public static final int WidthAttr = 8;
        public static final int XAttr = 0;
        public static final int YAttr = 9;
        public static final int ZAttr = 2;
        public static final int[] attrIds;
        public static final int[] compatIds;
        public static final int[] emptyIds;
        public static final int[] emptyIdsAlt;
        public static final int[] itemIds;

        static {
            attrIds = new int[]{16843173, 16843551, 2130968620};
            itemIds = new int[]{2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971};
            emptyIds = new int[0];
            emptyIdsAlt = new int[0];
            compatIds = new int[]{16843173, 16844052};
        }
    }

    public static final class StyleRes {
        public static final int DefaultStyle = 2131821470;
    }

    public static final class LayoutRes {
        public static final int ActivityMainLayout = 2131558605;
        public static final int ButtonLayout = 2131558606;
        public static final int ExtraLayout = 2131558595;
        public static final int FooterLayout = 2131558608;
        public static final int HeaderLayout = 2131558609;
        public static final int ItemLayout = 2131558599;
        public static final int ListLayout = 2131558597;
        public static final int MessageLayout = 2131558603;
        public static final int NavLayout = 2131558596;
        public static final int OverlayLayout = 2131558604;
        public static final int PreviewLayout = 2131558598;
        public static final int RootLayout = 2131558491;
        public static final int StatusLayout = 2131558600;
        public static final int ToolbarLayout = 2131558607;
        public static final int ViewLayout = 2131558601;
        public static final int WidgetLayout = 2131558602;
    }

    public static final class MenuRes {
        public static final int MainMenu = 2131427332;
        public static final int SettingsMenu = 2131427352;
    }

    public static final class IdRes {
        public static final int IdA = 2131361834;
        public static final int IdAj = 2131361878;
        public static final int IdAm = 2131361909;
        public static final int IdAq = 2131362771;
        public static final int IdB = 2131361837;
        public static final int IdBa = 2131362344;
        public static final int IdBj = 2131362632;
        public static final int IdC = 2131361830;
        public static final int IdC8 = 2131362773;
        public static final int IdCa = 2131362780;
        public static final int IdCt = 2131362772;
        public static final int IdCy = 2131361853;
        public static final int IdD = 2131361842;
        public static final int IdDe = 2131361856;
        public static final int IdDm = 2131361932;
        public static final int IdE = 2131361845;
        public static final int IdEz = 2131362428;
        public static final int IdF = 2131361843;
        public static final int IdF_ = 2131361852;
        public static final int IdG = 2131361831;
        public static final int IdH = 2131361827;
        public static final int IdH7 = 2131362147;
        public static final int IdHb = 2131362280;
        public static final int IdI = 2131361841;
        public static final int IdIs = 2131361872;
        public static final int IdJ = 2131361836;
        public static final int IdJi = 2131362383;
        public static final int IdJq = 2131362337;
        public static final int IdK = 2131361838;
        public static final int IdKj = 2131361855;
        public static final int IdKk = 2131362810;
        public static final int IdL = 2131361840;
        public static final int IdLn = 2131362427;
        public static final int IdM = 2131361828;
        public static final int IdM6 = 2131361854;
        public static final int IdMb = 2131361861;
        public static final int IdN = 2131361835;
        public static final int IdN0 = 2131362503;
        public static final int IdN5 = 2131362811;
        public static final int IdNa = 2131362282;
        public static final int IdNu = 2131361871;
        public static final int IdO = 2131361849;
        public static final int IdO6 = 2131361879;
        public static final int IdP = 2131361847;
        public static final int IdP4 = 2131362384;
        public static final int IdPb = 2131362782;
        public static final int IdPr = 2131362239;
        public static final int IdQ = 2131361825;
        public static final int IdQ0 = 2131361869;
        public static final int IdQb = 2131362842;
        public static final int IdR = 2131361832;
        public static final int IdR1 = 2131362781;
        public static final int IdS = 2131361826;
        public static final int IdS8 = 2131362778;
        public static final int IdT = 2131361846;
        public static final int IdT_ = 2131362511;
        public static final int IdU = 2131361839;
        public static final int IdUa = 2131362509;
        public static final int IdUz = 2131362837;
        public static final int IdV = 2131361829;
        public static final int IdV1 = 2131362103;
        public static final int IdW = 2131361848;
        public static final int IdW0 = 2131361851;
        public static final int IdWm = 2131362510;
        public static final int IdX = 2131361844;
        public static final int IdX5 = 2131361960;
        public static final int IdXm = 2131362631;
        public static final int IdXq = 2131362738;
        public static final int IdY = 2131361833;
        public static final int IdYh = 2131361988;
        public static final int IdZ = 2131361850;
        public static final int IdZs = 2131361857;
        public static final int IdUnderscore = 2131362774;
    }

    public static final class DrawableRes {
        public static final int DrawableA = 2131231119;
        public static final int DrawableC = 2131231121;
        public static final int DrawableF = 2131231122;
        public static final int DrawableH = 2131231120;
        public static final int DrawableI = 2131231116;
        public static final int DrawableK = 2131231113;
        public static final int DrawableQ = 2131231123;
        public static final int DrawableS = 2131231118;
        public static final int DrawableT = 2131231115;
        public static final int DrawableU = 2131231112;
        public static final int DrawableW = 2131231117;
        public static final int DrawableY = 2131231114;
    }

    public static final class DimenRes {
        public static final int DimenA = 2131165288;
        public static final int DimenB = 2131165669;
        public static final int DimenC = 2131165672;
        public static final int DimenD = 2131165664;
        public static final int DimenE = 2131165675;
        public static final int DimenF = 2131165668;
        public static final int DimenG = 2131165670;
        public static final int DimenH = 2131165286;
        public static final int DimenJ = 2131165662;
        public static final int DimenK = 2131165671;
        public static final int DimenL = 2131165661;
        public static final int DimenM = 2131165673;
        public static final int DimenO = 2131165287;
        public static final int DimenP = 2131165663;
        public static final int DimenQ = 2131165282;
        public static final int DimenR = 2131165283;
        public static final int DimenS = 2131165666;
        public static final int DimenT = 2131165285;
        public static final int DimenU = 2131165674;
        public static final int DimenV = 2131165284;
        public static final int DimenW = 2131165665;
        public static final int DimenZ = 2131165667;
    }

    public static final class ColorRes {
        public static final int ColorB = 2131099875;
        public static final int ColorH = 2131099874;
        public static final int ColorL = 2131099889;
        public static final int ColorM = 2131099676;
        public static final int ColorO = 2131099675;
        public static final int ColorQ = 2131099873;
        public static final int ColorY = 2131099880;
    }

    public static final class AttrRes {
        public static final int AttrB = 2130968974;
        public static final int AttrG = 2130969502;
        public static final int AttrH = 2130968969;
        public static final int AttrI = 2130968968;
        public static final int AttrL = 2130968966;
        public static final int AttrN = 2130968620;
        public static final int AttrO = 2130968973;
        public static final int AttrP = 2130968970;
        public static final int AttrQ = 2130968965;
        public static final int AttrS = 2130968967;
        public static final int AttrV = 2130968963;
        public static final int AttrY = 2130968972;
    }

    public static final class StringRes {
        public static final int CancelLabel = 2131886479;
        public static final int ConfirmLabel = 2131886476;
        public static final int ConnectLabel = 2131886716;
        public static final int DisconnectLabel = 2131886477;
        public static final int ErrorMessage = 2131886480;
        public static final int ErrorTitle = 2131886481;
        public static final int HelpLabel = 2131886482;
        public static final int ProgressLabel = 2131886483;
        public static final int RetryLabel = 2131886474;
        public static final int ScanLabel = 2131886475;
        public static final int StatusLabel = 2131886717;
        public static final int WarningLabel = 2131886478;
    }
}
