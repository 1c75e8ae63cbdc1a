package unnamed;

import android.net.Uri;

/**
 * A settings change that sets the save folder (kind 21): a Storage Access Framework tree and its
 * label; a null tree goes back to Download/HSend.
 */
public final class DocumentUpdate implements SettingsUpdate {
    public final int kind;
    public final Uri treeUri;
    public final String label;

    public DocumentUpdate(int kind, Uri treeUri, String label) {
        this.kind = kind;
        this.treeUri = treeUri;
        this.label = label;
    }

    @Override
    public final Object invoke(Object settings) {
        String uri = this.treeUri == null ? null : this.treeUri.toString();
        return Settings.copy((Settings) settings, null, 0, null, false, null, null, uri, this.label, false, null, null, false, false, null, 0x3F3F);
    }
}
