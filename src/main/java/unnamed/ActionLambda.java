package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Random;

/**
 * Click lambdas of the Send and Settings screens, chosen by index. 24: the About card's "Check for
 * updates", a manual check whose result opens the update dialog. 0: runs `callback` with the
 * captured `argument` (a device, a theme, a language...). 1: "Save" of a text setting: runs
 * `callback` with the field's trimmed text. 3: "Save" of the port: runs `callback` with the field's
 * number when it is a port from 1024 to 65535. 4: "Random" device name: an adjective and a noun,
 * put into the field and saved. 5: opens or closes a menu (`field` holds whether it is open).
 * 6: runs `callback` with `argument`, then closes the menu.
 */
public final class ActionLambda implements ClickHandler {
    private static final Random random = new Random();

    public final int index;
    public final Context context;
    public final TransferState state;
    public final Function1 callback;
    public final Object argument;
    public final MutableValue field;

    public ActionLambda(int index, Context context, TransferState state) {
        this.index = index;
        this.context = context;
        this.state = state;
        this.callback = null;
        this.argument = null;
        this.field = null;
    }

    public ActionLambda(Function1 callback, Object argument, MutableValue field, int index) {
        this.index = index;
        this.context = null;
        this.state = null;
        this.callback = callback;
        this.argument = argument;
        this.field = field;
    }

    /** The field's text as a port number, or -1 when it is none (not a number, or outside 1024-65535). */
    public static int parsePort(String text) {
        try {
            int port = Integer.parseInt(text.trim());
            return port >= 1024 && port <= 65535 ? port : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.callback.invoke(this.argument);
                break;
            case 1:
                this.callback.invoke(((String) this.field.getValue()).trim());
                break;
            case 3: {
                int port = parsePort((String) this.field.getValue());
                if (port > 0) {
                    this.callback.invoke(port);
                }
                break;
            }
            case 4: {
                List adjectives = FileUtils.adjectives;
                List nouns = FileUtils.nouns;
                String name = adjectives.get(random.nextInt(adjectives.size())) + " " + nouns.get(random.nextInt(nouns.size()));
                this.field.setValue(name);
                this.callback.invoke(name);
                break;
            }
            case 5:
                this.field.setValue(!((Boolean) this.field.getValue()));
                break;
            case 6:
                this.callback.invoke(this.argument);
                this.field.setValue(false);
                break;
            default:
                // 24: a manual check also reports "no update" and errors
                StatusState.checkNow(this.context, true);
        }
        return Unit.INSTANCE;
    }
}
