/*
 * Resolves a view model once per delegate. getValue returns the cached instance if there is one;
 * otherwise it looks in the store map the producer gives, and if nothing fits it builds one
 * through the factory and stores it. The result is cached either way.
 */
package unnamed;

import java.util.HashMap;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * The lazily created view model of an activity (androidx ViewModelLazy): taken from the activity's
 * store, or made by the factory and put there the first time.
 */
public final class ViewModelDelegate {
    public final KClass viewModelClass;
    public final Function0 storeProducer;
    public final Function0 factoryProducer;
    public final Function0 extrasProducer;
    public ScopedViewModel cached;

    public ViewModelDelegate(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        this.viewModelClass = viewModelClass;
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
        this.extrasProducer = extrasProducer;
    }

    @SuppressWarnings("unchecked")
    public final Object getValue() {
        ScopedViewModel viewModel = cached;
        if (viewModel != null) {
            return viewModel;
        }
        Class<?> type = JvmClassMappingKt.getJavaClass(viewModelClass);
        HashMap<String, ScopedViewModel> store = (HashMap<String, ScopedViewModel>) storeProducer.invoke();
        // The key depends only on the class name, so every delegate for the same class and store
        // shares one entry.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + type.getCanonicalName();
        viewModel = store.get(key);
        // isInstance is false for null, so a missing entry, or one holding another type, is
        // replaced with a newly made view model.
        if (!type.isInstance(viewModel)) {
            viewModel = ((ViewModelFactory) factoryProducer.invoke()).create(type, (HashMap<String, Object>) extrasProducer.invoke());
            store.put(key, viewModel);
        }
        cached = viewModel;
        return viewModel;
    }
}
