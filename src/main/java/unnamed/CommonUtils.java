package unnamed;

import android.content.Context;
import android.os.Process;

import java.util.Collections;
import java.util.List;

/** The permission check (androidx ContextCompat.checkSelfPermission) and a one-element list. */
public final class CommonUtils {
    /** 0 when granted. */
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static <T> List<T> singletonListOf(T element) {
        return Collections.singletonList(element);
    }
}
