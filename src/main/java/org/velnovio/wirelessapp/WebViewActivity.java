package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import org.velnovio.mobilediagnostics.R;

public class WebViewActivity extends BaseActivity {
    private static final int FILE_CHOOSER_RESULT_CODE = 1;

    private WebView webView;
    private ProgressBar progressBar;
    private ValueCallback<Uri[]> filePathCallback; // Used for file upload callback
    private String url;
    private String injectedScript;
    private String headerText;

    public static void launch(Activity context, String url) {
        String headerText = StringDecryptor.indexOf("", 1175);
        String injectedScript = StringDecoder.startsWith(1125, "");

        if (DeviceChecks.isLinux()) {
            headerText = StringDecoder.startsWith(315, "");
            injectedScript = StringDecryptor.indexOf("", 39);
        }

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(StringDecryptor.indexOf("", 4), url);
        intent.putExtra(StringDecoder.startsWith(204, ""), headerText); // Pass the header text
        intent.putExtra(StringDecryptor.indexOf("", 1395), injectedScript); // Pass the injected script
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_webview;
    }

    @Override
    public boolean canGoBack() {
        return true;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.send_to_repair);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = findViewById(R.id.customWebView);
        progressBar = findViewById(R.id.webviewProgressBar);

        readIntentExtras();

        configureWebView();
    }

    private final void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            injectedScript = intent.getStringExtra(StringDecoder.startsWith(135, ""));
            url = intent.getStringExtra(StringDecryptor.indexOf("", 4));
            headerText = intent.getStringExtra(StringDecryptor.indexOf("", 149));
        }
    }

    private class WebClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE); // Hide the progress bar after page loads

            StringBuilder jsCode = new StringBuilder();

            String scriptPath = StringDecoder.startsWith(2109, "");
            jsCode.append(scriptPath);
            jsCode.append(headerText);
            jsCode.append(StringDecryptor.indexOf("", 6));
            jsCode.append(injectedScript);

            // Load the final script
            webView.loadUrl(jsCode.append("").toString());

            // Set the activity title
            setTitleText(view.getTitle());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.f(StringDecryptor.indexOf("", 59), StringDecryptor.indexOf("", 10) + url);
            view.loadUrl(url);
            return false;
        }
    }

    private void configureWebView() {
        // Show the progress bar
        progressBar.setVisibility(View.VISIBLE);

        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Set WebView Client
        webView.setWebViewClient(new WebClient());

        // Set WebChrome Client (to handle file upload)
        webView.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                if (getFilePathCallback(WebViewActivity.this) != null) {
                    getFilePathCallback(WebViewActivity.this).onReceiveValue(null);
                    setFilePathCallback(WebViewActivity.this, null);
                }
                setFilePathCallback(WebViewActivity.this, filePathCallback);

                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE);
                } catch (ActivityNotFoundException e) {
                    setFilePathCallback(WebViewActivity.this, null);
                    Toast.makeText(getApplicationContext(), StringDecryptor.indexOf("", 19), Toast.LENGTH_LONG).show();
                    return false;
                }
                return true;
            }
        });

        // Load the provided URL
        webView.loadUrl(this.url);
    }

    public static String getInjectedScript(WebViewActivity activity) {
        return activity.injectedScript;
    }

    public static WebView getWebView(WebViewActivity activity) {
        return activity.webView;
    }

    public static String getHeaderText(WebViewActivity activity) {
        return activity.headerText;
    }

    public static ProgressBar getProgressBar(WebViewActivity activity) {
        return activity.progressBar;
    }

    public static ValueCallback<Uri[]> getFilePathCallback(WebViewActivity activity) {
        return activity.filePathCallback;
    }

    public static ValueCallback<Uri[]> setFilePathCallback(WebViewActivity activity, ValueCallback<Uri[]> filePathCallback) {
        return activity.filePathCallback = filePathCallback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (filePathCallback == null) {
                return;
            }
            Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
