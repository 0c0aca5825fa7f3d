/*
 * Opens the URL given to create in a WebView with JavaScript enabled. It has no presenter:
 * createPresenter returns null, and all setup sits in initData, which reads back the url extra
 * that create stored.
 */
package com.torneza.shop.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.base.BaseActivity;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.widget.Header;

/**
 * Shows a web page; the header title follows the page title.
 */
public class HtmlActivity extends BaseActivity {

    @BindView(R.id.header)
    Header header;
    @BindView(R.id.html_web)
    WebView html_web;

    /**
     * The URL is stored under the extra key "url", which initData reads; both sides must use the
     * same key.
     */
    public static void create(Context context, String url) {
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_html;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).titleBar(R.id.header).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.black).init();
        html_web.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        html_web.setWebViewClient(new WebViewClient());
        html_web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Runs whenever the page reports a title, so the header text changes again after
                // each navigation.
                header.getTitle().setText(title);
            }
        });
        html_web.loadUrl(getIntent().getStringExtra("url"));
    }
}
