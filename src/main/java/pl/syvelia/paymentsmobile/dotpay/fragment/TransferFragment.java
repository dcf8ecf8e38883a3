/*
 * Shows the payment instructions for a transfer-style channel. It reads the current payment model
 * from AppSDK's data manager, takes the first instruction resource and the first instruction, and
 * branches on the resource's MIME type. That branch sets up a PDF download button, a dial button,
 * or a tappable channel row that posts a GoToBankSiteEvent. Instruction parameters become rows in
 * mainHolderLl through a ParamsAdapter whose clipboard callback copies a value and shows a toast,
 * and the "title" parameter is kept as orderId to name the downloaded PDF. The control button
 * restarts a loader that fetches the transaction status; a non-null result is stored in the data
 * manager and the hosting activity is replaced by PaymentResultActivity.
 */
package pl.syvelia.paymentsmobile.dotpay.fragment;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.List;

import pl.syvelia.paymentsmobile.dotpay.AppSDK;
import pl.syvelia.paymentsmobile.dotpay.Configuration;
import pl.syvelia.paymentsmobile.dotpay.R;
import pl.syvelia.paymentsmobile.dotpay.activity.PaymentResultActivity;
import pl.syvelia.paymentsmobile.dotpay.adapter.ParamsAdapter;
import pl.syvelia.paymentsmobile.dotpay.adapter.inflater.ParamsInflater;
import pl.syvelia.paymentsmobile.dotpay.enums.MimeType;
import pl.syvelia.paymentsmobile.dotpay.events.GoToBankSiteEvent;
import pl.syvelia.paymentsmobile.dotpay.events.OnClipboardListener;
import pl.syvelia.paymentsmobile.dotpay.loader.AsyncResult;
import pl.syvelia.paymentsmobile.dotpay.loader.TransactionStatusLoader;
import pl.syvelia.paymentsmobile.dotpay.model.Json.Instruction;
import pl.syvelia.paymentsmobile.dotpay.model.Json.InstructionResource;
import pl.syvelia.paymentsmobile.dotpay.model.Json.Operation;
import pl.syvelia.paymentsmobile.dotpay.model.Json.Param;
import pl.syvelia.paymentsmobile.dotpay.model.Json.PaymentResult;
import pl.syvelia.paymentsmobile.dotpay.model.Json.Payment_instruction;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentModel;
import pl.syvelia.paymentsmobile.dotpay.utils.AnimationHelper;
import pl.syvelia.paymentsmobile.dotpay.utils.Clipboard;
import pl.syvelia.paymentsmobile.dotpay.utils.ResourcesHelper;
import pl.syvelia.paymentsmobile.dotpay.utils.ViewHelper;

public class TransferFragment extends Fragment {

    /**
     * Name of the instruction parameter whose value becomes orderId, and so the PDF file name.
     */
    private static final String PARAM_TITLE = "title";

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult to resume a pending
     * PDF download.
     */
    private static final int PERMISSIONS_REQ_CODE = 111;
    LinearLayout channelHolder;
    LinearLayout mainHolderLl;
    TextView infoPaymentText;
    Button transactionPaymentBtn;
    ImageView channelImage;
    TextView iconTv;

    Button ctrlButton;

    PaymentModel paymentModel;
    /**
     * Stays null until getOrderIdFromInstruction finds a "title" param; without one, the
     * concatenation in writeFileToExternalStorage yields "null.pdf".
     */
    private String orderId;
    /**
     * Saved by downloadPDF so onRequestPermissionsResult can start the same download after the
     * permission dialog returns.
     */
    private InstructionResource instructionResource;

    public static TransferFragment newInstance() {
        return new TransferFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout_* attributes on the XML root are not resolved
        // against a container.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.dpsdk_fragment_e_transfer_view, null);
        // Order matters: initView binds the fields that setStyle, setButtonListener and
        // populateParamsView then use.
        initView(view);
        setStyle();
        setButtonListener(ctrlButton);
        populateParamsView();
        return view;
    }

    private void initView(ViewGroup view) {
        channelHolder = (LinearLayout) view.findViewById(R.id.channelHolder);
        mainHolderLl = (LinearLayout) view.findViewById(R.id.mainHolderLl);
        infoPaymentText = (TextView) view.findViewById(R.id.infoPaymentText);
        transactionPaymentBtn = (Button) view.findViewById(R.id.transactionPaymentBtn);
        channelImage = (ImageView) view.findViewById(R.id.imageIcon);
        iconTv = (TextView) view.findViewById(R.id.brandNameTv);
        // The control button lives inside the included navigation button layout
        ctrlButton = (Button) view.findViewById(R.id.dpsdk_navigation_button).findViewById(R.id.ctrlButton);
    }

    private void setStyle() {
        // Both buttons take the same configured text colour and background resource.
        transactionPaymentBtn.setTextColor(ResourcesHelper.getColor(getActivity(), Configuration.getButtonTitleTextColor()));
        ctrlButton.setTextColor(ResourcesHelper.getColor(getActivity(), Configuration.getButtonTitleTextColor()));

        ResourcesHelper.setButtonStyle(transactionPaymentBtn, Configuration.getButtonBackgroundColorResource());
        ResourcesHelper.setButtonStyle(ctrlButton, Configuration.getButtonBackgroundColorResource());
    }

    private void populateParamsView() {
        // Cached in the field so initChannelHolder can read the last selected channel after the
        // view type is chosen.
        this.paymentModel = AppSDK.getInstance().getDataManager().getPaymentModel();
        Payment_instruction paymentInstruction = paymentModel.getPaymentInstructionResult().getPaymentInstruction();
        // Only the first resource is used; an empty resource list throws IndexOutOfBoundsException
        // here.
        InstructionResource resource = paymentInstruction.getInstructionResources().get(0);
        List<Instruction> instruction = paymentInstruction.getInstruction();
        // The parsed MIME type of that resource decides which button setup runs.
        determineTransactionVieType(resource, resource.parseMimeType(), instruction);
        initChannelHolder();
    }

    private void initChannelHolder() {
        String logo = paymentModel.getLastSelectedChannel().getLogo();
        String name = paymentModel.getLastSelectedChannel().getName();

        // Picasso loads the logo asynchronously into channelImage.
        Picasso.get().load(logo).into(channelImage);
        iconTv.setText(name);
    }

    private void determineTransactionVieType(InstructionResource resource, MimeType mimeType, List<Instruction> instruction) {
        // Any other MIME type skips button setup, instruction text and parameter rows; only the
        // channel logo and name are filled in.
        switch(mimeType) {
            case APPLICATION_PDF: {
                initPdfTypeView(resource);
                initPaymentParamView(instruction, false);
                break;
            }
            case TEXT_HTML: {
                initTextHtmlTypeView();
                // HTML channels pass true as the inflater's textHtml flag; the PDF and phone types
                // pass false.
                initPaymentParamView(instruction, true);
                break;
            }
            case TEL: {
                initTelTypeView(resource);
                initPaymentParamView(instruction, false);
                break;
            }
            default: break;
        }
    }

    private void initPaymentParamView(List<Instruction> instruction, boolean textHtml) {
        // Only the first instruction is shown: its text heads the section and its params become
        // rows.
        Instruction instructionEl = instruction.get(0);
        infoPaymentText.setText(instructionEl.getText());
        getOrderIdFromInstruction(instruction);
        // The inflater receives onClipboardListener so a row can hand its value back for copying.
        ParamsAdapter adapter = new ParamsAdapter(new ParamsInflater(getActivity(), onClipboardListener, textHtml), getActivity());
        populateInstructionSection(instructionEl, mainHolderLl, adapter);
    }

    private void initTelTypeView(InstructionResource resource) {
        initTelTransactionBtn(R.string.dpsdk_call_btn_info);
        // makeCall only attaches the listener; the dialer opens only when the button is tapped.
        makeCall(resource, transactionPaymentBtn);
        ViewHelper.setVisible(channelHolder, true);
    }

    private void initTextHtmlTypeView() {
        initTextHtmlTransactionBtn();
        // For HTML the transaction button is hidden and the whole channel row becomes the action.
        setChannelHolderListener(channelHolder);
    }

    private void initPdfTypeView(InstructionResource resource) {
        // Only attaches the click listener; nothing downloads until the button is tapped.
        downloadPDF(resource, transactionPaymentBtn);
        initPdfTransactionBtn();
        ViewHelper.setVisible(channelHolder, true);
    }

    private void initTelTransactionBtn(int stringResId) {
        transactionPaymentBtn.setText(stringResId);
        transactionPaymentBtn.setVisibility(View.VISIBLE);
    }

    private void initTextHtmlTransactionBtn() {
        transactionPaymentBtn.setVisibility(View.GONE);
        channelHolder.setVisibility(View.VISIBLE);
    }

    private void initPdfTransactionBtn() {
        transactionPaymentBtn.setText(R.string.dpsdk_download_btn_info);
        transactionPaymentBtn.setVisibility(View.VISIBLE);
    }

    private void getOrderIdFromInstruction(List<Instruction> instruction) {
        List<Param> params = instruction.get(0).getParams();
        // Scans every param without breaking, so if "title" appears more than once the last value
        // wins.
        for (Param item : params) {
            if (item.getName().equals(PARAM_TITLE)) {
                orderId = item.getValue();
            }
        }
    }

    /**
     * A field initializer, so the listener exists before onCreateView passes it to ParamsInflater.
     */
    OnClipboardListener onClipboardListener = new OnClipboardListener() {
        @Override
        public void onSelectClipboardIcon(String userInput) {
            copyUserInput(userInput);
        }
    };

    private void copyUserInput(String userInput) {
        // Casts the system service to the android.text.ClipboardManager type that Clipboard wraps.
        Clipboard clipboard = new Clipboard((ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE));
        clipboard.save(userInput);
        informUser(userInput);
    }

    private void informUser(String userInput) {
        // The string resource is a format pattern; the copied value is substituted into it.
        String info = String.format(getContext().getString(R.string.dpsdk_InputSavedInClipboard), userInput);
        Toast.makeText(getContext(), info, Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills the adapter first, then asks it for each row view in order and appends it to the
     * holder.
     */
    private static void populateInstructionSection(Instruction instruction, LinearLayout tableRowsHolderBoxLl, ParamsAdapter adapter) {
        for (Param item : instruction.getParams()) {
            adapter.add(item);
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView gives a fresh view per row, since each row is added permanently
            // to a LinearLayout rather than recycled.
            View listItem = adapter.getView(i, null, null);
            tableRowsHolderBoxLl.addView(listItem);
        }
    }

    private void makeCall(final InstructionResource resource, Button makeCallBtn) {
        makeCallBtn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                Uri number = Uri.parse(resource.getUrl());
                Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                startActivity(callIntent);
            }
        });
    }

    private void downloadPDF(final InstructionResource instructionResource, Button dowloadPdfBtn) {
        this.instructionResource = instructionResource;
        dowloadPdfBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runtime permissions exist from API 23; on older versions the download starts at
                // once.
                if (Build.VERSION.SDK_INT >= 23) {
                    int permissionCheckRead = getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                    int permissionCheckWrite = getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    if (permissionCheckRead == PackageManager.PERMISSION_GRANTED &&
                            permissionCheckWrite == PackageManager.PERMISSION_GRANTED) {
                        writeFileToExternalStorage(instructionResource);
                    } else {
                        // The download resumes in onRequestPermissionsResult once the user grants;
                        // a denial ends the flow without a message.
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQ_CODE);
                    }
                } else {
                    writeFileToExternalStorage(instructionResource);
                }
            }
        });
    }

    private void writeFileToExternalStorage(InstructionResource instructionResource) {
        // The toast appears before enqueueing; DownloadManager then fetches in the background and
        // posts a notification when done.
        Toast.makeText(getActivity(), getActivity().getString(R.string.dpsdk_file_downloading_info), Toast.LENGTH_LONG).show();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(instructionResource.getUrl()));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saved to the public Downloads directory as orderId plus ".pdf".
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, orderId + ".pdf");
        DownloadManager manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, matching the single permission requested in
        // downloadPDF.
        if (requestCode == PERMISSIONS_REQ_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                writeFileToExternalStorage(instructionResource);
            }
        }
    }

    private void setChannelHolderListener(LinearLayout channelHolder) {
        channelHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation to the bank site is left to whichever EventBus subscriber handles
                // GoToBankSiteEvent.
                EventBus.getDefault().post(new GoToBankSiteEvent());
            }
        });
    }

    private void setButtonListener(Button button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTransactionStatus();
            }
        });
    }

    private void getTransactionStatus() {
        // restartLoader with id 0 discards any earlier status load, so each tap starts a fresh
        // query instead of getting a cached result.
        getActivity().getSupportLoaderManager().restartLoader(0, null, transactionStatusCallback);
    }

    private LoaderManager.LoaderCallbacks<AsyncResult<PaymentResult, Exception>> transactionStatusCallback = new LoaderManager.LoaderCallbacks<AsyncResult<PaymentResult, Exception>>() {
        @Override
        public Loader<AsyncResult<PaymentResult, Exception>> onCreateLoader(int id, Bundle args) {
            // Reads the model afresh from the data manager; the operation's token and number
            // identify the transaction to query.
            PaymentModel paymentModel = AppSDK.getInstance().getDataManager().getPaymentModel();
            Operation operation = paymentModel.getPaymentInstructionResult().getPaymentInstruction().getOperation();
            return new TransactionStatusLoader(getActivity(), paymentModel.getRecipientId(), operation.getToken(), operation.getNumber(), paymentModel.getLanguage());
        }

        @Override
        public void onLoadFinished(Loader<AsyncResult<PaymentResult, Exception>> loader, final AsyncResult<PaymentResult, Exception> result) {
            // On an exception the loader is reset, but execution still continues to the data check
            // below.
            if ((result.getException()) != null) {
                loader.reset();
            }
            final PaymentResult paymentResult = result.getData();
            // A null payment result resets the loader and leaves the user on this screen to tap
            // again.
            if (paymentResult == null) {
                loader.reset();
            } else {
                // Posting an empty message defers the model update and activity switch until after
                // onLoadFinished returns, running them on the calling thread's looper.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        AppSDK.getInstance().getDataManager().setPaymentResult(paymentResult);
                        handleFinalStatus();
                    }
                }.sendEmptyMessage(1);
            }
        }

        @Override
        public void onLoaderReset(Loader<AsyncResult<PaymentResult, Exception>> arg0) {
        }
    };

    private void handleFinalStatus() {
        startPaymentResultActivity();
    }

    private void startPaymentResultActivity() {
        // The hosting activity is asked to finish first; getActivity() is still used afterwards in
        // this call to start the result activity and apply the transition.
        getActivity().finish();
        startActivity(new Intent(getActivity(), PaymentResultActivity.class));
        // Applies a right-to-left transition to the newly started activity.
        AnimationHelper.startAnimatedActivity(getActivity(), AnimationHelper.AnimationDirection.RIGHT_LEFT);
    }
}
