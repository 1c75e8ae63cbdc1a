package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Click lambdas of the About card that need only a Context, chosen by index: 1 opens the downloads
 * page (first button of the About row), 2 and 3 open the support page (the accent-coloured second
 * button in its styled and its Material form).
 */
public final class ContextAction implements ClickHandler {
    /** Same host as the release list the update check reads (UpdateChecker). */
    public static final String DOWNLOADS_URL = "https://downloads.example/downloads/";
    public static final String SUPPORT_URL = "https://downloads.example/support/";

    public final Context context;
    public final int index;

    public ContextAction(Context context, int index) {
        this.context = context;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        String url = this.index == 1 ? DOWNLOADS_URL : SUPPORT_URL;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            this.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no browser on this device: nothing to open
        }
        return Unit.INSTANCE;
    }
}
