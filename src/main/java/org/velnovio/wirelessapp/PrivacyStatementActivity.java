/*
 * Shows the privacy statement by rendering an HTML string resource into a TextView with clickable
 * links. The screen takes its title from resources, suppresses the options menu, and closes
 * directly on back. onCreate also clears the inherited wasKioskFlag.
 */
package org.velnovio.wirelessapp;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.widget.TextView;

import org.velnovio.mobilediagnostics.R;

public class PrivacyStatementActivity extends BaseTestActivity {
    public TextView privacyText;

    @Override
    public boolean isRootScreen() {
        return true;
    }

    @Override
    public void onBackPressed(){
        // Back closes this screen with finish instead of using the inherited handling.
        finish();
    }

    @Override
    public String getTestTitle() {
        try {
            return getResources().getString(R.string.privacy_statement);
        } catch (TitleLookupException e) {
            return null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // Returning false keeps Android from displaying an options menu for this screen.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_statement;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.privacyText=findViewById(R.id.privacy_stmnt_tv);
        // Integer.parseInt("0") evaluates to 0, so every conditional below that tests it takes the
        // branch that uses the string resource.
        setFontForView(privacyText,Integer.parseInt("0"));
        this.wasKioskFlag = false;
        // API 24 and later use the two-argument Html.fromHtml with flags value 63. Older versions
        // use the single-argument form.
        if(Build.VERSION.SDK_INT >= 24) {
            privacyText.setText(Html.fromHtml(Integer.parseInt("0") != 0 ? null : this.getString(R.string.privacy_statement_text),63));
            SpannableString spannable = new SpannableString(Html.fromHtml(this.getString(R.string.privacy_statement_text),63));
            // This second setText replaces the text set just above, storing it as a spannable
            // buffer.
            if(Integer.parseInt("0") == 0)
                privacyText.setText(spannable, TextView.BufferType.SPANNABLE);
        }
        else{
            this.privacyText.setText(Html.fromHtml(Integer.parseInt("0") != 0 ? null : this.getString(R.string.privacy_statement_text)));
            SpannableString spannable = new SpannableString(Html.fromHtml(this.getString(R.string.privacy_statement_text)));
            this.privacyText.setText(spannable, TextView.BufferType.SPANNABLE);
        }
        // LinkMovementMethod lets taps on link spans in the rendered HTML open them.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
