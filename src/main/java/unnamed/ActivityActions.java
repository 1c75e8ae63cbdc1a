/*
 * Runs one activity-level action chosen by the index fixed at construction, always against the
 * held MainActivity. Branches 1 to 3 build and return an object: a fully-drawn reporter, a
 * view-model factory or a back-press dispatcher. The other branches act on the activity's
 * TransferViewModel and return Unit. Several of them change uiState directly by copying the
 * current TransferState and retrying compareAndSet until no other writer got in between. Branch 1
 * wraps a new index-0 instance, so its callback comes back through this same class.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.dravenex.hsend.MainActivity;
import com.dravenex.hsend.core.NativeBridge;

public final class ActivityActions implements ClickHandler {
	/**
	 * Selects the branch of invoke() and never changes for the life of the instance.
	 */
	public final int index;
	public final MainActivity activity;

	public ActivityActions(MainActivity activity, int index) {
		this.index = index;
		this.activity = activity;
	}

	@Override
	public final Object invoke() {
		MainActivity activity = this.activity;
		switch (index) {
			case 0:
				activity.reportFullyDrawn();
				return Unit.INSTANCE;
			case 1:
				// The reporter gets an index-0 instance as its callback, so when it fires, case 0
				// calls the activity's reportFullyDrawn().
				return new FullyDrawnReporter(activity.fullyDrawnExecutor, new ActivityActions(activity, 0));
			case 2:
				// The intent's extras are passed as defaults, or null when the activity has no
				// intent.
				return new ViewModelFactory(activity.getApplication(), activity, activity.getIntent() != null ? activity.getIntent().getExtras() : null);
			case 3:
				OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(new ActivityCallback(4, activity));
				// Below API 33 the dispatcher is created and returned but never registered.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
				} else {
					Looper currentLooper = Looper.myLooper();
					Looper mainLooper = Looper.getMainLooper();
					// On the main looper the observer is added at once. From any other thread,
					// LaunchTask is posted to a main-thread Handler, so the registration happens
					// later, after this method has already returned the dispatcher.
					if (Intrinsics.equal(currentLooper, mainLooper)) {
						activity.lifecycleRegistry.addObserver(new ResultBinder(dispatcher, activity));
					} else {
						Handler handler = new Handler(Looper.getMainLooper());
						LaunchTask launchTask = new LaunchTask(1, activity, dispatcher);
						handler.post(launchTask);
					}
				}
				return dispatcher;
			case 4:
				final TransferViewModel viewModel = activity.getViewModel();
				// Each pass rereads the state and rebuilds the update from it; the loop ends only
				// when compareAndSet returns true for that pair.
				while (true) {
					MutableUiState flow = viewModel.uiState;
					Object prev = flow.getValue();
					// Cases 4 and 5 differ only in the final int passed to copy; all other
					// arguments are null, false or 0.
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
				final TransferViewModel historyModel = activity.getViewModel();
				final Object lock = historyModel.transferLock;
				synchronized (lock) {
					// Storage is cleared first and uiState second, both under transferLock, so a
					// history edit that takes the same lock cannot fall between the two writes.
					historyModel.preferenceStore.saveHistory(EmptyList.INSTANCE);
					while (true) {
						MutableUiState flow = historyModel.uiState;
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
				final TransferViewModel cancelModel = activity.getViewModel();
				MutableUiState stateFlow = cancelModel.uiState;
				TransferState current = (TransferState) stateFlow.getValue();
				// With no active transfer record, cancel does nothing.
				TransferRecord record = current.transfer;
				if (record != null) {
					if (record.receiving) {
						final long serverHandle = cancelModel.serverHandle;
						// A server handle of 0 or below skips the native cancel, but the record is
						// still marked cancelled locally.
						if (serverHandle > 0L) {
							NativeBridge.INSTANCE.nativeCancelServerSession(serverHandle, record.sessionId);
						}
						while (true) {
							Object prev = stateFlow.getValue();
							// The cancelled copy comes from the record read before the loop, with
							// outcome CANCELLED and the current wall-clock time. On each retry it
							// replaces the transfer of whatever state is current.
							TransferRecord cancelled = TransferRecord.copy(record, null, SessionOutcome.CANCELLED, null, System.currentTimeMillis(), null, 0L, 1759);
							TransferState next = TransferState.copy((TransferState) prev, null, null, null, false, 0, null, null, false, null, null, null, cancelled, null, null, null, null, null, null, false, null, 2093055);
							if (stateFlow.compareAndSet(prev, next)) break;
						}
						// The notification is dismissed only after the state update has gone
						// through.
						NotificationHelper.dismiss(cancelModel.context);
					} else {
						// For an outgoing transfer only a positive cancel token reaches native
						// code; the UI state is not touched.
						long cancelToken = cancelModel.cancelToken.get();
						if (cancelToken > 0L) {
							NativeBridge.INSTANCE.nativeCancelToken(cancelToken);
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
				final TransferViewModel discoveryModel = activity.getViewModel();
				CoroutineScope scope = CoroutineLaunchers.appScope(discoveryModel);
				// Discovery runs as a coroutine on the IO dispatcher in the view model's scope, so
				// invoke() returns before it finishes.
				CoroutineLaunchers.launch(scope, IoDispatcher.INSTANCE, new NetworkDiscoveryJob(discoveryModel, null, 1), 2);
				return Unit.INSTANCE;
			case 15:
				TransferViewModel.applySettingsWithDefaults(activity.getViewModel(), new IndexedUpdate(12), 6);
				return Unit.INSTANCE;
			case 16:
				activity.getViewModel().clearTransfer();
				return Unit.INSTANCE;
			default:
				// Any index other than 0 to 16 ends here, and the helper's return value is passed
				// straight back.
				return MainCallbacks.resetSaveFolder(activity);
		}
	}
}
