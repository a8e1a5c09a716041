/*
 * Turns integer values read from an ErrorCodeTable5 into display text. formatValue takes a tag and
 * sends it to the getter that reads that same tag from source. Tags it does not list go to the
 * superclass. Each getter returns null when the value is absent, returns fixed text for the values
 * it knows, and otherwise formats the number into a pattern text. Every text comes from the
 * StringTable or StringVault lookups. A LookupException6 reaching formatValue makes it return
 * null.
 */
package org.velnovio.wirelessapp;

/**
 * Resolves tagged status values to display text
 */
public class StatusTextResolver extends ValueFormatter2<ErrorCodeTable5> {
	
	/**
	 * The table is handed to the superclass, and the getters read it back through the inherited
	 * source.
	 */
	public StatusTextResolver(ErrorCodeTable5 table) {
		super(table);
	}
    
    /**
     * Only 0 has its own text; every other value maps to one shared text.
     */
    public String getModeName(){
        try {
			Integer value=source.getInteger(45094);
			if(value==null)
				return null;
			switch(value){
			case 0:
				return StringVault.startsWith(-10, "");
			default:
				return StringTable.indexOf("", 427);
			}
		} catch (LookupException6 e) {
			return null;
		}
	}

	public String getVersionText() {
    	// No catch here, unlike getModeName, so a LookupException6 from this lookup leaves the
    	// method; the catch in formatValue turns it into null.
    	Integer version=source.getInteger(45127);
    	
        if(version==null)
        	return null;
        switch(version){
	        // 0xFFFF has its own text, separate from the numeric fallback in the default branch.
	        case 0xFFFF:
	        	return StringTable.indexOf("", 34);
	        case 0:
	        	return StringVault.startsWith(-58, "");
	        case 1:
		        	return StringVault.startsWith(2397, "");
	        default:
	        	return String.format(StringTable.indexOf("", 127), version);
		}
	}
    public String getTimeText() {        
        try {
			Integer timeInfo=source.getInteger(45089);
			if(timeInfo==null)
				return null;
			// Zero gets fixed text instead of going through the byte arithmetic.
			if (timeInfo==0) {
				return StringTable.indexOf("", 2419);
			} else {
				// combines the two upper bytes of the packed value
				int loadTime = (timeInfo & 0x00FF0000) >> 8;
				int unloadTime = (timeInfo & 0xFF000000) >> 24;
				// Example: 0x0A140000 gives loadTime 0x1400 and unloadTime 0x0A, so the number
				// formatted is 0x140A (5130). If bit 31 is set, the arithmetic shift sign-extends
				// and the result is negative.
				return String.format(StringVault.startsWith(1519, ""), unloadTime | loadTime);
			}
		} catch (LookupException6 e) {
			return null;
		}
		

  }

    public String getTypeName(){
        try {
            Integer value=source.getInteger(45120);
            if(value==null)
                return null;
            // Values 0 to 2 and 0xFFFF get fixed text; any other value is formatted as a number.
            switch(value){
            case 0xFFFF:
                return StringVault.startsWith(1665, "");
            case 0:
            		return StringTable.indexOf("", 10);
            case 1:
            		return StringTable.indexOf("", 6);
            case 2:
            		return StringTable.indexOf("", -2);
    		default:
    			return String.format(StringVault.startsWith(6, ""), value);

            }
		} catch (LookupException6 e) {
			return null;
		}
    }
    public String getSourceName(){
        try {
            Integer value=source.getInteger(45097);
            if(value==null)
                return null;
            switch(value){
            case 0:
    			return StringTable.indexOf("", 495);
            case 1:
		        	return StringTable.indexOf("", 4);
            case 2:
                return StringVault.startsWith(117, "");
            case 3:
                	return StringTable.indexOf("", -5);
            case 4:
                return StringVault.startsWith(6, "");
            case 5:
                return StringVault.startsWith(645, "");
            case 6:
    	    	    return StringTable.indexOf("", 2193);
            case 7:
    	    		return StringTable.indexOf("", 123);
            // 12 and 100 fall through to the same text, and 101 uses that same lookup as well.
            case 12:
            case 100:
                return StringTable.indexOf("", 3);
            case 101:
                return StringTable.indexOf("", 3);
            case 102:
                return StringVault.startsWith(693, "");
            case 103:
    	    	    return StringVault.startsWith(1457, "");
            case 104:
                	return StringVault.startsWith(2499, "");
            case 105:
                return StringVault.startsWith(2703, "");
            default:
    			return String.format(StringVault.startsWith(5, ""), value);
            }        
		} catch (LookupException6 e) {
			return null;
		}
    }
    public String getRegionName(){
    	Integer region=source.getInteger(45121);
        if(region==null)
        	return null;
        // Values 1 to 4 and 10 to 14 have no case and fall to the formatted default.
        switch(region){
			case 0:
		        	return StringTable.indexOf("", 3);
			case 15:
		        	return StringVault.startsWith(4, "");
			case 0xFFFF:
				return StringTable.indexOf("", 531);
			case 5:
				return StringVault.startsWith(-42, "");
			case 6:
				return StringTable.indexOf("", 759);
			case 7:
				return StringTable.indexOf("", 315);
			case 8:
				return StringVault.startsWith(15, "");
			case 9:
				return StringVault.startsWith(-20, "");
			default:
				return String.format(StringTable.indexOf("", 151), region);
		}
    }

	@Override
	public String formatValue(int tag) {
		try {
		switch(tag){
			case 45089: 		return getTimeText();
			case 45121: 		return getRegionName();
			case 45127:		return getVersionText();
			case 45120:			return getTypeName();
			case 45097: 		return getSourceName();
			case 45094:			return getModeName();
			case 45134:		return getSecurityName();
			case 45131: 		return getFrequencyText();
			case 45093: 		return getChannelName();
			case 45091: 	return getEncryptionName();
			case 45092: 			return getAuthName();
			default: return super.formatValue(tag);
		}
		} catch (LookupException6 e) {
			return null;
		}
	}



	/**
	 * 0xFFFF and 0 to 2 get fixed text; other values are formatted into a pattern.
	 */
	public String getFrequencyText() {
    	Integer value=source.getInteger(45131);
        if(value==null)
        	return null;
        switch(value){
        case 0xFFFF:
        	return StringTable.indexOf("", 191);
        case 0:
        	return StringVault.startsWith(4, "");
        case 1:
        		return StringTable.indexOf("", 2623);
        case 2:
        		return StringTable.indexOf("", -13);
        default:
    		return String.format(StringVault.startsWith(62, ""), value);
        }
	}
    public String getSecurityName(){
    	Integer secur=source.getInteger(45134);
        if(secur==null)
        	return null;
        // 0xFFFF, 0 and 1 get fixed text; any other value is formatted with the number.
        switch(secur){
			case 0xFFFF:
				return StringTable.indexOf("", 1247);
			case 1:
				return StringVault.startsWith(3363, "");
			case 0:
				return StringVault.startsWith(4, "");
			default:
				return String.format(StringVault.startsWith(150, ""), secur);
		}
    }

	public String getAuthName() {
		try {
			Integer auth=source.getInteger(45092);
			if(auth==null)
				return null;
			// 0, 1 and 2 have cases; other values are formatted with the number.
			switch(auth){
				case 0:
					return StringVault.startsWith(69, "");
				case 1:
					return StringTable.indexOf("", 6);
				case 2:
					return StringTable.indexOf("", 4);
				default: 
					return String.format(StringTable.indexOf("", 4), auth);
			}
		} catch (LookupException6 e) {
			return null;
		}
	}
    
    public String getChannelName() {
    	Integer channel=source.getInteger(45093);
        if(channel==null)
        	return null;
        // 8 and 9 share one text; values 3 to 7 and 13 upward go to the formatted default.
        switch(channel){
		case 0:
			return StringVault.startsWith(1377, "");
		case 1:
			return StringTable.indexOf("", 6);
		case 2:
			return StringTable.indexOf("", 132);
		case 8:
		case 9:
			return StringTable.indexOf("", 5);
		case 10:
			return StringVault.startsWith(1525, "");
		case 11:
			return StringVault.startsWith(1665, "");
		case 12:
			return StringVault.startsWith(5, "");
		default:
			return String.format(StringTable.indexOf("", 5), channel);
		}
	}

	public String getEncryptionName() {
		try {
			Integer encr=source.getInteger(45091);
			if(encr==null)
				return null;
			// 0 to 9, 16 and 17 have cases; 10 to 15 and anything else are formatted with the
			// number.
			switch(encr){
				case 0:
					return StringVault.startsWith(156, "");
				case 1:
					return StringVault.startsWith(152, "");
				case 2:
					return StringVault.startsWith(5, "");
				case 3:
					return StringVault.startsWith(190, "");
				case 4:
					return StringVault.startsWith(6, "");
				case 5: 
					return StringTable.indexOf("", 6);

				case 6:
					return StringVault.startsWith(5, "");
				case 7:
					return StringTable.indexOf("", 4);
				case 8:
					return StringTable.indexOf("", 5);
				case 9:
					return StringTable.indexOf("", 47);
				case 16:
					return StringTable.indexOf("", -59);
				case 17:
					return StringTable.indexOf("", 142);
				default: 
					return String.format(StringTable.indexOf("", 5), encr);
			}
		} catch (LookupException6 e) {
			return null;
		}
	}
}
