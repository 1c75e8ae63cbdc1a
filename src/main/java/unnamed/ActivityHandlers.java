package unnamed;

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

/**
 * Handles one-argument UI callbacks chosen by index. arg is cast to the type each case expects, so
 * a wrong type throws ClassCastException.
 */
public final class ActivityHandlers implements SettingsUpdate {
	public final int index;
	public final MainActivity activity;

	public ActivityHandlers(MainActivity activity, int i) {
		index = i;
		this.activity = activity;
	}

	@Override
	public final Object invoke(Object arg) {
		try {
		int i = index;
		MainActivity activity = this.activity;
		Object result;
		switch (i) {
			case 0:
				final String histEntryId = (String) arg;
				final TransferViewModel v = activity.getViewModel();
				final Object v2 = v.transferLock;
				// Held across both the history save and the state update; case 6 of
				// ActivityActions uses the same lock when clearing history.
				synchronized (v2) {
					MutableUiState w = v.uiState;
					Object current = w.getValue();
					TransferState st = (TransferState) current;
					List history = st.history;
					ArrayList arrl = new ArrayList();
					// Keeps every entry whose id differs. Every entry with that id is dropped, and
					// an unknown id saves the history unchanged.
					for (Object o : history) {
						HistoryEntry entry = (HistoryEntry) o;
						String prolly = entry.id;
						if (!prolly.equals(histEntryId)) {
							arrl.add(o);
						}
					}
					v.preferenceStore.saveHistory(arrl);
					while (true) {
						MutableUiState q = v.uiState;
						Object prev = q.getValue();
						TransferState next = TransferState.copy((TransferState) prev, null, null, null, false, 0, null, null, false, null, null, null, null, null, null, (List) arrl, null, null, null, false, null, 2064383);
						if (q.compareAndSet(prev, next)) break;
					}
				}
				result = Unit.INSTANCE;
				return result;
			case 1:
				String ref = (String) arg;
				final TransferViewModel x = activity.getViewModel();
				// The filtered list is rebuilt from each fresh read, so a retry never reuses an
				// older selection.
				while (true) {
					MutableUiState qq = x.uiState;
					Object leet = qq.getValue();
					TransferState ut = (TransferState) leet;
					List galactic = ut.selectedItems;
					ArrayList arrl = new ArrayList();
					for (Object o : galactic) {
						SelectedSendItem item = (SelectedSendItem) o;
						String ppp = item.itemId;
						if (!ppp.equals(ref)) {
							arrl.add(o);
						}
					}
					TransferState next = TransferState.copy(ut, null, null, null, false, 0, null, null, false, null, null, (List) arrl, null, null, null, null, null, null, null, false, null, 2095103);
					// The download sync starts only after the update is accepted, and webMode is
					// read from the latest state.
					if (qq.compareAndSet(leet, next)) {
						TransferState sux = (TransferState) qq.getValue();
						if (sux.webMode == WebMode.DOWNLOAD) {
							CoroutineScope scope = CoroutineLaunchers.appScope(x);
							CoroutineLaunchers.launch(scope, IoDispatcher.INSTANCE, new StateSyncTask(x, null, 3), 2);
						}
						result = Unit.INSTANCE;
						return result;
					}
				}
			case 2:
				String jeetech = (String) arg;
				TransferViewModel gram = activity.getViewModel();
				gram.sendText(jeetech);
				result = Unit.INSTANCE;
				return result;
			case 3:
				String productId = (String) arg;
				TransferViewModel booty = activity.getViewModel();
				String rofl = StringsKt.trim(productId).toString();
				// An empty string after trimming starts no task.
				if (rofl.length() != 0) {
					CoroutineScope scoped = CoroutineLaunchers.appScope(booty);
					CoroutineLaunchers.launch(scoped, IoDispatcher.INSTANCE, new UpdateTask(booty, rofl, null, 2), 2);
				}
				result = Unit.INSTANCE;
				return result;
			case 4:
				SearchItem fawaz = (SearchItem) arg;
				TransferViewModel waffle = activity.getViewModel();
				String unk = fawaz.label;
				// Every character except letters, digits, dot, underscore and hyphen becomes an
				// underscore. For example, name "My App" with version 3 gives My_App_v3.apk.
				Pattern fiji = Pattern.compile("[^A-Za-z0-9._-]");
				String kiwi = fiji.matcher(unk).replaceAll("_");
				// Each call gets a fresh random id; removal in case 1 matches on this id.
				UUID sheeple = UUID.randomUUID();
				String banana = sheeple.toString();
				String ojz = kiwi + "_v" + fawaz.version + ".apk";
				SelectedSendItem mac = new SelectedSendItem(Objects.requireNonNull(banana), ojz, fawaz.size, "apk", "application/vnd.android.package-archive", null, fawaz.path, null, null, 416);
				MutableUiState sns = waffle.uiState;
				while (true) {
					Object o = sns.getValue();
					TransferState st = (TransferState) o;
					TransferState next = TransferState.copy(st, null, null, null, false, 0, null, null, false, null, null, ListUtils.plus(st.selectedItems, mac), null, null, null, null, null, null, null, false, null, 2095103);
					if (sns.compareAndSet(o, next)) break;
				}
				TransferState asb = (TransferState) sns.getValue();
				if (asb.webMode == WebMode.DOWNLOAD) {
					CoroutineScope scope = CoroutineLaunchers.appScope(waffle);
					CoroutineLaunchers.launch(scope, IoDispatcher.INSTANCE, new StateSyncTask(waffle, null, 0), 2);
				}
				result = Unit.INSTANCE;
				return result;
			case 5:
				Device device = (Device) arg;
				String fingerprint = device.fingerprint;
				TransferViewModel manager = activity.getViewModel();
				MutableUiState favFlow = manager.uiState;
				List currentFavorites = ((TransferState) favFlow.getValue()).favorites;
				ArrayList favorites = new ArrayList(currentFavorites);
				int found = -1;
				// Toggle by fingerprint: a match is removed, otherwise the device is added. Only
				// the first match is removed.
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
					favorites.add(new Favorite(fingerprint, device.alias, endpoint.ip, endpoint.port, endpoint.protocol == Protocol.HTTPS));
				}
				PreferenceStore store = manager.preferenceStore;
				// Saved as a JSON array under "favorites" with these five keys; whatever reads it
				// back must use the same names.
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
				// apply() writes to disk asynchronously, so the state update below does not wait
				// for the write.
				editor.apply();
				while (true) {
					Object before = favFlow.getValue();
					TransferState updated = TransferState.copy((TransferState) before, null, null, null, false, 0, null, null, false, null, favorites, null, null, null, null, null, null, null, null, false, null, 2096127);
					if (favFlow.compareAndSet(before, updated)) break;
				}
				result = Unit.INSTANCE;
				return result;
			case 6:
				Device wavy = (Device) arg;
				activity.getViewModel().sendToDevice(wavy, null);
				result = Unit.INSTANCE;
				return result;
			case 7:
				ThemeMode tiki = (ThemeMode) arg;
				TransferViewModel.applySettingsWithDefaults(activity.getViewModel(), new ValueUpdate(24, tiki), 6);
				result = Unit.INSTANCE;
				return result;
			case 8:
				Language ukelele = (Language) arg;
				TransferViewModel.applySettingsWithDefaults(activity.getViewModel(), new ValueUpdate(27, ukelele), 6);
				result = Unit.INSTANCE;
				return result;
			case 9:
				boolean moai = (Boolean) arg;
				TransferViewModel.applySettingsWithDefaults(activity.getViewModel(), new FlagUpdate(0, moai), 6);
				result = Unit.INSTANCE;
				return result;
			case 10:
				List nui = (List) arg;
				activity.getViewModel().sendFiles(nui, true);
				result = Unit.INSTANCE;
				return result;
			case 11:
				boolean manga = (Boolean) arg;
				TransferViewModel.applySettingsWithDefaults(activity.getViewModel(), new FlagUpdate(3, manga), 6);
				result = Unit.INSTANCE;
				return result;
			case 12:
				String hawk = (String) arg;
				activity.getViewModel().applySettings(new StateUpdate(hawk, 6), true, true);
				result = Unit.INSTANCE;
				return result;
			case 13:
				QuickSaveMode keet = (QuickSaveMode) arg;
				TransferViewModel.applySettingsWithDefaults(activity.getViewModel(), new ValueUpdate(25, keet), 6);
				result = Unit.INSTANCE;
				return result;
			case 14:
				String kiwith = (String) arg;
				TransferViewModel.applySettingsWithDefaults(activity.getViewModel(), new StateUpdate(kiwith, 7), 4);
				result = Unit.INSTANCE;
				return result;
			case 15:
				int jerk = (Integer) arg;
				activity.getViewModel().applySettings(new IntUpdate(jerk, 5), true, true);
				result = Unit.INSTANCE;
				return result;
			case 16:
				boolean aussi = (Boolean) arg;
				activity.getViewModel().applySettings(new FlagUpdate(1, aussi), true, true);
				result = Unit.INSTANCE;
				return result;
			case 17:
				boolean bad = (Boolean) arg;
				TransferViewModel.applySettingsWithDefaults(activity.getViewModel(), new FlagUpdate(2, bad), 4);
				result = Unit.INSTANCE;
				return result;
			case 18:
				final Uri uri = (Uri) arg;
				// A null Uri starts no job.
				if (uri != null) {
					TransferViewModel viewModel = activity.getViewModel();
					CoroutineScope scope = CoroutineLaunchers.appScope(viewModel);
					CoroutineLaunchers.launch(scope, IoDispatcher.INSTANCE, new UriTransferJob(viewModel, uri, null), 2);
				}
				result = Unit.INSTANCE;
				return result;
			case 19:
				String bxx = (String) arg;
				TransferViewModel q = activity.getViewModel();
				TransferViewModel.applySettingsWithDefaults(q, new StateUpdate(bxx, 5), 2);
				return Unit.INSTANCE;
			case 20:
				String useful = (String) arg;
				TransferViewModel billy = activity.getViewModel();
				billy.setStatusMessage(useful);
				result = Unit.INSTANCE;
				return result;
			default:
				Uri suri = (Uri) arg;
				if (suri != null) {
					try {
						// Flag 3 is read plus write access (1 | 2); if the grant fails, the tree
						// is still stored below.
						activity.getContentResolver().takePersistableUriPermission(suri, 3);
					} catch (Throwable throwable) {
						// a tree that cannot be persisted is still used for this session
					}
					try {
						String docId = DocumentsContract.getTreeDocumentId(suri);
						result = suri.toString();
						// With a null docId or no colon (-1), the label stays the full Uri string;
						// otherwise it is the text after index colon.
						if (docId != null) {
							int colon = StringsKt.indexOf(docId, ':');
							if (colon != -1) {
								result = docId.substring(colon + 1, docId.length());
							}
						}
					} catch (Throwable throwable) {
						result = new ResultFailure(throwable);
					}
					String string = suri.toString();
					// Any failure while reading the id also falls back to the full Uri string, so
					// a label is always set.
					if (result instanceof ResultFailure) {
						result = string;
					}
					TransferViewModel.applySettingsWithDefaults(activity.getViewModel(), new DocumentUpdate(21, suri, (String) result), 6);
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
