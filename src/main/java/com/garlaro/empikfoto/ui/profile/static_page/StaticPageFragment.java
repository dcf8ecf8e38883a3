/*
 * Shows a static HTML page chosen by a type key. create stores the key, and onCreate asks
 * StaticPagePresenter to load the page unless a title or content is already present; results come
 * back through StaticPageView. mType, mContent and mTitle are @State fields kept across
 * recreation, so a recreated fragment can redraw from them without loading again. Content is
 * rendered as HTML with tappable links, and the progress bar is hidden on both success and error.
 */
package com.garlaro.empikfoto.ui.profile.static_page;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.StaticPage;
import com.garlaro.empikfoto.ui.base.BaseFragment;

import icepick.State;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(StaticPagePresenter.class)
public class StaticPageFragment extends BaseFragment<StaticPagePresenter> implements StaticPageView {

    @State
    String mType;

    @State
    String mContent;

    @State
    String mTitle;

    @BindView(R.id.static_page_text)
    TextView mStaticPageText;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.progress_bar)
    FrameLayout mProgressBar;

    public static StaticPageFragment create(String type) {
        StaticPageFragment fragment = new StaticPageFragment();
        fragment.mType = type;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
        // Any non-null mTitle skips the request, including the empty one that onError sets.
        if(mContent == null && mTitle == null){
            getPresenter().startStaticPage(mType);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_static_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restores content kept across screen rotation
        if(mContent != null){
            hideProgressbar();
            setContentWithText(mContent);
        }

        // The toolbar is set up here only once a title is known; otherwise onStaticPageSuccess or
        // onError sets it up.
        if(mTitle != null){
            setUpActionBar();
        }
    }

    @Override
    protected String getScreenTitle() {
        return mTitle;
    }

    @Override
    public void onStaticPageSuccess(StaticPage staticPage) {
        mContent = staticPage.content();
        mTitle = staticPage.title();
        setUpActionBar();
        setContentWithText(mContent);
        hideProgressbar();
    }

    @Override
    public void onError(Throwable error) {
        // Empty rather than null, so onCreate's check and onViewCreated treat the page as handled
        // after recreation.
        mTitle = "";
        showErrorView(mToolbar, getString(R.string.common_connection_error));
        setUpActionBar();
        hideProgressbar();
    }

    private void setContentWithText(final String text) {
        // On API 24 and later, FROM_HTML_MODE_LEGACY matches what the older one-argument overload
        // does below that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mStaticPageText.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            mStaticPageText.setText(Html.fromHtml(text));
        }
        // Lets links inside the HTML respond to taps.
        mStaticPageText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void hideProgressbar() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkMedallia();
    }
}
