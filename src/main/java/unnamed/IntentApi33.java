package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

/** The typed (API 33+) readers of a share intent's EXTRA_STREAM (androidx IntentCompat). */
public final class IntentApi33 {
    public static Object getParcelable(Intent intent) {
        return intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
    }

    public static List<Uri> getParcelableList(Intent intent) {
        return intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class);
    }
}
