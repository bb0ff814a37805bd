/*
 * Shows one web page in an in-app WebView. showWebView starts it with the URL and toolbar title as
 * intent extras. The BaseActivity hooks read those extras, set the toolbar, configure the WebView
 * and load the URL. Link clicks load inside the same view, and a load error swaps the view for a
 * not-found layout. Progress updates drive the progress bar, and page titles can replace the
 * toolbar text. The system back button steps through WebView history before closing the screen.
 */
package com.calletor.solaiot.module.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityWebViewBinding;

public class WebViewActivity extends BaseActivity {

    public String url;
    public String pageTitle;
    public ActivityWebViewBinding binding;

    /**
     * The keys "url" and "title" must match the ones initData reads back.
     */
    public static void showWebView(Context context, String url, String pageTitle) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", pageTitle);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Both fields stay null when the activity is started without these extras.
        url = getIntent().getStringExtra("url");
        pageTitle = getIntent().getStringExtra("title");
    }

    @Override
    public void initListener() {
        binding.title.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pages visited inside the view are stepped back through first; the screen closes
                // only once no history is left.
                if (binding.commonWebView.canGoBack()) {
                    binding.commonWebView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener((view) -> finish());
        binding.title.toolbarTitle.setText(pageTitle);
    }

    @Override
    public void initView() {
        // Wide viewport together with overview mode fits the page to the screen width, while
        // built-in controls still allow pinch zoom; JavaScript is enabled for the loaded pages.
        WebSettings webSettings = binding.commonWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        binding.commonWebView.loadUrl(url);

        binding.commonWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The WebView is hidden and the not-found layout is shown; only
                // shouldOverrideUrlLoading switches them back.
                view.setVisibility(View.GONE);
                binding.layoutPageNotFound.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Restoring visibility before loading clears an earlier error state. Returning
                // true after loadUrl keeps the navigation inside this WebView rather than handing
                // it to another app.
                binding.layoutPageNotFound.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
                view.loadUrl(url);
                return true;
            }
        });

        binding.commonWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // newProgress runs from 0 to 100 and is passed to the bar unchanged.
                binding.progressbar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A null title leaves the toolbar as it is. A title starting with "t.solaiot"
                // blanks the toolbar, and any other title replaces the one passed in the intent.
                if (null != title) {
                    if (title.startsWith("t.solaiot")) {
                        binding.title.toolbarTitle.setText("");
                    } else {
                        binding.title.toolbarTitle.setText(title);
                    }
                }
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onBackPressed() {
        // Same rule as the toolbar listener in initListener: go back in history, otherwise close.
        if (binding.commonWebView.canGoBack()) {
            binding.commonWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public View setLayoutView() {
        // The binding is created here. initListener, initToolBar and initView all dereference it,
        // so they only work after this method has run.
        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
