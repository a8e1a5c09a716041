package org.velnovio.wirelessapp;

import java.util.HashMap;

public class StatusCodes extends BaseTable {
    public final static int 
            CODE_131 = 131, CODE_37 = 37, CODE_39 = 39, CODE_154 = 154, CODE_7 = 7, CODE_159 = 159, CODE_35 = 35,
            CODE_151 = 151, CODE_158 = 158, CODE_133 = 133, CODE_166 = 166, CODE_28 = 28, CODE_15 = 15, CODE_3600 = 3600,
            CODE_179 = 179, CODE_177 = 177, CODE_46 = 46, CODE_181 = 181, CODE_138 = 138, CODE_134 = 134, CODE_180 = 180,
            CODE_4 = 4, CODE_170 = 170, CODE_3593 = 3593, CODE_136 = 136, CODE_144 = 144, CODE_184 = 184, CODE_13 = 13,
            CODE_3584 = 3584, CODE_182 = 182, CODE_25 = 25, CODE_135 = 135, CODE_3619 = 3619, CODE_156 = 156, CODE_38 = 38,
            CODE_145 = 145, CODE_130 = 130, CODE_137 = 137, CODE_24 = 24, CODE_140 = 140, CODE_11 = 11, CODE_44 = 44,
            CODE_48 = 48, CODE_8 = 8, CODE_187 = 187, CODE_147 = 147, CODE_132 = 132, CODE_16 = 16, CODE_143 = 143,
            CODE_32 = 32, CODE_163 = 163, CODE_6 = 6, CODE_3618 = 3618, CODE_36 = 36, CODE_129 = 129, CODE_139 = 139,
            CODE_148 = 148, CODE_12 = 12, CODE_43 = 43, CODE_153 = 153, CODE_10 = 10, CODE_165 = 165, CODE_160 = 160,
            CODE_141 = 141, CODE_45 = 45, CODE_33 = 33, CODE_23 = 23, CODE_3585 = 3585, CODE_157 = 157, CODE_3 = 3,
            CODE_176 = 176, CODE_18 = 18, CODE_31 = 31, CODE_155 = 155, CODE_49 = 49, CODE_150 = 150, CODE_172 = 172,
            CODE_189 = 189, CODE_34 = 34, CODE_9 = 9, CODE_173 = 173, CODE_19 = 19, CODE_41 = 41, CODE_26 = 26,
            CODE_142 = 142, CODE_30 = 30, CODE_3589 = 3589, CODE_175 = 175, CODE_5 = 5, CODE_42 = 42, CODE_40 = 40,
            CODE_152 = 152, CODE_149 = 149, CODE_178 = 178, CODE_174 = 174, CODE_22 = 22, CODE_146 = 146, CODE_3592 = 3592,
            CODE_17 = 17, CODE_259 = 259, CODE_3609 = 3609, CODE_2 = 2, CODE_128 = 128, CODE_183 = 183, CODE_168 = 168,
            CODE_3598 = 3598, CODE_1 = 1, CODE_29 = 29, CODE_27 = 27, CODE_167 = 167, CODE_162 = 162, CODE_164 = 164,
            CODE_47 = 47, CODE_171 = 171, CODE_14 = 14, CODE_169 = 169, CODE_185 = 185;

    /**
     * Messages keyed by status code
     */
    public final static HashMap<Integer, String> codeMessages;
    
    static {
        codeMessages = new HashMap<Integer, String>();
        try {
            codeMessages.put(CODE_1, StringDecoder.startsWith(329, ""));
            codeMessages.put(CODE_2, StringDecoder.startsWith(149, ""));
            codeMessages.put(CODE_4, StringLookup.indexOf("", 93));
            codeMessages.put(CODE_5, StringDecoder.startsWith(151, ""));
            codeMessages.put(CODE_6, StringDecoder.startsWith(1197, ""));
            codeMessages.put(CODE_7, StringDecoder.startsWith(-74, ""));
            codeMessages.put(CODE_11, StringDecoder.startsWith(149, ""));
            codeMessages.put(CODE_12, StringLookup.indexOf("", 155));
            codeMessages.put(CODE_19, StringDecoder.startsWith(-13, ""));
            codeMessages.put(CODE_15, StringDecoder.startsWith(58, ""));
            codeMessages.put(CODE_16, StringDecoder.startsWith(5, ""));
            codeMessages.put(CODE_13, StringLookup.indexOf("", 765));
            codeMessages.put(CODE_14, StringDecoder.startsWith(37, ""));
            codeMessages.put(CODE_17, StringDecoder.startsWith(495, ""));
            codeMessages.put(CODE_131, StringLookup.indexOf("", 107));
            codeMessages.put(CODE_135, StringLookup.indexOf("", 7));
            codeMessages.put(CODE_136, StringLookup.indexOf("", 27));
            codeMessages.put(CODE_137, StringDecoder.startsWith(79, ""));
            codeMessages.put(CODE_139, StringLookup.indexOf("", 329));
            codeMessages.put(CODE_140, StringLookup.indexOf("", 1215));
            codeMessages.put(CODE_144, StringDecoder.startsWith(315, ""));
            codeMessages.put(CODE_145, StringDecoder.startsWith(4, ""));
            codeMessages.put(CODE_151, StringLookup.indexOf("", 25));
            codeMessages.put(CODE_152, StringLookup.indexOf("", 156));
            codeMessages.put(CODE_153, StringLookup.indexOf("", 22));
            codeMessages.put(CODE_154, StringLookup.indexOf("", 65));
            codeMessages.put(CODE_155, StringDecoder.startsWith(44, ""));
            codeMessages.put(CODE_156, StringLookup.indexOf("", 1591));
            codeMessages.put(CODE_157, StringDecoder.startsWith(3, ""));
            codeMessages.put(CODE_158, StringDecoder.startsWith(225, ""));
            codeMessages.put(CODE_159, StringLookup.indexOf("", 4));
            codeMessages.put(CODE_8, StringDecoder.startsWith(5, ""));
            codeMessages.put(CODE_9, StringDecoder.startsWith(-103, ""));
            codeMessages.put(CODE_18, StringDecoder.startsWith(17, ""));
            codeMessages.put(CODE_167, StringLookup.indexOf("", 1575));
            codeMessages.put(CODE_3, StringLookup.indexOf("", 141));
            codeMessages.put(CODE_138, StringDecoder.startsWith(4, ""));
            codeMessages.put(CODE_22, StringLookup.indexOf("", 20));
            codeMessages.put(CODE_23, StringDecoder.startsWith(3, ""));
            codeMessages.put(CODE_24, StringLookup.indexOf("", 81));
            codeMessages.put(CODE_25, StringLookup.indexOf("", 12));
            codeMessages.put(CODE_26, StringLookup.indexOf("", 74));
            codeMessages.put(CODE_27, StringLookup.indexOf("", 6));
            codeMessages.put(CODE_28, StringLookup.indexOf("", -3));
            codeMessages.put(CODE_29, StringLookup.indexOf("", 87));
            codeMessages.put(CODE_30, StringLookup.indexOf("", 106));
            codeMessages.put(CODE_31, StringDecoder.startsWith(6, ""));
            codeMessages.put(CODE_32, StringDecoder.startsWith(82, ""));
            codeMessages.put(CODE_33, StringDecoder.startsWith(175, ""));
            codeMessages.put(CODE_34, StringDecoder.startsWith(225, ""));
            codeMessages.put(CODE_35, StringLookup.indexOf("", 6));
            codeMessages.put(CODE_36, StringLookup.indexOf("", 4));
            codeMessages.put(CODE_37, StringDecoder.startsWith(1071, ""));
            codeMessages.put(CODE_38, StringLookup.indexOf("", 6));
            codeMessages.put(CODE_39, StringDecoder.startsWith(6, ""));
            codeMessages.put(CODE_40, StringLookup.indexOf("", 3));
            codeMessages.put(CODE_41, StringLookup.indexOf("", 361));
            codeMessages.put(CODE_42, StringLookup.indexOf("", 3));
            codeMessages.put(CODE_43, StringLookup.indexOf("", 38));
            codeMessages.put(CODE_44, StringLookup.indexOf("", 1219));
            codeMessages.put(CODE_45, StringLookup.indexOf("", 1575));
            codeMessages.put(CODE_46, StringDecoder.startsWith(181, ""));
            codeMessages.put(CODE_47, StringLookup.indexOf("", 80));
            codeMessages.put(CODE_48, StringLookup.indexOf("", 4));
            codeMessages.put(CODE_49, StringDecoder.startsWith(179, ""));
            codeMessages.put(CODE_142, StringLookup.indexOf("", -29));
            codeMessages.put(CODE_143, StringLookup.indexOf("", 102));
            codeMessages.put(CODE_160, StringLookup.indexOf("", 149));
            codeMessages.put(CODE_162, StringDecoder.startsWith(15, ""));
            codeMessages.put(CODE_163, StringLookup.indexOf("", 1073));
            codeMessages.put(CODE_164, StringDecoder.startsWith(2257, ""));
            codeMessages.put(CODE_165, StringLookup.indexOf("", 145));
            codeMessages.put(CODE_166, StringLookup.indexOf("", 139));
            codeMessages.put(CODE_170, StringDecoder.startsWith(8, ""));
            codeMessages.put(CODE_171, StringLookup.indexOf("", 4));
            codeMessages.put(CODE_172, StringDecoder.startsWith(97, ""));
            codeMessages.put(CODE_173, StringDecoder.startsWith(4, ""));
            codeMessages.put(CODE_174, StringLookup.indexOf("", 689));
            codeMessages.put(CODE_175, StringDecoder.startsWith(3, ""));
            codeMessages.put(CODE_176, StringLookup.indexOf("", 51));
            codeMessages.put(CODE_177, StringLookup.indexOf("", 4));
            codeMessages.put(CODE_178, StringLookup.indexOf("", 67));
            codeMessages.put(CODE_179, StringLookup.indexOf("", 37));
            codeMessages.put(CODE_180, StringLookup.indexOf("", 102));
            codeMessages.put(CODE_181, StringDecoder.startsWith(5, ""));
            codeMessages.put(CODE_182, StringLookup.indexOf("", 3213));
            codeMessages.put(CODE_183, StringDecoder.startsWith(1323, ""));
            codeMessages.put(CODE_184, StringDecoder.startsWith(-27, ""));
            codeMessages.put(CODE_185, StringDecoder.startsWith(1485, ""));
            codeMessages.put(CODE_168, StringDecoder.startsWith(43, ""));
            codeMessages.put(CODE_169, StringDecoder.startsWith(149, ""));
            codeMessages.put(CODE_128, StringLookup.indexOf("", 117));
            codeMessages.put(CODE_129, StringDecoder.startsWith(3, ""));
            codeMessages.put(CODE_130, StringDecoder.startsWith(1763, ""));
            codeMessages.put(CODE_132, StringDecoder.startsWith(-22, ""));
            codeMessages.put(CODE_133, StringLookup.indexOf("", 17));
            codeMessages.put(CODE_134, StringLookup.indexOf("", 40));
            codeMessages.put(CODE_141, StringDecoder.startsWith(245, ""));
            codeMessages.put(CODE_146, StringLookup.indexOf("", 46));
            codeMessages.put(CODE_147, StringLookup.indexOf("", 1617));
            codeMessages.put(CODE_148, StringLookup.indexOf("", 5));
            codeMessages.put(CODE_149, StringLookup.indexOf("", -84));
            codeMessages.put(CODE_150, StringDecoder.startsWith(-20, ""));
            codeMessages.put(CODE_3585, StringDecoder.startsWith(3, ""));
            codeMessages.put(CODE_187, StringLookup.indexOf("", 3));
            codeMessages.put(CODE_189, StringLookup.indexOf("", 2583));
            codeMessages.put(CODE_259, StringLookup.indexOf("", 217));
            codeMessages.put(CODE_3584, StringLookup.indexOf("", 41));
            codeMessages.put(CODE_3589, StringLookup.indexOf("", 115));
            codeMessages.put(CODE_3592, StringLookup.indexOf("", 33));
            codeMessages.put(CODE_3593, StringDecoder.startsWith(57, ""));
            codeMessages.put(CODE_3598, StringDecoder.startsWith(222, ""));
            codeMessages.put(CODE_3600, StringDecoder.startsWith(-51, ""));
            codeMessages.put(CODE_3609, StringLookup.indexOf("", 4));
            codeMessages.put(CODE_3618, StringLookup.indexOf("", -17));
            codeMessages.put(CODE_3619, StringLookup.indexOf("", 5));
        } 
        catch (ReadException3 e) {
        }
    }
    
    public StatusCodes () {
        setInfo(new StatusCodeRows(this));
    }
    
    @Override
    public String getName() {
        return StringLookup.indexOf("", -72);
    }

    @Override
    public HashMap<Integer, String> getMessages() {
        return  codeMessages;
    }
}
