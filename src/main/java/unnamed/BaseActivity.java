package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dravenex.hsend.MainActivity;

import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * The app's ComponentActivity: lifecycle owner, view-model store, activity-result registry, back
 * dispatcher and fully-drawn reporter. Its lazily made parts come from the
 * ActivityActions initialisers 1-3, which take the MainActivity this base exists for.
 */
public class BaseActivity extends Activity {
    /** Key of the creation extra that holds the Application. */
    public static final String APPLICATION_KEY = "androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY";

    /** The lifecycle registry. */
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /** Runs the fully-drawn report on the main thread. */
    public final Executor fullyDrawnExecutor;
    /** View models by key; kept across a configuration change, cleared when the activity finishes. */
    private HashMap<String, ScopedViewModel> viewModelStore;
    /** Activity-result callbacks by request code. */
    private final HashMap<Integer, Function1> resultCallbacks = new HashMap<>();
    private final HashMap<Integer, Intent> pendingResults = new HashMap<>();
    private FullyDrawnReporter fullyDrawnReporter;
    private ViewModelFactory defaultViewModelProviderFactory;
    private OnBackPressedDispatcher onBackPressedDispatcher;

    public BaseActivity() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.fullyDrawnExecutor = mainHandler::post;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleRegistry.handleLifecycleEvent(LifecycleRegistry.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(LifecycleRegistry.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(LifecycleRegistry.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleRegistry.handleLifecycleEvent(LifecycleRegistry.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.handleLifecycleEvent(LifecycleRegistry.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(LifecycleRegistry.Event.ON_DESTROY);
        // The view models outlive a configuration change, and only then.
        if (!isChangingConfigurations() && viewModelStore != null) {
            for (ScopedViewModel viewModel : viewModelStore.values()) {
                viewModel.clear();
            }
            viewModelStore.clear();
        }
        super.onDestroy();
    }

    @Override
    public final Object onRetainNonConfigurationInstance() {
        return viewModelStore;
    }

    @SuppressWarnings("unchecked")
    public final HashMap<String, ScopedViewModel> getViewModelStore() {
        if (viewModelStore == null) {
            Object retained = getLastNonConfigurationInstance();
            viewModelStore = retained != null ? (HashMap<String, ScopedViewModel>) retained : new HashMap<>();
        }
        return viewModelStore;
    }

    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = (ViewModelFactory) new ActivityActions((MainActivity) this, 2).invoke();
        }
        return defaultViewModelProviderFactory;
    }

    /** The creation extras: the Application and the launch intent's extras. */
    public final HashMap<String, Object> getDefaultViewModelCreationExtras() {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put(APPLICATION_KEY, getApplication());
        Intent intent = getIntent();
        extras.put("androidx.lifecycle.SavedStateHandlesProvider.DEFAULT_ARGS", intent != null ? intent.getExtras() : null);
        return extras;
    }

    public final FullyDrawnReporter getFullyDrawnReporter() {
        if (fullyDrawnReporter == null) {
            fullyDrawnReporter = (FullyDrawnReporter) new ActivityActions((MainActivity) this, 1).invoke();
        }
        return fullyDrawnReporter;
    }

    @Override
    public void reportFullyDrawn() {
        super.reportFullyDrawn();
        getFullyDrawnReporter().fullyDrawnReported();
    }

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        if (onBackPressedDispatcher == null) {
            onBackPressedDispatcher = (OnBackPressedDispatcher) new ActivityActions((MainActivity) this, 3).invoke();
        }
        return onBackPressedDispatcher;
    }

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /** The platform's back handling (finishing the activity), run when no callback takes the press. */
    public final void superOnBackPressed() {
        try {
            super.onBackPressed();
        } catch (IllegalStateException stateAlreadySaved) {
            // back after onSaveInstanceState: nothing to do
        } catch (NullPointerException platformBug) {
            // a known platform fault on API 29 when the activity is already finishing
        }
    }

    /**
     * The activity-result registry: onResult gets the result of requestCode (or null when
     * cancelled). A result that came before its callback was registered (the activity was
     * recreated meanwhile) is delivered on registration.
     */
    public final void registerForResult(int requestCode, Function1 onResult) {
        resultCallbacks.put(requestCode, onResult);
        if (pendingResults.containsKey(requestCode)) {
            onResult.invoke(pendingResults.remove(requestCode));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Function1 onResult = resultCallbacks.get(requestCode);
        Intent result = resultCode == RESULT_OK ? data : null;
        if (onResult != null) {
            onResult.invoke(result);
        } else {
            pendingResults.put(requestCode, result);
        }
    }
}
