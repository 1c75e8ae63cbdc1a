package unnamed;

import com.dravenex.hsend.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The callbacks MainContent hands to its screens and sheets, chosen by kind. No argument: 0 = set
 * the MutableValue target to value (open or close a sheet), 1 = show value as the status message,
 * 2 = open the apps picker (value: the sheet state) and load the installed apps into target in the
 * background, 3 = call the one-argument callback target with value. One argument: 10 = the PIN
 * typed for the PinPrompt target (send again with it). Two arguments: 20 = accept or skip one file
 * of the incoming transfer, 21 = set the web mode and its PIN, 22 = the background part of kind 2.
 * resetSaveFolder is the Settings "Reset" of the save folder (ActivityActions' default index, 17).
 */
public final class MainCallbacks implements ClickHandler, SettingsUpdate, Function2 {
    public final MainActivity activity;
    public final Object target;
    public final Object value;
    public final int kind;

    public MainCallbacks(MainActivity activity, Object target, Object value, int kind) {
        this.activity = activity;
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    public static Object resetSaveFolder(MainActivity activity) {
        TransferViewModel.applySettingsWithDefaults(activity.getViewModel(), new DocumentUpdate(21, null, null), 6);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((MutableValue) target).setValue(value);
                break;
            case 1:
                activity.getViewModel().setStatusMessage((String) value);
                break;
            case 3:
                ((Function1) target).invoke(value);
                break;
            default:
                ((MutableValue) value).setValue(3);
                ((MutableValue) target).setValue(null);
                TransferViewModel viewModel = activity.getViewModel();
                CoroutineLaunchers.launch(CoroutineLaunchers.appScope(viewModel), IoDispatcher.INSTANCE,
                        new MainCallbacks(activity, target, null, 22), 2);
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object pin) {
        activity.getViewModel().sendToDevice(((PinPrompt) target).device, (String) pin);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        TransferViewModel viewModel = activity.getViewModel();
        switch (kind) {
            case 20:
                MutableUiState uiState = viewModel.uiState;
                while (true) {
                    Object prev = uiState.getValue();
                    PendingUpload upload = ((TransferState) prev).pendingUpload;
                    if (upload == null) {
                        break;
                    }
                    List<PendingFile> files = new ArrayList<>();
                    for (PendingFile file : upload.files) {
                        files.add(!file.id.equals(first) ? file : new PendingFile(file.id, file.name, file.size, file.fileType,
                                file.sha256, file.preview, file.modified, (Boolean) second));
                    }
                    PendingUpload next = new PendingUpload(upload.sessionId, upload.senderAlias, upload.senderIp, upload.senderModel,
                            upload.senderType, upload.senderFingerprint, files);
                    if (uiState.compareAndSet(prev, TransferState.copy((TransferState) prev, null, null, null, false, 0, null, null, false, null,
                            null, null, null, next, null, null, null, null, null, false, null, 2088959))) {
                        break;
                    }
                }
                break;
            case 21:
                viewModel.setWebMode((WebMode) first, (String) second);
                break;
            default:
                ((MutableValue) target).setValue(SearchItem.installedApps(activity));
                break;
        }
        return Unit.INSTANCE;
    }
}
