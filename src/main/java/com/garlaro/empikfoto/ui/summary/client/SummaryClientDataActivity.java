/*
 * Android screen where the user enters first name, surname and phone number. createActivity opens
 * it with optional existing ClientData, which prefills the three inputs. On save, the raw text
 * goes to the presenter for validation, and the presenter answers through onValidationSuccess or
 * onValidationError. On success the phone text is split into prefix and number, a new ClientData
 * is built, and the screen finishes with RESULT_OK, returning that data under POINT_CLIENT_DATA.
 * On failure, error messages appear on the matching inputs.
 */
package com.garlaro.empikfoto.ui.summary.client;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.exceptions.BaseSummaryValidationException;
import com.garlaro.empikfoto.domain.exceptions.ClientDataValidationException;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.summary.BaseSummaryDataActivity;
import com.garlaro.empikfoto.ui.summary.model.ClientData;
import com.garlaro.empikfoto.ui.widget.CustomTextInputLayout;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(SummaryClientDataPresenter.class)
public class SummaryClientDataActivity extends BaseSummaryDataActivity<SummaryClientDataPresenter> implements ClientDataView {

    public static final String CLIENT_DATA_KEY = "clientDataKey";
    /**
     * Key under which the validated ClientData is returned in the result Intent.
     */
    public static final String POINT_CLIENT_DATA = "pointUserData";

    @BindView(R.id.summary_client_data_name)
    CustomTextInputLayout mName;

    @BindView(R.id.summary_client_data_surname)
    CustomTextInputLayout mSurname;

    @BindView(R.id.summary_client_data_phone_number)
    CustomTextInputLayout mPhoneNumber;

    @BindView(R.id.summary_client_data_save)
    Button button;

    @Inject
    Navigator mNavigator;

    Boolean mErrorOccurred = false;
    ClientData mClientData;

    /**
     * clientData may be null. onCreate then reads null back, and fillFormWithData leaves the
     * inputs empty.
     */
    public static Intent createActivity(Context context, ClientData clientData) {
        Intent clientDataActivity = new Intent(context, SummaryClientDataActivity.class);
        clientDataActivity.putExtra(CLIENT_DATA_KEY, clientData);

        return clientDataActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mNavigator, which onValidationSuccess later uses to finish the screen.
        getActivityComponent().inject(this);

        mPhoneNumber.setInputType(InputType.TYPE_CLASS_PHONE);
        mPhoneNumber.setTextWatcher(getString(R.string.summary_phone_number));
        // Phone formatting on focus change uses the language from the presenter's user settings.
        mPhoneNumber.setOnFocusChangeListener(
                getPhoneNumberOnFocusChangeListener(
                        mPhoneNumber,
                        getPresenter().getUserSettings().getLanguage()
                )
        );

        // Requires the launching Intent to carry extras, as createActivity ensures. It runs after
        // super.onCreate, so it replaces any value set there.
        mClientData = getIntent().getExtras().getParcelable(CLIENT_DATA_KEY);

        // The fields are filled before the cursors move, so each cursor ends up after the
        // prefilled text.
        fillFormWithData();
        moveCursors();
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.summary_client_data_title);
    }

    @OnClick(value = {R.id.summary_client_data_save, R.id.summary_client_data_save_in_scroll})
    public void onSaveButtonClicked() {
        String name = mName.getText().toString();
        String surname = mSurname.getText().toString();
        String phoneNumber = mPhoneNumber.getText().toString();

        // The fourth argument is the presenter's language value, which the presenter stores as its
        // country shortcut.
        getPresenter().validateBasicForm(
                name, surname, phoneNumber,
                getPresenter().getLanguage()
        );
    }

    @Override
    protected void fillFormWithData() {
        if (mClientData != null) {
            mName.setText(mClientData.name());
            mSurname.setText(mClientData.surname());
            mPhoneNumber.setText(mClientData.phone());
        }
    }

    @Override
    protected void moveCursors() {
        mName.moveCursorToLastCharacter();
        mSurname.moveCursorToLastCharacter();
        mPhoneNumber.moveCursorToLastCharacter();
    }

    @Override
    public void onValidationSuccess() {
        hideKeyboard();

        String fullPhoneNumber = mPhoneNumber.getText().toString();
        // Base class helpers split the entered phone text into a prefix and the remaining number,
        // so the result keeps them in separate fields.
        String prefix = getPrefix(fullPhoneNumber, getPresenter().getLanguage(), getPresenter().getCountryShortcut());
        String phoneNumber = getPhoneNumber(fullPhoneNumber);

        mClientData = ClientData.builder()
                .name(mName.getText().toString())
                .surname(mSurname.getText().toString())
                .phone(phoneNumber)
                .phonePrefix(prefix)
                .build();

        Intent data = new Intent();
        data.putExtra(POINT_CLIENT_DATA, mClientData);

        // RESULT_OK with this Intent hands the new ClientData back to the screen that started this
        // one for a result.
        mNavigator.finishActivityWithResult(RESULT_OK, data);
    }

    @Override
    public void onValidationError(Throwable error) {
        // Only validation exceptions produce field errors. Any other Throwable is ignored and
        // leaves the form as it was.
        if (error instanceof BaseSummaryValidationException) {
            BaseSummaryValidationException baseSummaryValidationException = (BaseSummaryValidationException) error;

            // Empty and invalid phone are exclusive: an empty phone gets the default error, an
            // invalid one the wrong-format text.
            if (baseSummaryValidationException.isPhoneNumberEmpty()) {
                setErrorMessage(mPhoneNumber);
            } else if (baseSummaryValidationException.isPhoneNumberInvalid()) {
                setErrorMessage(mPhoneNumber, getString(R.string.summary_wrong_format));
            }

            // Name and surname are checked independently of each other and of the phone. For
            // example, an exception with an empty name, an empty surname and an invalid phone
            // marks all three inputs.
            if (error instanceof ClientDataValidationException) {
                ClientDataValidationException clientDataValidationException = (ClientDataValidationException) error;

                if (clientDataValidationException.isNameEmpty()) {
                    setErrorMessage(mName);
                }

                if (clientDataValidationException.isSurnameEmpty()) {
                    setErrorMessage(mSurname);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setAnalyticsScreenName("CartPickupInfo");
    }

    @Override
    public int getContentResId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_summary_client_data;
    }

    @Override
    public int getTextViewId() {
        return R.id.firebase;
    }

    /**
     * Both save ids are bound to onSaveButtonClicked, so either button starts validation.
     */
    @Override
    protected int getBottomButtonId() {
        return R.id.summary_client_data_save;
    }

    @Override
    protected int getBottomButtonInScrollId() {
        return R.id.summary_client_data_save_in_scroll;
    }
}
