package unnamed;

/**
 * One callable for two composables. The constructor taking the scope first sets kind 0, which
 * renders ActionIcon. The constructor taking flag first sets kind 1, which renders ModalContent.
 * Both receive the same stored arguments.
 */
public final class ModalCollector implements Function2 {
    // Selects which composable is rendered
    public final int kind;
    public final boolean flag;
    public final IconSpec scope;
    public final String name;
    public final String path;
    public final ClickHandler flow;
    public final Modifier policy;

    public ModalCollector(IconSpec modalScope, String name, String path, ClickHandler clickHandler, Modifier modalPolicy, boolean flag, int mask) {
        this.kind = 0;
        this.scope = modalScope;
        this.name = name;
        this.path = path;
        this.flow = clickHandler;
        this.policy = modalPolicy;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        IconSpec modalScope = this.scope;
        String name = this.name;
        String path = this.path;
        ClickHandler clickHandler = this.flow;
        Modifier modalPolicy = this.policy;
        boolean flag = this.flag;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                // The second argument must be a non-null Integer but is otherwise unused. The
                // changed flags are always recomputed from 1.
                int changed = RecomposeKt.updateChangedFlags(1);
                ShareScreens.actionIcon(changed, clickHandler, composer, modalScope, modalPolicy, name, path, flag);
                return unit;
            }
            default: {
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                int changed = RecomposeKt.updateChangedFlags(1);
                ShareScreens.actionIcon(changed, clickHandler, composer, modalScope, modalPolicy, name, path, flag);
                return unit;
            }
        }
    }

    /**
     * Sets kind 1, so invoke renders ModalContent.
     */
    public ModalCollector(boolean flag, IconSpec modalScope, String name, String path, ClickHandler clickHandler, Modifier modalPolicy, int mask) {
        this.kind = 1;
        this.flag = flag;
        this.scope = modalScope;
        this.name = name;
        this.path = path;
        this.flow = clickHandler;
        this.policy = modalPolicy;
    }
}
