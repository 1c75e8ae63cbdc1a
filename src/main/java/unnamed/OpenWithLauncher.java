/*
 * Opens a file with one chosen app component. It builds a view intent from the file's uri, path
 * and name, and points the intent at that component. It then stores the component under the file's
 * lookup keys and starts the activity. A null intent or a failed launch shows a short toast, and
 * onDismiss runs after either outcome.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.ArrayList;

public final class OpenWithLauncher implements Function0 {
   public final Context context;
   public final OpenWithTarget launchInfo;
   public final ResolvedTarget component;
   public final AppStrings strings;
   public final Function0 onDismiss;


   public OpenWithLauncher(Context context, OpenWithTarget launchInfo, ResolvedTarget component, AppStrings strings, Function0 onDismiss) {
      this.context = context;
      this.launchInfo = launchInfo;
      this.component = component;
      this.strings = strings;
      this.onDismiss = onDismiss;
   }

   @Override
   public final Object invoke() {
      OpenWithTarget launchInfo = this.launchInfo;
      String uri = launchInfo.uri;
      String path = launchInfo.path;
      String fileName = launchInfo.fileName;
      Context context = this.context;
      Intent intent = FileUtils.createViewIntent(context, uri, path, fileName);
      Unit unit = Unit.INSTANCE;
      boolean launched;
      // Having no intent for this file counts as a failed launch, and the preferences are left
      // unchanged.
      if(intent == null) {
         launched = false;
      } else {
         ResolvedTarget component = this.component;
         ComponentName componentName = new ComponentName(component.packageName, component.className);
         intent.setComponent(componentName);
         // Renaming this file would lose the saved choices.
         SharedPreferences preferences = context.getSharedPreferences("hsend_open_with_prefs", Context.MODE_PRIVATE);
         String mimeType = FileUtils.getMimeType(fileName);
         // Stored as the flattened "package/class" string, so a ComponentName can be rebuilt from
         // it.
         String flattened = componentName.flattenToString();
         SharedPreferences.Editor editor = preferences.edit();
         // Remember the chosen app under every key derived from the file's MIME type and
         // extension.
         ArrayList keys = FileUtils.buildLookupKeys(fileName, mimeType);
         int size = keys.size();
         int i = 0;
         while(i < size) {
            Object key = keys.get(i);
            i++;
            editor.putString((String)key, flattened);
         }

         // apply writes asynchronously. The choice is saved before launching, so it stays even if
         // startActivity then fails.
         editor.apply();
         Object result;
         try {
            context.startActivity(intent);
            result = unit;
         } catch (Throwable e) {
            result = new ResultFailure(e);
         }

         launched = !(result instanceof ResultFailure);
      }

      if(!launched) {
         Toast.makeText(context, this.strings.openFailedMessage, Toast.LENGTH_SHORT).show();
      }

      // Runs on success and on failure alike.
      this.onDismiss.invoke();
      return unit;
   }
}
