/*
 * Pairs an index with a BaseCodeMap and reads the name, detail and label for that index from it,
 * turning a StartupException into null. toString joins the provider name, the detail and the label
 * with fixed separator strings. When getLabel gives null, it uses the provider's default label for
 * the index instead.
 */
package org.velnovio.wirelessapp;

public class SubscriptionEntry {


    /**
     * Both fields are final and set once by the constructor; each getter delegates to the provider
     * with this index.
     */
    private final BaseCodeMap provider;
    private final int index;

    public SubscriptionEntry(int index1, BaseCodeMap provider1) {

        this.index = index1;
        this.provider = provider1;
    }

    public String getDisplayName() {

        try {
            return this.provider.getName();
        } catch (StartupException e) {
            return null;
        }
    }

    public int getIndex() {
        return this.index;
    }

    public String getDetail() {
        try {
            return this.provider.getDetail(this.index);
        } catch (StartupException e) {
            return null;
        }
    }

    public String getLabel() {
        try {
            return this.provider.getLabel(this.index);
        } catch (StartupException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        String label = getLabel();
        if (label == null) {
            // Fallback label: the provider's default label for this index followed by a fixed
            // suffix string.
            StringBuilder append = new StringBuilder().append(this.provider.getDefaultLabel(getIndex()));
            String info = "";
            if(Integer.parseInt(info)!=0){
                info = "";
            }else{
                info = "";
            }
            label = append.append(StringLookup.indexOf(info,(810)/((126)))).toString();
        }
        StringBuilder stringBuilder =  new StringBuilder();
        String info ="";
        if(Integer.parseInt(info)!=0){
            info = "";
        }else{
            stringBuilder.append( info);
            info = "";
        }
        if(Integer.parseInt(info)!=0){
            info ="";
        }else{
            stringBuilder.append(provider.getName());
            info = "";
        }

        if(Integer.parseInt(info)!=0){
            info ="";
        }else{
            stringBuilder.append(StringDecoder.startsWith(146,""));
            info = "";
        }

        if(Integer.parseInt(info)!=0){
            info ="";
        }else{
            stringBuilder.append(getDetail());
            info = "";
        }

        if(Integer.parseInt(info)!=0){

        }else{
            stringBuilder.append(StringDecoder.startsWith(31,""));
            info = "";
        }



      // The label, whether original or fallback, always comes last in the result.
      return   stringBuilder.append(label).toString();
    }

    public String getHexIndex() {
        // Integer.toHexString gives lowercase digits and renders negatives in two's-complement
        // form, so an index of -1 becomes ffffffff and skips the loop.
        String result = Integer.toHexString(this.index);
        while (result.length() < 4) {
            result = "" + result;
        }
        return StringLookup.indexOf("",449/73)+result;
    }
}
