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
public final class ActivityHandlers implements k50 {
	public final int index;
	public final MainActivity activity;

	public ActivityHandlers(MainActivity activity, int i) {
		index = i;
		this.activity = activity;
	}

	@Override
	public final Object i(Object arg) {
		try {
		int i = index;
		MainActivity activity = this.activity;
		Object result;
		switch (i) {
			case 0:
				final String histEntryId = (String) arg;
				final TransferManager v = activity.getViewModel();
				final Object v2 = v.emptyList;
				// Held across both the history save and the state update; case 6 of
				// ActivityActions uses the same lock when clearing history.
				synchronized (v2) {
					vm1 w = v.uiState;
					Object current = w.getValue();
					TransferUiState st = (TransferUiState) current;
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
						vm1 q = v.uiState;
						Object prev = q.getValue();
						TransferUiState next = TransferUiState.copy((TransferUiState) prev, null, null, null, false, 0, null, null, false, null, null, null, null, null, null, (List) arrl, null, null, null, false, null, 2064383);
						if (q.h(prev, next)) break;
					}
				}
				result = dx1.a;
				return result;
			case 1:
				String ref = (String) arg;
				final TransferManager x = activity.getViewModel();
				// The filtered list is rebuilt from each fresh read, so a retry never reuses an
				// older selection.
				while (true) {
					vm1 qq = x.uiState;
					Object leet = qq.getValue();
					TransferUiState ut = (TransferUiState) leet;
					List galactic = ut.selectedItems;
					ArrayList arrl = new ArrayList();
					for (Object o : galactic) {
						SelectedSendItem item = (SelectedSendItem) o;
						String ppp = item.itemId;
						if (!ppp.equals(ref)) {
							arrl.add(o);
						}
					}
					TransferUiState next = TransferUiState.copy(ut, null, null, null, false, 0, null, null, false, null, null, (List) arrl, null, null, null, null, null, null, null, false, null, 2095103);
					// The download sync starts only after the update is accepted, and webMode is
					// read from the latest state.
					if (qq.h(leet, next)) {
						TransferUiState sux = (TransferUiState) qq.getValue();
						if (sux.webMode == WebMode.DOWNLOAD) {
							hl scope = t22.u(x);
							t22.v(scope, ps.h, new StateSyncTask(x, null, 3), 2);
						}
						result = dx1.a;
						return result;
					}
				}
			case 2:
				String jeetech = (String) arg;
				TransferManager gram = activity.getViewModel();
				gram.sendText(jeetech);
				result = dx1.a;
				return result;
			case 3:
				String productId = (String) arg;
				TransferManager booty = activity.getViewModel();
				String rofl = kn1.Y(productId).toString();
				// An empty string after kn1.Y starts no task.
				if (rofl.length() != 0) {
					hl scoped = t22.u(booty);
					t22.v(scoped, ps.h, new UpdateTask(booty, rofl, null, 2), 2);
				}
				result = dx1.a;
				return result;
			case 4:
				SearchItem fawaz = (SearchItem) arg;
				TransferManager waffle = activity.getViewModel();
				String unk = fawaz.name;
				// Every character except letters, digits, dot, underscore and hyphen becomes an
				// underscore. For example, name "My App" with version 3 gives My_App_v3.apk.
				Pattern fiji = Pattern.compile("[^A-Za-z0-9._-]");
				String kiwi = fiji.matcher(unk).replaceAll("_");
				// Each call gets a fresh random id; removal in case 1 matches on this id.
				UUID sheeple = UUID.randomUUID();
				String banana = sheeple.toString();
				String ojz = kiwi + "_v" + fawaz.version + ".apk";
				SelectedSendItem mac = new SelectedSendItem(Objects.requireNonNull(banana), ojz, fawaz.size, "apk", "application/vnd.android.package-archive", null, fawaz.path, null, null, 416);
				vm1 sns = waffle.uiState;
				while (true) {
					Object o = sns.getValue();
					TransferUiState st = (TransferUiState) o;
					TransferUiState next = TransferUiState.copy(st, null, null, null, false, 0, null, null, false, null, null, ml.Z(st.selectedItems, mac), null, null, null, null, null, null, null, false, null, 2095103);
					if (sns.h(o, next)) break;
				}
				TransferUiState asb = (TransferUiState) sns.getValue();
				if (asb.webMode == WebMode.DOWNLOAD) {
					hl scope = t22.u(waffle);
					t22.v(scope, ps.h, new StateSyncTask(waffle, null, 0), 2);
				}
				result = dx1.a;
				return result;
			case 5:
				Device device = (Device) arg;
				String fingerprint = device.fingerprint;
				TransferManager manager = activity.getViewModel();
				vm1 favFlow = manager.uiState;
				List currentFavorites = ((TransferUiState) favFlow.getValue()).favorites;
				ArrayList favorites = new ArrayList(currentFavorites);
				int found = -1;
				// Toggle by fingerprint: a match is removed, otherwise the device is added. Only
				// the first match is removed.
				for (int j = 0; j < favorites.size(); j++) {
					if (((FavoriteDevice) favorites.get(j)).fingerprint.equals(fingerprint)) {
						found = j;
						break;
					}
				}
				if (found >= 0) {
					favorites.remove(found);
				} else {
					// only the first endpoint of the device is stored
					DeviceEndpoint endpoint = (DeviceEndpoint) ml.R(device.endpoints);
					// When ml.R yields null, nothing is saved and the state is left unchanged.
					if (endpoint == null) {
						return dx1.a;
					}
					favorites.add(new FavoriteDevice(fingerprint, device.alias, endpoint.host, endpoint.port, endpoint.protocol == TransportProtocol.HTTPS));
				}
				PreferenceStore store = manager.preferenceStore;
				// Saved as a JSON array under "favorites" with these five keys; whatever reads it
				// back must use the same names.
				JSONArray array = new JSONArray();
				for (Object item : favorites) {
					FavoriteDevice favorite = (FavoriteDevice) item;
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
					TransferUiState updated = TransferUiState.copy((TransferUiState) before, null, null, null, false, 0, null, null, false, null, favorites, null, null, null, null, null, null, null, null, false, null, 2096127);
					if (favFlow.h(before, updated)) break;
				}
				result = dx1.a;
				return result;
			case 6:
				Device wavy = (Device) arg;
				activity.getViewModel().sendToDevice(wavy, null);
				result = dx1.a;
				return result;
			case 7:
				ThemeMode tiki = (ThemeMode) arg;
				TransferManager.applySettingsWithDefaults(activity.getViewModel(), new ValueUpdate(24, tiki), 6);
				result = dx1.a;
				return result;
			case 8:
				Language ukelele = (Language) arg;
				TransferManager.applySettingsWithDefaults(activity.getViewModel(), new ValueUpdate(27, ukelele), 6);
				result = dx1.a;
				return result;
			case 9:
				boolean moai = (Boolean) arg;
				TransferManager.applySettingsWithDefaults(activity.getViewModel(), new FlagUpdate(0, moai), 6);
				result = dx1.a;
				return result;
			case 10:
				List nui = (List) arg;
				activity.getViewModel().sendFiles(nui, true);
				result = dx1.a;
				return result;
			case 11:
				boolean manga = (Boolean) arg;
				TransferManager.applySettingsWithDefaults(activity.getViewModel(), new FlagUpdate(3, manga), 6);
				result = dx1.a;
				return result;
			case 12:
				String hawk = (String) arg;
				activity.getViewModel().applySettings(new StateUpdate(hawk, 6), true, true);
				result = dx1.a;
				return result;
			case 13:
				QuickSaveMode keet = (QuickSaveMode) arg;
				TransferManager.applySettingsWithDefaults(activity.getViewModel(), new ValueUpdate(25, keet), 6);
				result = dx1.a;
				return result;
			case 14:
				String kiwith = (String) arg;
				TransferManager.applySettingsWithDefaults(activity.getViewModel(), new StateUpdate(kiwith, 7), 4);
				result = dx1.a;
				return result;
			case 15:
				int jerk = (Integer) arg;
				activity.getViewModel().applySettings(new IntUpdate(jerk, 5), true, true);
				result = dx1.a;
				return result;
			case 16:
				boolean aussi = (Boolean) arg;
				activity.getViewModel().applySettings(new FlagUpdate(1, aussi), true, true);
				result = dx1.a;
				return result;
			case 17:
				boolean bad = (Boolean) arg;
				TransferManager.applySettingsWithDefaults(activity.getViewModel(), new FlagUpdate(2, bad), 4);
				result = dx1.a;
				return result;
			case 18:
				final Uri uri = (Uri) arg;
				// A null Uri starts no job.
				if (uri != null) {
					TransferManager viewModel = activity.getViewModel();
					hl scope = t22.u(viewModel);
					t22.v(scope, ps.h, new UriTransferJob(viewModel, uri, null), 2);
				}
				result = dx1.a;
				return result;
			case 19:
				String bxx = (String) arg;
				TransferManager q = activity.getViewModel();
				TransferManager.applySettingsWithDefaults(q, new StateUpdate(bxx, 5), 2);
				return dx1.a;
			case 20:
				String useful = (String) arg;
				TransferManager billy = activity.getViewModel();
				billy.setStatusMessage(useful);
				result = dx1.a;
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
							int colon = kn1.I(docId, ':', 0, 6);
							if (colon != -1) {
								result = docId.substring(colon + 1, docId.length());
							}
						}
					} catch (Throwable throwable) {
						result = new w91(throwable);
					}
					String string = suri.toString();
					// Any failure while reading the id also falls back to the full Uri string, so
					// a label is always set.
					if (result instanceof w91) {
						result = string;
					}
					TransferManager.applySettingsWithDefaults(activity.getViewModel(), new DocumentUpdate(21, suri, (String) result), 6);
				}
				result = dx1.a;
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
