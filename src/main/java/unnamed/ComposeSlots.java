package unnamed;

/**
 * Stands in for Compose UI's ComposeUiNode.Companion setters (SetMeasurePolicy,
 * SetResolvedCompositionLocals, SetCompositeKeyHash, SetModifier), plus the setters our renderer
 * stand-in's widgets use to keep what a user sees and can do on a node.
 */
public final class ComposeSlots {
    public static final NodeSetter setMeasurePolicy = (node, value) -> node.measurePolicy = value;
    public static final NodeSetter setCompositionLocalMap = (node, value) -> node.locals = (LocalValuesMap) value;
    public static final NodeSetter setCompositeKeyHash = (node, value) -> node.keyHash = (Integer) value;
    public static final NodeSetter setModifier = (node, value) -> node.setModifier((Modifier) value);
    public static final NodeSetter setKind = (node, value) -> node.kind = (String) value;
    public static final NodeSetter setText = (node, value) -> node.text = (String) value;
    public static final NodeSetter setValue = (node, value) -> node.value = value;
    public static final NodeSetter setEnabled = (node, value) -> node.enabled = (Boolean) value;
    public static final NodeSetter setSelected = (node, value) -> node.selected = (Boolean) value;
    public static final NodeSetter setChecked = (node, value) -> node.checked = (Boolean) value;
    public static final NodeSetter setOnValueChange = (node, value) -> node.onValueChange = (Function1) value;
    public static final NodeSetter setOnCheckedChange = (node, value) -> node.onCheckedChange = (Function1) value;
}
