package org.velnovio.wirelessapp;

public class WifiValueProvider extends ValueFormatter2<ModeNames> {
    public WifiValueProvider(ModeNames settings) {
        super(settings);
    }

    private String getStatusText() {
        String text = null;
        try {
            Integer state = source.getInteger(3);
            if (state == null) {
                return null;
            }
            switch (state) {
                case 0:
                    return StringDecoder.startsWith(133, "");
                case 1:
                    return StringLookup.indexOf("", 77);
                case 2:
                    return StringDecoder.startsWith(1947, "");
                default: {
                    int step;
                    String format;
                    if (Integer.parseInt("") != 0) {
                        step = 11;
                        format = null;
                    } else {
                        format = StringDecoder.startsWith(27, "");
                        step = 5;
                    }
                    Object[] args;
                    if (step != 0) {
                        args = new Object[1];
                    } else {
                        args = null;
                    }
                    args[0] = state;
                    text = String.format(format, args);
                    break;
                }
            }
        } catch (ValueLookupException ignore) {
        }
        return text;
    }

    private String getLevelText() {
        String text = null;
        try {
            Integer level = source.getInteger(3);
            if (level != null) {
                text = level == 100 ? StringLookup.indexOf("", 899) : Integer.toString(level);
            }
        } catch (ValueLookupException ignore) {
        }
        return text;
    }

    @Override
    public String formatValue(int mode) {
        try {
            switch (mode) {
                case 0:
                    return getLevelText();
                case 3:
                    return getStatusText();
                default:
                    return super.formatValue(mode);
            }
        } catch (ValueLookupException ignore) {
        }
        return null;
    }
}
