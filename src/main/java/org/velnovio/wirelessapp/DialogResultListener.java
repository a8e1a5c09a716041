package org.velnovio.wirelessapp;

import android.content.DialogInterface;

public class DialogResultListener implements DialogInterface.OnClickListener {

    private final BatteryStatusFragment outer;
    private final int itemIndex;
    private final int columnCount;
    private final int stage;

    public DialogResultListener(BatteryStatusFragment outer, int columnCount, int stage, int itemIndex){
        this.outer = outer;
        this.columnCount = columnCount;
        this.stage = stage;
        this.itemIndex = itemIndex;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
       try {
            if (columnCount == BatteryStatusFragment.getColumnCount(outer)) {
                outer.alertDialog.dismiss();

                BatteryStatusFragment.getRetryButton(outer).setEnabled(true);

                BatteryStatusFragment.applyState(stage == BatteryStatusFragment.getDefaultState(outer) ? outer
                        : outer, itemIndex);
            } else {
                outer.alertDialog.dismiss();
            }
        }catch(InternalException e){
            //ignore
        }
    }
}
