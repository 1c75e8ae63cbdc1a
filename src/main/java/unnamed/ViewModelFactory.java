/*
 * Creates a view model by reflection, passing an Application when the class has a constructor that
 * takes one. Constructor failures are rethrown unchecked.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

/**
 * The activity's default view-model factory (androidx SavedStateViewModelFactory): builds a view
 * model through its (Application) constructor, or its no-argument one.
 */
public final class ViewModelFactory {
    public final Application application;
    public final Object owner;
    public final Bundle defaultArgs;

    public ViewModelFactory(Application application, Object owner, Bundle defaultArgs) {
        this.application = application;
        this.owner = owner;
        this.defaultArgs = defaultArgs;
    }

    public final ScopedViewModel create(Class<?> type, HashMap<String, Object> extras) {
        // An Application found in extras under the activity's key wins over the stored one. Null
        // extras, or a value of another type, fall back to the field.
        Object fromExtras = extras != null ? extras.get(BaseActivity.APPLICATION_KEY) : null;
        Application app = fromExtras instanceof Application ? (Application) fromExtras : application;
        try {
            try {
                return (ScopedViewModel) type.getConstructor(Application.class).newInstance(app);
            } catch (NoSuchMethodException noApplicationConstructor) {
                // If neither constructor exists, this call's NoSuchMethodException reaches the
                // outer catch and becomes the "Cannot create" message.
                return (ScopedViewModel) type.getConstructor().newInstance();
            }
        } catch (InvocationTargetException e) {
            // The constructor's own exception is rethrown as is when it is unchecked; otherwise it
            // is wrapped.
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + type, e);
        }
    }
}
