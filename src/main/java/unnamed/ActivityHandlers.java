/*
 * Handles one-argument UI callbacks, choosing the branch by the index fixed at construction. Each
 * branch casts arg to the type it expects, such as String, Device, Uri, Boolean or Integer, so a
 * mismatched arg fails with ClassCastException. Most branches forward the value to the activity's
 * TransferViewModel, many as a settings update through applySettingsWithDefaults or applySettings.
 * Branches that edit lists in uiState copy the current TransferState and retry compareAndSet, and
 * some also write the change to the preference store. Every branch that returns normally returns
 * Unit, and any Throwable, checked ones included, leaves through sneakyThrow.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.dravenex.hsend.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ActivityHandlers implements SettingsUpdate {
	public final int index;
	public final MainActivity activity;

	public ActivityHandlers(MainActivity activity, int index) {
		this.index = index;
		this.activity = activity;
	}

	@Override
	public final Object invoke(Object arg) {
		try {
		MainActivity activity = this.activity;
		Object result;
		switch (index) {
			case 0:
				// Removes every history entry whose id equals arg, so duplicates of that id all
				// go. An id that matches nothing still rewrites storage and state with the same
				// entries.
				final String histEntryId = (String) arg;
				final TransferViewModel historyModel = activity.getViewModel();
				final Object historyLock = historyModel.transferLock;
				// Holding transferLock keeps the filter, the save and the state write together
				// against other holders of that lock, such as the clear-history action.
				synchronized (historyLock) {
					MutableUiState stateFlow = historyModel.uiState;
					Object current = stateFlow.getValue();
					TransferState state = (TransferState) current;
					List history = state.history;
					ArrayList remaining = new ArrayList();
					for (Object o : history) {
						HistoryEntry entry = (HistoryEntry) o;
						String entryId = entry.id;
						if (!entryId.equals(histEntryId)) {
							remaining.add(o);
						}
					}
					historyModel.preferenceStore.saveHistory(remaining);
					while (true) {
						MutableUiState flow = historyModel.uiState;
						Object prev = flow.getValue();
						// The list filtered from the state read before the loop is reused on every
						// retry.
						TransferState next = TransferState.copy((TransferState) prev, null, null, null, false, 0, null, null, false, null, null, null, null, null, null, remaining, null, null, null, false, null, 2064383);
						if (flow.compareAndSet(prev, next)) break;
					}
				}
				result = Unit.INSTANCE;
				return result;
			case 1:
				String removedItemId = (String) arg;
				final TransferViewModel selectionModel = activity.getViewModel();
				while (true) {
					MutableUiState flow = selectionModel.uiState;
					Object prev = flow.getValue();
					TransferState state = (TransferState) prev;
					List items = state.selectedItems;
					// Unlike the history case, the filter runs inside the retry loop, so a
					// concurrent change to selectedItems is read again and filtered again before
					// the next compareAndSet.
					ArrayList remaining = new ArrayList();
					for (Object o : items) {
						SelectedSendItem item = (SelectedSendItem) o;
						String itemId = item.itemId;
						if (!itemId.equals(removedItemId)) {
							remaining.add(o);
						}
					}
					TransferState next = TransferState.copy(state, null, null, null, false, 0, null, null, false, null, null, remaining, null, null, null, null, null, null, null, false, null, 2095103);
					if (flow.compareAndSet(prev, next)) {
						TransferState latest = (TransferState) flow.getValue();
						// After a successful removal, DOWNLOAD web mode starts a StateSyncTask on
						// the IO dispatcher; in other modes only the state changes.
						if (latest.webMode == WebMode.DOWNLOAD) {
							CoroutineScope scope = CoroutineLaunchers.appScope(selectionModel);
							CoroutineLaunchers.launch(scope, IoDispatcher.INSTANCE, new StateSyncTask(selectionModel, null, 3), 2);
						}
						result = Unit.INSTANCE;
						return result;
					}
				}
			case 2:
				String text = (String) arg;
				activity.getViewModel().sendText(text);
				result = Unit.INSTANCE;
				return result;
			case 3:
				String address = (String) arg;
				TransferViewModel probeModel = activity.getViewModel();
				String trimmedAddress = StringsKt.trim(address).toString();
				// An empty string after trimming starts no task.
				if (trimmedAddress.length() != 0) {
					CoroutineScope scope = CoroutineLaunchers.appScope(probeModel);
					// UpdateTask receives the trimmed text, so " host " becomes "host".
					CoroutineLaunchers.launch(scope, IoDispatcher.INSTANCE, new UpdateTask(probeModel, trimmedAddress, null, 2), 2);
				}
				result = Unit.INSTANCE;
				return result;
			case 4:
				SearchItem app = (SearchItem) arg;
				TransferViewModel appModel = activity.getViewModel();
				String appLabel = app.label;
				// Every character other than a letter, digit, dot, underscore or hyphen becomes an
				// underscore. For example, the label "My App!" with version 2 gives the file name
				// "My_App__v2.apk".
				Pattern unsafeChars = Pattern.compile("[^A-Za-z0-9._-]");
				String safeName = unsafeChars.matcher(appLabel).replaceAll("_");
				UUID uuid = UUID.randomUUID();
				// A random UUID is used as the item id, so adding the same app twice gives two
				// entries with different ids, each removable on its own by case 1.
				String newItemId = uuid.toString();
				String fileName = safeName + "_v" + app.version + ".apk";
				SelectedSendItem apkItem = new SelectedSendItem(Objects.requireNonNull(newItemId), fileName, app.size, "apk", "application/vnd.android.package-archive", null, app.path, null, null, 416);
				MutableUiState appFlow = appModel.uiState;
				while (true) {
					Object prev = appFlow.getValue();
					TransferState state = (TransferState) prev;
					TransferState next = TransferState.copy(state, null, null, null, false, 0, null, null, false, null, null, ListUtils.plus(state.selectedItems, apkItem), null, null, null, null, null, null, null, false, null, 2095103);
					if (appFlow.compareAndSet(prev, next)) break;
				}
				// The web mode is read from the state after the update, not from the state the
				// update was built from.
				TransferState latest = (TransferState) appFlow.getValue();
				if (latest.webMode == WebMode.DOWNLOAD) {
					CoroutineScope scope = CoroutineLaunchers.appScope(appModel);
					CoroutineLaunchers.launch(scope, IoDispatcher.INSTANCE, new StateSyncTask(appModel, null, 0), 2);
				}
				result = Unit.INSTANCE;
				return result;
			case 5:
				Device device = (Device) arg;
				// Toggles the device as a favorite by fingerprint: a matching favorite is removed,
				// otherwise a new one is added.
				String fingerprint = device.fingerprint;
				TransferViewModel manager = activity.getViewModel();
				MutableUiState favFlow = manager.uiState;
				List currentFavorites = ((TransferState) favFlow.getValue()).favorites;
				ArrayList favorites = new ArrayList(currentFavorites);
				// found stays -1 when no favorite has this fingerprint, and only the first match
				// is removed.
				int found = -1;
				for (int j = 0; j < favorites.size(); j++) {
					if (((Favorite) favorites.get(j)).fingerprint.equals(fingerprint)) {
						found = j;
						break;
					}
				}
				if (found >= 0) {
					favorites.remove(found);
				} else {
					// only the first endpoint of the device is stored
					PeerEndpoint endpoint = (PeerEndpoint) ListUtils.firstOrNull(device.channels);
					// When there is no endpoint, nothing is saved and the state is left unchanged.
					if (endpoint == null) {
						return Unit.INSTANCE;
					}
					// The endpoint's ip and port are stored, with useHttps true only for the HTTPS
					// protocol.
					favorites.add(new Favorite(fingerprint, device.alias, endpoint.ip, endpoint.port, endpoint.protocol == Protocol.HTTPS));
				}
				PreferenceStore store = manager.preferenceStore;
				// The whole list is serialized as a JSON array of objects with fingerprint, alias,
				// host, port and useHttps. It is stored as one string under "favorites", and
				// apply() writes it asynchronously.
				JSONArray array = new JSONArray();
				for (Object item : favorites) {
					Favorite favorite = (Favorite) item;
					JSONObject object = new JSONObject();
					object.put("fingerprint", favorite.fingerprint);
					object.put("alias", favorite.alias);
					object.put("host", favorite.host);
					object.put("port", favorite.port);
					object.put("useHttps", favorite.useHttps);
					array.put(object);
				}
				SharedPreferences prefs = (SharedPreferences) store.prefs;
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("favorites", array.toString());
				editor.apply();
				// The new list, built from the state read before the toggle, replaces the
				// favorites of whatever state is current on each retry.
				while (true) {
					Object before = favFlow.getValue();
					TransferState updated = TransferState.copy((TransferState) before, null, null, null, false, 0, null, null, false, null, favorites, null, null, null, null, null, null, null, null, false, null, 2096127);
					if (favFlow.compareAndSet(before, updated)) break;
				}
				result = Unit.INSTANCE;
				return result;
			case 6:
				Device targetDevice = (Device) arg;
				activity.getViewModel().sendToDevice(targetDevice, null);
				result = Unit.INSTANCE;
				return result;
			case 7:
				ThemeMode themeMode = (ThemeMode) arg;
				// Each settings branch wraps the cast value in an update object tagged with an
				// int. The trailing int passed to applySettingsWithDefaults is 2, 4 or 6 depending
				// on the branch.
				TransferViewModel.applySettingsWithDefaults(activity.getViewModel(), new ValueUpdate(24, themeMode), 6);
				result = Unit.INSTANCE;
				return result;
			case 8:
				Language language = (Language) arg;
				TransferViewModel.applySettingsWithDefaults(activity.getViewModel(), new ValueUpdate(27, language), 6);
				result = Unit.INSTANCE;
				return result;
			case 9:
				// A null arg fails when unboxed, so the Boolean and Integer branches need a
				// non-null value.
				boolean liquidGlass = (Boolean) arg;
				TransferViewModel.applySettingsWithDefaults(activity.getViewModel(), new FlagUpdate(0, liquidGlass), 6);
				result = Unit.INSTANCE;
				return result;
			case 10:
				List uris = (List) arg;
				activity.getViewModel().sendFiles(uris, true);
				result = Unit.INSTANCE;
				return result;
			case 11:
				boolean animations = (Boolean) arg;
				TransferViewModel.applySettingsWithDefaults(activity.getViewModel(), new FlagUpdate(3, animations), 6);
				result = Unit.INSTANCE;
				return result;
			case 12:
				String deviceName = (String) arg;
				// Device name, port and HTTPS changes call applySettings directly with both flags
				// true, not applySettingsWithDefaults.
				activity.getViewModel().applySettings(new StateUpdate(deviceName, 6), true, true);
				result = Unit.INSTANCE;
				return result;
			case 13:
				QuickSaveMode quickSave = (QuickSaveMode) arg;
				TransferViewModel.applySettingsWithDefaults(activity.getViewModel(), new ValueUpdate(25, quickSave), 6);
				result = Unit.INSTANCE;
				return result;
			case 14:
				String receivePin = (String) arg;
				TransferViewModel.applySettingsWithDefaults(activity.getViewModel(), new StateUpdate(receivePin, 7), 4);
				result = Unit.INSTANCE;
				return result;
			case 15:
				int port = (Integer) arg;
				activity.getViewModel().applySettings(new IntUpdate(port, 5), true, true);
				result = Unit.INSTANCE;
				return result;
			case 16:
				boolean useHttps = (Boolean) arg;
				activity.getViewModel().applySettings(new FlagUpdate(1, useHttps), true, true);
				result = Unit.INSTANCE;
				return result;
			case 17:
				boolean verifyChecksums = (Boolean) arg;
				TransferViewModel.applySettingsWithDefaults(activity.getViewModel(), new FlagUpdate(2, verifyChecksums), 4);
				result = Unit.INSTANCE;
				return result;
			case 18:
				final Uri uri = (Uri) arg;
				// A null Uri starts nothing; otherwise UriTransferJob runs on the IO dispatcher.
				if (uri != null) {
					TransferViewModel viewModel = activity.getViewModel();
					CoroutineScope scope = CoroutineLaunchers.appScope(viewModel);
					CoroutineLaunchers.launch(scope, IoDispatcher.INSTANCE, new UriTransferJob(viewModel, uri, null), 2);
				}
				result = Unit.INSTANCE;
				return result;
			case 19:
				String multicastGroup = (String) arg;
				TransferViewModel.applySettingsWithDefaults(activity.getViewModel(), new StateUpdate(multicastGroup, 5), 2);
				return Unit.INSTANCE;
			case 20:
				String message = (String) arg;
				activity.getViewModel().setStatusMessage(message);
				result = Unit.INSTANCE;
				return result;
			default:
				Uri treeUri = (Uri) arg;
				// A null tree Uri leaves the settings unchanged.
				if (treeUri != null) {
					try {
						// Read plus write access; if the grant fails, the tree is still stored
						// below.
						activity.getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
					} catch (Throwable throwable) {
						// a tree that cannot be persisted is still used for this session
					}
					try {
						String docId = DocumentsContract.getTreeDocumentId(treeUri);
						// The label starts as the full Uri string and is then narrowed. For
						// example, the tree document id "primary:Download/Shared" yields
						// "Download/Shared".
						result = treeUri.toString();
						// With a null docId or no colon (-1), the label stays the full Uri string;
						// otherwise it is the text after the first colon.
						if (docId != null) {
							int colon = StringsKt.indexOf(docId, ':');
							if (colon != -1) {
								result = docId.substring(colon + 1, docId.length());
							}
						}
					} catch (Throwable throwable) {
						// A failure from getTreeDocumentId is kept as a ResultFailure and then
						// replaced by the full Uri string below, so the setting is still written
						// with a label.
						result = new ResultFailure(throwable);
					}
					String uriString = treeUri.toString();
					if (result instanceof ResultFailure) {
						result = uriString;
					}
					// The DocumentUpdate carries both the tree Uri and its label into the
					// settings.
					TransferViewModel.applySettingsWithDefaults(activity.getViewModel(), new DocumentUpdate(21, treeUri, (String) result), 6);
				}
				result = Unit.INSTANCE;
				return result;
		}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// rethrows checked exceptions (e.g. from JSONObject.put) unchanged
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
