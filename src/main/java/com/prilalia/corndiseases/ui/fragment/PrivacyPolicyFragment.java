/*
 * Shows the privacy policy page in a WebView, loading it only while a network connection is
 * active. WebViewController keeps links tapped inside the page in the same WebView. It shows the
 * progress bar while such a link loads and hides it when a page finishes.
 */
package com.prilalia.corndiseases.ui.fragment;

import android.app.Fragment;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalia.corndiseases.R;
import com.prilalia.corndiseases.ui.activity.BaseActivity;

public class PrivacyPolicyFragment extends Fragment {
    @BindView(R.id.wvPrivacyPolicy) WebView wvPrivacyPolicy;
    @BindView(R.id.pbShow) ProgressBar pbShow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.privacy_policy_fragment, container, false);

        ButterKnife.bind(this, rootView);
        ((BaseActivity) getActivity()).getAppComponent().inject(this);

        wvPrivacyPolicy.getSettings().setJavaScriptEnabled(true);
        wvPrivacyPolicy.setWebViewClient(new WebViewController());

        // With no connection nothing is loaded here and the WebView stays blank; nothing in this
        // class tries again later.
        if(isNetworkAvailable(getActivity())) {
            wvPrivacyPolicy.loadUrl("http://www.cropinfo.example/privacy-policy/");
        }

        return rootView;
    }

    /**
     * True only when there is an active network that reports being connected; no active network
     * gives false.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * An inner class, so it can reach pbShow. The bar is made visible only for navigations this
     * client takes over, not for the first load.
     */
    public class WebViewController extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            pbShow.setVisibility(View.VISIBLE);
            // Returning true tells the WebView this client handled the navigation, which it did by
            // calling loadUrl in the same view.
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            view.loadUrl(String.valueOf(request.getUrl()));
            pbShow.setVisibility(View.VISIBLE);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            pbShow.setVisibility(View.GONE);
        }
    }

}
