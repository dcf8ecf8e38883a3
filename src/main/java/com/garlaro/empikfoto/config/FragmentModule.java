/*
 * Holds the fragment it was built with and exposes it, and its host activity cast to BaseActivity,
 * as fragment-scoped bindings, so each is resolved once per fragment component.
 */
package com.garlaro.empikfoto.config;

import androidx.fragment.app.Fragment;

import com.garlaro.empikfoto.config.di.FragmentScope;
import com.garlaro.empikfoto.ui.base.BaseActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the fragment and its hosting activity to the fragment-scoped graph. One module instance
 * is created per fragment.
 */
@Module
public class FragmentModule {

    /**
     * Not null-checked; provideFragment returns whatever the constructor received.
     */
    private Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        mFragment = fragment;
    }

    @FragmentScope
    @Provides
    Fragment provideFragment() {
        return mFragment;
    }

    @FragmentScope
    @Provides
    BaseActivity provideFragmentHostingActivity() {
        // The fragment must be attached to a BaseActivity when this is first asked for.
        return ((BaseActivity) mFragment.getActivity());
    }
}
