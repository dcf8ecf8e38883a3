/*
 * Shows the shop home screen: a ListView of categories with a banner pager as its header. On first
 * creation the presenter is asked for categories and promotions, which come back through the
 * HomeView callbacks. If saved state already holds categories, they are shown at once. The banner
 * auto-advances through a Handler message that reschedules itself; it starts in onResume or when
 * promotions arrive and stops in onPause. Categories, promotions and scroll position are kept
 * across recreation, while the adapters and pager are dropped in onDestroyView.
 */
package com.garlaro.empikfoto.ui.shop.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.HomeCategory;
import com.garlaro.empikfoto.domain.model.HomePromotion;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.domain.model.StringPair;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.shop.rate_dialog.RateDialogFragment;
import com.garlaro.empikfoto.ui.widget.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(HomePresenter.class)
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView {
    /**
     * The message carries no data; its what value only lets switch messages be scheduled and
     * removed.
     */
    private static final int EMPTY_MESSAGE = 1;
    /**
     * Milliseconds between automatic banner switches.
     */
    private static final int SWITCH_IMAGE_DELAY = 3000;
    @BindView(R.id.error_hook)
    View mErrorHook;
    @Inject
    Navigator mNavigator;
    @BindView(R.id.list)
    ListView mList;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    /**
     * null means nothing has been loaded or restored, which makes onViewCreated start the
     * requests.
     */
    ArrayList<HomeCategory> mCategories;
    ArrayList<HomePromotion> mHomePromotions;
    /**
     * -1 means there is no row to scroll back to; otherwise it holds the first visible row saved
     * on the last category click.
     */
    int mScrollY = -1;

    private HomeAdapter mHomeAdapter;
    private BannerAdapter mBannerAdapter;
    private ViewPagerFixed mPager;
    private Handler mSwitcherHandler;

    private AdapterView.OnItemClickListener mOnCategoryClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            // the banner header and the footer row are no categories
            if (mList == null || position < 1 || position > mHomeAdapter.getCount()) {
                // Example: with 5 categories the header sits at 0, categories at 1 to 5 and the
                // footer at 6, so clicks at 0 and 6 stop here.
                return;
            }
            // Saved so onCategoriesReady can restore the scroll when the view is rebuilt after
            // returning.
            mScrollY = mList.getFirstVisiblePosition();

            // list positions are shifted by the banner header
            logCategoryClick(position - 1);

            // Shifted by one for the banner header.
            ProductCategory productCategory = mHomeAdapter.getProductCategory(getActivity(), position - 1);
            // An unknown category id gives null; the click is still logged but leads nowhere.
            if (productCategory == null) {
                return;
            }
            mNavigator.navigateToCategories(productCategory.getId(getActivity()));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection sets mNavigator, which onViewCreated needs for the banner adapter and the rate
        // dialog.
        getFragmentComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The banner header goes in before any adapter is set on the list, so it always sits at
        // position 0.
        mList.addHeaderView(getHeaderView());

        // Without categories, a spinner shows and both requests start. With restored categories
        // there is no request; promotions then come only from restored state.
        if (mCategories == null) {
            mProgressBar.setVisibility(View.VISIBLE);
            getPresenter().getFrontCategories();
            getPresenter().getFrontPromotions();
        } else {
            onCategoriesReady(mCategories);
        }

        // Runs on every view creation, after the requests above have started.
        getPresenter().clearStorage();
        showRateDialog();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // With these nulled, a pending switch message finds no pager in handleMessage and ends the
        // loop.
        mPager = null;
        mBannerAdapter = null;
        mHomeAdapter = null;
    }

    private void showRateDialog() {
        if (getPresenter().shouldShowRateDialog()) {
            // The "rateTag" tag names the dialog in the fragment manager.
            mNavigator.showDialogFragment(getFragmentManager(), "rateTag", new RateDialogFragment());
        }
    }

    private void onCategoriesReady(ArrayList<HomeCategory> categories) {
        mHomeAdapter = new HomeAdapter(getActivity(), categories);
        mList.setAdapter(mHomeAdapter);
        // The footer is an empty selectable view placed after the last category, so the click
        // listener's range check ignores it.
        mList.addFooterView(new View(getActivity()), null, true);
        mList.setOnItemClickListener(mOnCategoryClickListener);
        if (mScrollY != -1) {
            // Restores the first visible row that was saved on the last category click.
            mList.setSelection(mScrollY);
        }
    }

    private void logCategoryClick(int position) {
        // position is already an adapter index; the click listener subtracted the header.
        HomeCategory homeCategory = mHomeAdapter.getHomeCategory(position);
        ArrayList<StringPair> bundle = homeCategory.bundle();
        Bundle data = new Bundle();
        for (StringPair pair : bundle) {
            // Unlike the banner logging, every value here is stored as a string.
            data.putString(pair.first(), pair.second());
        }
        logAnalyticsEvent(homeCategory.faKey(), data);
    }

    private View getHeaderView() {
        // The banner adapter is reused while it exists. mHomePromotions may be null here, which
        // leaves it empty until onBannerReady.
        if (null == mBannerAdapter) {
            mBannerAdapter = new BannerAdapter(getActivity(), mHomePromotions, mNavigator);
        }
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_banner, mList, false);

        mPager = rootView.findViewById(R.id.pager);
        mPager.setAdapter(mBannerAdapter);
        // Any scroll, including an automatic switch, pushes the next switch back by the full
        // delay.
        mPager.addOnPageChangeListener(getPagerListener());

        return rootView;
    }

    private ViewPager.OnPageChangeListener getPagerListener() {

        return new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
            }


            @Override
            public void onPageScrollStateChanged(int state) {
            }


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // restart the auto-switch delay whenever the user scrolls
                if (mSwitcherHandler != null) {
                    mSwitcherHandler.removeMessages(EMPTY_MESSAGE);
                    mSwitcherHandler.sendEmptyMessageDelayed(EMPTY_MESSAGE, SWITCH_IMAGE_DELAY);
                }
            }
        };
    }

    private void onBannerReady(List<HomePromotion> promotions) {
        // Removing the pending switch first means only the Handler made below drives the pager.
        stopImageChanges();

        mHomePromotions = new ArrayList<>();
        mHomePromotions.addAll(promotions);
        mBannerAdapter.setData(mHomePromotions);
        mBannerAdapter.notifyDataSetChanged();

        // Auto-switching starts only when there are at least two promotions.
        startImageChanges();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the banner switching that onPause stopped.
        startImageChanges();
        setAnalyticsScreenName("Shop");
        ((MainActivity) getActivity()).showNavigationBottomBar();
        ((MainActivity) getActivity()).setSupportActionBar(null);
        checkMedallia();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mSwitcherHandler) {
            stopImageChanges();
        }
    }

    private void startImageChanges() {
        // With fewer than two promotions there is nothing to rotate, so no Handler is created.
        if (null != mHomePromotions &&
                mHomePromotions.size() > 1) {
            // The Handler uses the current thread's Looper; the lifecycle and presenter callbacks
            // that create it run on the main thread.
            mSwitcherHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // Once onDestroyView has nulled the pager or adapter, the message is dropped
                    // without rescheduling, which ends the chain.
                    if (mPager == null || mBannerAdapter == null) {
                        removeMessages(EMPTY_MESSAGE);
                        return;
                    }

                    if (mSwitcherHandler != null) {
                        // The next switch is scheduled before moving, which keeps the loop running
                        // until stopImageChanges clears the field.
                        mSwitcherHandler.sendEmptyMessageDelayed(EMPTY_MESSAGE, SWITCH_IMAGE_DELAY);
                    }

                    int currentPage = mPager.getCurrentItem();

                    // Example: with 3 pages, page 0 goes to 1, 1 goes to 2, and 2 wraps back to 0.
                    if (currentPage < mBannerAdapter.getCount() - 1) {
                        mPager.setCurrentItem(currentPage + 1, true);
                    } else {
                        mPager.setCurrentItem(0, true);
                    }
                }
            };
            mSwitcherHandler.sendEmptyMessageDelayed(EMPTY_MESSAGE, SWITCH_IMAGE_DELAY);
        }
    }

    private void stopImageChanges() {
        if (mSwitcherHandler != null) {
            mSwitcherHandler.removeMessages(EMPTY_MESSAGE);
            // A null field also stops handleMessage and onPageScrolled from scheduling again.
            mSwitcherHandler = null;
        }
    }

    @Override
    public void onPromotionsSuccess(List<HomePromotion> promotions) {
        onBannerReady(promotions);
    }

    @Override
    public void onPromotionsError(Throwable e) {
        // A promotions failure shows the same connection error as a categories failure, but leaves
        // the spinner alone.
        showErrorView(mErrorHook, getString(R.string.common_connection_error));
    }

    @Override
    public void onCategoriesSuccess(List<HomeCategory> categories) {
        // The spinner hides before the list fills. Keeping mCategories non-null means a recreated
        // view shows the saved list instead of fetching again.
        mProgressBar.setVisibility(View.GONE);
        mCategories = new ArrayList<>();
        mCategories.addAll(categories);
        onCategoriesReady(mCategories);
    }

    @Override
    public void onCategoriesError(Throwable e) {
        mProgressBar.setVisibility(View.GONE);
        showErrorView(mErrorHook, getString(R.string.common_connection_error));
    }
}
