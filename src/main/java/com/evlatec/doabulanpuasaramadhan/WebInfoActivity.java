package com.evlatec.doabulanpuasaramadhan;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a notification's link inside the app; NotificationUtils sets linkURL before starting it.
 */
public class WebInfoActivity extends AppCompatActivity {

    /**
     * It is read once, in onCreate. The static keeps the last link set, and setting it again does
     * not reload a screen already open.
     */
    public static String linkURL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_info);

        WebView webView = findViewById(R.id.webView);
        // Pages that the link leads to open here too, not in a browser
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(linkURL);
    }
}
