/*
 * Immutable value for one item picked for sending: id, file name, size, file type and MIME type,
 * plus an optional uri, file path, text content and modifiedIso. Equality, hashing and toString
 * all cover every one of the nine fields.
 */
package unnamed;

import android.net.Uri;

public final class SelectedSendItem {
    public final String itemId;
    public final String fileName;
    public final long size;
    public final String fileType;
    public final String mimeType;
    public final Uri uri;
    public final String filePath;
    public final String textContent;
    public final String modifiedIso;

    /**
     * defaults is a bit mask where bits 32, 64, 128 and 256 null out uri, filePath, textContent
     * and modifiedIso in turn, and other bits have no effect here; for example, defaults 96 (32 +
     * 64) drops uri and filePath but keeps the other two.
     */
    public SelectedSendItem(String itemId, String fileName, long size, String fileType, String mimeType, Uri uri, String filePath, String textContent, String modifiedIso, int defaults) {
        // Set bits in defaults replace the matching optional arguments with null.
        uri = (defaults & 32) != 0 ? null : uri;
        filePath = (defaults & 64) != 0 ? null : filePath;
        textContent = (defaults & 128) != 0 ? null : textContent;
        modifiedIso = (defaults & 256) != 0 ? null : modifiedIso;
        this.itemId = itemId;
        this.fileName = fileName;
        this.size = size;
        this.fileType = fileType;
        this.mimeType = mimeType;
        this.uri = uri;
        this.filePath = filePath;
        this.textContent = textContent;
        this.modifiedIso = modifiedIso;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final String getFileType() {
        return this.fileType;
    }

    public final String getItemId() {
        return this.itemId;
    }

    /**
     * True whenever textContent is set, so an empty string still counts as text content.
     */
    public final boolean hasTextContent() {
        return this.textContent != null;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once; otherwise obj must be a SelectedSendItem whose
        // nine fields all match.
        if (this != obj) {
            if (obj instanceof SelectedSendItem) {
                SelectedSendItem other = (SelectedSendItem) obj;
                // equals is called directly on itemId, fileName, fileType and mimeType, so those
                // fields must not be null. The four optional fields go through Intrinsics.equal
                // instead.
                if (this.itemId.equals(other.itemId) && this.fileName.equals(other.fileName) && this.size == other.size && this.fileType.equals(other.fileType) && this.mimeType.equals(other.mimeType) && Intrinsics.equal(this.uri, other.uri) && Intrinsics.equal(this.filePath, other.filePath) && Intrinsics.equal(this.textContent, other.textContent) && Intrinsics.equal(this.modifiedIso, other.modifiedIso)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The required fields are folded through the HashUtils helpers with multiplier 31,
        // starting from the hash of itemId times 31, so itemId must be non-null; size goes through
        // combineLong.
        int combine = HashUtils.combine(HashUtils.combine(HashUtils.combineLong(HashUtils.combine(this.itemId.hashCode() * 31, 31, this.fileName), 31, this.size), 31, this.fileType), 31, this.mimeType);
        Uri uriValue = this.uri;
        // Each optional field adds its hash, or 0 when null, and the running sum is multiplied by
        // 31 before the next field; modifiedIso is added last with no multiply. Treating null this
        // way keeps the hash consistent with the null-tolerant equality in equals.
        int uriHash = (combine + (uriValue == null ? 0 : uriValue.hashCode())) * 31;
        String path = this.filePath;
        int pathHash = (uriHash + (path == null ? 0 : path.hashCode())) * 31;
        String text = this.textContent;
        int textHash = (pathHash + (text == null ? 0 : text.hashCode())) * 31;
        String modified = this.modifiedIso;
        return textHash + (modified != null ? modified.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists all nine fields in declaration order, labelling itemId as id; null optional fields
        // print as null through StringBuilder.append.
        StringBuilder sb = new StringBuilder();
        sb.append("SelectedSendItem(id=");
        sb.append(this.itemId);
        sb.append(", fileName=");
        sb.append(this.fileName);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", fileType=");
        sb.append(this.fileType);
        sb.append(", mimeType=");
        sb.append(this.mimeType);
        sb.append(", uri=");
        sb.append(this.uri);
        sb.append(", filePath=");
        sb.append(this.filePath);
        sb.append(", textContent=");
        sb.append(this.textContent);
        sb.append(", modifiedIso=");
        sb.append(this.modifiedIso);
        sb.append(")");
        return sb.toString();
    }
}
