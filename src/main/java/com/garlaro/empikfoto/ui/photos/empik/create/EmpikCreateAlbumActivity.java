/*
 * Screen where the user types a name for a new album and saves it. The save button disables the
 * input and passes the name to the presenter. The presenter answers through the CreateView
 * callbacks: success finishes the screen with RESULT_OK, and failure turns the input back on and
 * shows a message. The typed name is kept across recreation through the @State field.
 */
package com.garlaro.empikfoto.ui.photos.empik.create;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.exceptions.EmptyNameException;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.widget.CustomTextInputLayout;

import icepick.State;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(EmpikCreateAlbumPresenter.class)
public class EmpikCreateAlbumActivity extends BaseActivity<EmpikCreateAlbumPresenter> implements CreateView
{
	@Inject
	Navigator mNavigator;

	@BindView(R.id.new_album_name)
	CustomTextInputLayout mEditText;

	@BindView(R.id.toolbar)
	Toolbar mToolbar;

	@BindView(R.id.toolbar_save)
	Button mSaveButton;

	@State
	String mAlbumName;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Injection sets mNavigator, which onCreateAlbumSuccess needs later.
		getActivityComponent().inject(this);

		// A name that was already set, such as one from saved state, is put back into the input
		// field.
		if (mAlbumName != null)
		{
			mEditText.setText(mAlbumName);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		// The current text is read before super runs, so the state being saved holds what was
		// typed.
		mAlbumName = mEditText.getText().toString();

		super.onSaveInstanceState(outState);
	}

	@Override
	protected String getScreenTitle()
	{
		return getString(R.string.create_album_title);
	}

	@Override
	public int getTextViewId()
	{
		return R.id.firebase;
	}

	@Override
	public int getContentResId()
	{
		return 0;
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.activity_empik_create_album;
	}

	@OnClick(R.id.toolbar_save)
	@SuppressWarnings("UnusedDeclaration")
	public void onSaveButtonClicked()
	{
		// Input and button stay disabled while the request runs. Only onCreateAlbumFailed turns
		// them back on, so a second save cannot start in the meantime.
		disableButtonAndEditText();

		mAlbumName = mEditText.getText().toString();

		getPresenter().createAlbum(mAlbumName);
	}

	@Override
	public void onCreateAlbumSuccess()
	{
		logAnalyticsEvent("created_album", null);
		// RESULT_OK tells the caller that an album was created, so the caller can refresh.
		mNavigator.finishActivityWithResult(Activity.RESULT_OK);
	}

	@Override
	public void onCreateAlbumFailed(Throwable e)
	{
		enableButtonAndEditText();

		// An EmptyNameException shows the empty-name message. Any other error shows the connection
		// message, and so does null, which the presenter sends when creation returns false.
		if (e instanceof EmptyNameException)
		{
			showErrorView(mToolbar, getString(R.string.create_album_empty_name));
		}
		else
		{
			showErrorView(mToolbar, getString(R.string.common_connection_error));
		}
	}

	private void disableButtonAndEditText()
	{
		mEditText.setEnabled(false);
		mSaveButton.setEnabled(false);
	}

	private void enableButtonAndEditText()
	{
		mEditText.setEnabled(true);
		mSaveButton.setEnabled(true);
	}

	@Override
	public void onResume()
	{
		super.onResume();

		setAnalyticsScreenName("CreateNewAlbum");
	}
}
