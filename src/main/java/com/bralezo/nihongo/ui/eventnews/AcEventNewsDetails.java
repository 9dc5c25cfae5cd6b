/*
 * Screen that shows one event-news entry. It reads the entry passed in the launching intent, asks
 * the injected presenter to fetch the full details by id, and renders the title, description and
 * an HTML body. Injection must run before the presenter is given this view, and both must happen
 * before defaultAction starts the load. All content views start hidden. The presenter toggles the
 * progress bar through the view callbacks, but only the web client's page-finished callback
 * reveals the title, description and web content together, so nothing shows until the HTML body
 * has loaded.
 */
package com.bralezo.nihongo.ui.eventnews;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.api.model.EnEventNews;
import com.bralezo.nihongo.ui.base.BaseActivityITM;

import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

public class AcEventNewsDetails extends BaseActivityITM implements EventNewsDetailsPresenter.EventDetailsView {
    @Inject
    EventNewsDetailsPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.prgLoadingDetails)
    ProgressBar prgLoadingDetails;
    @BindView(R.id.tvTitleOfEvent)
    TextView tvTitleOfEvent;
    @BindView(R.id.tvDescriptionOfEvent)
    TextView tvDescriptionOfEvent;
    @BindView(R.id.webViewContent)
    WebView webViewContent;

    /**
     * Entry taken from the intent extras. It stays null when the extras or the key are absent, and
     * defaultAction then shows an error alert instead of loading.
     */
    EnEventNews enEventNews;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_event_news_details;
    }

    @Override
    public void getBundleData() {
        super.getBundleData();

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) return;

        if (bundle.containsKey("KEY_EVENT_NEWS_OBJ")) {
            // The extra is cast straight to the model type, so whoever starts this screen must put
            // an EnEventNews under exactly this key.
            enEventNews = (EnEventNews) bundle.get("KEY_EVENT_NEWS_OBJ");
        }
    }

    @Override
    public void initView() {
        super.initView();

        // Injection fills the presenter field, so it must come before initializePresenter, which
        // would otherwise dereference null.
        initializeDagger();
        initializePresenter();

        initToolbar();
        initViewsDefault();
        defaultAction();
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // Throws a NullPointerException right away if no action bar was produced from the toolbar.
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setTitle(getString(R.string.nav_event_news));
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initializeDagger() {
        ((HongoApp) getApplicationContext()).getAppComponent().inject(this);
    }

    private void initializePresenter() {
        presenter.setView(this);
    }

    private void initViewsDefault() {
        prgLoadingDetails.setVisibility(View.GONE);
        tvDescriptionOfEvent.setVisibility(View.GONE);
        tvTitleOfEvent.setVisibility(View.GONE);
        webViewContent.setVisibility(View.GONE);

        // The custom client is what later makes the content visible, so without it the views would
        // stay hidden after loading.
        webViewContent.getSettings().setJavaScriptEnabled(true);
        webViewContent.setWebViewClient(new DetailWebClient());
    }

    public void defaultAction() {
        if (enEventNews == null) {
            showAlertError(getString(R.string.default_error));
            return;
        }
        
        // Only the id is sent. The presenter fetches the full record and calls back either
        // displayEventDetails or showAlertError.
        presenter.loadEventNewsDetails(enEventNews.getId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initToolbar arrives as android.R.id.home and behaves like the
        // back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showEventDetailLoading() {
        prgLoadingDetails.setVisibility(View.VISIBLE);
        prgLoadingDetails.setIndeterminate(true);
    }

    @Override
    public void hideEventDetailLoading() {
        prgLoadingDetails.setVisibility(View.GONE);
    }

    @Override
    public void displayEventDetails(EnEventNews data) {
        // A null record leaves the content hidden and the progress bar as it was, because only
        // onPageFinished reveals content.
        if (data == null) return;

        tvTitleOfEvent.setText(data.getName());
        tvDescriptionOfEvent.setText(data.getDescription());

        // Show More content of event
        String htmlData = String.format("<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head><body>%s</body></html>", data.getContent());
        // Set all image in details set fit with width of device
        htmlData = htmlData.replaceAll("<img", "<img width=\"100%\"");

        Timber.i("HtmlData: %s", htmlData);
        // The charset travels inside the MIME type string, and the encoding argument is null, so
        // the data is not read as base64.
        webViewContent.loadData(htmlData, "text/html; charset=UTF-8", null);
    }

    /**
     * Runs on page completion. It makes the text and the web body appear together and drops the
     * progress bar that showEventDetailLoading turned on.
     */
    private class DetailWebClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            webViewContent.setVisibility(View.VISIBLE);
            tvTitleOfEvent.setVisibility(View.VISIBLE);
            tvDescriptionOfEvent.setVisibility(View.VISIBLE);
            prgLoadingDetails.setVisibility(View.GONE);
        }
    }
}
