/*
 * Android file helpers. They build view intents and list viewer apps for a file, create and open
 * Storage Access Framework documents, map names to MIME types and MIME types to extensions, and
 * format sizes, timestamps and local IPv4 addresses. getMimeType is the shared step that turns an
 * extension into a type for createViewIntent, createDocumentAtPath and getPreferredComponent.
 * launchViewer and queryViewers both start from createViewIntent, and queryViewers filters what
 * the package manager resolves for it. collectDocuments walks a document tree recursively and uses
 * appendExtensionForMime, getFileCategory and formatIsoTimestamp to build each SelectedSendItem.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;

import androidx.core.content.FileProvider;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

public abstract class FileUtils {

	/**
	 * Fixed list of sixteen words; nouns below also holds sixteen.
	 */
	public static final java.util.List adjectives = ListUtils.asList(new String[]{"Emerald", "Swift", "Fresh", "Jade", "Bright", "Calm", "Mint", "Forest", "Nimble", "Crisp", "Verdant", "Rapid", "Solar", "Leaf", "Breeze", "Cedar"});
	public static final java.util.List nouns = ListUtils.asList(new String[]{"Fox", "Falcon", "Panda", "Lynx", "Otter", "Finch", "Pine", "River", "Robin", "Fern", "Willow", "Koala", "Heron", "Sprout", "Hawk", "Orchid"});
	// Chooser/resolver packages that are never offered as viewers
	public static final java.util.Set excludedPackages = MathUtilsKt.setOf(new String[]{"android", "com.android.intentresolver", "com.miui.resolver", "com.huawei.android.internal.app"});

	/**
	 * Builds an ACTION_VIEW intent. A non-blank contentUri is parsed and used as the data URI.
	 * Otherwise filePath must be the path of an existing file, which is shared through this
	 * package's FileProvider. Returns null when neither gives a URI. The MIME type always comes
	 * from the extension of fileName, not from the data URI.
	 */
	public static android.content.Intent createViewIntent(android.content.Context context, String contentUri, String filePath, String fileName) {
		android.content.Intent intent;
		android.net.Uri dataUri;
		android.net.Uri providerUri;
		if (contentUri != null && !StringsKt.isBlank(contentUri)) {
			dataUri = android.net.Uri.parse(contentUri);
		} else if (filePath == null || StringsKt.isBlank(filePath)) {
			return null;
		} else {
			java.io.File file = new java.io.File(filePath);
			if (!file.exists()) {
				return null;
			}
			// The authority is the app's package name plus ".file_provider", so it must match the
			// FileProvider declared with that authority for this app.
			providerUri = FileProvider.getUriForFile(context, context.getPackageName() + ".file_provider", file);
			Objects.requireNonNull(providerUri);
			dataUri = providerUri;
		}
		String mimeType = getMimeType(fileName);
		intent = new android.content.Intent("android.intent.action.VIEW");
		intent.setDataAndType(dataUri, mimeType);
		// The read grant lets the viewer read the content URI, and the new-task flag lets it be
		// started from a non-activity context.
		intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
		return intent;
	}

	/**
	 * Creates the file named by the last segment of path under uri, creating or reusing one
	 * directory for each earlier segment. It then opens the file for write-and-truncate and
	 * returns a FileTarget with the detached descriptor and the document URI. Returns null if path
	 * has no non-blank segment, or if a directory or the file can't be created or opened. Example:
	 * "a//b/c.txt" gives segments [a, b, c.txt], so it ensures directories a and then b, then
	 * creates c.txt.
	 */
	public static FileTarget createDocumentAtPath(android.content.Context ctx, android.net.Uri uri, String path) throws java.io.IOException {
		android.content.ContentResolver contentResolver = ctx.getContentResolver();
		// Blank segments are dropped, so leading, trailing and doubled slashes have no effect.
		Iterable splitSegments = StringsKt.split(path, new char[]{'/'});
		java.util.ArrayList segments = new java.util.ArrayList();
		Iterator iterator = splitSegments.iterator();
		while (iterator.hasNext()) {
			Object segment = iterator.next();
			if (!StringsKt.isBlank((String) segment)) {
				segments.add(segment);
			}
		}
		if (segments.isEmpty()) {
			return null;
		}
		// Every segment but the last names a directory
		java.util.List directorySegments = ListUtils.dropLast(segments);
		// A tree URI is first turned into the document URI of the tree's root, because
		// getDocumentId below needs a document URI.
		if (uri.getPathSegments().size() >= 2 && Intrinsics.equal(uri.getPathSegments().get(0), "tree")) {
			uri = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));
		}
		Iterator directoryIterator = directorySegments.iterator();
		while (directoryIterator.hasNext()) {
			String currentSegment = (String) directoryIterator.next();
			Objects.requireNonNull(contentResolver);
			try {
				// Lists the current directory's children. The first child whose display name
				// equals the segment and whose type is a directory is reused as the next parent.
				android.database.Cursor cursor = contentResolver.query(DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri)), new String[]{"document_id", "_display_name", "mime_type"}, null, null, null);
				if (cursor != null) {
					android.net.Uri existingDirUri = null;
					try {
						while (cursor.moveToNext()) {
							String documentId = cursor.getString(0);
							String displayName = cursor.getString(1);
							String childMimeType = cursor.getString(2);
							if (Intrinsics.equal(displayName, currentSegment) && Intrinsics.equal(childMimeType, "vnd.android.document/directory")) {
								existingDirUri = DocumentsContract.buildDocumentUriUsingTree(uri, documentId);
								break;
							}
						}
					} catch (Throwable t) {
						// Closes the cursor while passing the original throwable on; the outer
						// catch then swallows it.
						try {
							throw t;
						} finally {
							Closeables.closeFinally(cursor, t);
						}
					}
					cursor.close();
					if (existingDirUri != null) {
						// Reuse the directory that already exists
						uri = existingDirUri;
						continue;
					}
				}
			} catch (Throwable ignored) {
			}
			// Reached when no matching directory was found, the query returned no cursor or it
			// threw. The new directory becomes the parent for the next segment.
			uri = DocumentsContract.createDocument(contentResolver, uri, "vnd.android.document/directory", currentSegment);
			if (uri == null) {
				return null;
			}
		}
		// The file's MIME type comes from its own extension, for example "c.txt" gives text/plain.
		String fileName = (String) ListUtils.last(segments);
		String mimeType = getMimeType(fileName);
		android.net.Uri createdFileUri = DocumentsContract.createDocument(contentResolver, uri, mimeType, fileName);
		if (createdFileUri == null) {
			return null;
		}
		Object openResult;
		try {
			// "wt" opens for writing and truncates; a throw here is turned into a ResultFailure
			// and then into null.
			openResult = contentResolver.openFileDescriptor(createdFileUri, "wt");
		} catch (Throwable t) {
			openResult = new ResultFailure(t);
		}
		if (openResult instanceof ResultFailure) {
			openResult = null;
		}
		ParcelFileDescriptor pfd = (ParcelFileDescriptor) openResult;
		// When the file can't be opened, the empty document just created is deleted so no stray
		// file stays behind. A failed delete is ignored, and null is returned either way.
		if (pfd == null) {
			try {
				DocumentsContract.deleteDocument(contentResolver, createdFileUri);
				return null;
			} catch (Throwable ignored) {
				return null;
			}
		}
		int detachFd;
		try {
			// detachFd hands ownership of the raw descriptor to the caller, so the later
			// pfd.close() does not close it. If detaching throws, pfd is closed and the throwable
			// rethrown.
			detachFd = pfd.detachFd();
		} catch (Throwable t) {
			try {
				throw t;
			} finally {
				Closeables.closeFinally(pfd, t);
			}
		}
		pfd.close();
		// The returned FileTarget carries the raw descriptor, which the caller must close, and the
		// created document's URI as a string.
		return new FileTarget(detachFd, null, createdFileUri.toString());
	}

	/**
	 * Opens uri read-only and returns the detached raw descriptor, which the caller must close.
	 * Returns -1 when the resolver gives no descriptor. Open failures propagate as exceptions.
	 */
	public static int detachFileDescriptor(android.content.Context ctx, android.net.Uri uri) throws java.io.IOException {
		Objects.requireNonNull(ctx);
		Objects.requireNonNull(uri);
		ParcelFileDescriptor pfd = ctx.getContentResolver().openFileDescriptor(uri, "r");
		if (pfd == null) {
			return -1;
		}
		int detachFd;
		try {
			detachFd = pfd.detachFd();
		} catch (Throwable t) {
			try {
				throw t;
			} finally {
				Closeables.closeFinally(pfd, t);
			}
		}
		// Only the wrapper is released here; the detached descriptor stays open for the caller.
		pfd.close();
		return detachFd;
	}

	/**
	 * Appends an extension derived from contentType only when fileName fails hasValidExtension;
	 * otherwise fileName is returned unchanged. Parameters after ';' are cut off, and the rest is
	 * trimmed and lowercased. Example: "photo" with "image/JPEG; q=1" becomes "image/jpeg", giving
	 * "photo.jpg". A null, blank or application/octet-stream type leaves the name unchanged, and
	 * so does a type with no known extension.
	 */
	public static String appendExtensionForMime(String fileName, String contentType) {
		if (!hasValidExtension(fileName)) {
			String mimeType;
			if (contentType != null) {
				String trimmedMime = StringsKt.trim(StringsKt.substringBefore(contentType, ';')).toString();
				if (trimmedMime == null) {
					mimeType = null;
				} else {
					Locale rootLocale = Locale.ROOT;
					mimeType = trimmedMime.toLowerCase(rootLocale);
				}
			} else {
				mimeType = null;
			}
			if (mimeType == null) {
				mimeType = "";
			}
			String extension = null;
			if (!StringsKt.isBlank(mimeType)) {
				if (!mimeType.equals("application/octet-stream")) {
					String mapped;
					switch (mimeType) {
						case "image/jpeg":
						case "image/jpg":
							mapped = "jpg";
							break;
						case "image/png":
						case "image/gif":
						case "image/webp":
						case "image/heic":
						case "image/heif":
						case "image/bmp":
						case "application/pdf":
						case "application/zip":
						case "text/plain":
						case "video/mp4":
						case "video/quicktime":
						case "video/x-matroska":
						case "video/webm":
						case "audio/mpeg":
						case "audio/mp4":
							// Each grouped case picks its extension by a chain of comparisons; the
							// final "png" is what image/png reaches.
							mapped = mimeType.equals("image/gif") ? "gif" : mimeType.equals("image/webp") ? "webp" : mimeType.equals("image/heic") ? "heic" : mimeType.equals("image/heif") ? "heif" : mimeType.equals("image/bmp") ? "bmp" : mimeType.equals("application/pdf") ? "pdf" : mimeType.equals("application/zip") ? "zip" : mimeType.equals("text/plain") ? "txt" : mimeType.equals("video/mp4") ? "mp4" : mimeType.equals("video/quicktime") ? "mov" : mimeType.equals("video/x-matroska") ? "mkv" : mimeType.equals("video/webm") ? "webm" : mimeType.equals("audio/mpeg") ? "mp3" : mimeType.equals("audio/mp4") ? "m4a" : "png";
							break;
						case "application/vnd.android.package-archive":
							mapped = "apk";
							break;
						default:
							// Other types go to the platform MimeTypeMap, which may return null;
							// then the name is left unchanged.
							mapped = android.webkit.MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
							break;
					}
					if (mapped != null && !StringsKt.isBlank(mapped)) {
						extension = mapped;
					}
				}
			}
			if (extension != null) {
				return fileName + "." + extension;
			}
		}
		return fileName;
	}

	/**
	 * Uses 1024-based units with Locale.US, so the decimal separator is always '.'. Values under
	 * 1024 print as whole bytes, negatives included. KB and MB get one decimal, GB two. Example:
	 * 1536 gives "1.5 KB", and 1048575 gives kb just under 1024, which rounds to "1024.0 KB".
	 */
	public static String formatFileSize(long bytes) {
		if (bytes < 1024) {
			return bytes + " B";
		} else {
			double kb = (double) bytes / 1024.0d;
			if (kb < 1024.0d) {
				return java.lang.String.format(java.util.Locale.US, "%.1f KB", Arrays.copyOf(new Object[]{Double.valueOf(kb)}, 1));
			} else {
				double mb = kb / 1024.0d;
				// Example: 1073741824 bytes gives mb = 1024.0, which is not below 1024, so the
				// result is "1.00 GB".
				return mb < 1024.0d ? java.lang.String.format(java.util.Locale.US, "%.1f MB", Arrays.copyOf(new Object[]{Double.valueOf(mb)}, 1)) : java.lang.String.format(java.util.Locale.US, "%.2f GB", Arrays.copyOf(new Object[]{Double.valueOf(mb / 1024.0d)}, 1));
			}
		}
	}

	/**
	 * Collects the dotted IPv4 addresses of interfaces that are up and not loopback, in
	 * enumeration order. Any throwable ends the scan silently, and the addresses found before it
	 * are still returned.
	 */
	public static java.util.List getLocalIpv4Addresses() {
		java.util.ArrayList addresses = new java.util.ArrayList();
		try {
			java.util.Enumeration interfaces = java.net.NetworkInterface.getNetworkInterfaces();
			if (interfaces != null) {
				while (interfaces.hasMoreElements()) {
					java.net.NetworkInterface iface = (java.net.NetworkInterface) interfaces.nextElement();
					if (iface.isUp() && !iface.isLoopback()) {
						Enumeration ifaceAddresses = iface.getInetAddresses();
						while (ifaceAddresses.hasMoreElements()) {
							InetAddress address = (InetAddress) ifaceAddresses.nextElement();
							if ((address instanceof java.net.Inet4Address) && !((java.net.Inet4Address) address).isLoopbackAddress()) {
								String hostAddress = ((java.net.Inet4Address) address).getHostAddress();
								if (hostAddress != null) {
									addresses.add(hostAddress);
								}
							}
						}
					}
				}
			}
		} catch (Throwable ignored) {
		}
		return ListUtils.toList(addresses);
	}

	/**
	 * Returns the saved viewer for fileName. Keys from buildLookupKeys are tried in order, and
	 * stored values that do not unflatten to a component are skipped. Returns null when nothing
	 * matches.
	 */
	public static android.content.ComponentName getPreferredComponent(android.content.Context appContext, String fileName) {
		Objects.requireNonNull(appContext);
		Objects.requireNonNull(fileName);
		String mimeType = getMimeType(fileName);
		// Values are flattened ComponentName strings stored under keys from buildLookupKeys, such
		// as "mime:image/png" or "ext:png".
		android.content.SharedPreferences preferences = appContext.getSharedPreferences("hsend_open_with_prefs", android.content.Context.MODE_PRIVATE);
		java.util.Iterator iterator = buildLookupKeys(fileName, mimeType).iterator();
		while (iterator.hasNext()) {
			String key = (String) iterator.next();
			String flattenedComponent = preferences.getString(key, null);
			if (flattenedComponent == null) {
				continue;
			}
			android.content.ComponentName componentName = android.content.ComponentName.unflattenFromString(flattenedComponent);
			if (componentName != null) {
				return componentName;
			}
		}
		return null;
	}

	/**
	 * True when the text after the last dot is 1 to 6 letters or digits and not all digits. The
	 * dot must also be neither the first nor the last character. Examples: "a.jpg" and "x.tar.gz"
	 * are true; ".bashrc", "file.", "v1.2" and "a.jpeg~" are false.
	 */
	public static boolean hasValidExtension(String filename) {
		int lastIndexOfDot = StringsKt.lastIndexOf(filename, '.');
		if (1 <= lastIndexOfDot && lastIndexOfDot < filename.length() - 1) {
			String suffix = filename.substring(lastIndexOfDot + 1);
			// The index check above already guarantees a non-empty suffix, so in effect only the
			// upper limit of six characters applies here.
			if (1 <= suffix.length() && suffix.length() < 7) {
				int i = 0;
				while (true) {
					if (i >= suffix.length()) {
						// Every character is a letter or digit at this point; the first non-digit
						// makes the extension valid, and an all-digit suffix such as "2" does not.
						int j = 0;
						while (true) {
							if (j >= suffix.length()) {
								return false;
							}
							if (!Character.isDigit(suffix.charAt(j))) {
								return true;
							}
							j++;
						}
					}
					if (!Character.isLetterOrDigit(suffix.charAt(i))) {
						return false;
					}
					i++;
				}
			}
		}
		return false;
	}

	/**
	 * Checks in a fixed order, image, video, apk, pdf, text, then "other", each matching either
	 * the MIME prefix or type or the lowercased extension. An earlier match wins, so ("a.apk",
	 * "image/png") is "image". A name without a dot has an empty extension and is judged by the
	 * MIME type alone.
	 */
	public static String getFileCategory(String filename, String mimeType) {
		Locale rootLocale = Locale.ROOT;
		mimeType = mimeType.toLowerCase(rootLocale);
		filename = StringsKt.substringAfterLast(filename, '.', "");
		filename = filename.toLowerCase(rootLocale);
		if (!mimeType.startsWith("image/")) {
			if (!MathUtilsKt.setOf(new String[]{"jpg", "jpeg", "png", "gif", "webp", "heic", "bmp", "svg"}).contains(filename)) {
				if (!mimeType.startsWith("video/")) {
					if (!MathUtilsKt.setOf(new String[]{"mp4", "mkv", "mov", "avi", "webm", "3gp"}).contains(filename)) {
						if (filename.equals("apk") || mimeType.equals("application/vnd.android.package-archive")) {
							return "apk";
						}
						if (filename.equals("pdf") || mimeType.equals("application/pdf")) {
							return "pdf";
						}
						// Example: ("notes.MD", "application/octet-stream") matches the extension
						// "md" and gives "text".
						return !mimeType.startsWith("text/") ? !MathUtilsKt.setOf(new String[]{"txt", "md", "json", "xml", "csv", "log"}).contains(filename) ? "other" : "text" : "text";
					}
				}
				return "video";
			}
		}
		return "image";
	}

	/**
	 * Looks up the lowercased text after the last dot, so "Photo.JPG" is looked up as "jpg".
	 */
	public static String getMimeType(String filename) {
		Objects.requireNonNull(filename);
		filename = StringsKt.substringAfterLast(filename, '.', "");
		Locale rootLocale = Locale.ROOT;
		filename = filename.toLowerCase(rootLocale);
		// Unknown extensions fall back to application/octet-stream, so callers always get a
		// non-null type.
		String mimeType = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(filename);
		return mimeType == null ? "application/octet-stream" : mimeType;
	}

	/**
	 * Shows a chooser titled with fileName. Returns false when no intent can be built or when
	 * starting the activity throws. FLAG_ACTIVITY_NEW_TASK is needed because context may not be an
	 * activity.
	 */
	public static boolean launchViewer(android.content.Context context, String contentUri, String filePath, String fileName) {
		Objects.requireNonNull(context);
		Objects.requireNonNull(fileName);
		android.content.Intent intent;
		intent = createViewIntent(context, contentUri, filePath, fileName);
		if (intent == null) {
			return false;
		}
		java.lang.Object outcome;
		try {
			// A chooser is started instead of the intent itself, so the user picks a viewer on
			// each launch.
			android.content.Intent chooser = android.content.Intent.createChooser(intent, fileName);
			chooser.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(chooser);
			outcome = Unit.INSTANCE;
		} catch (Throwable throwable) {
			outcome = new ResultFailure(throwable);
		}
		// True only means startActivity did not throw; it says nothing about whether a viewer was
		// picked.
		return !(outcome instanceof ResultFailure);
	}

	/**
	 * Example: ("Photo.JPG", "image/jpeg") gives ["mime:image/jpeg", "group:image", "ext:jpg"].
	 * ("data.bin", "application/octet-stream") gives only ["ext:bin"]. A name with no dot adds no
	 * "ext:" key, so the list can be empty.
	 */
	public static java.util.ArrayList buildLookupKeys(String filename, String mimeType) {
		java.util.ArrayList keys = new java.util.ArrayList();
		Locale rootLocale = Locale.ROOT;
		mimeType = mimeType.toLowerCase(rootLocale);
		String trimmedMime = StringsKt.trim(mimeType).toString();
		filename = StringsKt.substringAfterLast(filename, '.', "");
		filename = filename.toLowerCase(rootLocale);
		CharSequence extension = StringsKt.trim(filename);
		// Keys from most to least specific: exact mime type, mime group, file extension
		if (!StringsKt.isBlank(trimmedMime)) {
			if (!trimmedMime.equals("application/octet-stream")) {
				if (!trimmedMime.equals("*/*")) {
					keys.add("mime:" + trimmedMime);
					String typeGroup = StringsKt.substringBefore(trimmedMime, '/');
					// Only these four top-level types get a group key; "application/pdf", for
					// example, adds just its mime key.
					if (MathUtilsKt.setOf(new String[]{"image", "video", "audio", "text"}).contains(typeGroup)) {
						keys.add("group:" + typeGroup);
					}
				}
			}
		}
		if (!StringsKt.isBlank(extension)) {
			keys.add("ext:" + extension);
		}
		return keys;
	}

	/**
	 * Returns the activities that can open the file, each as a ResolvedTarget of label, package
	 * and class, sorted by LabelComparator. Returns an empty list when no intent can be built or
	 * the query fails.
	 */
	public static java.util.List queryViewers(android.content.Context context, String contentUri, String filePath, String fileName) {
		Objects.requireNonNull(context);
		Objects.requireNonNull(fileName);
		android.content.Intent intent = createViewIntent(context, contentUri, filePath, fileName);
		if (intent == null) {
			return EmptyList.INSTANCE;
		}
		android.content.pm.PackageManager pm = context.getPackageManager();
		java.lang.Object resolveList;
		try {
			// If MATCH_DEFAULT_ONLY finds nothing, the query is repeated without flags.
			java.util.List resolved = pm.queryIntentActivities(intent, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY);
			resolveList = resolved;
			Objects.requireNonNull(resolveList);
			if (resolved.isEmpty()) {
				resolveList = pm.queryIntentActivities(intent, 0);
				Objects.requireNonNull(resolveList);
			}
		} catch (Throwable throwable) {
			resolveList = new ResultFailure(throwable);
		}
		// A failed query counts as no matching activities
		if (resolveList instanceof ResultFailure) {
			resolveList = EmptyList.INSTANCE;
		}
		java.util.HashSet seenKeys = new java.util.HashSet();
		java.util.ArrayList targets = new java.util.ArrayList();
		Iterator iterator = ((java.util.List) resolveList).iterator();
		while (iterator.hasNext()) {
			android.content.pm.ResolveInfo currentResolve = (android.content.pm.ResolveInfo) iterator.next();
			android.content.pm.ActivityInfo activityInfo = currentResolve.activityInfo;
			// An entry is kept only if it is exported, belongs to another package and is not from
			// excludedPackages.
			Object target = null;
			if (activityInfo != null && activityInfo.exported
					&& !Intrinsics.equal(activityInfo.packageName, context.getPackageName())
					&& !excludedPackages.contains(activityInfo.packageName)) {
				String activityClassName = activityInfo.name;
				Objects.requireNonNull(activityClassName);
				// Class names containing "ResolverActivity" are dropped. seenKeys holds
				// "package/class", so an activity resolved twice is listed once.
				if (!StringsKt.contains(activityClassName, "ResolverActivity") && seenKeys.add(activityInfo.packageName + "/" + activityInfo.name)) {
					// A blank label falls back to the package name.
					String label = currentResolve.loadLabel(pm).toString();
					if (StringsKt.isBlank(label)) {
						label = null;
					}
					if (label == null) {
						label = activityInfo.packageName;
					}
					Objects.requireNonNull(label);
					String packageName = activityInfo.packageName;
					Objects.requireNonNull(packageName);
					String activityName = activityInfo.name;
					target = new ResolvedTarget(label, packageName, activityName);
				}
			}
			if (target != null) {
				targets.add(target);
			}
		}
		return ListUtils.sortedWith(targets, new LabelComparator(6));
	}

	/**
	 * Formats millis since the epoch in UTC with milliseconds and a literal Z. Example: 1500 gives
	 * "1970-01-01T00:00:01.500Z".
	 */
	public static String formatIsoTimestamp(long millis) {
		java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US);
		dateFormat.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
		String formatted = dateFormat.format(new java.util.Date(millis));
		return formatted;
	}

	/**
	 * Adds a SelectedSendItem to accumulator for each file under parentDocumentId, recursing into
	 * subdirectories with displayPath extended by the directory name. Any exception stops the
	 * listing of that one directory silently, and items added before it are kept. Each nested call
	 * has its own catch, so a failing subdirectory doesn't stop its parent.
	 */
	public static void collectDocuments(android.content.Context context, android.net.Uri treeUri, String parentDocumentId, String displayPath, java.util.ArrayList accumulator) {
		android.net.Uri childrenUri = android.provider.DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, parentDocumentId);
		android.database.Cursor cursor = null;
		try {
			String[] projection = new String[]{"document_id", "_display_name", "mime_type", "_size", "last_modified"};
			cursor = context.getContentResolver().query(childrenUri, projection, null, null, null);
			if (cursor != null) {
				while (true) {
					if (!cursor.moveToNext()) {
						break;
					}
					String documentId = cursor.getString(0);
					// Rows without a document id can't be addressed and are skipped.
					if (documentId == null) {
						continue;
					}
					String filename = cursor.getString(1);
					// A missing name becomes "item" and a missing type becomes
					// application/octet-stream.
					if (filename == null) {
						filename = "item";
					}
					String mimeType = cursor.getString(2);
					if (mimeType == null) {
						mimeType = "application/octet-stream";
					}
					long size = 0L;
					if (!cursor.isNull(3)) {
						size = cursor.getLong(3);
					}
					java.lang.Long lastEdited = null;
					// A null or non-positive last_modified leaves the item without a timestamp.
					if (!cursor.isNull(4)) {
						long millis = cursor.getLong(4);
						if (millis > 0) {
							lastEdited = java.lang.Long.valueOf(millis);
						} else {
							lastEdited = null;
						}
					}
					// Directory paths use the raw name, while file paths use the name with any
					// added extension. Example: "Pics" with file "beach" of type image/jpeg gives
					// "Pics/beach.jpg".
					if (mimeType.equals("vnd.android.document/directory")) {
						collectDocuments(context, treeUri, documentId, displayPath + "/" + filename, accumulator);
					} else {
						android.net.Uri documentUri = android.provider.DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId);
						String filenameWithExt = appendExtensionForMime(filename, mimeType);
						String entryPath = displayPath + "/" + filenameWithExt;
						long fileSize = 0L;
						// A null size column stays 0, and negative sizes are clamped to 0.
						if (size >= 0) {
							fileSize = size;
						}
						java.lang.String category = getFileCategory(filenameWithExt, mimeType);
						// Each entry gets a new random UUID, so the same document gets a different
						// id on each scan.
						java.lang.String entryId = String.valueOf(java.util.UUID.randomUUID());
						String formattedTime = lastEdited != null ? formatIsoTimestamp(lastEdited.longValue()) : null;
						accumulator.add(new SelectedSendItem(entryId, entryPath, fileSize, category, mimeType, documentUri, null, null, formattedTime, 192));
					}
				}
			}
		} catch (Exception e) {
		} finally {
			// The cursor is closed on every path, including after a swallowed exception.
			if (cursor != null) {
				cursor.close();
			}
		}
	}
}
