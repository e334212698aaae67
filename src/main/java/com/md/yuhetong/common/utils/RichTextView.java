/*
 * Shows an HTML fragment inside a WebView. setHtml cleans the input with Jsoup's relaxed safelist
 * plus style attributes on all tags, resolving relative links against HttpConst.BASE_IMAGE_URL. It
 * then wraps the result with a viewport meta tag and a paragraph line-height style, reparses it
 * into the document field and loads it with the same base URL. It also turns on zoom, JavaScript
 * and DOM storage, and installs a WebViewClient that hands http/https links to documents and
 * archives to an external app. Each private fix helper overwrites the style of one tag type in a
 * given Jsoup document.
 */
package com.md.yuhetong.common.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import com.md.yuhetong.base.HttpConst;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Safelist;
import org.jsoup.select.Elements;

/**
 * 功能描述：网页内容展示自定义控件
 * <p>
 * 使用方法：在界面布局文件中加入此控件，再通过setHtml加载网页内容
 */

public class RichTextView extends WebView {

    /**
     * Holds the Jsoup document from the most recent setHtml call.
     */
    private Document document;

    public RichTextView(Context context) {
        super(context);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RichTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public RichTextView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

    public void setHtml(String html) {
        // A null input leaves the view's current content and settings unchanged.
        if (html == null) {
            return;
        }
        //过滤内容中的脚本等标签，保留富文本排版
        html = Jsoup.clean(html, HttpConst.BASE_IMAGE_URL, Safelist.relaxed().addAttributes(":all", "style"));
        //拼接html
        html = "<header><meta name='viewport' content='width=device-width,initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0,user-scalable=no'>" +
                "<style>p{line-height: 25px}</style></header>" +
                "<body>" + html + "<body>";
        //Jsoup 分析代码片段
        document = Jsoup.parse(html);
        //拿到html
        String htmlContent = document.html();

        //设置webview样式
        WebSettings settings = this.getSettings();
        // These settings and clients are applied again on every setHtml call.
        settings.setSupportZoom(true);
        //设置是否能够执行Javascript脚本
        settings.setJavaScriptEnabled(true);
        //允许通过javascript打开新的窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //启用DOM存储
        settings.setDomStorageEnabled(true);
        //自适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置垂直滚动条显示
        this.setVerticalScrollBarEnabled(true);

        //判断文件类型
        this.setWebViewClient(new WebViewClient() {
            //拦截url，文档和压缩包交给外部应用打开
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri content_url = Uri.parse(url);
                String scheme = content_url.getScheme();
                // Only http and https links are considered for handing off, so other schemes go
                // straight to the default handling.
                boolean isWebUrl = "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
                // endsWith tests the whole URL and is case-sensitive. So "a.pdf?x=1" or "A.PDF"
                // stays in the WebView, and any URL ending in "doc" matches even without a dot.
                if (isWebUrl && (url.endsWith("doc") || url.endsWith("docx") || url.endsWith("xlsx") || url.endsWith("pdf") || url.endsWith("zip") || url.endsWith("7z"))) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(content_url);
                    // Opens the link with ACTION_VIEW and CATEGORY_BROWSABLE from the view's
                    // context. Returning true stops the WebView from loading it.
                    view.getContext().startActivity(intent);
                    return true;
                }
                // All other URLs get WebViewClient's default handling.
                return super.shouldOverrideUrlLoading(view, url);
            }

            // Set to the URL of the most recently started page.
            private String startUrl;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                //保存当前显示的url
                startUrl = url;
            }
        });
        // Installs a plain WebChromeClient.
        this.setWebChromeClient(new WebChromeClient());

        //加载html文件
        this.loadDataWithBaseURL(HttpConst.BASE_IMAGE_URL, htmlContent, "text/html", "UTF-8", null);
    }

    /**
     * 修复字体大小
     */
    private void fixTextStyle(Document document) {
        Elements spans = document.getElementsByTag("span");
        for (Element span : spans) {
            // Replaces the whole style attribute, dropping any inline style the span already had.
            span.attr("style", "font-size: 13px;color:#FFFFFF");
        }
    }

    /**
     * 修复视频太大时，很不好看的，变成可全屏的
     */
    private void fixEmbed(Document document) {
        Elements embeds = document.getElementsByTag("embed");
        for (Element e : embeds) {
            // The controls attribute is added here because these elements become video tags below,
            // where it shows playback controls.
            e.attr("style", "max-width: 100%; height: auto;")
                    .attr("controls", "controls");
        }
        //将embed标签替换为video
        document.select("embed").tagName("video");
    }

    /**
     * 让a标签中的长单词可以折行
     */
    private void fixA(Document document) {
        Elements img = document.getElementsByTag("a");
        for (int i = 0; i < img.size(); i++) {
            Element element = img.get(i);
            // Overwrites each link's style so long unbroken words wrap.
            element.attr("style", "word-break: break-word");
        }
    }

    /**
     * 修复图片样式
     */
    private void fixImg(Document document) {
        //获取img标签
        Elements img = document.getElementsByTag("img");
        for (int i = 0; i < img.size(); i++) {
            Element element = img.get(i);//拿到img标签，并修改其属性，让显示的图片适应屏幕宽高
            // Limits each image to the view's width and keeps its aspect ratio, replacing any
            // existing inline style.
            element.attr("style", "max-width: 100%; height: auto;");
        }
    }
}
