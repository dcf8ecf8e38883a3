/*
 * Shows the profile settings screen as a ListView whose rows come from the presenter's
 * getSettingsProfileItem(), and turns a row tap into navigation. Dependencies are injected in
 * onCreate before any view exists; onViewCreated then builds a ProfileAdapter over the presenter's
 * list and routes row clicks through mOnClickListener to handleOnClick, which matches the row id
 * against the presenter's constants and calls the Navigator.
 */
package com.garlaro.empikfoto.ui.profile.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.profile.main.ProfileAdapter;
import com.garlaro.empikfoto.ui.profile.main.ProfileItem;

import java.util.ArrayList;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(ProfileSettingsPresenter.class)
public class ProfileSettingsFragment extends BaseFragment<ProfileSettingsPresenter> {


    @Inject
    Navigator mNavigator;

    private ProfileAdapter mAdapter;

    ArrayList<ProfileItem> mProfiles;
    @BindView(R.id.profile_list_view)
    ListView mListView;


    private ProfileAdapter.OnProfileItemClick mOnClickListener = new ProfileAdapter.OnProfileItemClick() {
        @Override
        public void onClick(View itemView, Integer itemId) {
            handleOnClick(itemId);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run here, before onViewCreated, because handleOnClick uses mNavigator.
        getFragmentComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is read once per view creation; nothing here rebuilds it if login state changes
        // while the view is shown.
        mProfiles = getPresenter().getSettingsProfileItem();
        mAdapter = new ProfileAdapter(mProfiles);
        mListView.setAdapter(mAdapter);
        mAdapter.setOnNextClickListener(mOnClickListener);
        setUpActionBar();
    }

    private void handleOnClick(Integer itemId) {
        // Unboxing a null itemId here would throw NullPointerException; an id with no matching
        // case is ignored. NOTIFICATIONS and LOCALIZATION both open the application settings.
        switch (itemId) {
            case ProfileSettingsPresenter.ACCOUNT_CONNECTION:
                mNavigator.navigateToProfileConnectionsFragment();
                break;
            case ProfileSettingsPresenter.NOTIFICATIONS:
                mNavigator.startApplicationSettings();
                break;
            case ProfileSettingsPresenter.PASSWORD_CHANGE:
                mNavigator.navigateToChangePasswordFragment();
                break;
            case ProfileSettingsPresenter.LOCALIZATION:
                mNavigator.startApplicationSettings();
                break;
            case ProfileSettingsPresenter.AGREEMENTS:
                // Agreements open as a web page at the URL taken from string resources.
                mNavigator.openWebPage(getString(R.string.profile_agreement_url));
                break;
        }
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.profile_settings_title);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported on each resume, not only on first creation.
        setAnalyticsScreenName("UserSettings");
        checkMedallia();
    }
}
