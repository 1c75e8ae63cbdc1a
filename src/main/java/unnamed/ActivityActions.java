package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.dravenex.hsend.MainActivity;
import com.dravenex.hsend.core.NativeBridge;

/**
 * Runs one fixed action on the activity, chosen by index; any index not listed falls to the
 * default case.
 */
public final class ActivityActions implements ClickHandler {
	public final int index;
	public final MainActivity activity;

	public ActivityActions(MainActivity activity, int i) {
		index = i;
		this.activity = activity;
	}

	@Override
	public final Object invoke() {
		int i = index;
		MainActivity activity = this.activity;
		switch (i) {
			case 0:
				activity.reportFullyDrawn();
				return Unit.INSTANCE;
			case 1:
				return new FullyDrawnReporter(activity.fullyDrawnExecutor, new ActivityActions(activity, 0));
			case 2:
				return new ViewModelFactory(activity.getApplication(), activity, activity.getIntent() != null ? activity.getIntent().getExtras() : null);
			case 3:
				OnBackPressedDispatcher created = new OnBackPressedDispatcher(new ActivityCallback(4, activity));
				// Below API 33 the callback is created and returned but never registered.
				if (Build.VERSION.SDK_INT < 33) {
				} else {
					Looper looper = Looper.myLooper();
					Looper looper2 = Looper.getMainLooper();
					// Registration runs directly on the main thread; from any other thread it is
					// posted to the main looper and runs later.
					if (Intrinsics.equal(looper, looper2)) {
						activity.lifecycleRegistry.addObserver(new ResultBinder(created, activity));
					} else {
						Handler handler = new Handler(Looper.getMainLooper());
						LaunchTask launchTask = new LaunchTask(1, activity, created);
						handler.post(launchTask);
					}
				}
				return created;
			case 4:
				final TransferViewModel viewModel = activity.getViewModel();
				// Each pass rereads the state and rebuilds the update from it; the loop ends only
				// when compareAndSet returns true for that pair.
				while (true) {
					MutableUiState flow = viewModel.uiState;
					Object prev = flow.getValue();
					TransferState next = TransferState.copy((TransferState) prev, null, null, null, false, 0, null, null, false, null, null, null, null, null, null, null, null, null, null, false, null, 2093055);
					if (flow.compareAndSet(prev, next)) break;
				}
				return Unit.INSTANCE;
			case 5:
				final TransferViewModel model = activity.getViewModel();
				while (true) {
					MutableUiState flow = model.uiState;
					Object prev = flow.getValue();
					TransferState next = TransferState.copy((TransferState) prev, null, null, null, false, 0, null, null, false, null, null, null, null, null, null, null, null, null, null, false, null, 2080767);
					if (flow.compareAndSet(prev, next)) break;
				}
				return Unit.INSTANCE;
			case 6:
				final TransferViewModel manager = activity.getViewModel();
				final Object lock = manager.transferLock;
				// This is the same lock that history removal in ActivityHandlers takes, so the
				// saved history and the state update never interleave with it.
				synchronized (lock) {
					manager.preferenceStore.saveHistory(EmptyList.INSTANCE);
					while (true) {
						MutableUiState flow = manager.uiState;
						Object prev = flow.getValue();
						TransferState next = TransferState.copy((TransferState) prev, null, null, null, false, 0, null, null, false, null, null, null, null, null, null, EmptyList.INSTANCE, null, null, null, false, null, 2064383);
						if (flow.compareAndSet(prev, next)) break;
					}
				}
				return Unit.INSTANCE;
			case 7:
				activity.getViewModel().clearTransfer();
				return Unit.INSTANCE;
			case 8:
				activity.getViewModel().acceptIncoming(true);
				return Unit.INSTANCE;
			case 9:
				activity.getViewModel().acceptIncoming(false);
				return Unit.INSTANCE;
			case 10:
				final TransferViewModel v = activity.getViewModel();
				MutableUiState stateFlow = v.uiState;
				TransferState f = (TransferState) stateFlow.getValue();
				TransferRecord record = f.transfer;
				// No record means nothing to cancel, and the state is left as it is.
				if (record != null) {
					if (record.receiving) {
						final long serverHandle = v.serverHandle;
						// A handle of 0 or less skips the native cancel, but the record is still
						// marked CANCELLED and the notification stopped.
						if (serverHandle > 0L) {
							NativeBridge.INSTANCE.nativeCancelServerSession(serverHandle, record.sessionId);
						}
						while (true) {
							Object prev = stateFlow.getValue();
							TransferRecord pimpam = TransferRecord.copy(record, null, SessionOutcome.CANCELLED, null, System.currentTimeMillis(), null, 0L, 1759);
							TransferState next = TransferState.copy((TransferState) prev, null, null, null, false, 0, null, null, false, null, null, null, pimpam, null, null, null, null, null, null, false, null, 2093055);
							if (stateFlow.compareAndSet(prev, next)) break;
						}
						Context con = v.context;
						NotificationHelper.dismiss(con);
					} else {
						// For an inactive record only a positive cancel token reaches native code;
						// the UI state is not touched.
						long sucki = v.cancelToken.get();
						if (sucki > 0L) {
							NativeBridge.INSTANCE.nativeCancelToken(sucki);
						}
					}
				}
				return Unit.INSTANCE;
			case 11:
				activity.getViewModel().setMode(AppMode.RECEIVE);
				return Unit.INSTANCE;
			case 12:
				activity.getViewModel().setMode(AppMode.SEND);
				return Unit.INSTANCE;
			case 13:
				activity.getViewModel().setMode(AppMode.SETTINGS);
				return Unit.INSTANCE;
			case 14:
				final TransferViewModel target = activity.getViewModel();
				CoroutineScope scope = CoroutineLaunchers.appScope(target);
				CoroutineLaunchers.launch(scope, IoDispatcher.INSTANCE, new NetworkDiscoveryJob(target, null, 1), 2);
				return Unit.INSTANCE;
			case 15:
				TransferViewModel.applySettingsWithDefaults(activity.getViewModel(), new IndexedUpdate(12), 6);
				return Unit.INSTANCE;
			case 16:
				activity.getViewModel().clearTransfer();
				return Unit.INSTANCE;
			default:
				return MainCallbacks.resetSaveFolder(activity);
		}
	}
}
