/*
 * Hosts the app's main screen and turns share intents into transfers. onCreate enables
 * edge-to-edge bars, asks for the notification and local-network permissions that are still
 * missing, starts a background update check at most once a week, hands the launch intent to
 * handleIncomingIntent on a fresh start, and installs a ComposeHostView as content.
 * handleIncomingIntent forwards SEND and SEND_MULTIPLE streams to TransferViewModel.sendFiles and
 * plain text to sendText, and later intents reach it through onNewIntent. The view model is
 * resolved lazily through viewModelDelegate, and every one of these paths reads it through
 * getViewModel.
 */
package com.dravenex.hsend;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.ActivityViewModelProducer;
import unnamed.BarStyle;
import unnamed.BaseActivity;
import unnamed.CommonUtils;
import unnamed.ComposableBlock;
import unnamed.ComposeHostView;
import unnamed.ComposeViewDefaults;
import unnamed.CoroutineLaunchers;
import unnamed.EdgeToEdgeSetup;
import unnamed.IntentApi33;
import unnamed.KClassFactory;
import unnamed.Localization;
import unnamed.MainContent;
import unnamed.MathUtilsKt;
import unnamed.NotificationHelper;
import unnamed.StyleLambda;
import unnamed.StringsKt;
import unnamed.TransferState;
import unnamed.TransferViewModel;
import unnamed.UpdateCheckTask;
import unnamed.UpdateScope;
import unnamed.ViewModelDelegate;
import unnamed.ViewTreeOwners;

public final class MainActivity extends BaseActivity {
    public static final int $stable;
    /**
     * Resolves the TransferViewModel lazily. It is built from three ActivityViewModelProducer
     * instances over this activity, told apart by their integer argument, and getViewModel casts
     * its value.
     */
    public final ViewModelDelegate viewModelDelegate;

    static {
        $stable = 0;
    }

    public MainActivity() {
        ActivityViewModelProducer factoryProducer = new ActivityViewModelProducer(this, 0);
        this.viewModelDelegate = new ViewModelDelegate(KClassFactory.create(TransferViewModel.class),
                new ActivityViewModelProducer(this, 1), factoryProducer, new ActivityViewModelProducer(this, 2));
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar style gets zero colours, while the navigation bar uses the default light
        // and dark scrims from EdgeToEdgeSetup. Each bar gets its own StyleLambda instance.
        StyleLambda statusBarDetector = new StyleLambda(9);
        BarStyle statusBarStyle = new BarStyle(0, 0, 0, statusBarDetector);
        int lightScrim = EdgeToEdgeSetup.defaultLightScrim;
        int darkScrim = EdgeToEdgeSetup.defaultDarkScrim;
        StyleLambda navigationBarDetector = new StyleLambda(9);
        EdgeToEdgeSetup.enable(this, statusBarStyle, new BarStyle(lightScrim, darkScrim, 0, navigationBarDetector));

        // Only permissions that exist at this SDK level and are not yet granted are collected. A
        // checkPermission result other than 0 counts as not granted. When nothing is missing, no
        // request is made. Otherwise all missing permissions go out in one request with code 100.
        java.util.ArrayList<String> permissions = new java.util.ArrayList<String>();
        int sdkInt = android.os.Build.VERSION.SDK_INT;
        if (sdkInt >= 33 && CommonUtils.checkPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
            permissions.add("android.permission.POST_NOTIFICATIONS");
        }
        if (sdkInt >= 37 && CommonUtils.checkPermission(this, "android.permission.ACCESS_LOCAL_NETWORK") != 0) {
            permissions.add("android.permission.ACCESS_LOCAL_NETWORK");
        }
        if (!permissions.isEmpty()) {
            requestPermissions(permissions.toArray(new String[0]), 100);
        }

        // This handles the launching intent once: a recreated activity (saved state present) keeps
        // the same intent, which was handled already. Intents that reach an already running
        // instance arrive through onNewIntent instead.
        if (savedInstanceState == null) {
            this.handleIncomingIntent(this.getIntent());
        }

        // The language from the current TransferState settings builds a localized context. The
        // private shared preferences of that context's application context hold the time of the
        // last update check.
        unnamed.Language language = ((TransferState) this.getViewModel().repository.getValue()).settings.language;
        SharedPreferences prefs = Localization.createLocalizedContext(this, language).getApplicationContext()
                .getSharedPreferences("hsend_update_prefs", 0);
        // The default 0 makes the first launch always check, because the current time minus 0
        // exceeds a week. The week is 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms. For example, a
        // check three days ago gives 259,200,000, which is less than the week, so it is skipped.
        long lastCheckTime = prefs.getLong("key_last_check_time", 0L);
        long oneWeekMillis = 7L * 24 * 60 * 60 * 1000;
        // Look for app updates at most once a week
        if (System.currentTimeMillis() - lastCheckTime >= oneWeekMillis) {
            // Launched on UpdateScope.scope with the preferences. onCreate does not wait for it,
            // so the UI is set up while the check runs.
            CoroutineLaunchers.launch(UpdateScope.scope, null, new UpdateCheckTask(prefs, null, 0), 3);
        }

        MainContent mainContent = new MainContent(this, 1);
        ComposableBlock composable = new ComposableBlock(1089499759, true, mainContent);

        // If the content frame's first child is already a ComposeHostView, it only gets new
        // content, and the owner tagging and setContentView below are skipped.
        View existingChild = ((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content))
                .getChildAt(0);

        ComposeHostView rootView;
        if (existingChild instanceof ComposeHostView) {
            rootView = (ComposeHostView) existingChild;
        } else {
            rootView = null;
        }

        if (rootView != null) {
            rootView.setParentCompositionContext(null);
            rootView.setContent(composable);
            return;
        }

        ComposeHostView composeView = new ComposeHostView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(composable);

        // The decor view is tagged with this activity as lifecycle, ViewModelStore and
        // SavedStateRegistry owner only where none is found yet. This happens before
        // setContentView attaches the compose view that looks these owners up.
        View decorView = this.getWindow().getDecorView();
        if (MathUtilsKt.findLifecycleOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewTreeOwners.findViewModelStoreOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (NotificationHelper.findSavedStateRegistryOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }

        this.setContentView(composeView, ComposeViewDefaults.layoutParams);
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        // A null intent throws NullPointerException here, before the superclass or the handler
        // sees it.
        Objects.requireNonNull(intent);
        super.onNewIntent(intent);
        this.handleIncomingIntent(intent);
    }

    public final TransferViewModel getViewModel() {
        return (TransferViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * A null intent, a null action or any action other than the two below does nothing. The switch
     * compares hash codes first, and the equals check then confirms the actual string, since
     * different strings can share a hash.
     */
    public final void handleIncomingIntent(final Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                switch (action.hashCode()) {
                    case -1173264947:
                        if (!action.equals("android.intent.action.SEND")) {
                            return;
                        }
                        Uri fileUri;
                        // From API 33 the typed getter in IntentApi33 is used. Older versions read
                        // the EXTRA_STREAM extra with the untyped getParcelableExtra.
                        if (android.os.Build.VERSION.SDK_INT >= 33) {
                            fileUri = (Uri) IntentApi33.getParcelable(intent);
                        } else {
                            fileUri = (Uri) intent.getParcelableExtra("android.intent.extra.STREAM");
                        }
                        String text = intent.getStringExtra("android.intent.extra.TEXT");
                        // The stream takes priority: an intent carrying both a stream and text
                        // sends only the file, as a one-element list. Text is sent only when no
                        // stream is present and it is not blank, so "   " is dropped.
                        if (fileUri != null) {
                            java.util.List<Uri> uris = CommonUtils.singletonListOf(fileUri);
                            this.getViewModel().sendFiles(uris, true);
                        } else if (text != null) {
                            boolean isBlank = StringsKt.isBlank(text);
                            if (!isBlank) {
                                this.getViewModel().sendText(text);
                            }
                        }
                        return;
                    case -58484670:
                        if (!action.equals("android.intent.action.SEND_MULTIPLE")) {
                            return;
                        }
                        java.util.List<Uri> uris;
                        if (android.os.Build.VERSION.SDK_INT >= 33) {
                            uris = IntentApi33.getParcelableList(intent);
                        } else {
                            uris = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
                        }
                        // A missing or empty stream list sends nothing.
                        if (uris != null && !uris.isEmpty()) {
                            this.getViewModel().sendFiles(uris, true);
                        }
                        return;
                }
            }
        }
    }
}
