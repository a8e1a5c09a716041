/*
 * Maps numeric codes to message strings for a BaseTable subclass and exposes that map, a name and
 * a list of items to callers. The codes are public int constants, and one static map, shared by
 * every instance, is filled once when the class loads, with each text taken from a
 * StringDecoder.startsWith or StringDecryptor.indexOf call. Each new table registers a
 * MessageListener built around itself, getMessages hands back the shared map, and getItems reads a
 * string array keyed by one of the same codes.
 */
package org.velnovio.wirelessapp;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ErrorCodeTable extends BaseTable {

    /**
     * Each constant's value equals the number in its name, and the values are all distinct, so
     * none of them overwrites another's entry in the map. Declaration order is not numeric; only
     * the values matter, since they are used as map keys.
     */
    public static final int CODE_261 = 261;
    public static final int CODE_276 = 276;
    public static final int CODE_278 = 278;
    public static final int CODE_286 = 286;
    public static final int CODE_256 = 256;
    public static final int CODE_296 = 296;
    public static final int CODE_306 = 306;
    public static final int CODE_316 = 316;
    public static final int CODE_326 = 326;
    public static final int CODE_336 = 336;
    public static final int CODE_346 = 346;
    public static final int CODE_356 = 356;
    public static final int CODE_376 = 376;
    public static final int CODE_378 = 378;
    public static final int CODE_512 = 512;
    public static final int CODE_515 = 515;
    public static final int CODE_516 = 516;
    public static final int CODE_517 = 517;
    public static final int CODE_519 = 519;
    public static final int CODE_520 = 520;
    public static final int CODE_538 = 538;
    public static final int CODE_597 = 597;
    public static final int CODE_522 = 522;
    public static final int CODE_633 = 633;
    public static final int CODE_524 = 524;
    public static final int CODE_527 = 527;
    public static final int CODE_534 = 534;
    public static final int CODE_627 = 627;
    public static final int CODE_698 = 698;
    public static final int CODE_637 = 637;
    public static final int CODE_700 = 700;
    public static final int CODE_642 = 642;
    public static final int CODE_532 = 532;
    public static final int CODE_557 = 557;
    public static final int CODE_647 = 647;
    public static final int CODE_537 = 537;
    public static final int CODE_539 = 539;
    public static final int CODE_542 = 542;
    public static final int CODE_547 = 547;
    public static final int CODE_549 = 549;
    public static final int CODE_552 = 552;
    public static final int CODE_550 = 550;
    public static final int CODE_554 = 554;
    public static final int CODE_559 = 559;
    public static final int CODE_562 = 562;
    public static final int CODE_567 = 567;
    public static final int CODE_572 = 572;
    public static final int CODE_574 = 574;
    public static final int CODE_575 = 575;
    public static final int CODE_577 = 577;
    public static final int CODE_582 = 582;
    public static final int CODE_587 = 587;
    public static final int CODE_592 = 592;
    public static final int CODE_696 = 696;
    public static final int CODE_697 = 697;
    public static final int CODE_602 = 602;
    public static final int CODE_604 = 604;
    public static final int CODE_607 = 607;
    public static final int CODE_612 = 612;
    public static final int CODE_613 = 613;
    public static final int CODE_615 = 615;
    public static final int CODE_617 = 617;
    public static final int CODE_622 = 622;
    public static final int CODE_632 = 632;
    public static final int CODE_628 = 628;
    public static final int CODE_630 = 630;
    public static final int CODE_634 = 634;
    public static final int CODE_712 = 712;
    public static final int CODE_713 = 713;
    public static final int CODE_643 = 643;
    public static final int CODE_662 = 662;
    public static final int CODE_663 = 663;
    public static final int CODE_665 = 665;
    public static final int CODE_664 = 664;
    public static final int CODE_666 = 666;
    public static final int CODE_699 = 699;
    public static final int CODE_714 = 714;

    // Message text per code
    public static final HashMap<Integer, String> messages;

    static {
        // The map is built in a static initializer, so it exists before any constructor or
        // getMessages call can reach it, and it is filled only once per class load.
        messages = new HashMap<Integer, String>();
        // All puts share one try, so if any call throws NetworkException10 the later puts are
        // skipped, the exception is swallowed, and the map keeps only the entries added before the
        // failure. For example, a throw at the CODE_512 line would leave just the fourteen entries
        // from CODE_256 through CODE_378.
        try {
            // Each constant gets exactly one put, in ascending order of code, and each text comes
            // from one of two helpers called with an empty string and a number.
            messages.put(CODE_256, StringDecoder.startsWith(46, ""));
            messages.put(CODE_261, StringDecryptor.indexOf("", -112));
            messages.put(CODE_276, StringDecoder.startsWith(6, ""));
            messages.put(CODE_278, StringDecryptor.indexOf("", 1147));
            messages.put(CODE_286, StringDecryptor.indexOf("", 945));
            messages.put(CODE_296, StringDecoder.startsWith(81, ""));
            // CODE_276, CODE_306, CODE_326, CODE_346, CODE_517 and CODE_577 all use
            // StringDecoder.startsWith(6, ""), so their entries come from identical calls.
            messages.put(CODE_306, StringDecoder.startsWith(6, ""));
            messages.put(CODE_316, StringDecoder.startsWith(10, ""));
            messages.put(CODE_326, StringDecoder.startsWith(6, ""));
            messages.put(CODE_336, StringDecoder.startsWith(209, ""));
            messages.put(CODE_346, StringDecoder.startsWith(6, ""));
            messages.put(CODE_356, StringDecryptor.indexOf("", 6));
            messages.put(CODE_376, StringDecoder.startsWith(25, ""));
            messages.put(CODE_378, StringDecryptor.indexOf("", 285));
            messages.put(CODE_512, StringDecoder.startsWith(5, ""));
            messages.put(CODE_515, StringDecoder.startsWith(36, ""));
            messages.put(CODE_516, StringDecryptor.indexOf("", 121));
            messages.put(CODE_517, StringDecoder.startsWith(6, ""));
            messages.put(CODE_519, StringDecryptor.indexOf("", 43));
            messages.put(CODE_520, StringDecryptor.indexOf("", 2585));
            messages.put(CODE_522, StringDecryptor.indexOf("", 183));
            messages.put(CODE_524, StringDecoder.startsWith(86, ""));
            messages.put(CODE_527, StringDecryptor.indexOf("", 54));
            messages.put(CODE_532, StringDecoder.startsWith(495, ""));
            messages.put(CODE_534, StringDecoder.startsWith(285, ""));
            messages.put(CODE_537, StringDecryptor.indexOf("", 3591));
            messages.put(CODE_538, StringDecoder.startsWith(3, ""));
            messages.put(CODE_539, StringDecryptor.indexOf("", 158));
            messages.put(CODE_542, StringDecoder.startsWith(63, ""));
            messages.put(CODE_547, StringDecryptor.indexOf("", 4));
            messages.put(CODE_549, StringDecoder.startsWith(2457, ""));
            // Some calls pass negative numbers, here -65, and CODE_567, CODE_575 and CODE_587 do
            // the same; the map stores whatever those calls return.
            messages.put(CODE_550, StringDecoder.startsWith(-65, ""));
            messages.put(CODE_552, StringDecoder.startsWith(4, ""));
            messages.put(CODE_554, StringDecryptor.indexOf("", 5));
            messages.put(CODE_557, StringDecoder.startsWith(13, ""));
            messages.put(CODE_559, StringDecryptor.indexOf("", 4));
            messages.put(CODE_562, StringDecryptor.indexOf("", 1683));
            messages.put(CODE_567, StringDecoder.startsWith(-64, ""));
            messages.put(CODE_572, StringDecoder.startsWith(72, ""));
            messages.put(CODE_574, StringDecryptor.indexOf("", 27));
            messages.put(CODE_575, StringDecoder.startsWith(-79, ""));
            messages.put(CODE_577, StringDecoder.startsWith(6, ""));
            messages.put(CODE_582, StringDecryptor.indexOf("", 111));
            messages.put(CODE_587, StringDecoder.startsWith(-63, ""));
            messages.put(CODE_592, StringDecoder.startsWith(156, ""));
            messages.put(CODE_597, StringDecryptor.indexOf("", 1));
            messages.put(CODE_602, StringDecoder.startsWith(74, ""));
            messages.put(CODE_604, StringDecoder.startsWith(172, ""));
            messages.put(CODE_607, StringDecryptor.indexOf("", 225));
            messages.put(CODE_612, StringDecryptor.indexOf("", 3));
            messages.put(CODE_613, StringDecryptor.indexOf("", 2385));
            messages.put(CODE_615, StringDecryptor.indexOf("", 4));
            messages.put(CODE_617, StringDecryptor.indexOf("", 17));
            messages.put(CODE_622, StringDecoder.startsWith(2013, ""));
            messages.put(CODE_627, StringDecoder.startsWith(3, ""));
            messages.put(CODE_628, StringDecryptor.indexOf("", 60));
            messages.put(CODE_630, StringDecryptor.indexOf("", 5));
            messages.put(CODE_632, StringDecryptor.indexOf("", -52));
            messages.put(CODE_633, StringDecoder.startsWith(3, ""));
            messages.put(CODE_634, StringDecryptor.indexOf("", 5));
            messages.put(CODE_637, StringDecryptor.indexOf("", 100));
            messages.put(CODE_642, StringDecryptor.indexOf("", -28));
            messages.put(CODE_643, StringDecoder.startsWith(77, ""));
            messages.put(CODE_647, StringDecoder.startsWith(82, ""));
            messages.put(CODE_662, StringDecryptor.indexOf("", 146));
            messages.put(CODE_663, StringDecoder.startsWith(897, ""));
            messages.put(CODE_664, StringDecryptor.indexOf("", 5));
            messages.put(CODE_665, StringDecoder.startsWith(5, ""));
            messages.put(CODE_666, StringDecoder.startsWith(5, ""));
            messages.put(CODE_696, StringDecoder.startsWith(473, ""));
            messages.put(CODE_697, StringDecryptor.indexOf("", -39));
            messages.put(CODE_698, StringDecryptor.indexOf("", 6));
            messages.put(CODE_699, StringDecoder.startsWith(65, ""));
            messages.put(CODE_700, StringDecoder.startsWith(2, ""));
            messages.put(CODE_712, StringDecryptor.indexOf("", 6));
            messages.put(CODE_713, StringDecryptor.indexOf("", 26));
            // CODE_714 is the last key; since the codes run from 256 to 714 but are sparse, a
            // lookup of a value between them that is not declared, such as 257, finds no entry and
            // gets null.
            messages.put(CODE_714, StringDecryptor.indexOf("", 441));

        } catch (NetworkException10 e) {
        }
    }

    /**
     * Each new table creates a MessageListener that holds a reference to this table and passes it
     * to the inherited setInfo.
     */
    public ErrorCodeTable() {
        setInfo(new MessageListener(this));
    }

    @Override
    public String getName() {
        // The name is not a stored field; it comes from a new StringDecoder.startsWith(37, "")
        // call on each getName.
        return StringDecoder.startsWith(37, "");
    }

    /**
     * Returns null in two cases: when the array lookup yields null or when it throws
     * NetworkException10; otherwise it returns a list over the array.
     */
    public List<String> getItems() {
        try {
            // CODE_537 serves both as a key in the message map and as the key for this inherited
            // getStringArray lookup.
            String[] items = getStringArray(CODE_537);
            // Arrays.asList gives a fixed-size list backed by the array, so callers can replace
            // elements but get UnsupportedOperationException on add or remove.
            return items == null ? null : Arrays.asList(items);
        }
        catch (NetworkException10 e) {
        }
        return null;
    }

    @Override
    public HashMap<Integer, String> getMessages() {
        // The same static map is returned to every caller and instance, so a put or remove made
        // through one caller is seen by all of them.
        return messages;
    }
}
