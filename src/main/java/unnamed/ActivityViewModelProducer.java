package unnamed;

/**
 * The producers of an activity's view model (androidx viewModels()): 0 = the factory, 1 = the
 * store, 2 = the creation extras.
 */
public final class ActivityViewModelProducer implements Function0 {
    public final BaseActivity activity;
    public final int index;

    public ActivityViewModelProducer(BaseActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
