package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * A picker of the activity-result registry: invoke() opens it, and its result goes to onResult.
 * Kinds: 0 = files and 1 = photos/videos (a List of Uri, empty when cancelled), 2 = a folder to
 * send and 3 = the save folder (the tree Uri, or null).
 */
public final class PickerLauncher implements ClickHandler, Function1 {
    public final BaseActivity activity;
    public final int kind;
    public final Function1 onResult;

    public PickerLauncher(BaseActivity activity, int kind, Function1 onResult) {
        this.activity = activity;
        this.kind = kind;
        this.onResult = onResult;
        activity.registerForResult(1000 + kind, this);
    }

    @Override
    public final Object invoke() {
        Intent intent;
        if (kind >= 2) {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        } else if (kind == 1 && Build.VERSION.SDK_INT >= 33) {
            intent = new Intent(MediaStore.ACTION_PICK_IMAGES).putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, MediaStore.getPickImagesMaxLimit());
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            if (kind == 1) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[] {"image/*", "video/*"});
            }
        }
        activity.startActivityForResult(intent, 1000 + kind);
        return Unit.INSTANCE;
    }

    /** The result Intent (null when cancelled), turned into what onResult takes. */
    @Override
    public final Object invoke(Object result) {
        Intent data = (Intent) result;
        if (kind >= 2) {
            return onResult.invoke(data != null ? data.getData() : null);
        }
        ArrayList<Uri> uris = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        return onResult.invoke(uris);
    }
}
