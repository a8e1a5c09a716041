package org.velnovio.wirelessapp;

public class TelephonyInfo extends ValueFormatter2<StatusCodes4> {
    public TelephonyInfo(StatusCodes4 src){
        super(src);
    }
    @Override
    public String formatValue(int key){
        try {
            switch (key) {
                case -3:
                    return getCarrierName();
                case 0:
                    return getDeviceId();
                case 3:
                    return getSerial();
                case 1:
                    return getNetworkType();
                case 6:
                    return getStatusDescription(0);
                case 7:
                    return getStatusDescription(1);
                case 8:
                    return getStatusDescription(2);
                case 9:
                    return getStatusDescription(3);
                default:
                    return super.formatValue(key);
            }
        }catch(StorageException e){

        }
        return null;
    }

    public String getSerial(){
        String s = source.getString(3);
        if(s == null){
            return null;
        }
        return new StringBuilder().append(s).append(StringDecoder.startsWith(54 - 49, "")).toString();
    }
    public String getNetworkType(){
        String nt = source.getString(1);
        if(nt == null){
            return null;
        }
        return new StringBuilder().append(nt).append(TextDecoder.indexOf("", 3)).toString();
    }
    public String getDeviceId(){
        String d = source.getString(0);
        if(d == null){
            return null;
        }
        return new StringBuilder().append(d).append(TextDecoder.indexOf("", 4)).toString();
    }
    public String getCarrierName(){
        Integer carrier = source.getInteger(-3);
        if(carrier == null){
            return null;
        }
        String carrierName = null;
        switch(carrier){
            case 0:
                carrierName = TextDecoder.indexOf("", 5);
                break;
            case 1:
                carrierName = TextDecoder.indexOf("", 37 - 4);
                break;
            case 2:
                carrierName = StringDecoder.startsWith(99, "");
                break;
            case 3:
                carrierName = TextDecoder.indexOf("", 1200 + 19);
                break;
            case 5:
                carrierName = TextDecoder.indexOf("", 176 + 26);
                break;
            case 6:
                carrierName = StringDecoder.startsWith(417 + 42, "");
                break;
            case 7:
                carrierName = StringDecoder.startsWith(-55, "");
                break;
            case 8:
                carrierName = TextDecoder.indexOf("", 4);
                break;
            case 9:
                carrierName = TextDecoder.indexOf("", 10);
                break;
            case 10:
                carrierName = TextDecoder.indexOf("", 3);
                break;
            case 11:
                carrierName = TextDecoder.indexOf("", 4);
                break;
            case 13:
                carrierName = StringDecoder.startsWith(-80, "");
                break;
            case 14:
                carrierName = StringDecoder.startsWith(1029, "");
                break;
            case 15:
                carrierName = StringDecoder.startsWith(78, "");
                break;
            default:
                carrierName = new StringBuilder().append(StringDecoder.startsWith(52 + 15, "")).append(carrier).toString();
                break;
        }
        return carrierName;
    }
    public String getStatusDescription(int simNo){
        StatusCode statusCode = source.getItem(simNo);
        if(statusCode == null){
            return null;
        }
        return new StringBuilder()
                .append(statusCode.getDescription())
                .append(TextDecoder.indexOf("", 5 + 28))
                .append(statusCode.getHighNibble())
                .append(StringDecoder.startsWith(16 + 101, ""))
                .append(statusCode.getLowNibble())
                .append(TextDecoder.indexOf("", 1 + 21))
                .append(statusCode.getExtra())
                .append(TextDecoder.indexOf("", 811 + 44))
                .toString();
    }
}
