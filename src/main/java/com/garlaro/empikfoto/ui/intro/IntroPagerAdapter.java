/*
 * Pager adapter with a fixed count of three tutorial pages. Each page is an IntroItemView built on
 * demand and added to the container. That item object, not its view, is the page key, and
 * isViewFromObject matches it to its root view. destroyItem removes the view and unbinds the item.
 */
package com.garlaro.empikfoto.ui.intro;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.garlaro.empikfoto.ui.Navigator;

class IntroPagerAdapter extends PagerAdapter {

  /**
   * Matches the three layouts chosen in IntroItemView's constructor.
   */
  private static final int ELEMENTS = 3;
  private Navigator mNavigator;

  public IntroPagerAdapter(Navigator navigator) {
    mNavigator = navigator;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    IntroItemView itemView = new IntroItemView(container.getContext(), container, position, mNavigator);
    container.addView(itemView.getRootView());
    return itemView;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    IntroItemView itemView = (IntroItemView) object;
    container.removeView(itemView.getRootView());
    // The view is removed before the binding is cleared.
    itemView.reset();
  }

  @Override
  public int getItemPosition(Object object) {
    // Each page reports its fixed index, so the pager never treats a page as moved or removed.
    return ((IntroItemView) object).getPosition();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return object instanceof IntroItemView && ((IntroItemView) object).getRootView() == view;
  }

  @Override
  public int getCount() {
    return ELEMENTS;
  }
}
