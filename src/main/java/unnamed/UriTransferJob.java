package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds every file of a picked folder (a document tree) to the selection, named by its path inside
 * the folder, and switches to SEND. While the selection is served to browsers the server is
 * restarted with the new list.
 */
public final class UriTransferJob extends SuspendLambda implements Function2 {
    public final TransferViewModel owner;
    public final Uri treeUri;

    public UriTransferJob(TransferViewModel owner, Uri treeUri, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.treeUri = treeUri;
    }

    @Override
    public final Continuation create(Continuation completion, Object scope) {
        return new UriTransferJob(this.owner, this.treeUri, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TransferViewModel vm = this.owner;
        Context context = vm.context;
        try {
            context.getContentResolver().takePersistableUriPermission(this.treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (RuntimeException ignored) {
            // Without a persistable grant the folder is still readable for now.
        }
        String rootId = DocumentsContract.getTreeDocumentId(this.treeUri);
        ArrayList items = new ArrayList();
        FileUtils.collectDocuments(context, this.treeUri, rootId, folderName(context, rootId), items);
        if (items.isEmpty()) {
            return Unit.INSTANCE;
        }
        Object value;
        TransferState state;
        do {
            value = vm.uiState.getValue();
            state = (TransferState) value;
            List selected = new ArrayList(state.selectedItems);
            selected.addAll(items);
            state = TransferState.copy(state, AppMode.SEND, null, null, false, 0, null, null, false, null, null, selected, null, null, null,
                    null, null, null, null, false, null, 2095102);
        } while (!vm.uiState.compareAndSet(value, state));
        if (((TransferState) vm.uiState.getValue()).webMode == WebMode.DOWNLOAD) {
            vm.activeTransfers.runLocked(() -> {
                TransferViewModel.startServer(vm);
                ToggleTask.stopIfCleared(vm);
                return null;
            });
        }
        return Unit.INSTANCE;
    }

    /** The folder's display name, else the part of its id after ':' ("primary:Pictures" gives "Pictures"). */
    private String folderName(Context context, String rootId) {
        Uri rootUri = DocumentsContract.buildDocumentUriUsingTree(this.treeUri, rootId);
        try (Cursor cursor = context.getContentResolver().query(rootUri, new String[]{"_display_name"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // Falls back to the id below.
        }
        return rootId.substring(rootId.indexOf(':') + 1);
    }
}
