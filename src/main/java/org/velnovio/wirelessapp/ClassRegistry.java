/*
 * Builds two lookup tables once, when the class is first loaded, and leaves them in public static
 * fields for other code to read. The first table pairs a decoded key with a two-element array
 * holding a fully qualified class name and an extra string. The second pairs decoded keys with a
 * small integer. Every key and most extras come from calls to StringDecoder.startsWith or
 * TextDecoder.indexOf, so the tables hold nothing until those calls return. Filling stops at the
 * first WirelessException3, which is swallowed, so readers must cope with a table that lacks later
 * entries.
 */
package org.velnovio.wirelessapp;

import java.util.HashMap;

/**
 * Holds no instance state. All its data lives in the two static maps, which the static block below
 * fills. The maps are neither final nor wrapped, so any caller can add, replace or remove entries
 * after loading.
 */
public class ClassRegistry
{
    // Maps a screen key to {activity class name, extra value}
    public static HashMap<String,String[]> classTable;
    // Maps a key to its level (1..6)
    public static HashMap<String,Integer> levelTable;

    /**
     * Runs once per class loader, before the first access to either field, so callers never see
     * the fields as null once initialisation finishes. Puts happen in source order, and that order
     * matters because HashMap.put replaces the value of a key that is already present: if two
     * decoder calls return equal strings, only the later pair survives.
     */
    static
    {
        // Wraps the whole fill in one try, so a WirelessException3 from any decoder call aborts
        // the rest of both tables. An unchecked exception of another type is not caught here; by
        // Java's rules for static initialisers it surfaces as ExceptionInInitializerError and
        // leaves the class unusable.
        try
        {
            // The maps are created before any decoder call, so even when the fill aborts early
            // both fields refer to empty or partly filled maps rather than null.
            classTable = new HashMap<String,String[]>();
            levelTable = new HashMap<String,Integer>();

            // Each value array keeps the class name at index 0, taken from Class.getName, so for
            // HomeActivity2 it is "org.velnovio.wirelessapp.HomeActivity2". The extra sits at
            // index 1, and an empty string there marks an entry with no extra.
            classTable.put(StringDecoder.startsWith(1911,""),new String[]{DeviceInfoActivity2.class.getName(),""});
            classTable.put(TextDecoder.indexOf("",-6),new String[]{HomeActivity2.class.getName(),""});
            classTable.put(StringDecoder.startsWith(4,""),new String[]{HomeActivity2.class.getName(),""});
            classTable.put(TextDecoder.indexOf("",-40),new String[]{HomeActivity2.class.getName(),""});
            classTable.put(StringDecoder.startsWith(15,""),new String[]{ManualTestsActivity.class.getName(),""});
            classTable.put(TextDecoder.indexOf("",106),new String[]{ManualTestActivity.class.getName(),""});
            // The extra here comes from the same call, StringDecoder.startsWith(4,""), that
            // produces a key above, so one decoded value can serve both as a key and as an extra.
            classTable.put(TextDecoder.indexOf("",-69),new String[]{SplashActivity.class.getName(),StringDecoder.startsWith(4,"")});
            classTable.put(StringDecoder.startsWith(-38,""),new String[]{GpsManualTestActivity.class.getName(),StringDecoder.startsWith(2257,"")});
            classTable.put(TextDecoder.indexOf("",-62),new String[]{BluetoothConnectivityActivity.class.getName(),TextDecoder.indexOf("",91)});
            classTable.put(StringDecoder.startsWith(116,""),new String[]{ManualTestActivity3.class.getName(),StringDecoder.startsWith(93,"")});
            // From here on most classes appear many times with different extras, as the many
            // CameraPictureActivity and CameraRecordActivity rows show. For those rows the extra
            // at index 1, not the class name, is what tells entries for the same class apart.
            classTable.put(TextDecoder.indexOf("",851),new String[]{CameraFlashTestActivity.class.getName(),TextDecoder.indexOf("",5)});
            classTable.put(TextDecoder.indexOf("",30),new String[]{CameraFlashTestActivity.class.getName(),TextDecoder.indexOf("",-68)});
            classTable.put(TextDecoder.indexOf("",35),new String[]{DimmingTestActivity.class.getName(),StringDecoder.startsWith(50,"")});
            classTable.put(StringDecoder.startsWith(6,""),new String[]{EarphoneTestActivity.class.getName(),StringDecoder.startsWith(81,"")});
            classTable.put(TextDecoder.indexOf("",21),new String[]{CameraPictureActivity.class.getName(),TextDecoder.indexOf("",38)});
            classTable.put(StringDecoder.startsWith(6,""),new String[]{CameraPictureActivity.class.getName(),StringDecoder.startsWith(3,"")});
            classTable.put(TextDecoder.indexOf("",122),new String[]{CameraPictureActivity.class.getName(),StringDecoder.startsWith(945,"")});
            classTable.put(StringDecoder.startsWith(-6,""),new String[]{CameraPictureActivity.class.getName(),StringDecoder.startsWith(103,"")});
            classTable.put(StringDecoder.startsWith(4,""),new String[]{CameraPictureActivity.class.getName(),StringDecoder.startsWith(297,"")});
            classTable.put(TextDecoder.indexOf("",15),new String[]{CameraPictureActivity.class.getName(),TextDecoder.indexOf("",70)});
            classTable.put(StringDecoder.startsWith(-28,""),new String[]{CameraPictureActivity.class.getName(),TextDecoder.indexOf("",50)});
            classTable.put(TextDecoder.indexOf("",2),new String[]{CameraRecordActivity.class.getName(),TextDecoder.indexOf("",225)});
            classTable.put(StringDecoder.startsWith(2279,""),new String[]{CameraRecordActivity.class.getName(),TextDecoder.indexOf("",3)});
            classTable.put(TextDecoder.indexOf("",137),new String[]{CameraRecordActivity.class.getName(),StringDecoder.startsWith(25,"")});
            classTable.put(TextDecoder.indexOf("",53),new String[]{CameraRecordActivity.class.getName(),StringDecoder.startsWith(119,"")});
            classTable.put(TextDecoder.indexOf("",3),new String[]{CameraRecordActivity.class.getName(),StringDecoder.startsWith(-5,"")});
            classTable.put(StringDecoder.startsWith(153,""),new String[]{CameraRecordActivity.class.getName(),StringDecoder.startsWith(5,"")});
            classTable.put(TextDecoder.indexOf("",4),new String[]{CameraRecordActivity.class.getName(),TextDecoder.indexOf("",441)});
            classTable.put(StringDecoder.startsWith(6,""),new String[]{KeysTestActivity.class.getName(),TextDecoder.indexOf("",138)});
            classTable.put(TextDecoder.indexOf("",2337),new String[]{ScreenActivity.class.getName(),TextDecoder.indexOf("",-68)});
            classTable.put(StringDecoder.startsWith(1925,""),new String[]{RecordPlayActivity.class.getName(),StringDecoder.startsWith(-56,"")});
            classTable.put(StringDecoder.startsWith(66,""),new String[]{RecordPlayActivity.class.getName(),TextDecoder.indexOf("",-16)});
            classTable.put(StringDecoder.startsWith(30,""),new String[]{ScanActivity.class.getName(),StringDecoder.startsWith(2585,"")});
            classTable.put(StringDecoder.startsWith(21,""),new String[]{CameraPictureActivity.class.getName(),TextDecoder.indexOf("",63)});
            classTable.put(StringDecoder.startsWith(-63,""),new String[]{CameraPictureActivity.class.getName(),TextDecoder.indexOf("",-22)});
            classTable.put(TextDecoder.indexOf("",106),new String[]{CameraPictureActivity.class.getName(),StringDecoder.startsWith(3,"")});
            classTable.put(StringDecoder.startsWith(213,""),new String[]{CameraPictureActivity.class.getName(),TextDecoder.indexOf("",351)});
            classTable.put(TextDecoder.indexOf("",-68),new String[]{CameraPictureActivity.class.getName(),TextDecoder.indexOf("",6)});
            classTable.put(StringDecoder.startsWith(82,""),new String[]{CameraPictureActivity.class.getName(),StringDecoder.startsWith(3,"")});
            classTable.put(StringDecoder.startsWith(58,""),new String[]{CameraPictureActivity.class.getName(),StringDecoder.startsWith(5,"")});
            classTable.put(TextDecoder.indexOf("",22),new String[]{CameraRecordActivity.class.getName(),StringDecoder.startsWith(53,"")});
            classTable.put(StringDecoder.startsWith(3,""),new String[]{CameraRecordActivity.class.getName(),StringDecoder.startsWith(40,"")});
            classTable.put(TextDecoder.indexOf("",3),new String[]{CameraRecordActivity.class.getName(),TextDecoder.indexOf("",3481)});
            classTable.put(TextDecoder.indexOf("",111),new String[]{CameraRecordActivity.class.getName(),TextDecoder.indexOf("",26)});
            classTable.put(TextDecoder.indexOf("",1767),new String[]{CameraRecordActivity.class.getName(),TextDecoder.indexOf("",65)});
            classTable.put(TextDecoder.indexOf("",4),new String[]{CameraRecordActivity.class.getName(),StringDecoder.startsWith(5,"")});
            classTable.put(StringDecoder.startsWith(3,""),new String[]{CameraRecordActivity.class.getName(),TextDecoder.indexOf("",-42)});
            classTable.put(StringDecoder.startsWith(7,""),new String[]{WirelessActivity2.class.getName(),StringDecoder.startsWith(217,"")});
            classTable.put(TextDecoder.indexOf("",5),new String[]{ProbeActivity.class.getName(),StringDecoder.startsWith(119,"")});
            classTable.put(TextDecoder.indexOf("",3),new String[]{DummyActivity.class.getName(),StringDecoder.startsWith(333,"")});
            classTable.put(StringDecoder.startsWith(-5,""),new String[]{VibrationTestActivity.class.getName(),StringDecoder.startsWith(154,"")});
            classTable.put(TextDecoder.indexOf("",67),new String[]{ManualTestActivity2.class.getName(),TextDecoder.indexOf("",24)});
            classTable.put(TextDecoder.indexOf("",6),new String[]{WirelessActivity2.class.getName(),TextDecoder.indexOf("",51)});
            classTable.put(StringDecoder.startsWith(2,""),new String[]{DummyActivity2.class.getName(),TextDecoder.indexOf("",297)});
            classTable.put(TextDecoder.indexOf("",59),new String[]{KeysTestActivity.class.getName(),StringDecoder.startsWith(55,"")});
            classTable.put(TextDecoder.indexOf("",2109),new String[]{DummyActivity.class.getName(),StringDecoder.startsWith(19,"")});
            classTable.put(TextDecoder.indexOf("",65),new String[]{GestureTestActivity.class.getName(),TextDecoder.indexOf("",2)});
            classTable.put(StringDecoder.startsWith(152,""),new String[]{ManualProgressActivity2.class.getName(),StringDecoder.startsWith(3477,"")});
            classTable.put(TextDecoder.indexOf("",-37),new String[]{ManualProgressActivity.class.getName(),StringDecoder.startsWith(57,"")});
            classTable.put(StringDecoder.startsWith(76,""),new String[]{FingerprintActivity.class.getName(),StringDecoder.startsWith(1175,"")});
            // SummaryActivity2 carries an empty extra, like the HomeActivity2 and
            // DeviceInfoActivity2 rows, so a reader that branches on index 1 sees "" for it.
            classTable.put(TextDecoder.indexOf("",6),new String[]{SummaryActivity2.class.getName(),""});
            classTable.put(TextDecoder.indexOf("",2583),new String[]{BluetoothToggleActivity.class.getName(),StringDecoder.startsWith(-31,"")});
            classTable.put(StringDecoder.startsWith(73,""),new String[]{BluetoothToggleActivity.class.getName(),StringDecoder.startsWith(405,"")});
            classTable.put(StringDecoder.startsWith(4,""),new String[]{NfcSettingActivity.class.getName(),StringDecoder.startsWith(7,"")});
            classTable.put(StringDecoder.startsWith(-84,""),new String[]{NfcSettingActivity.class.getName(),TextDecoder.indexOf("",1421)});
            classTable.put(StringDecoder.startsWith(36,""),new String[]{ResolutionSettingActivity.class.getName(),TextDecoder.indexOf("",151)});
            classTable.put(TextDecoder.indexOf("",-102),new String[]{ResolutionSettingActivity.class.getName(),StringDecoder.startsWith(413,"")});
            classTable.put(StringDecoder.startsWith(2397,""),new String[]{WifiResolutionSettingActivity.class.getName(),StringDecoder.startsWith(4,"")});
            classTable.put(StringDecoder.startsWith(-22,""),new String[]{ScreenTimeoutActivity.class.getName(),StringDecoder.startsWith(13,"")});
            classTable.put(TextDecoder.indexOf("",6),new String[]{BrightnessModeActivity.class.getName(),StringDecoder.startsWith(1435,"")});
            classTable.put(TextDecoder.indexOf("",-10),new String[]{ResolutionSettingActivity2.class.getName(),TextDecoder.indexOf("",-30)});

            classTable.put(StringDecoder.startsWith(192,""),new String[]{AppResolutionsActivity.class.getName(),StringDecoder.startsWith(98,"")});

            classTable.put(TextDecoder.indexOf("",3),new String[]{AppResolutionsActivity.class.getName(),TextDecoder.indexOf("",121)});

            classTable.put(TextDecoder.indexOf("",1121),new String[]{AppResolutionsActivity.class.getName(),StringDecoder.startsWith(-48,"")});

            classTable.put(StringDecoder.startsWith(6,""),new String[]{AppResolutionsActivity.class.getName(),StringDecoder.startsWith(87,"")});

            classTable.put(TextDecoder.indexOf("",4),new String[]{AppResolutionsActivity.class.getName(),StringDecoder.startsWith(3,"")});

            classTable.put(StringDecoder.startsWith(6,""),new String[]{AppResolutionsActivity.class.getName(),StringDecoder.startsWith(19,"")});

            classTable.put(StringDecoder.startsWith(4,""),new String[]{AppResolutionsActivity.class.getName(),TextDecoder.indexOf("",5)});
            classTable.put(TextDecoder.indexOf("",2397),new String[]{StorageResolutionsActivity.class.getName(),TextDecoder.indexOf("",1891)});
            classTable.put(TextDecoder.indexOf("",3),new String[]{StorageResolutionsActivity.class.getName(),StringDecoder.startsWith(-61,"")});
            classTable.put(StringDecoder.startsWith(204,""),new String[]{StorageResolutionsActivity.class.getName(),TextDecoder.indexOf("",5)});
            classTable.put(StringDecoder.startsWith(4,""),new String[]{StorageResolutionsActivity.class.getName(),StringDecoder.startsWith(-103,"")});

            classTable.put(StringDecoder.startsWith(6,""),new String[]{ResultDetailsActivity.class.getName(),TextDecoder.indexOf("",-28)});
            classTable.put(TextDecoder.indexOf("",119),new String[]{ResultDetailsActivity.class.getName(),StringDecoder.startsWith(34,"")});

            // The map is keyed by the decoded string alone, so this empty-extra row keeps its own
            // place only if its key differs from the earlier StorageResolutionsActivity keys.
            classTable.put(TextDecoder.indexOf("",-17),new String[]{StorageResolutionsActivity.class.getName(),""});

            classTable.put(StringDecoder.startsWith(-51,""),new String[]{EndSessionActivity.class.getName(),""});

            // EmailSender is registered with the same name-and-extra shape as the activities. The
            // map records only the name returned by getName, so nothing here checks what kind of
            // class it is.
            classTable.put(StringDecoder.startsWith(5,""),new String[]{EmailSender.class.getName(),""});


            // levelTable is filled in four runs of seven puts, each run assigning 1, 1, 2, 3, 4,
            // 5, 6 in that order. Every run therefore gives level 1 to two keys and one key to
            // each of levels 2 to 6.
            levelTable.put(TextDecoder.indexOf("",6),1);
            levelTable.put(TextDecoder.indexOf("",1155),1);
            levelTable.put(StringDecoder.startsWith(7,""),2);
            levelTable.put(TextDecoder.indexOf("",197),3);
            levelTable.put(TextDecoder.indexOf("",103),4);
            levelTable.put(TextDecoder.indexOf("",43),5);
            levelTable.put(TextDecoder.indexOf("",429),6);
            // Second run of the same 1, 1, 2, 3, 4, 5, 6 pattern. Its keys come from different
            // decoder calls, but if any returns the same string as an earlier key, the later level
            // replaces the earlier one.
            levelTable.put(TextDecoder.indexOf("",19),1);
            levelTable.put(StringDecoder.startsWith(-63,""),1);
            levelTable.put(StringDecoder.startsWith(4,""),2);
            levelTable.put(TextDecoder.indexOf("",611),3);
            levelTable.put(TextDecoder.indexOf("",323),4);
            levelTable.put(TextDecoder.indexOf("",189),5);
            levelTable.put(TextDecoder.indexOf("",16),6);
            levelTable.put(StringDecoder.startsWith(4,""),1);
            levelTable.put(TextDecoder.indexOf("",92),1);
            levelTable.put(TextDecoder.indexOf("",84),2);
            levelTable.put(StringDecoder.startsWith(118,""),3);
            levelTable.put(StringDecoder.startsWith(4,""),4);
            levelTable.put(TextDecoder.indexOf("",2597),5);
            levelTable.put(StringDecoder.startsWith(4,""),6);
            levelTable.put(TextDecoder.indexOf("",3),1);
            levelTable.put(StringDecoder.startsWith(6,""),1);
            levelTable.put(StringDecoder.startsWith(1833,""),2);
            levelTable.put(StringDecoder.startsWith(2915,""),3);
            levelTable.put(StringDecoder.startsWith(68,""),4);
            levelTable.put(StringDecoder.startsWith(-7,""),5);
            levelTable.put(TextDecoder.indexOf("",2385),6);
        }
        catch(WirelessException3 appException) {
            // ignored: tables stay partly filled
        }
    }

}
