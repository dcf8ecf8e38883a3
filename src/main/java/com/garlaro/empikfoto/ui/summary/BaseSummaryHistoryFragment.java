/*
 * Base fragment for summary history screens. It sets up the action bar once the activity exists,
 * builds list header rows from an icon and a title, and shows errors against the toolbar;
 * subclasses decide what picking an item does.
 */
package com.garlaro.empikfoto.ui.summary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.base.BasePresenter;

public abstract class BaseSummaryHistoryFragment<P extends BasePresenter> extends BaseFragment<P> {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpActionBar();
    }

    protected abstract void pickItem(int index);

    protected View getHeaderView(ListView listView, int iconResId, int titleId) {
        // Inflated with the list as parent but not attached, so the row gets the list's layout
        // params and the caller decides where to add it.
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.item_summary_history_header, listView, false);
        ImageView imageView = view.findViewById(R.id.summary_history_header_image);
        TextView textView = view.findViewById(R.id.summary_history_header_text);
        imageView.setImageResource(iconResId);
        textView.setText(titleId);
        return view;
    }

    protected void showErrorView(int resId) {
        // Resolves the string resource, then delegates to the overload that takes the toolbar as
        // the anchor view.
        showErrorView(mToolbar , getString(resId));
    }
}
