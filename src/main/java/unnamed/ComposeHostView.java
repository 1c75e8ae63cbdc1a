package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.function.Predicate;

/**
 * Stands in for Compose UI's ComposeView and its renderer: it composes its content into a TreeNode
 * tree (nothing is measured or drawn), with LocalContext = its context, and recomposes the whole
 * tree on the main Looper after any state write. For the start command and the tests it gives the
 * screen as text and acts on nodes the way a user does: click, type, toggle.
 */
public final class ComposeHostView extends FrameLayout {
    private static final ArrayList<WeakReference<ComposeHostView>> HOSTS = new ArrayList<>();
    private static final Runnable RECOMPOSE = ComposeHostView::runPendingRecomposition;
    private static boolean pending;
    private static Handler mainHandler;

    private final TreeNode root = TreeNode.CONSTRUCTOR.create();
    private Composer parent;
    private Function2 content;
    private Composer composer;

    public ComposeHostView(Context context) {
        super(context);
    }

    /** Schedules one recomposition of every attached host on the main Looper (callable from any thread). */
    public static void scheduleRecomposition() {
        synchronized (HOSTS) {
            if (pending) {
                return;
            }
            pending = true;
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.post(RECOMPOSE);
        }
    }

    private static void runPendingRecomposition() {
        ArrayList<ComposeHostView> hosts = new ArrayList<>();
        synchronized (HOSTS) {
            if (!pending) {
                return;
            }
            pending = false;
            for (WeakReference<ComposeHostView> ref : HOSTS) {
                ComposeHostView host = ref.get();
                if (host != null) {
                    hosts.add(host);
                }
            }
        }
        for (ComposeHostView host : hosts) {
            host.recomposeNow();
        }
    }

    public void setParentCompositionContext(Composer parent) {
        this.parent = parent;
    }

    public void setContent(Function2 content) {
        this.content = content;
        if (isAttachedToWindow()) {
            recomposeNow();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        synchronized (HOSTS) {
            HOSTS.add(new WeakReference<>(this));
        }
        root.setOwner(this);
        recomposeNow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        synchronized (HOSTS) {
            HOSTS.removeIf(ref -> ref.get() == null || ref.get() == this);
        }
        root.setOwner(null);
        if (composer != null) {
            composer.dispose();
            composer = null;
        }
    }

    /** Composes the content now (the first time, or again from the root). */
    public void recomposeNow() {
        if (content == null) {
            return;
        }
        if (composer == null) {
            LocalValuesMap locals = parent != null ? parent.currentCompositionLocalMap() : LocalValuesMap.EMPTY;
            composer = new Composer(root, locals.plus(AndroidCompositionLocals_androidKt.getLocalContext(), getContext()));
        }
        composer.compose(content);
    }

    public TreeNode root() {
        return root;
    }

    // ---- the screen as text

    /** One line per meaningful node: `Kind "text" [flags]`, children indented by two spaces. */
    public String screenText() {
        StringBuilder out = new StringBuilder();
        for (TreeNode child : root.children) {
            print(child, 0, out);
        }
        return out.toString();
    }

    private static void print(TreeNode node, int depth, StringBuilder out) {
        Function0 click = node.clickHandler();
        boolean shown = node.kind != null || node.text != null || click != null
                || node.onValueChange != null || node.onCheckedChange != null;
        if (shown) {
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
            out.append(node.kind != null ? node.kind : click != null ? "Clickable" : "Node");
            if (node.text != null) {
                out.append(" \"").append(node.text).append('"');
            }
            if (!node.enabled) {
                out.append(" [disabled]");
            }
            if (node.selected) {
                out.append(" [selected]");
            }
            if (node.checked != null) {
                out.append(node.checked ? " [checked]" : " [unchecked]");
            }
            if (click != null) {
                out.append(" [clickable]");
            }
            out.append('\n');
        }
        for (TreeNode child : node.children) {
            print(child, shown ? depth + 1 : depth, out);
        }
    }

    // ---- acting on nodes

    /**
     * The node whose text is `text`, else the first whose text contains it; null if none. The
     * topmost open sheet or dialog is searched first, as a user cannot tap behind it.
     */
    public TreeNode findNode(String text) {
        TreeNode modal = topmostModal(root, null);
        TreeNode found = modal != null ? findIn(modal, text) : null;
        return found != null ? found : findIn(root, text);
    }

    private static TreeNode findIn(TreeNode scope, String text) {
        TreeNode exact = find(scope, node -> text.equals(node.text));
        return exact != null ? exact : find(scope, node -> node.text != null && node.text.contains(text));
    }

    /** The last Sheet or Dialog node in tree order (the one drawn on top), else found. */
    private static TreeNode topmostModal(TreeNode node, TreeNode found) {
        if ("Sheet".equals(node.kind) || "Dialog".equals(node.kind)) {
            found = node;
        }
        for (TreeNode child : node.children) {
            found = topmostModal(child, found);
        }
        return found;
    }

    private static TreeNode find(TreeNode node, Predicate<TreeNode> test) {
        if (test.test(node)) {
            return node;
        }
        for (TreeNode child : node.children) {
            TreeNode found = find(child, test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** From the node outwards: the first node passing the test in the node's subtree, then its parent's... */
    private static TreeNode nearest(TreeNode node, Predicate<TreeNode> test) {
        for (TreeNode scope = node; scope != null; scope = scope.parent) {
            TreeNode found = find(scope, test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the node with this text: runs its click handler or its nearest clickable ancestor's. */
    public boolean click(String text) {
        for (TreeNode node = findNode(text); node != null; node = node.parent) {
            Function0 handler = node.clickHandler();
            if (handler != null) {
                if (!node.enabled) {
                    return false;
                }
                handler.invoke();
                runPendingRecomposition();
                return true;
            }
        }
        return false;
    }

    /** Types `value` into the field shown by (or labelled with) `text`. */
    public boolean type(String text, String value) {
        TreeNode start = findNode(text);
        TreeNode field = start == null ? null : nearest(start, node -> node.onValueChange != null && node.enabled);
        if (field == null) {
            return false;
        }
        field.onValueChange.invoke(value);
        runPendingRecomposition();
        return true;
    }

    /** Flips the switch or checkbox shown with `text`. */
    public boolean toggle(String text) {
        TreeNode start = findNode(text);
        TreeNode toggle = start == null ? null : nearest(start, node -> node.onCheckedChange != null && node.enabled);
        if (toggle == null) {
            return click(text);
        }
        toggle.onCheckedChange.invoke(toggle.checked == null || !toggle.checked);
        runPendingRecomposition();
        return true;
    }
}
