package unnamed;

/** A saver made of a save function (scope, value) and a restore function (saved) (Compose Saver(save, restore)). */
public class TwoWayConverter implements ValueConverter {
    public final Function2 save;
    public final Function1 restore;

    public TwoWayConverter(Function2 save, Function1 restore) {
        this.save = save;
        this.restore = restore;
    }

    @Override
    public Object convert(ConvertContext context, Object value) {
        return save.invoke(context, value);
    }
}
