/*
 * Tutorial screen that pages through three intro pages in a ViewPager. Each page is built by
 * IntroPagerAdapter, which receives the injected Navigator. Showing a page logs an analytics event
 * numbered from one, both when the user swipes to it and when the screen resumes. Leaving with the
 * back button logs a skip event before the usual back handling.
 */
package com.garlaro.empikfoto.ui.intro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(IntroPresenter.class)
public class IntroActivity extends BaseActivity<IntroPresenter> {

  /**
   * Filled by IntroActivity_ViewBinding.
   */
  @BindView(R.id.pager) ViewPager mViewPager;

  @Inject Navigator mNavigator;

  public static Intent create(Context context) {
    return new Intent(context, IntroActivity.class);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_intro;
  }

  @Override
  public int getContentResId() {
    return 0;
  }

  @Override
  public int getTextViewId() {
    return R.id.firebase;
  }

  @Override
  protected String getScreenTitle() {
    return null;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getActivityComponent().inject(this);

    // Injection on the line above must run first, or the adapter would get a null Navigator.
    mViewPager.setAdapter(new IntroPagerAdapter(mNavigator));
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // Positions start at zero and event numbers at one, so position 1 logs "tutorial_shown_2".
        String event = "tutorial_shown_" + (position + 1);
        IntroActivity.this.logAnalyticsEvent(event, null);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    setAnalyticsScreenName("Tutorial");

    // onPageSelected does not fire for the page shown first, so resume logs the current page.
    // Returning to the screen logs that page again.
    if (mViewPager.getAdapter() != null) {
      String event = "tutorial_shown_" + (mViewPager.getCurrentItem() + 1);
      IntroActivity.this.logAnalyticsEvent(event, null);
    }
  }

  @Override
  public void onBackPressed() {
    // Logged before super, which handles the back press and normally finishes the activity.
    logAnalyticsEvent("tutorial_skip", null);
    super.onBackPressed();
  }
}
