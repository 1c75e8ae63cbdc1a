/*
 * Turns picked URIs into send items and appends them to the transfer UI state. Each URI first gets
 * a best-effort persistable read grant. File URIs are read straight from disk. Other URIs are
 * queried for name, size and modification time; size falls back to the descriptor length, and the
 * leading bytes are sniffed when neither the name nor the reported type says what the content is.
 * The state is updated by a compare-and-set loop, and the server is started under the transfer
 * lock when the web mode is DOWNLOAD.
 */
package unnamed

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import java.io.File
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock

/**
 * A two-argument suspend lambda; create builds a fresh instance carrying the same URIs, owner and
 * send flag for each launch.
 */
internal class ContentUriImporter(
    private val uris: List<Uri>,
    private val owner: TransferViewModel,
    private val send: Boolean,
    completion: Continuation?,
) : SuspendLambda(2, completion), Function2 {
    /** The launch block: runs the import on the calling (IO) thread. */
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(continuation as Continuation?, scope) as ContentUriImporter).invokeSuspend(Unit.INSTANCE)

    override fun create(completion: Continuation?, scope: Any?): Continuation =
        ContentUriImporter(uris, owner, send, completion)

    /**
     * runBlocking holds the calling thread until the whole import returns, so this block finishes
     * without ever suspending.
     */
    override fun invokeSuspend(result: Any?): Any? {
        runBlocking { invoke() }
        return Unit.INSTANCE
    }

    suspend fun invoke() {
        val uiState = owner.uiState
        val context = owner.context
        // mapNotNull drops file URIs whose path is missing or no longer exists; every other URI
        // yields an item.
        val items = uris.mapNotNull { uri ->
            runCatching {
                context.contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION,
                )
            }

            val contentResolver = context.contentResolver
            if (uri.scheme == ContentResolver.SCHEME_FILE) {
                uri.path
                    ?.let(::File)
                    ?.takeIf(File::exists)
                    ?.let { file ->
                        val mimeType = FileUtils.getMimeType(file.name)
                        // File.lastModified reports 0 when the time is unknown, so only positive
                        // times become an ISO timestamp; filePath is set and uri stays null.
                        SelectedSendItem(
                            itemId = UUID.randomUUID().toString(),
                            fileName = file.name,
                            size = file.length(),
                            fileType = FileUtils.getFileCategory(file.name, mimeType),
                            mimeType = mimeType,
                            filePath = file.absolutePath,
                            modifiedIso = file.lastModified()
                                .takeIf { it > 0L }
                                ?.let(FileUtils::formatIsoTimestamp),
                        )
                    }
            } else {
                // -1 means the size is unknown until the query or the descriptor supplies one.
                var size: Long = -1L
                var name: String? = null
                var modifiedMs: Long? = null
                // A failed or empty query leaves name, size and time at their unknown defaults.
                runCatching {
                    contentResolver.query(
                        uri,
                        arrayOf(
                            OpenableColumns.DISPLAY_NAME,
                            OpenableColumns.SIZE,
                            DocumentsContract.Document.COLUMN_LAST_MODIFIED,
                        ),
                        null,
                        null,
                        null,
                    )?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            // getColumnIndex returns -1 when the provider lacks a column, so each
                            // read is guarded.
                            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                            name = if (nameIndex >= 0) cursor.getString(nameIndex) else null
                            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                            // A null SIZE stays unknown instead of being read as 0.
                            if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) {
                                size = cursor.getLong(sizeIndex)
                            }
                            val modifiedIndex =
                                cursor.getColumnIndex(DocumentsContract.Document.COLUMN_LAST_MODIFIED)
                            // Zero or negative times count as absent.
                            modifiedMs =
                                if (modifiedIndex >= 0 && !cursor.isNull(modifiedIndex)) {
                                    cursor.getLong(modifiedIndex).takeIf { it > 0L }
                                } else {
                                    null
                                }
                        }
                    }
                }

                // Only used when the query gave no size; a descriptor length of -1 means unknown
                // and is skipped.
                if (size < 0) {
                    runCatching {
                        contentResolver.openAssetFileDescriptor(uri, "r")?.use { descriptor ->
                            if (descriptor.length >= 0) {
                                size = descriptor.length
                            }
                        }
                    }
                }

                // Takes the part after the last slash of the decoded segment, e.g.
                // "Download/report.pdf" gives "report.pdf"; a blank result counts as absent.
                val resolvedNameFromUri =
                    uri.lastPathSegment
                        ?.substringAfterLast('/')
                        ?.takeIf(String::isNotBlank)
                // Precedence is provider display name, then URI segment, then a timestamped
                // placeholder, so the name is never blank.
                val resolvedName =
                    name?.takeIf(String::isNotBlank)
                        ?: resolvedNameFromUri
                        ?: "file_${System.currentTimeMillis()}"
                // A blank type from the resolver counts as absent.
                val resolvedMime =
                    contentResolver
                        .getType(uri)
                        ?.takeIf(String::isNotBlank)

                // The reported type is kept when the name has a valid extension or the type is
                // specific. Only a missing or octet-stream type on a name without a valid
                // extension triggers sniffing, which falls back to the reported type when nothing
                // matches.
                val finalMime =
                    if (FileUtils.hasValidExtension(resolvedName) ||
                        (resolvedMime != null && resolvedMime != "application/octet-stream")
                    ) {
                        resolvedMime
                    } else {
                        sniffMimeType(contentResolver, uri) ?: resolvedMime
                    }
                val finalName = FileUtils.appendExtensionForMime(resolvedName, finalMime)
                // With no specific type found, the type is derived from the final name instead.
                val fileMime =
                    if (finalMime == null || finalMime == "application/octet-stream") {
                        FileUtils.getMimeType(finalName)
                    } else {
                        finalMime
                    }

                // An unknown size is stored as 0; the content URI is kept and filePath stays null.
                SelectedSendItem(
                    itemId = UUID.randomUUID().toString(),
                    fileName = finalName,
                    size = if (size >= 0L) size else 0L,
                    fileType = FileUtils.getFileCategory(finalName, fileMime),
                    mimeType = fileMime,
                    uri = uri,
                    modifiedIso = modifiedMs?.let(FileUtils::formatIsoTimestamp),
                )
            }
        }

        // Nothing was importable, so the state and the server are left untouched.
        if (items.isEmpty()) {
            return
        }

        // Retries until compareAndSet succeeds, rebuilding the next state from the value just read
        // each time, so concurrent updates to uiState are not lost.
        while (true) {
            val current = uiState.value as TransferState
            // New items go after the existing selection; mode becomes SEND only when send is set,
            // otherwise the current mode is kept.
            val next =
                TransferState.copy(
                    current, if (send) AppMode.SEND else current.mode, null, null, false, 0, null, null, false, null, null,
                    current.selectedItems + items, null, null, null, null, null, null, null, false, null, 2095102,
                )
            if (uiState.compareAndSet(current, next)) {
                break
            }
        }

        // Reads the state again after the update and starts the server while holding the
        // activeTransfers lock.
        if ((uiState.value as TransferState).webMode == WebMode.DOWNLOAD) {
            owner.activeTransfers.withLock {
                TransferViewModel.startServer(owner)
            }
        }
    }

    /** Sniffs the content's leading bytes for a few well-known file formats. */
    private fun sniffMimeType(resolver: ContentResolver, uri: Uri): String? {
        // Any exception while opening or reading yields null through getOrNull.
        return runCatching {
            // Reads up to 16 bytes in a loop because one read may return fewer bytes than asked;
            // count holds how many really arrived.
            val header = ByteArray(16)
            var count = 0
            // If the resolver returns no stream, sniffMimeType returns null at once.
            resolver.openInputStream(uri)?.use { stream ->
                while (count < header.size) {
                    val read = stream.read(header, count, header.size - count)
                    if (read <= 0) break
                    count += read
                }
            } ?: return null
            // Masks to 0..255 so signed bytes compare as unsigned, e.g. byte -119 becomes 137,
            // which is 0x89.
            fun byteAt(i: Int) = header[i].toInt() and 0xFF
            // Each check first requires count to cover every byte it reads, so a short stream
            // cannot match on unfilled zeros; the first matching branch wins.
            when {
                count >= 8 && byteAt(0) == 0x89 && byteAt(1) == 0x50 && byteAt(2) == 0x4E && byteAt(3) == 0x47 &&
                    byteAt(4) == 0x0D && byteAt(5) == 0x0A && byteAt(6) == 0x1A && byteAt(7) == 0x0A -> "image/png"
                count >= 3 && byteAt(0) == 0xFF && byteAt(1) == 0xD8 && byteAt(2) == 0xFF -> "image/jpeg"
                count >= 12 && byteAt(0) == 'R'.code && byteAt(1) == 'I'.code && byteAt(2) == 'F'.code &&
                    byteAt(3) == 'F'.code && byteAt(8) == 'W'.code && byteAt(9) == 'E'.code &&
                    byteAt(10) == 'B'.code && byteAt(11) == 'P'.code -> "image/webp"
                count >= 4 && byteAt(0) == 'G'.code && byteAt(1) == 'I'.code && byteAt(2) == 'F'.code &&
                    byteAt(3) == '8'.code -> "image/gif"
                count >= 2 && byteAt(0) == 'B'.code && byteAt(1) == 'M'.code -> "image/bmp"
                // Bytes 4 to 7 spell "ftyp" and bytes 8 to 11 hold a brand, mapped to HEIC,
                // QuickTime or MP4; any other brand gives null.
                count >= 12 && byteAt(4) == 'f'.code && byteAt(5) == 't'.code && byteAt(6) == 'y'.code &&
                    byteAt(7) == 'p'.code -> {
                    val brand = String(header, 8, 4)
                    when (brand) {
                        "heic", "heix", "hevc", "hevx", "mif1", "msf1" -> "image/heic"
                        "qt  " -> "video/quicktime"
                        "isom", "iso2", "mp41", "mp42", "avc1", "M4V " -> "video/mp4"
                        else -> null
                    }
                }
                count >= 4 && byteAt(0) == '%'.code && byteAt(1) == 'P'.code && byteAt(2) == 'D'.code &&
                    byteAt(3) == 'F'.code -> "application/pdf"
                else -> null
            }
        }.getOrNull()
    }
}

/** SelectedSendItem with its optional fields defaulting to null, for named-argument calls. */
private fun SelectedSendItem(
    itemId: String,
    fileName: String,
    size: Long,
    fileType: String,
    mimeType: String,
    uri: Uri? = null,
    filePath: String? = null,
    textContent: String? = null,
    modifiedIso: String? = null,
) = unnamed.SelectedSendItem(itemId, fileName, size, fileType, mimeType, uri, filePath, textContent, modifiedIso, 0)
