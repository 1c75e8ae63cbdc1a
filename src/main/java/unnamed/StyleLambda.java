package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

/** Kind 9: the default dark-mode detector of a bar style, (Resources) -> the night mode is on. */
public final class StyleLambda implements Function1 {
    public final int kind;

    public StyleLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object resources) {
        int uiMode = ((Resources) resources).getConfiguration().uiMode;
        return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
